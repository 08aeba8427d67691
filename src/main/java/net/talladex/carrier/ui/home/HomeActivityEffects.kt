/*
 * Each extension here runs one side effect that the home state asks for: deep link replay, SMS
 * receiver registration or unregistration, navigation to login, lading, call result or update, or
 * the score and balance dialog. It acts only while its should flag is true, reads any payload from
 * the same state snapshot, and then launches the matching action on the view model's scope to
 * report the effect handled. That action is sent even when the payload is null and nothing was
 * done, so the flag is still acknowledged.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.dialogs.GlobalDialog
import net.talladex.carrier.ui.dialogs.GlobalDialogManager

internal fun HomeActivity.handleStoredDeepLinkEffect(currentState: State<HomeActivityState>) {
    if (currentState.value.shouldHandleStoredDeepLink) {
        // With no stored intent nothing is replayed, but the effect is still reported handled
        // below.
        storedIntentForDeepLinkHandling?.let { intent ->
            handleDeepLink(intent)
            // Clearing the stored intent keeps the same deep link from being handled a second time
            // on a later pass.
            storedIntentForDeepLinkHandling = null
        }
        viewModel.viewModelScope.launch { viewModel.action(HandledStoredIntentForDeepLinkHandling) }
    }
}

internal fun HomeActivity.unregisterSMSBroadcastReceiverEffect(currentState: State<HomeActivityState>) {
    if (currentState.value.shouldUnregisterSMSBroadcastReceiver) {
        try {
            unregisterReceiver(smsBroadcastReceiver)
        } catch (_: IllegalArgumentException) {
            // The receiver was not registered.
        }
        // Reported as unregistered even when the unregister call threw because the receiver was
        // not registered.
        viewModel.viewModelScope.launch { viewModel.action(SMSBroadcastReceiverUnRegistered) }
    }
}

internal fun HomeActivity.navigateToLoginEffect(currentState: State<HomeActivityState>) {
    if (currentState.value.shouldNavigateToLogin) {
        navController.navigate(NavRoute.Login) {
            // Together with inclusive, this clears the back stack so Back cannot return to screens
            // from before Login.
            popUpTo(0) {
                inclusive = true
            }
        }
        viewModel.viewModelScope.launch { viewModel.action(LoggedOutNavigation) }
    }
}

internal fun HomeActivity.navigateToLadingEffect(currentState: State<HomeActivityState>) {
    if (currentState.value.shouldNavigateToLading) {
        navController.navigate(
            NavRoute.Lading(
                appliedFreight = currentState.value.ladingFreight,
                source = currentState.value.ladingFeedbackSource
            )
        )
        viewModel.viewModelScope.launch { viewModel.action(HandledNavigateToLading) }
    }
}

internal fun HomeActivity.navigateToCallResultEffect(currentState: State<HomeActivityState>) {
    if (currentState.value.shouldNavigateToCallResult) {
        // A null freight skips navigation, and the action below is sent anyway.
        currentState.value.callResultFreight?.let { freight ->
            navController.navigate(
                NavRoute.CallResult(freight, false)
            )
        }
        // This acknowledgement reports that the user must react to the call result, not that the
        // effect was handled.
        viewModel.viewModelScope.launch { viewModel.action(UserNeedsToReactOnFreightCallResult) }
    }
}

internal fun HomeActivity.showScoreBalanceChangeDialogEffect(currentState: State<HomeActivityState>) {
    if (currentState.value.shouldShowScoreBalanceChangeDialog) {
        currentState.value.scoreBalanceChange?.let {
            // The dialog is shown through the shared manager, and dismissing it replaces it with
            // GlobalDialog.None.
            GlobalDialogManager.showDialog(
                GlobalDialog.ScoreBalanceChangeGlobalDialog(
                    balanceChange = it.balanceChange,
                    scoreChange = it.scoreChange,
                    dialogInfo = it.dialogInfo,
                    applicationStatus = null,
                    onDismiss = { GlobalDialogManager.showDialog(GlobalDialog.None) },
                )
            )
        }
        viewModel.viewModelScope.launch { viewModel.action(HandledShowScoreBalanceChangeDialog) }
    }
}

internal fun HomeActivity.registerSMSBroadcastReceiverEffect(currentState: State<HomeActivityState>) {
    if (currentState.value.shouldRegisterSMSBroadcastReceiver) {
        // The activity is passed in as the registering context, and the unregister effect above
        // undoes this registration.
        smsBroadcastReceiver.register(this)
        viewModel.viewModelScope.launch { viewModel.action(SMSBroadcastReceiverRegistered) }
    }
}

/** A forced update leaves only its update screen: nothing to go back to. */
internal fun HomeActivity.handleUpdateEffect(currentState: State<HomeActivityState>) {
    if (currentState.value.shouldHandleUpdate) {
        // A null update skips the navigation, but the flag is still acknowledged.
        if (currentState.value.update != null) {
            navController.navigate(NavRoute.Update) {
                popUpTo(0) {
                    inclusive = true
                }
            }
        }
        viewModel.viewModelScope.launch { viewModel.action(HandledUpdate) }
    }
}
