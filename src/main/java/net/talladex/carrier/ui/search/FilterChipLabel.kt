/*
 * Holds a filter and a text style; when invoked during composition, it draws the filter's title as
 * chip text in that style.
 */
package net.talladex.carrier.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import net.talladex.carrier.ui.components.chip.DefaultChipText
import net.talladex.carrier.ui.model.FreightFilterUiModel

internal class FilterChipLabel(
    private val filter: FreightFilterUiModel,
    private val filterTextStyle: TextStyle,
) {
    @Composable
    operator fun invoke() {
        DefaultChipText(filter.title, filterTextStyle)
    }

}
