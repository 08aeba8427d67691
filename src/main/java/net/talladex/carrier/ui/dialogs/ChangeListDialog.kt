/*
 * Shows the release notes in a dialog card: for each version change, in the order given, its name
 * as a heading and one bulleted line per change, then a full-width OK button. Back, an outside tap
 * and the button all close it through onCancel.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.util.VersionManager.VersionChange

/**
 * What changed in each new version, newest first as given; closing it calls [onCancel].
 */
@Composable
fun ChangeListDialog(changeList: List<VersionChange>, onCancel: () -> Unit) {
    Dialog(onDismissRequest = onCancel) {
        Card(modifier = Modifier.fillMaxWidth().testTag("changeListDialog")) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // An empty list still shows the card, holding only the OK button.
                changeList.forEach { version ->
                    Text(text = version.versionName, style = textStyle16Medium)
                    version.changes.forEach { Text(text = "• $it", style = textStyle14Normal) }
                }
                // Calling onCancel here too leaves the caller one place to clear the dialog.
                PrimaryButton(stringResource(R.string.ok), onClick = onCancel, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
