package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * Asks the driver for a permission: the confirm button asks (or opens the settings), the second
 * button runs [onDismissRequest] (not now, or how to allow it), a tap outside [onDismiss].
 */
@Composable
fun PermissionRequestDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dialogMessageText: String,
    confirmButtonText: String,
    dialogIcon: Int,
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    dismissButtonText: String
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm, Modifier.testTag("confirmButton")) { Text(confirmButtonText, style = textStyle14Medium) } },
        dismissButton = { TextButton(onDismissRequest, Modifier.testTag("dismissButton")) { Text(dismissButtonText, style = textStyle14Medium) } },
        icon = { Icon(painterResource(dialogIcon), null, tint = colorResource(R.color.primary)) },
        text = { Text(dialogMessageText, color = colorResource(R.color.neutral100)) },
        modifier = modifier
    )
}

/** The app's dialog frame: [content] on a rounded surface in a dialog window. */
@Composable
fun AppDialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: @Composable () -> Unit) {
    Dialog(onDismissRequest, properties) {
        Surface(shape = RoundedCornerShape(8.dp), color = colorResource(R.color.neutral0), content = content)
    }
}
