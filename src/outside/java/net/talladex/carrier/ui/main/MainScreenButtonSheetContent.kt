/*
 * Connects the main screen button to the wallet checkout sheet by forwarding its parameters.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.sentry.util.AppContentWrapper
import net.talladex.carrier.ui.wallet.CheckoutBottomSheetContent

@Composable
internal fun ColumnScope.MainScreenButtonSheetContent(
    onClick: () -> Unit,
    score: Int,
    showScore: Boolean,
    loading: Boolean
) {
    // The argument order differs from this function's own: score, showScore, onClick, loading.
    AppContentWrapper { CheckoutBottomSheetContent(score, showScore, onClick, loading) }
}
