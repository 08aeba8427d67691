/*
 * Composes the destructive-error dialog under a forced right-to-left layout direction and supplies
 * its primary button. The entry point reads the context and passes it, with the dismiss callback
 * and support number, to DestructiveErrorDialogBody. The button helper shows the support number as
 * its label and calls the same dismiss callback on click.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Medium

@Composable
fun DestructiveErrorDialogContent(
    onDismissRequest: () -> Unit,
    supportNumber: String,
) {
    val context = LocalContext.current

    // The dialog is always laid out right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        DestructiveErrorDialogBody(onDismissRequest, context, supportNumber)
    }
}

@Composable
internal fun RowScope.DestructiveErrorDialogPrimaryButton(
    supportNumber: String,
    onDismissRequest: () -> Unit,
) {
    // weight(1f) shares the row's width with other weighted siblings, and the zero minimum height
    // lets the 10 dp vertical padding plus the text set the height.
    PrimaryButton(
        supportNumber,
        onClick = onDismissRequest,
        modifier = Modifier
            .weight(1f)
            .defaultMinSize(minHeight = 0.dp)
            .testTag("primaryButton"),
        textStyle = textStyle14Medium,
        contentPadding = PaddingValues(vertical = 10.dp)
    )
}
