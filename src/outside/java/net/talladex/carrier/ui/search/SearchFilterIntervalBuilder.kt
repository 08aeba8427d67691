/*
 * Adds one lazy list item per filter, in list order. Each item is drawn as FilterChipItem with its
 * index, the shared click handler, the text style and the variant. An empty list adds no items.
 */
package net.talladex.carrier.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.text.TextStyle
import net.talladex.carrier.ui.model.FreightFilterUiModel

internal class SearchFilterIntervalBuilder(
    private val items: List<FreightFilterUiModel>,
    private val onClick: (FreightFilterUiModel) -> Unit,
    private val style: TextStyle,
    private val variant: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        it.itemsIndexed(items) { index, filter ->
            FilterChipItem(index, filter, onClick, style, variant)
        }
    }

}
