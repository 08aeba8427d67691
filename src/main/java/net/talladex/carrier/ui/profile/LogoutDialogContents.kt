/*
 * Holds composable lambdas for the logout dialog. One draws the cancel label as a row-scoped Text
 * in the textStyle16Medium theme style, and the other shows LogoutDialog for previewing.
 */
package net.talladex.carrier.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle16Medium

object LogoutDialogContents {
    // Label of the dialog's cancel button
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            style = textStyle16Medium
        )
    }

    // The dialog with no-op callbacks
    val logoutDialogPreview: @Composable () -> Unit = {
        LogoutDialog(
            {},
            {}
        )
    }
}
