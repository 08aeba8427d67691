/*
 * Private composable button labels, declared on RowScope, so they can only be called from a
 * row-scoped content slot.
 */
package net.talladex.carrier.ui.videoguide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle18Medium

// Empty slot content; renders nothing.
@Composable
private fun EmptyContent() {
}

/**
 * Skip label with its color set explicitly from the primary color resource.
 */
@Composable
private fun RowScope.SkipButtonContent() {
    Text(
        text = stringResource(R.string.skip),
        modifier = Modifier,
        color = colorResource(R.color.primary),
        style = textStyle18Medium
    )
}

/**
 * Cancel label passes no color, so Material3 Text takes it from the text style or from the
 * surrounding content color.
 */
@Composable
private fun RowScope.CancelButtonContent() {
    Text(
        text = stringResource(R.string.cancel),
        style = textStyle16Medium
    )
}
