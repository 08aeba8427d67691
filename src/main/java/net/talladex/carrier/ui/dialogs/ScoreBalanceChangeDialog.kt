/*
 * Shows the result of a driver report in a dialog: the report's title and message, an optional
 * application status description, and the score and balance changes when their models say to show
 * them. The public composable puts the content in a Dialog window and a Card. The internal content
 * function reads the four models and renders only the parts that apply. The single OK button and
 * any dismiss request both go to onDismiss, so the caller decides whether the dialog stays shown.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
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
import net.talladex.carrier.domain.model.ApplicationStatus
import net.talladex.carrier.domain.model.BalanceChange
import net.talladex.carrier.domain.model.DriverReportDialogInfo
import net.talladex.carrier.domain.model.ScoreChange

@Composable
fun ScoreBalanceChangeDialog(
    driverReportDialogInfo: DriverReportDialogInfo,
    applicationStatus: ApplicationStatus,
    scoreChange: ScoreChange,
    balanceChange: BalanceChange,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        // fillMaxWidth comes before padding in the chain passed to Card, so the 16dp acts as a
        // margin around the card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
                .testTag("scoreBalanceChangeDialog"),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0)),
        ) {
            // Arguments are positional and follow the content function's order, which puts
            // applicationStatus before driverReportDialogInfo, unlike this function's parameters.
            ScoreBalanceChangeDialogContent(
                applicationStatus, driverReportDialogInfo, scoreChange, balanceChange, onDismiss
            )
        }
    }
}

/**
 * The server's message on a report, the score and balance changes it made, and a button that
 * closes the dialog.
 */
@Composable
internal fun ScoreBalanceChangeDialogContent(
    applicationStatus: ApplicationStatus,
    driverReportDialogInfo: DriverReportDialogInfo,
    scoreChange: ScoreChange,
    balanceChange: BalanceChange,
    onDismiss: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = driverReportDialogInfo.title, style = textStyle16Medium, modifier = Modifier.testTag("dialogTitle"))
        Text(text = driverReportDialogInfo.message, style = textStyle14Normal)
        // An empty description hides the line rather than leaving a blank Text inside the column's
        // 8dp spacing.
        if (applicationStatus.description.isNotEmpty()) Text(text = applicationStatus.description, style = textStyle14Normal)
        if (scoreChange.shouldShow) {
            // delta and finalScore fill the score_change string's placeholders in that order.
            Text(text = stringResource(R.string.score_change, scoreChange.delta, scoreChange.finalScore), style = textStyle14Normal, modifier = Modifier.testTag("scoreChange"))
        }
        if (balanceChange.shouldShow) {
            // Only the balance delta is passed; no final balance is shown.
            Text(text = stringResource(R.string.balance_change, balanceChange.delta), style = textStyle14Normal, modifier = Modifier.testTag("balanceChange"))
        }
        PrimaryButton(stringResource(R.string.ok), onClick = onDismiss, modifier = Modifier.fillMaxWidth().testTag("okButton"))
    }
}
