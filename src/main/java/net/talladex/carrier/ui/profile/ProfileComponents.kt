/*
 * Shared profile UI pieces: item rows, the "new" tag, the account label, an outlined button with a
 * primary border, the call-support content, the logout and one-button dialogs, and the
 * display-mode bottom sheet. ProfileItemButton draws a bordered button and hands its text, status,
 * colour and tag flag to ProfileItemButtonContent. The dialogs wrap AppDialog and report the
 * driver's choice only through their callbacks. The bottom sheet keeps its own selection and calls
 * the view model only on submit.
 */
package net.talladex.carrier.ui.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.dialogs.AppDialog
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/** One row of the profile: its title, its value ([status]) in [color], and a "new" tag when [shouldShowStatus]. */
@Composable
fun ProfileItemButton(
    text: String,
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier,
    status: String = "",
    shouldShowStatus: Boolean = false,
    textAlign: TextAlign = TextAlign.Unspecified,
) = Button(
    onClick, modifier, shape = RoundedCornerShape(8.dp),
    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.neutral0)),
    border = BorderStroke(1.dp, colorResource(R.color.neutral20)), contentPadding = PaddingValues(16.dp)
) {
    // textAlign only picks a text direction. TextAlign.Left forces Ltr, and every other value,
    // including the default Unspecified, leaves the direction to the content. So Left makes a row
    // read left-to-right even inside an RTL layout.
    ProfileItemButtonContent(text, status, if (textAlign == TextAlign.Left) TextDirection.Ltr else TextDirection.Content, color, shouldShowStatus)
}

/** A small "new" label. */
@Composable
fun NewTag(modifier: Modifier) =
    Text(stringResource(R.string.new_tag), modifier.padding(start = 8.dp), colorResource(R.color.semanticError), style = textStyle12Medium)

/** The account button's label: the driver's name and number, and the score, which [onScoreClick] explains. */
@Composable
fun ProfileFragmentLoaderLabel(profile: DriverProfile, onScoreClick: () -> Unit) = Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    // weight(1f) gives the name column all leftover width and pushes the score button to the row's
    // far end. Without the button, the column spans the whole row.
    Column(Modifier.weight(1f)) {
        Text(profile.name, Modifier.testTag("nameText"), colorResource(R.color.neutral100), style = textStyle16Medium)
        Text(profile.mobile, Modifier.testTag("mobileText"), colorResource(R.color.neutral60), style = textStyle14Normal)
    }
    if (profile.isScoringEnabled) {
        TextButton(onScoreClick, Modifier.testTag("scoreButton")) {
            // The score is turned into a string before it fills the score_score format argument.
            Text(stringResource(R.string.score_score, profile.score.toString()), style = textStyle14Normal)
        }
    }
}

/** An outlined button with a border of [borderWidth]. */
@Composable
fun MyOutlinedButton(
    onClick: () -> Unit,
    borderWidth: Dp,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(4.dp),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    content: @Composable RowScope.() -> Unit,
) = OutlinedButton(onClick, modifier, shape = shape, colors = colors, border = BorderStroke(borderWidth, colorResource(R.color.primary)), contentPadding = contentPadding, content = content)

/** The support button's content: a phone icon and the support label. */
@Composable
fun RowScope.ButtonWithCallIcon() {
    // The icon has no content description because the label beside it names the action. Its
    // primary tint matches the border MyOutlinedButton draws. The RowScope receiver is passed on
    // so the label is laid out in the same row.
    Icon(painterResource(R.drawable.ic_call), null, Modifier.padding(end = 8.dp), colorResource(R.color.primary))
    ProfileFragmentContents.supportButtonText(this)
}

/** Asks before signing out: [onConfirm] signs out, [onDismiss] keeps the driver signed in. */
@Composable
fun LogoutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) =
    AppDialog(onDismiss, DialogProperties()) {
        // The caller's modifier goes on this inner column, not on the dialog window, and 24dp
        // padding is added after it.
        Column(modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.logout_message), style = textStyle16Medium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both buttons take weight(1f), so they split the row's width equally.
                PrimaryButton(stringResource(R.string.log_out), onConfirm, Modifier.weight(1f).testTag("confirmLogoutButton"), color = colorResource(R.color.semanticError))
                // Cancel calls the same onDismiss that AppDialog gets as its dismiss request, so
                // cancelling and dismissing take one path.
                OutlinedButton(onDismiss, Modifier.weight(1f).testTag("cancelButton"), content = LogoutDialogContents.cancelButtonText)
            }
        }
    }

/** A message with one button. */
@Composable
fun SimpleDialog(message: String, buttonText: String, onDismiss: () -> Unit, onOkButtonClick: () -> Unit, modifier: Modifier, title: String?, isCancelable: Boolean) =
    AppDialog(onDismiss, DialogProperties(dismissOnBackPress = isCancelable, dismissOnClickOutside = isCancelable)) {
        // When isCancelable is false, DialogProperties turns off dismissal by back press and by an
        // outside tap.
        Column(modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // A null title leaves this line out entirely, so the message becomes the first line.
            title?.let { Text(it, style = textStyle16Medium) }
            Text(message, style = textStyle14Normal)
            // The button calls only onOkButtonClick, not onDismiss, so any closing on OK must
            // happen in that callback.
            PrimaryButton(buttonText, onOkButtonClick, Modifier.fillMaxWidth().testTag("okButton"))
        }
    }

/**
 * The display modes: automatic (the system's, -1), light (1) and dark (2); the submit button
 * applies and keeps the one picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayModeBottomSheetDialog(displayMode: Int, viewModel: ProfileViewModel, onDismiss: () -> Unit, modifier: Modifier) =
    ModalBottomSheet(onDismiss, modifier, rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        // remember has no key, so displayMode seeds the selection only on first composition. A
        // later displayMode does not reset it while the sheet is open. Taps change only this local
        // value.
        val selectedMode = remember { mutableIntStateOf(displayMode) }
        Column {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The values -1, 1 and 2 equal AppCompatDelegate's MODE_NIGHT_FOLLOW_SYSTEM,
                // MODE_NIGHT_NO and MODE_NIGHT_YES, which DisplayModeButton maps back to labels.
                DisplayModeRadioButton(stringResource(R.string.auto_system), painterResource(R.drawable.ic_smart_phone), { selectedMode.intValue = -1 }, selectedMode.intValue == -1, Modifier.fillMaxWidth().testTag("autoRadioButton"))
                DisplayModeRadioButton(stringResource(R.string.light_day), painterResource(R.drawable.ic_sun), { selectedMode.intValue = 1 }, selectedMode.intValue == 1, Modifier.fillMaxWidth().testTag("lightRadioButton"))
                DisplayModeRadioButton(stringResource(R.string.dark_night), painterResource(R.drawable.ic_moon), { selectedMode.intValue = 2 }, selectedMode.intValue == 2, Modifier.fillMaxWidth().testTag("darkRadioButton"))
            }
            // The pick reaches the view model only here, before dismissing. Closing the sheet any
            // other way calls onDismiss alone, so the selection is dropped.
            PrimaryButton(stringResource(R.string.understanded), { viewModel.changeDisplayMode(selectedMode.intValue); onDismiss() }, Modifier.padding(16.dp).fillMaxWidth().testTag("submitButton"))
        }
    }

/**
 * One choice row. The Row has no click handler, so only the radio button reacts to taps; tapping
 * the icon or the label does nothing.
 */
@Composable
private fun DisplayModeRadioButton(label: String, icon: Painter, onClick: () -> Unit, selected: Boolean, modifier: Modifier) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, onClick)
        // The icon is tinted neutral80 whether or not the row is selected.
        Icon(icon, null, Modifier.padding(horizontal = 8.dp), colorResource(R.color.neutral80))
        Text(label, style = textStyle14Normal)
    }
