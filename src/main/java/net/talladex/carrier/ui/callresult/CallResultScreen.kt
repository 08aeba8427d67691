/*
 * Composable for the call result screen. It collects the view model's UI state, derives the route
 * lines and tag config from the freight, and keeps dialog and selection flags in remembered state.
 * All of this is passed to CallResultScreenContent. A permission launcher and two LaunchedEffects
 * react to the user's actions, and every exit goes through finishCallResultScreen.
 */
package net.talladex.carrier.ui.callresult

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.SnackBarType
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.SnackBarData
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.components.findActivity
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.util.compose.SnackbarPublisherImpl

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun CallResultScreen(
    freight: Freight,
    initialExpanded: Boolean,
    onFinish: () -> Unit,
    onBackClicked: () -> Unit,
    snackbarPublisherImpl: SnackbarPublisherImpl = koinInject(),
    model: CallResultViewModel = koinViewModel()
) {
    // A State rather than a plain value, so the effect keys and the content read the latest value
    // on recomposition.
    val uiState = model.uiState.collectAsState()

    val callResultTag = freight.callResultTag
    val origin = freight.senderInfo.city.name
    val originProvince = freight.senderInfo.city.provinceName
    val destination = freight.receiverInfo.city.name
    val destinationProvince = freight.receiverInfo.city.provinceName
    // Null when no configured tag has the freight's tag id; the content receives that null as is.
    val tagConfig = model.userRepository.getConfig().tags.firstOrNull { it.id == callResultTag.id }

    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // The activity is passed on for the permission rationale checks, which need an Activity rather
    // than a Context.
    val activity = context.findActivity()
    val showNotificationPermissionRationaleDialog = remember { mutableStateOf(false) }
    val showNotificationPermissionSettingsPrompt = remember { mutableStateOf(false) }
    // The result boolean is ignored. Any answer records that the request was made, so later checks
    // can choose the settings prompt, and then closes the screen.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {
            // Asked once; the screen is done whatever the answer.
            model.setRequestedNotificationPermissionBefore()
            finishCallResultScreen(model, onFinish)
        }
    )
    // Order matters, because selectedReportIndex holds a position in this list.
    val truckerReports = listOf(TruckerReport.SUCCESSFUL, TruckerReport.NOT_SUCCESSFUL, TruckerReport.WAITING)
    // Null means no report option has been chosen yet.
    val selectedReportIndex = remember { mutableStateOf<Int?>(null) }
    // Survives recomposition and is shared with both the effect and the content as
    // showScoreDialog.
    val hasPressedAlready = remember { mutableStateOf(value = false) }
    val showXFreight = remember { mutableStateOf(value = false) }
    val selectOptionMessage = stringResource(id = R.string.please_select_one_of_options)
    // Keyed on the flag. Setting it true publishes the error snackbar and resets it to false,
    // which restarts the effect as a no-op, so a later true publishes again.
    LaunchedEffect(
        key1 = showXFreight.value,
        block = {
            if (showXFreight.value) {
                snackbarPublisherImpl.publish(SnackBarData(selectOptionMessage, SnackBarType.Error))
                showXFreight.value = false
            }
        }
    )
    SentryBreadcrumbTracker("CallResultScreen")
    // Relaunches whenever either key changes, and Compose cancels the previous run first.
    LaunchedEffect(
        key1 = uiState.value.shouldShowTruckerReportResultDialog,
        key2 = uiState.value.wasReportSuccessful,
        block = {
            callResultScreenEffect(
                model, context, activity, uiState, hasPressedAlready, onFinish,
                showNotificationPermissionRationaleDialog, showNotificationPermissionSettingsPrompt
            )
        }
    )
    // The empty semantics block adds a semantics node without setting any properties.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .semantics { },
        content = {
            CallResultScreenContent(
                paddingValues = it,
                model = model,
                launcher = notificationPermissionLauncher,
                onClose = { finishCallResultScreen(model, onFinish) },
                context = context,
                uiState = uiState,
                activity = activity,
                isDone = initialExpanded,
                onHeaderClick = onBackClicked,
                scrollState = scrollState,
                freight = freight,
                firstLine = origin,
                secondLine = originProvince,
                thirdLine = destination,
                fourthLine = destinationProvince,
                freightTag = callResultTag,
                tagConfig = tagConfig,
                answerState = selectedReportIndex,
                dialogItems = truckerReports,
                showNotificationDialog = showNotificationPermissionRationaleDialog,
                showLocationDialog = showNotificationPermissionSettingsPrompt,
                showScoreDialog = hasPressedAlready,
                pendingBack = showXFreight
            )
        }
    )
}

/**
 * Marks the dialog info as visited before calling onFinish, so the state is recorded while the
 * view model is still in use.
 */
internal fun finishCallResultScreen(model: CallResultViewModel, onFinish: () -> Unit) {
    model.setCallResultDialogInfoStateToVisited()
    onFinish()
}
