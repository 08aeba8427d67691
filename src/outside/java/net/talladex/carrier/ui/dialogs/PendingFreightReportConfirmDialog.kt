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
import net.talladex.carrier.R

@Composable
fun PendingFreightReportConfirmDialog(
    freightId: Long,
    message: AnnotatedString,
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A back press or a tap outside only calls onDismiss. The dialog stays up until the caller
    // stops composing it.
    Dialog(onDismissRequest = onDismiss) {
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
