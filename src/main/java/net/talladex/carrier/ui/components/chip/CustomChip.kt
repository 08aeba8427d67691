/*
 * Wraps the Material3 FilterChip in the app's colours and gives a plain text composable to use as
 * its label. The caller owns the selected flag and must flip it in onClick; the chip only shows
 * it.
 */
package net.talladex.carrier.ui.components.chip

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import net.talladex.carrier.R

/**
 * The app's selectable chip: neutral while unselected, the primary colour's tint while selected.
 */
@Composable
fun CustomChip(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    leadingIcon: @Composable (() -> Unit)? = null
) {
    // Unselected chips use a neutral0 container and neutral100 label; selected ones a primary
    // container with neutral0 label and leading icon. The unselected icon colour comes from
    // FilterChipDefaults.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = label,
        modifier = modifier,
        leadingIcon = leadingIcon,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = colorResource(R.color.neutral0),
            labelColor = colorResource(R.color.neutral100),
            selectedContainerColor = colorResource(R.color.primary),
            selectedLabelColor = colorResource(R.color.neutral0),
            selectedLeadingIconColor = colorResource(R.color.neutral0)
        )
    )
}

/** A chip's label text. */
@Composable
fun DefaultChipText(text: String, textStyle: TextStyle) {
    Text(text, style = textStyle)
}
