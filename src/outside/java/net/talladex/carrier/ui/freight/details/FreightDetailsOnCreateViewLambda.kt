package net.talladex.carrier.ui.freight.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import io.sentry.DateUtils
import net.talladex.carrier.ui.faq.FAQScreenContentLambda

/**
 * Composable content set up in onCreateView.
 * [kind] 0 draws the themed screen from the view model state, any other value draws the drag handle.
 */
class FreightDetailsOnCreateViewLambda(
    private val fragment: FreightDetailsBottomSheetDialogFragment,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        // Any kind other than 0 draws the drag handle with an empty callback.
        when (kind) {
            0 -> {
                // Collected inside composition, so each new uiState value recomposes the themed
                // content below.
                val uiState = fragment.viewModel.uiState.collectAsState()
                DateUtils.AppTheme(false) {
                    FAQScreenContentLambda(fragment, 14, uiState)()
                }
            }
            else -> fragment.DragHandle({}, null)
        }
    }
}
