/*
 * Shows a confirmation dialog for a pending freight report, with a title, a styled message, and
 * cancel and confirm buttons. The public composable wraps the content in a Dialog window and a
 * Card. The internal content function lays out the text and buttons and can be composed without
 * the window. Confirming calls onConfirm only; cancelling, tapping outside or pressing back all
 * call onDismiss, and closing the dialog is left to the caller.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.R

@Composable
fun PendingFreightReportConfirmDialog(
    freightId: Long,
    message: AnnotatedString,
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        // The padding is in the modifier passed to Card, so it acts as an outer margin around the
        // card surface rather than as inner spacing.
        Card(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .testTag("pendingFreightReportConfirmDialog"),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0)),
        ) {
            PendingFreightReportConfirmDialogContent(freightId, message, title, onConfirm, onDismiss)
        }
    }
}

@Composable
internal fun PendingFreightReportConfirmDialogContent(
    freightId: Long,
    message: AnnotatedString,
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = title, style = textStyle16Medium)
        // freightId is used only here, to make the message test tag unique per freight; for
        // example, freight 42 gets message42.
        Text(text = message, style = textStyle14Normal, modifier = Modifier.testTag("message$freightId"))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons take weight 1f, so they split the row width equally.
            OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f).testTag("cancelButton")) {
                Text(text = stringResource(R.string.cancel))
            }
            PrimaryButton(stringResource(R.string.confirm), onClick = onConfirm, modifier = Modifier.weight(1f).testTag("confirmButton"))
        }
    }
}
