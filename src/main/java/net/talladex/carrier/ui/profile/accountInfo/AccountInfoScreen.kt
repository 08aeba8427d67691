/*
 * Shows one profile's account fields as title/value rows under a back toolbar. Every row goes
 * through AccountInfoRow, which turns a blank value into "-" and draws a divider below it. Only
 * the authentication row gets a colour other than the default, chosen from the status. The hint
 * button appears only when the screen state allows it.
 */
package net.talladex.carrier.ui.profile.accountInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Normal

/**
 * The driver's account details: name, number, national code, truck and authentication status
 * (coloured by status); the hint row shows when the config enables it.
 */
@Composable
fun AccountInfoScreen(state: AccountInfoScreenState, profile: DriverProfile, onHintClick: () -> Unit, onBack: () -> Unit) {
    // The neutral0 background fills the whole screen. Only the rows, not the toolbar, get the 16dp
    // side padding.
    Column(Modifier.fillMaxSize().background(colorResource(R.color.neutral0))) {
        ToolbarWithBackButton(stringResource(R.string.account_info), onBack)
        Column(Modifier.padding(horizontal = 16.dp).testTag("AccountInfoContent")) {
            AccountInfoRow(stringResource(R.string.name), profile.name)
            AccountInfoRow(stringResource(R.string.mobile_number), profile.mobile)
            AccountInfoRow(stringResource(R.string.national_code), profile.nationalCode)
            AccountInfoRow(stringResource(R.string.my_truck), profile.truck.loaderType.name)
            AccountInfoRow(stringResource(R.string.plate), profile.truck.licensePlate)
            // Both accepted variants share the success colour. Any status not listed falls to
            // neutral100, the same as AccountInfoRow's default, so it looks like a plain row.
            val statusColor = colorResource(
                when (profile.authStatus.status) {
                    AuthenticationStatus.ACCEPTED_RMTO, AuthenticationStatus.ACCEPTED_NOT_RMTO -> R.color.semanticSuccess
                    AuthenticationStatus.UNDER_REVIEW -> R.color.neutral60
                    AuthenticationStatus.REJECTED -> R.color.semanticError
                    else -> R.color.neutral100
                }
            )
            AccountInfoRow(stringResource(R.string.authentication), profile.authStatus.status.description.asString(), statusColor)
            if (state.shouldShowHintButton) {
                TextButton(onHintClick, Modifier.testTag("hintButton")) { Text(stringResource(R.string.more_info), style = textStyle14Normal) }
            }
        }
    }
}

/**
 * SpaceBetween puts the title at the start and the value at the end. Every row reuses the tags
 * "title" and "value", so tests can tell rows apart only by position. A divider follows each row,
 * the last one included.
 */
@Composable
private fun AccountInfoRow(title: String, value: String, valueColor: Color = colorResource(R.color.neutral100)) = Column {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text(title, Modifier.testTag("title"), colorResource(R.color.neutral80), style = textStyle14Normal)
        // ifBlank covers empty and whitespace-only values alike, so a value of "  " shows as "-".
        Text(value.ifBlank { "-" }, Modifier.testTag("value"), valueColor, style = textStyle16Normal)
    }
    HorizontalDivider(color = colorResource(R.color.neutral20))
}
