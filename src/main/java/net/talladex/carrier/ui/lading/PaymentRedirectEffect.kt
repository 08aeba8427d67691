package net.talladex.carrier.ui.lading

import android.content.Context
import androidx.lifecycle.viewModelScope
import coil.util._SvgUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentRedirectEffect(
    private val state: LadingScreenState,
    private val context: Context,
    private val viewModel: SharedLadingViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The request is consumed only after the tab opens. If opening throws, consumption is skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.wasPaymentRequestSuccessful) {
            _SvgUtils.openUrlAsCustomTabs(context, state.paymentUrl)
            viewModel.viewModelScope.launch(block = SharedLadingViewModelConsumedPaymentRequestBlock(viewModel, null))
        }
    }
}
