/*
 * Renders the call-result report screen: a scrollable column with the freight header, an optional
 * tag, a question and two or three answer choices, with a submit button pinned at the bottom. All
 * state is hoisted. The chosen answer, the three dialog flags and the pending-back flag are
 * MutableState objects owned by the caller, and this function only writes them from click
 * handlers. Submitting goes through model.submitCallResult, and the resulting uiState drives the
 * error dialog or sheet. When the caller turns on showScoreDialog, closing that dialog leads to
 * one of three paths: close the screen, ask for the notification permission, or send the user to
 * app settings.
 */
package net.talladex.carrier.ui.callresult

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import net.talladex.carrier.R
import androidx.compose.runtime.State
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.ui.components.FreightDetailsHeader
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.dialogs.PermissionRequestDialog
import net.talladex.carrier.ui.dialogs.ScoreBalanceChangeDialog
import net.talladex.carrier.ui.freight.details.HandledApiErrorDialog
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * The answer state holds null until a choice is made, and the submit button stays disabled while
 * it is null. The dialogItems and freight values are not read here; they are only passed on,
 * unchanged, to each submitCallResult call.
 */
@Composable
internal fun CallResultScreenContent(
    paddingValues: PaddingValues,
    model: CallResultViewModel,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    onClose: () -> Unit,
    context: Context,
    uiState: State<CallResultScreenState>,
    activity: Activity?,
    isDone: Boolean,
    onHeaderClick: () -> Unit,
    scrollState: ScrollState,
    freight: Freight,
    firstLine: String,
    secondLine: String,
    thirdLine: String,
    fourthLine: String,
    freightTag: FreightTag,
    tagConfig: TagConfig?,
    answerState: MutableState<Int?>,
    dialogItems: List<*>,
    showNotificationDialog: MutableState<Boolean>,
    showLocationDialog: MutableState<Boolean>,
    showScoreDialog: MutableState<Boolean>,
    pendingBack: MutableState<Boolean>
) {
    // A Box is used so the submit button can be aligned to the bottom edge on top of the scrolling
    // column. The error UI is layered over both.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.background), RectangleShape)
            .padding(paddingValues)
            .fillMaxSize()
    ) {
        // The scroll position lives in the caller's ScrollState, so this column only reads and
        // updates it.
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            val headerColor = colorResource(R.color.primary)
            val arrowIcon = painterResource(R.drawable.ic_round_arrow_forward_24)
            val headerTitle = stringResource(R.string.call_advertiser_report_title)
            val headerSubtitle = stringResource(R.string.call_advertiser_report_title)
            // The trailing lambda forwards header clicks to the caller. The back handler at the
            // end reuses the same callback.
            FreightDetailsHeader(
                firstLine,
                secondLine,
                thirdLine,
                fourthLine,
                headerTitle,
                headerSubtitle,
                headerColor,
                isDone,
                arrowIcon,
                Modifier.testTag("freightDetailHeader"),
            ) { onHeaderClick() }

            // The tag is only shown for a non-default tag with text and a known config
            if (freightTag.id != TagConfig.DEFAULT.id && freightTag.text.isNotBlank() && tagConfig != null) {
                CallResultTag(
                    freightTag.text,
                    tagConfig,
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("callResultTag")
                )
            }

            // The question is shown above the choices whether or not the report is already done.
            Text(
                text = stringResource(R.string.callResultScreen_cargoOwnerDealDone),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("titleText"),
                color = colorResource(R.color.neutral100),
                textAlign = TextAlign.Center,
                style = textStyle16Medium
            )

            // Answer indices: 0 = agreed, 1 = not agreed, 2 = not certain yet
            CallResultRadioButton(
                stringResource(R.string.callResultScreen_yesAgreed),
                answerState.value == 0,
                colorResource(R.color.semanticSuccess),
                colorResource(R.color.neutral60),
                Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("successfulRadioButton")
            ) { answerState.value = 0 }

            CallResultRadioButton(
                stringResource(R.string.callResultScreen_noNotAgreed),
                answerState.value == 1,
                colorResource(R.color.semanticError),
                colorResource(R.color.neutral60),
                Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("notSuccessfulRadioButton")
            ) { answerState.value = 1 }

            // The third choice only exists while the report is not done. This function does not
            // reset answerState, so a stored 2 is kept if isDone becomes true.
            if (!isDone) {
                CallResultRadioButton(
                    stringResource(R.string.not_certain_yet),
                    answerState.value == 2,
                    colorResource(R.color.primary),
                    colorResource(R.color.neutral60),
                    Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("ambiguousRadioButton")
                ) { answerState.value = 2 }
            }
        }

        // The onClick lambda reads answerState.value at click time, not at composition. Disabling
        // the button while isLoading is true stops a second submit while one is in flight.
        PrimaryButton(
            stringResource(R.string.submit),
            { model.submitCallResult(freight, dialogItems, answerState.value) },
            Modifier
                .align(Alignment.BottomCenter)
                .padding(24.dp)
                .fillMaxWidth()
                .testTag("submitButton"),
            enabled = answerState.value != null && !uiState.value.isLoading
        )

        // The error UI is chosen from uiState on every recomposition, so it stays on screen for as
        // long as hasError is true.
        if (uiState.value.hasError) {
            if (uiState.value.errorType is ApiErrorType.ApplicationExpired) {
                // An explicit cast is needed because the `is` check on a property read through
                // State.value cannot be smart-cast.
                val expired = uiState.value.errorType as ApiErrorType.ApplicationExpired
                // The only way out of this dialog is the confirm action, since it is not
                // dismissible and the other two callbacks do nothing. That action clears the
                // model's error and then closes the screen. An empty title or message from the
                // error falls back to the local strings.
                HandledApiErrorDialog(
                    {
                        model.clearError()
                        onClose()
                    },
                    {},
                    {},
                    expired.title.ifEmpty { stringResource(R.string.application_expired_title) },
                    expired.message.ifEmpty { stringResource(R.string.application_expired_message) },
                    stringResource(R.string.understanded),
                    icon = R.drawable.ic_expire,
                    isDismissible = false
                )
            } else {
                // Every other error type uses the bottom sheet. Its retry action resubmits with
                // the same freight, items and current answer.
                ApiErrorBottomSheet(uiState.value.errorType) {
                    model.submitCallResult(freight, dialogItems, answerState.value)
                }
            }
        }
    }

    // This path uses the runtime permission prompt. The confirm action records the request in the
    // model and then launches the launcher, and the caller's launcher callback receives the
    // result. Both the decline action and the secondary button record a decline and close the
    // screen. Each handler first clears its flag so the dialog leaves composition.
    if (showNotificationDialog.value) {
        PermissionRequestDialog(
            {
                showNotificationDialog.value = false
                model.onNotificationPermissionRequested()
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            },
            {
                showNotificationDialog.value = false
                model.onNotificationPermissionDeclined()
                onClose()
            },
            stringResource(R.string.give_notification_permission_to_get_activeLading_status),
            stringResource(R.string.btn_location_permission),
            R.drawable.ic_bell,
            Modifier.testTag("notificationPermissionDialog"),
            {
                showNotificationDialog.value = false
                model.onNotificationPermissionDeclined()
                onClose()
            },
            stringResource(R.string.not_yet)
        )
    }

    // This path is for when the runtime prompt is not used. Confirming opens the system
    // app-details settings for this package and closes the screen at once, without waiting for the
    // user to come back. FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an
    // Activity.
    if (showLocationDialog.value) {
        PermissionRequestDialog(
            {
                showLocationDialog.value = false
                model.onNotificationPermissionRequested()
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                onClose()
            },
            {
                showLocationDialog.value = false
                model.onNotificationPermissionDeclined()
                onClose()
            },
            stringResource(R.string.give_notification_permission_to_get_activeLading_status),
            stringResource(R.string.btn_location_permission),
            R.drawable.ic_bell,
            Modifier.testTag("notificationPermissionDialog"),
            {
                showLocationDialog.value = false
                model.onNotificationPermissionDeclined()
                onClose()
            },
            stringResource(R.string.not_yet)
        )
    }

    // The four values come from uiState.reportResult. The caller sets showScoreDialog, which is
    // never set to true here.
    if (showScoreDialog.value) {
        ScoreBalanceChangeDialog(
            uiState.value.reportResult.dialogInfo,
            uiState.value.reportResult.applicationStatus,
            uiState.value.reportResult.scoreChange,
            uiState.value.reportResult.balanceChange
        ) {
            // The dialog is dismissed and the result is reported as shown before the notification
            // state is checked.
            showScoreDialog.value = false
            model.onReportResultShown(uiState.value.reportResult)
            when {
                // Here && binds tighter than ||. For example, with notifications off, activity
                // null and no earlier request, the second branch matches and the runtime dialog is
                // shown. With notifications off, an earlier request and the rationale check false,
                // the else branch shows the settings dialog.
                NotificationManagerCompat.from(context).areNotificationsEnabled() -> onClose()
                // When the rationale check is true, or the permission was never requested, the
                // runtime request dialog is shown. Otherwise the user is sent to the dialog that
                // opens app settings.
                activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) || !uiState.value.hasRequestedNotificationPermissionBefore -> showNotificationDialog.value = true
                else -> showLocationDialog.value = true
            }
        }
    }

    stringResource(R.string.please_select_one_of_options)
    // This handler is always enabled, so system back never leaves the screen directly. When the
    // report is done, back acts like a header click. Otherwise it only sets pendingBack, and the
    // caller decides what happens next.
    BackHandler {
        if (isDone) {
            onHeaderClick()
        } else {
            pendingBack.value = true
        }
    }
}
