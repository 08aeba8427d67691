/*
 * Wraps a Material AlertDialog for an error the server described, with a fixed confirm button and
 * an optional dismiss button and icon.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.DialogProperties
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Bold

/**
 * Shows an error the server explained: title, message, a confirm button and, when asked for, a
 * dismiss button.
 */
@Composable
fun HandledApiErrorDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
    title: String,
    message: String,
    confirmButtonText: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    dismissButtonText: String? = null,
    isDismissible: Boolean = true,
    showDismissButton: Boolean = true
) {
    // The dismiss button appears only when showDismissButton is true and dismissButtonText is
    // non-null. Tapping it runs onDismiss, while back presses and outside taps go to
    // onDismissRequest. When isDismissible is false, the DialogProperties stop back and outside
    // taps from dismissing, so only the buttons can close the dialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag("confirmButton")) { Text(confirmButtonText) }
        },
        modifier = modifier.fillMaxWidth().testTag("handledApiErrorDialog"),
        dismissButton = if (showDismissButton && dismissButtonText != null) {
            { TextButton(onClick = onDismiss) { Text(dismissButtonText) } }
        } else null,
        icon = icon?.let { { Icon(painterResource(it), contentDescription = null) } },
        title = { Text(title, style = textStyle16Bold) },
        text = { Text(message, style = textStyle14Normal) },
        properties = DialogProperties(dismissOnBackPress = isDismissible, dismissOnClickOutside = isDismissible)
    )
}
