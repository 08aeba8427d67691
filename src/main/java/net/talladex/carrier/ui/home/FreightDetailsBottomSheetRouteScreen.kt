/*
 * Shows one load's details in a bottom sheet and owns the dialogs its actions need. The route's
 * freight goes to FreightDetailsViewModel, and once the model's state holds that same freight, the
 * advertiser's other loads are fetched. FreightDetailSheetContent gets the model, the state and
 * five mutable holders created here. Each dialog below shows while its holder is true and clears
 * it when closed. A granted call-state permission runs ApplyAndCallAdvertiserAction, and the
 * availability-error dialog can start a notification-permission flow that ends in enabling the
 * availability notice.
 */
package net.talladex.carrier.ui.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.ui.components.findActivity
import net.talladex.carrier.ui.callresult.FreightDetailsAvailabilityNotifAction
import net.talladex.carrier.ui.dialogs.PermissionRequestDialog
import net.talladex.carrier.ui.freight.details.HandledApiErrorDialog
import net.talladex.carrier.ui.freight.details.ApplyAndCallAdvertiserAction
import net.talladex.carrier.ui.freight.details.FreightDetailBottomSheetIntentEffect
import net.talladex.carrier.ui.freight.details.FreightDetailSheetContent
import net.talladex.carrier.ui.freight.details.FreightDetailsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * A load's details in a bottom sheet over the screen that opened it: calling the advertiser applies
 * for the load and opens the dialer with the number the server gives (or WhatsApp); the
 * advertiser's other loads open in its place; a load taken meanwhile offers to tell the driver when
 * it is available again. The call-state
 * permission is asked for first, with its reason; a restricted account is told so instead.
 */
@Composable
fun ColumnScope.FreightDetailsBottomSheetRouteScreen(navigator: NavHostController, entry: NavBackStackEntry) {
    // Keyed on this sheet's own entry, so each sheet pushed for another load decodes its own
    // freight.
    val route = remember(entry) { entry.toRoute<NavRoute.FreightDetailsBottomSheet>() }
    val model: FreightDetailsViewModel = koinViewModel()
    val context = LocalContext.current
    val uiState = model.uiState.collectAsState()
    // Keyed on the freight, so recomposition does not submit it again.
    LaunchedEffect(route.freight) { model.submitFreight(route.freight) }
    // Keyed on the state's current id. The advertiser's loads are fetched only when that id equals
    // the route's freight id, so not while the state still holds another load.
    LaunchedEffect(uiState.value.model.id) {
        if (uiState.value.model.id == route.freight.id) model.getAdvertiserTopFreights()
    }
    // False until the repository's stored answer arrives, then set to true after any permission
    // result below.
    val permissionRequested = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(Unit) { permissionRequested.value = model.repository.hasRequestedCallStatePermissionBefore() }
    // These holders are typed Any? and the dialogs test them with == true, so only a Boolean true
    // shows a dialog; any other stored value keeps it hidden.
    val showRestrictedDialog = remember { mutableStateOf<Any?>(false) }
    // Starts empty and is only passed on to the sheet content; nothing here reads it.
    val pendingAction = remember { mutableStateOf<Any?>(null) }
    val showRationale = remember { mutableStateOf<Any?>(false) }
    val showSettingsDialog = remember { mutableStateOf<Any?>(false) }
    // Any result, granted or refused, is recorded in the repository and in permissionRequested.
    // Only a grant runs the apply-and-call action, at once, with the route's parent screen name
    // and feedback flag.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        model.setRequestedCallStatePermissionBefore()
        permissionRequested.value = true
        if (granted) ApplyAndCallAdvertiserAction(model, route.parentScreenName, route.shouldGetFeedback, 0).invoke()
    }
    // Another load tapped inside the content is pushed as a new sheet with the same parent screen
    // name and feedback flag; a value that is not a Freight is ignored.
    FreightDetailSheetContent(
        model, context, context.findActivity(), route.parentScreenName, route.shouldGetFeedback,
        { other -> (other as? Freight)?.let { navigator.safeNavigate(NavRoute.FreightDetailsBottomSheet(route.parentScreenName, route.shouldGetFeedback, it)) } },
        uiState,
        showRestrictedDialog, permissionRequested, pendingAction, showRationale, showSettingsDialog
    )
    // Runs on first composition and again whenever shouldLaunchIntent changes, to false as well as
    // to true, reading the state as it is at that moment.
    LaunchedEffect(uiState.value.shouldLaunchIntent) { FreightDetailBottomSheetIntentEffect(uiState.value, context, model).run() }

    if (showRationale.value == true) {
        AlertDialog(
            onDismissRequest = { showRationale.value = false },
            confirmButton = {
                TextButton({
                    // Hides the rationale before asking for READ_PHONE_STATE; the launcher's
                    // callback above handles the answer.
                    showRationale.value = false
                    permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                }, Modifier.testTag("confirmButton")) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = { TextButton({ showRationale.value = false }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.call_state_permission_rationale)) },
            modifier = Modifier.testTag("callPermissionRationaleDialog")
        )
    }
    // Sends the driver to this app's details page in system settings, addressed by a package: URI
    // built from the package name.
    if (showSettingsDialog.value == true) {
        PermissionRequestDialog(
            onDismiss = { showSettingsDialog.value = false },
            onConfirm = {
                showSettingsDialog.value = false
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
            },
            dialogMessageText = stringResource(R.string.call_state_permission_rationale),
            confirmButtonText = stringResource(R.string.goto_settings),
            dialogIcon = R.drawable.ic_call_outline,
            modifier = Modifier.testTag("callPermissionSettingsDialog"),
            onDismissRequest = { showSettingsDialog.value = false },
            dismissButtonText = stringResource(R.string.cancel)
        )
    }
    // A load taken meanwhile: the server's title and message, and the offer to be told when it is
    // available again (notifications allowed first).
    val awaitingAvailabilityNotif = remember { mutableStateOf(false) }
    // Same pattern as permissionRequested: false until the repository answers; it is handed to the
    // availability action.
    val notificationRequestedBefore = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { notificationRequestedBefore.value = model.repository.hasRequestedNotificationPermissionBefore() }
    val showNotificationRationale = remember { mutableStateOf(false) }
    val showNotificationSettings = remember { mutableStateOf(false) }
    // The request is recorded whatever the answer; only a grant enables the availability notice.
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        model.setRequestedNotificationPermissionBefore()
        if (granted) model.enableAvailabilityNotif()
    }
    // Rebuilt on each recomposition from the current holders; the error dialog's confirm calls it.
    val enableAvailabilityNotif = FreightDetailsAvailabilityNotifAction(
        context, context.findActivity(), uiState, model, awaitingAvailabilityNotif, notificationRequestedBefore,
        showNotificationRationale, showNotificationSettings
    )
    if (uiState.value.shouldShowAvailabilityErrorDialog) {
        // Read once so the confirm action, its label and the cancel button agree. With ask,
        // confirm reads notify me, enables the notice and then dismisses; without it, a lone OK
        // only dismisses. Every close path calls dismissConflictError.
        val ask = uiState.value.shouldAskForAvailabilityNotif
        HandledApiErrorDialog(
            onConfirm = {
                if (ask) enableAvailabilityNotif()
                model.dismissConflictError()
            },
            onDismiss = { model.dismissConflictError() },
            onDismissRequest = { model.dismissConflictError() },
            title = uiState.value.applyErrorTitle,
            message = uiState.value.applyErrorMessage,
            confirmButtonText = stringResource(if (ask) R.string.notify_me else R.string.ok),
            modifier = Modifier.testTag("availabilityErrorDialog"),
            dismissButtonText = stringResource(R.string.cancel),
            showDismissButton = ask
        )
    }
    // One dialog serves both notification holders: confirm asks for POST_NOTIFICATIONS while the
    // rationale holder is true, and otherwise opens app settings. The holder is read before both
    // are cleared, so swapping those steps would always open settings.
    if (showNotificationRationale.value || showNotificationSettings.value) {
        PermissionRequestDialog(
            onDismiss = { showNotificationRationale.value = false; showNotificationSettings.value = false },
            onConfirm = {
                if (showNotificationRationale.value) notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                else context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
                showNotificationRationale.value = false
                showNotificationSettings.value = false
            },
            dialogMessageText = stringResource(R.string.enable_notifications),
            confirmButtonText = stringResource(R.string.confirm),
            dialogIcon = R.drawable.ic_bell,
            modifier = Modifier.testTag("notificationPermissionDialog"),
            onDismissRequest = { showNotificationRationale.value = false; showNotificationSettings.value = false },
            dismissButtonText = stringResource(R.string.cancel)
        )
    }
    // A title-only notice; its OK and any outside dismissal just clear the holder.
    if (showRestrictedDialog.value == true) {
        AlertDialog(
            onDismissRequest = { showRestrictedDialog.value = false },
            confirmButton = { TextButton({ showRestrictedDialog.value = false }) { Text(stringResource(R.string.ok)) } },
            title = { Text(stringResource(R.string.destructive_error_title)) },
            modifier = Modifier.testTag("userRestrictedDialog")
        )
    }
}
