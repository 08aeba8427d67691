/*
 * Wraps the app bar's trailing search action in an object that can be invoked on a RowScope.
 * Callers can pass it where row content is expected, and it emits one icon button.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import net.talladex.carrier.ui.components.DefaultAppBarTrailingIconButton

/**
 * Trailing actions of the freight list app bar.
 *
 * [variant] 0 serves the SearchAppbar actions, any other value the CustomAppBar actions.
 */
internal class FreightListAppBarLambda(
    private val onSearchClick: (String?, String, MutableState<FreightListScreenState>, Int) -> Unit,
    private val query: String?,
    private val hint: String,
    private val screenState: MutableState<FreightListScreenState>,
    private val variant: Int,
) {
    @Composable
    operator fun RowScope.invoke() {
        // When shouldShowHint is false, nothing is emitted and the trailing row stays empty.
        if (screenState.value.shouldShowHint) DefaultAppBarTrailingIconButton(
            onClick = remember(onSearchClick, query, hint, screenState) {
                {
                    // The same MutableState is passed on, so the click handler can update the
                    // screen state directly.
                    onSearchClick(query, hint, screenState, variant)
                }
            }
        )
    }
}
