/*
 * Shows a dialog that sends the driver to support: a card frame around a body with a title, a
 * message and two buttons. The outlined button starts an ACTION_DIAL intent for "tel:" plus the
 * support number, which opens a dialer with the number filled in but places no call; the other
 * button is built by DestructiveErrorDialogPrimaryButton from the number and the dismiss callback.
 */
package net.talladex.carrier.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * Tells a restricted driver to call support: the support number's button closes the dialog, the
 * outlined one dials it.
 */
@Composable
fun DestructiveErrorDialog(supportNumber: String, onDismiss: () -> Unit) {
    // Back and an outside tap also call onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier.fillMaxWidth().testTag("destructiveErrorDialog"),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))
        ) {
            DestructiveErrorDialogContent(onDismiss, supportNumber)
        }
    }
}

/**
 * The caller supplies the Context that launches the dialer.
 */
@Composable
internal fun DestructiveErrorDialogBody(onDismissRequest: () -> Unit, context: Context, supportNumber: String) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = stringResource(R.string.destructive_error_title), style = textStyle16Medium)
        Text(text = stringResource(R.string.destructive_error_message), style = textStyle14Normal)
        // The outlined button takes the row's width left over by
        // DestructiveErrorDialogPrimaryButton, with 8dp between them.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // ACTION_DIAL needs no call permission, unlike ACTION_CALL.
            OutlinedButton(
                onClick = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$supportNumber"))) },
                modifier = Modifier.weight(1f).testTag("callSupportButton"),
                content = ComposableSingletonsDestructiveErrorDialog.lambda_1
            )
            DestructiveErrorDialogPrimaryButton(supportNumber, onDismissRequest)
        }
    }
}
