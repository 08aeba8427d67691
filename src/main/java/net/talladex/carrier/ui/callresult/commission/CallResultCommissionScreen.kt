/*
 * Shows a post-call screen where the driver answers whether they will carry a freight, sends that
 * answer through CallResultViewModel, and then closes itself according to the result. The driver's
 * choice is held as a radio-button index into callResultTypes. Submit sends the matching
 * TruckerReport with updateTruckerReport. The view model's uiState then drives the screen's
 * reactions: an optional score and balance dialog, an optional notification-permission prompt, an
 * error sheet or an expiry dialog. Most exits after a report go through the local finish(), which
 * marks the result dialog info as visited before calling onFinish.
 */
package net.talladex.carrier.ui.callresult.commission

import net.talladex.carrier.ui.callresult.CallResultRadioButton
import net.talladex.carrier.ui.callresult.CallResultTag

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.callresult.CallResultViewModel
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.ui.components.FreightDetailsHeader
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.components.findActivity
import net.talladex.carrier.ui.dialogs.PermissionRequestDialog
import net.talladex.carrier.ui.dialogs.ScoreBalanceChangeDialog
import net.talladex.carrier.ui.freight.details.HandledApiErrorDialog
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.util.compose.SnackbarPublisherImpl

import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The opt-in is required for testTagsAsResourceId, which is set on the Scaffold below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CallResultCommissionScreen(
    freight: Freight,
    isDispatcherCall: Boolean,
    onFinish: () -> Unit,
    onBackClicked: () -> Unit,
    snack: SnackbarPublisherImpl = koinInject(),
    viewModel: CallResultViewModel = koinViewModel()
) {
    // Each emission of uiState recomposes the screen. The fields read here drive the effect, the
    // submit button, the error UI and the score dialog.
    val state by viewModel.uiState.collectAsState()

    // region Local UI vars for displaying purposes (from freight)
    val callResultTag = freight.callResultTag
    // The four city and province strings are read from the freight on every composition and are
    // used only by the header.
    val origin = freight.senderInfo.city.name
    val originProvinceName = freight.senderInfo.city.provinceName
    val dest = freight.receiverInfo.city.name
    val destProvinceName = freight.receiverInfo.city.provinceName
    // endregion

    val tagConfig = viewModel.getTagConfig(callResultTag.id)

    val verticalScrollState = rememberScrollState()
    val context = LocalContext.current
    // This can be null when the context is not backed by an activity. The rationale checks then
    // fail, and the plain permission request dialog is shown instead of the settings dialog.
    val activity = context.findActivity()

    // Marks the result dialog info as visited before leaving the screen
    fun finish() {
        viewModel.setCallResultDialogInfoStateToVisited()
        // The permission result, both permission dialogs, the score dialog and the expiry dialog
        // all leave through finish(). The back button and the header's back arrow call
        // onBackClicked instead, so they skip the visited marking.
        onFinish()
    }

    // This is set when a successful report finds notifications not granted and no rationale should
    // be shown. It opens the dialog that leads to the system permission request.
    var showNotificationPermissionBanner by remember {
        mutableStateOf(
            false
        )
    }
    // This is set when the system says a rationale should be shown. It opens the dialog that sends
    // the user to the app's settings page.
    var showNotificationSettingsBanner by remember { mutableStateOf(false) }

    // The screen finishes whether the permission was granted or denied; a grant starts the active
    // load's ongoing notification, when the driver has an active load.
    val notificationPermissionResultLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                if (isGranted) {
                    // The active application is read once when the result arrives. If it is null,
                    // no event is published and the screen still finishes.
                    viewModel.userRepository.activeApplicationFlow.value?.let {
                        RxBus.publisher.onNext(RxEvent.EventGrantActiveLadingPermission(it))
                    }
                }
                finish()
            }
        )

    // The list order must match the radio buttons' indices: 0 is SUCCESSFUL, 1 is NOT_SUCCESSFUL
    // and 2 is WAITING. For example, tapping "not certain yet" stores 2, and submit sends WAITING.
    val callResultTypes = listOf(
        TruckerReport.SUCCESSFUL,
        TruckerReport.NOT_SUCCESSFUL,
        TruckerReport.WAITING
    )

    // index into callResultTypes, null while nothing is selected
    var selectedOptionIndex by remember { mutableStateOf<Int?>(null) }
    // This becomes true when the view model asks for the trucker report result dialog, and false
    // again when that dialog is dismissed.
    var showScoreBalanceChangeDialog by remember { mutableStateOf(false) }
    // Only the back handler sets this, and only on dispatcher calls. The effect below clears it.
    var showSelectOptionMessage by remember { mutableStateOf(false) }

    // The string is resolved during composition because stringResource is composable and cannot be
    // called inside the LaunchedEffect block.
    val selectOptionMessage = stringResource(R.string.please_select_one_of_options)

    // The effect is keyed on the flag. Resetting the flag to false after showSnackbar returns lets
    // a later back press run the effect again.
    LaunchedEffect(showSelectOptionMessage) {
        if (showSelectOptionMessage) {
            snack.showSnackbar(selectOptionMessage)
            showSelectOptionMessage = false
        }
    }

    SentryBreadcrumbTracker("CallResultCommissionScreen")

    // region Side Effect
    LaunchedEffect(state.shouldShowTruckerReportResultDialog, state.wasReportSuccessful) {
        // This reruns whenever either key changes. Null values, for example before any submit,
        // match no branch. The result dialog takes priority, and the permission flow then runs
        // from that dialog's onDismiss instead. Example: shouldShowTruckerReportResultDialog is
        // false, wasReportSuccessful is true, the device runs API 33 with notifications denied,
        // and no rationale is due, so the permission request dialog opens.
        if (state.shouldShowTruckerReportResultDialog == true) {
            showScoreBalanceChangeDialog = true
        } else if (state.wasReportSuccessful == true) {
            // POST_NOTIFICATIONS became a runtime permission only in API 33 (TIRAMISU). Below that
            // version the check is skipped and the permission counts as granted.
            val isNotificationPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            when {
                isNotificationPermissionGranted -> finish()
                // A true rationale result routes to the settings dialog rather than to a new
                // system request.
                activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> showNotificationSettingsBanner = true
                else -> showNotificationPermissionBanner = true
            }
        } else if (state.wasReportSuccessful == false) {
            // An unsuccessful report closes the screen at once, with no permission prompt.
            finish()
        }
    }
    // endregion

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                // This exposes the testTag strings on this subtree as resource ids for UI
                // automation tools.
                testTagsAsResourceId = true
            }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .background(color = colorResource(R.color.background))
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // this outer column is for situations content size is bigger than box size
            Column(
                modifier = Modifier
                    .verticalScroll(verticalScrollState)
            ) {
                // The header's back arrow calls onBackClicked directly. Unlike the system back
                // press, it therefore does not show the select-option snackbar on dispatcher
                // calls.
                FreightDetailsHeader(
                    origin = origin,
                    originProvinceName = originProvinceName,
                    dest = dest,
                    destProvinceName = destProvinceName,
                    originLabel = stringResource(R.string.call_advertiser_report_title),
                    destLabel = stringResource(R.string.call_advertiser_report_title),
                    backgroundColor = colorResource(id = R.color.primary),
                    isDispatcherCall = isDispatcherCall,
                    rightIcon = painterResource(id = R.drawable.ic_round_arrow_forward_24),
                    modifier = Modifier.testTag("freightDetailHeader"),
                    onBackClick = { onBackClicked() },
                )

                // tag
                if (callResultTag.id != TagConfig.DEFAULT.id && callResultTag.text.isNotBlank() && tagConfig != null) {
                    // The tag is drawn only when three conditions hold: its id differs from
                    // TagConfig.DEFAULT, its text is not blank, and the view model returned a
                    // config for that id.
                    CallResultTag(
                        text = callResultTag.text,
                        tagConfig = tagConfig,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .testTag("callResultTag")
                    )
                }

                Text(
                    text = stringResource(R.string.will_you_carry_freight),
                    style = textStyle16Medium,
                    color = colorResource(id = R.color.neutral100),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("titleText")
                )

                // yes radio Button
                CallResultRadioButton(
                    titleText = stringResource(R.string.i_will_carry_freight),
                    selected = selectedOptionIndex == 0,
                    onClick = { selectedOptionIndex = 0 },
                    primaryColor = colorResource(id = R.color.primary),
                    secondaryColor = colorResource(id = R.color.neutral60),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("successfulRadioButton")
                )

                // No radio Button
                CallResultRadioButton(
                    titleText = stringResource(R.string.i_will_not_carry_freight),
                    selected = selectedOptionIndex == 1,
                    onClick = { selectedOptionIndex = 1 },
                    primaryColor = colorResource(id = R.color.primary),
                    secondaryColor = colorResource(id = R.color.neutral60),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("notSuccessfulRadioButton")
                )

                // maybe radio button
                if (!isDispatcherCall) {
                    // Dispatcher calls hide the third option, so only indices 0 and 1, SUCCESSFUL
                    // or NOT_SUCCESSFUL, can be submitted for them.
                    CallResultRadioButton(
                        titleText = stringResource(R.string.not_certain_yet),
                        selected = selectedOptionIndex == 2,
                        onClick = { selectedOptionIndex = 2 },
                        primaryColor = colorResource(id = R.color.primary),
                        secondaryColor = colorResource(id = R.color.neutral60),
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .testTag("ambiguousRadioButton")
                    )
                }
            }

            // The button is a child of the Box placed after the scrolling Column and aligned to
            // the bottom. It is therefore drawn over the lower end of long content instead of
            // scrolling with it. It stays disabled until an option is chosen and while a request
            // is loading, which blocks a second submit while one is pending.
            PrimaryButton(

                text = stringResource(R.string.submit),

                onClick = {
                    if (selectedOptionIndex != null) {
                        // The null check above guards the index. The !! is still needed because a
                        // delegated var cannot be smart-cast.
                        viewModel.updateTruckerReport(freight, callResultTypes[selectedOptionIndex!!])
                    }
                },

                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(24.dp)
                    .fillMaxWidth()
                    .testTag("submitButton"),

                enabled = selectedOptionIndex != null && !state.isLoading,
            )

            // hasError selects the error UI, and errorType chooses between the expiry dialog and
            // the generic sheet.
            if (state.hasError) {
                // An expired application gets a dialog that cannot be dismissed. Its empty dismiss
                // callbacks leave confirm, which finishes the screen, as the only way out.
                if (state.errorType is ApiErrorType.ApplicationExpired) {
                    HandledApiErrorDialog(
                        onConfirm = { finish() },
                        onDismiss = {},
                        onDismissRequest = {},
                        title = stringResource(R.string.application_expired_title),
                        message = stringResource(R.string.application_expired_message),
                        confirmButtonText = stringResource(R.string.understanded),
                        icon = R.drawable.ic_expire,
                        dismissButtonText = null,
                        isDismissible = false
                    )
                } else {
                    // Any other error type shows the bottom sheet. Its retry resubmits whatever
                    // option is selected at the time of the retry.
                    ApiErrorBottomSheet(
                        state.errorType,
                        onRetry = {
                            if (selectedOptionIndex != null) {
                                viewModel.updateTruckerReport(freight, callResultTypes[selectedOptionIndex!!])
                            }
                        }
                    )
                }
            }
        }

        // region notification permission dialog
        if (showNotificationPermissionBanner) {
            // Confirm hides this dialog before launching the system request. The launcher's result
            // callback then finishes the screen, whether the permission was granted or denied.
            // Dismissing either way finishes the screen without asking.
            PermissionRequestDialog(
                onConfirm = {
                    showNotificationPermissionBanner = false
                    notificationPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                },
                onDismiss = {
                    showNotificationPermissionBanner = false
                    finish()
                },
                dialogMessageText = stringResource(R.string.give_notification_permission_to_get_activeLading_status),
                confirmButtonText = stringResource(R.string.btn_location_permission),
                dialogIcon = R.drawable.ic_bell,
                modifier = Modifier.testTag("notificationPermissionDialog"),
                onDismissRequest = {
                    showNotificationPermissionBanner = false
                    finish()
                },
                dismissButtonText = stringResource(R.string.not_yet)
            )
        }

        // The settings route does not wait for the user to return. It opens the app details page
        // and calls finish() straight away.
        if (showNotificationSettingsBanner) {
            // Both permission dialogs share the same message, icon and test tag, and only their
            // confirm actions differ.
            PermissionRequestDialog(
                onConfirm = {
                    showNotificationSettingsBanner = false
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                    finish()
                },
                onDismiss = {
                    showNotificationSettingsBanner = false
                    finish()
                },
                dialogMessageText = stringResource(R.string.give_notification_permission_to_get_activeLading_status),
                confirmButtonText = stringResource(R.string.btn_location_permission),
                dialogIcon = R.drawable.ic_bell,
                modifier = Modifier.testTag("notificationPermissionDialog"),
                onDismissRequest = {
                    showNotificationSettingsBanner = false
                    finish()
                },
                dismissButtonText = stringResource(R.string.not_yet)
            )
        }
        // endregion

        // region score balance change dialog
        if (showScoreBalanceChangeDialog) {
            // The dialog content comes from the latest reportResult in uiState. onDismiss reads
            // wasReportSuccessful at the moment of dismissal, not at the moment the dialog opened.
            ScoreBalanceChangeDialog(
                driverReportDialogInfo = state.reportResult.dialogInfo,
                applicationStatus = state.reportResult.applicationStatus,
                scoreChange = state.reportResult.scoreChange,
                balanceChange = state.reportResult.balanceChange,
                onDismiss = {
                    showScoreBalanceChangeDialog = false
                    if (state.wasReportSuccessful == true) {
                        // This repeats the permission check from the side effect, so a change to
                        // the permission rules has to be made in both places.
                        val isNotificationPermissionGranted =
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                                ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == PackageManager.PERMISSION_GRANTED
                        when {
                            isNotificationPermissionGranted -> finish()
                            activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) -> showNotificationSettingsBanner = true
                            else -> showNotificationPermissionBanner = true
                        }
                    } else {
                        // A report that is not successful, whether false or still null, closes the
                        // screen without a permission prompt.
                        finish()
                    }
                }
            )
        }
        // endregion

        stringResource(R.string.please_select_one_of_options)

        // Back behaviour
        BackHandler {
            // On a dispatcher call, back does not leave the screen. It shows a snackbar asking the
            // driver to pick an option. Otherwise back leaves through onBackClicked.
            if (isDispatcherCall) {
                showSelectOptionMessage = true
            } else {
                onBackClicked()
            }
        }
    }
}
