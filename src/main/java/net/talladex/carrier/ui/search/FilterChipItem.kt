/*
 * Renders one filter as a chip inside a lazy list item. The chip shows the filter's title through
 * FilterChipLabel and shows a check icon when the filter is selected. Clicks reach the caller's
 * handler through FilterClickAction, which carries the filter with it.
 */
package net.talladex.carrier.ui.search

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import net.talladex.carrier.ui.components.chip.CustomChip
import net.talladex.carrier.ui.model.FreightFilterUiModel

@Composable
internal fun LazyItemScope.FilterChipItem(
    index: Int,
    filter: FreightFilterUiModel,
    onClick: (FreightFilterUiModel) -> Unit,
    filterTextStyle: TextStyle,
    variant: Int,
) {
    val isSelected = filter.isSelected
    // This is null when the filter is unselected, so the chip gets no leading icon. The check icon
    // has no content description, so accessibility services treat it as decorative.
    val highlightModifier: @Composable (() -> Unit)? = if (isSelected) {
        {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
        }
    } else null
    // Variant 0 is the 48dp chip tagged with its index, any other variant the plain 40dp chip
    val modifier = if (variant == 0) {
        Modifier
            .height(48.dp)
            .testTag("filterChipItem_$index")
    } else {
        Modifier.height(40.dp)
    }
    // The click action is remembered per onClick and filter pair. Recomposition with the same
    // inputs reuses one instance instead of creating a new callback each time.
    CustomChip(
        onClick = remember(onClick, filter) { FilterClickAction(onClick, filter) },
        label = {
            FilterChipLabel(filter, filterTextStyle)()
        },
        modifier = modifier,
        selected = isSelected,
        leadingIcon = highlightModifier
    )
}
