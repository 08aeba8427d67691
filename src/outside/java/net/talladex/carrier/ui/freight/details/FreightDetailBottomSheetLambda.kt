package net.talladex.carrier.ui.freight.details

import androidx.compose.runtime.Composable

/**
 * Composable content of the freight detail bottom sheet.
 * [kind] 0 draws the sheet content, any other value draws the sticky footer.
 */
class FreightDetailBottomSheetLambda(
    private val fragment: FreightDetailsBottomSheetDialogFragment,
    private val state: FreightDetailsBottomSheetState,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        // Only 0 selects the content; every other kind, negative ones included, draws the footer
        // with empty callbacks.
        when (kind) {
            0 -> fragment.Content(state)
            else -> fragment.Sticky(state, {}, {}, null)
        }
    }
}
