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
    // Dismissal only calls onDismiss. The caller must stop composing this to close it.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
                .testTag("scoreBalanceChangeDialog"),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0)),
        ) {
            // These arguments are positional, and applicationStatus comes before
            // driverReportDialogInfo here, unlike this function's parameters. Keep them in the
            // content function's order.
            ScoreBalanceChangeDialogContent(
                applicationStatus, driverReportDialogInfo, scoreChange, balanceChange, onDismiss
            )
        }
    }
}
