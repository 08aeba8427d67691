/*
 * Defines the shared Compose content lambda for the dismiss button on the update screen, showing
 * the understanded string in textStyle18Medium.
 */
package net.talladex.carrier.ui.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle18Medium

internal val understandedButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.understanded), style = textStyle18Medium)
}
