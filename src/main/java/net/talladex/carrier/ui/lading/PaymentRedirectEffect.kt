/*
 * Coroutine block that opens state.paymentUrl in Custom Tabs once a payment request has succeeded,
 * then tells the view model the request was consumed; otherwise it does nothing.
 */
package net.talladex.carrier.ui.lading

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.util.openUrlAsCustomTabs

class PaymentRedirectEffect(
    private val state: LadingScreenState,
    private val context: Context,
    private val viewModel: SharedLadingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.wasPaymentRequestSuccessful) {
            context.openUrlAsCustomTabs(state.paymentUrl)
            viewModel.consumedPaymentRequest()
        }
    }
}
