/*
 * Fills a LazyListScope with one MainScreenPendingItem per pending freight. The list is read from
 * state each time the scope content is invoked.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.talladex.carrier.domain.model.Freight

internal class MainScreenLazyRowContent(
    private val state: State<MainScreenState>,
    private val onClickPendingFreight: (Freight) -> Unit,
    private val onClickAvailableFreights: () -> Unit,
    private val padding: Int,
    private val spacing: Float,
    private val playerVisible: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val pendingFreights = state.value.pendingFreights
        // Items are keyed by freight.id, so each item's remembered state follows its freight when
        // the list reorders. Ids must be unique within the list, because the lazy list rejects
        // duplicate keys.
        scope.itemsIndexed(
            pendingFreights,
            key = { _, freight -> freight.id }
        ) { idx, freight ->
            MainScreenPendingItem(
                freight,
                idx,
                onClickPendingFreight,
                onClickAvailableFreights,
                padding,
                spacing,
                state,
                playerVisible
            )
        }
    }
}
