/*
 * Draws the abuse report form from an AbuseReportScreenState. Every checkbox, text change and
 * submit goes to the view model, and the new state comes back through the state parameter. The
 * view model decides when submit is enabled, and this composable also disables it while loading.
 */
package net.talladex.carrier.ui.abuseReport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium

/** The abuse report form: the reasons to pick, a description, and send or cancel. */
@Composable
fun AbuseReportDialogContent(viewModel: AbuseReportViewModel, onClose: () -> Unit, state: AbuseReportScreenState) {
    // Both colors are read once and shared by the three checkbox rows for their checked and
    // unchecked looks.
    val selected = colorResource(R.color.primary)
    val unselected = colorResource(R.color.neutral80)
    // The test tags on this column and its children are the handles UI tests use to find each
    // element.
    Column(Modifier.padding(16.dp).testTag("abuseReportDialog"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.abuse_report), color = colorResource(R.color.neutral100), style = textStyle16Medium)
        // Each row reads its checked flag from state and passes a toggle reference, so checked
        // state lives only in the view model.
        CheckboxRow(viewModel::toggleInappropriateCheckbox, state.inappropriateChecked, stringResource(R.string.abuse_reason_inappropriate_behavior), selected, unselected, Modifier.testTag("inappropriateRow"))
        CheckboxRow(viewModel::toggleWrongFreightInfoCheckbox, state.wrongFreightInfoChecked, stringResource(R.string.abuse_reason_wrong_freight_info), selected, unselected, Modifier.testTag("wrongFreightInfoRow"))
        CheckboxRow(viewModel::toggleSuspectedFraudCheckbox, state.suspectedFraudChecked, stringResource(R.string.abuse_reason_suspected_fraud), selected, unselected, Modifier.testTag("suspectedFraudRow"))
        // The field shows state.description and reports each edit to the view model, which must
        // feed the text back for typing to appear.
        OutlinedTextField(
            state.description, viewModel::onDescriptionChanged, Modifier.fillMaxWidth().testTag("descriptionField"),
            placeholder = { Text(stringResource(R.string.description)) }
        )
        // The error text appears only while state.hasError is true.
        if (state.hasError) {
            Text(stringResource(R.string.error), Modifier.testTag("abuseReportErrorText"), colorResource(R.color.semanticError), style = textStyle14Medium)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Submit needs both isSubmitEnabled and not isLoading, so a second tap during a
            // request is ignored. Cancel stays active throughout.
            PrimaryButton(stringResource(R.string.submit), viewModel::submitAbuseReport, Modifier.weight(1f).testTag("submitButton"), enabled = state.isSubmitEnabled && !state.isLoading)
            TextButton(onClose, Modifier.testTag("cancelButton")) { Text(stringResource(R.string.cancel)) }
        }
    }
}
