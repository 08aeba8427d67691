/*
 * Shows a full-screen Compose form after a call about a freight, where the trucker says whether
 * they will carry it, and sends that answer to the view model as a trucker report. The freight
 * comes from the call-result info stored in the user repository, or from the navigation arguments
 * when that info has no applied freight. When a submission succeeds, a score and balance dialog
 * may be shown first. Then the notification permission may be handled through an in-app rationale,
 * the system prompt or the app settings screen. Every exit path goes through finish, which
 * rewrites the stored call-result info and pops the back stack.
 */
package net.talladex.carrier.ui.callresult.commission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.Clarity
import com.uxcam.UXCam
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.CallResultDialogInfo
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.callresult.CallResultScreenState
import net.talladex.carrier.ui.callresult.CallResultViewModel
import net.talladex.carrier.ui.theme.AppTheme
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.util.DialogHelper
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallResultCommissionFragment : Fragment() {

    /**
     * Provided by Koin. Holds the screen state and the user and freight repositories that this
     * fragment reads and writes directly.
     */
    private val viewModel: CallResultViewModel by viewModel()
    /**
     * Safe Args arguments. They supply the fallback freight and the cancelable flag when the
     * stored call-result info lacks them.
     */
    private val navArgs: CallResultCommissionFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView before setContent runs, so the composable and the submit lambda can
     * read it. Reading it before onCreateView would throw.
     */
    private lateinit var freight: Freight
    /**
     * Snapshot of the stored call-result info taken when the view is created. finish reads the
     * repository again instead of using this copy.
     */
    private var callResultDialogInfo: CallResultDialogInfo? = null
    /**
     * Controls three things: whether system back may leave the screen, whether the third "not
     * certain yet" option is hidden, and what the header receives.
     */
    private var isCancelable: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Names the screen for UXCam session recording. Clarity gets its own name in onResume.
        UXCam.tagScreenName("CallResultCommissionFragment")
        callResultDialogInfo = viewModel.userRepository.getCallResultDialogInfo()
        // A freight stored in the repository takes priority over the navigation argument, so a
        // pending call result reopens with the same freight.
        freight = callResultDialogInfo?.appliedFreight ?: navArgs.appliedFreight
        // Only an explicit isForce of false makes the screen cancelable by itself. If the info or
        // its properties are null, the comparison is null == false, which is false, and the
        // navigation argument decides. For example, isForce = true with navArgs.isCancelable =
        // false gives a non-cancelable screen.
        isCancelable = callResultDialogInfo?.callResultProperties?.isForce == false || navArgs.isCancelable

        return ComposeView(requireContext()).apply {
            setContent {
                // The false argument is passed to AppTheme as is. Its meaning is set inside
                // AppTheme.
                AppTheme(false) {
                    // Collects the view model's state so the screen recomposes, and the side
                    // effect below re-evaluates, whenever the state changes.
                    val freightDetailsUiState by viewModel.uiState.collectAsState()
                    // Looked up on each recomposition from the freight's call-result tag id. A
                    // null result hides the tag below the header.
                    val tagConfig = viewModel.getTagConfig(freight.callResultTag.id)
                    CallResultCommissionScreenContent(
                        state = freightDetailsUiState,
                        originCityName = freight.senderInfo.city.name,
                        originProvinceName = freight.senderInfo.city.provinceName,
                        destinationCityName = freight.receiverInfo.city.name,
                        destinationProvinceName = freight.receiverInfo.city.provinceName,
                        callResultTag = freight.callResultTag,
                        tagConfig = tagConfig,
                        isCancelable = isCancelable
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on each resume, so Clarity shows this screen again when the user returns to it.
        Clarity.setCurrentScreenName("CallResultCommissionFragment")
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While active, it takes over system back from the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isCancelable) {
                findNavController().popBackStack()
            } else {
                // A non-cancelable screen blocks back navigation and only shows a toast asking the
                // user to pick an option.
                toast(getString(R.string.please_select_one_of_options))
            }
        }
    }


    /**
     * Shared exit point for the success, permission and expired-application paths, so the stored
     * call-result info is always rewritten before leaving.
     */
    private fun finish() {
        // Read fresh from the repository rather than from the callResultDialogInfo field, so any
        // change made since onCreateView is kept.
        val currentInfo = viewModel.userRepository.getCallResultDialogInfo()

        if (currentInfo != null) {
            // Keeps startTime and callResultProperties and passes null as the middle constructor
            // argument.
            val updatedInfo = CallResultDialogInfo(
                currentInfo.startTime,
                null,
                currentInfo.callResultProperties
            )
            // Written only when stored info exists. With no info, the method just pops the back
            // stack.
            viewModel.userRepository.saveCallResultDialogInfo(updatedInfo)
        }
        // Pops one destination, returning to whatever screen opened this one.
        findNavController().popBackStack()
    }

    // Decides whether notifications are already allowed, a rationale should be shown, or the user must go to settings
    private fun handleNotificationPermission(
        context: Context,
        activity: FragmentActivity?,
        onGranted: () -> Unit,
        onShowRationale: () -> Unit,
        onOpenSettings: () -> Unit,
    ) {
        // Used only below Android 13. There, no runtime permission exists, so the per-app
        // notification switch is the only check.
        val notificationManager = NotificationManagerCompat.from(context)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Already granted, so no dialog is needed and the caller usually finishes straight
                // away.
                onGranted()
            } else if ((activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )) || !viewModel.freightRepository.hasRequestedNotificationPermissionBefore()
            ) {
                // The rationale is shown when the system says one is due, or when the app has
                // never asked before. Before the first request the system reports no rationale, so
                // the repository flag stops a first-time user from being sent straight to
                // settings. If activity is null, only the repository flag decides.
                onShowRationale()
            } else {
                // Reached after a previous request when the system no longer offers a rationale. A
                // new request would likely not show a prompt, so the user is pointed to the
                // settings screen instead.
                onOpenSettings()
            }
        } else if (notificationManager.areNotificationsEnabled()) {
            // On Android 12 and lower, no rationale is ever shown. The result is either granted or
            // a trip to settings.
            onGranted()
        } else {
            // Notifications are turned off for the app, and on these versions only the settings
            // screen can turn them back on.
            onOpenSettings()
        }
    }

    /**
     * Needed for testTagsAsResourceId, an experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun CallResultCommissionScreenContent(
        state: CallResultScreenState,
        originCityName: String,
        originProvinceName: String,
        destinationCityName: String,
        destinationProvinceName: String,
        callResultTag: FreightTag,
        tagConfig: TagConfig?,
        isCancelable: Boolean,
        modifier: Modifier = Modifier
    ) {
        // Internal UI state
        val scrollState = rememberScrollState()
        // Local Compose state that only decides which permission dialog is visible. It is not
        // saved in the view model, so it is reset whenever this composable leaves composition.
        var showNotificationPermissionRationaleDialog by remember { mutableStateOf(false) }
        // Set by handleNotificationPermission through the onOpenSettings callback.
        var showNotificationPermissionSettingsDialog by remember { mutableStateOf(false) }

        val context = LocalContext.current
        // Index into truckerReportOptions. It stays null until the user taps an option, which
        // keeps the submit button disabled.
        var selectedIndex by remember { mutableStateOf<Int?>(null) }

        val notificationPermissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // On grant, publishes the active application, if there is one, on the RxBus so
                // other listeners can react to the permission. A null application publishes
                // nothing.
                viewModel.userRepository.activeApplicationFlow.value?.let {
                    // RxBus.publisher is used here like an RxJava subject. onNext sends the event
                    // to its current subscribers.
                    RxBus.publisher.onNext(
                        RxEvent.EventGrantActiveLadingPermission(
                            it
                        )
                    )
                }
            }
            // Both grant and denial lead to finish, so the screen never stays open after the
            // system prompt.
            finish() // Finish after asking, regardless of result
        }

        // The order must match the radio buttons below: index 0 is SUCCESSFUL, 1 is NOT_SUCCESSFUL
        // and 2 is WAITING. Reordering either side changes which report gets sent.
        val truckerReportOptions = listOf(
            TruckerReport.SUCCESSFUL,
            TruckerReport.NOT_SUCCESSFUL,
            TruckerReport.WAITING
        )
        // Handle side effects triggered by the ViewModel's state
        LaunchedEffect(state.shouldShowTruckerReportResultDialog, state.wasReportSuccessful) {
            // Nothing happens until a report succeeds. The effect restarts whenever either key
            // changes, so clearing the flags in the view model lets it run quietly afterwards.
            if (state.wasReportSuccessful) {
                // Three outcomes: show the score dialog and defer the rest to its dismissal, ask
                // for notifications straight away, or finish.
                if (state.shouldShowTruckerReportResultDialog) {
                    // The dialog may be null. In that case nothing is shown and no dismiss
                    // listener is set, so finish is not reached through this branch.
                    DialogHelper.getScoreBalanceChangeDialog(
                        requireActivity(),
                        state.reportResult.scoreChange,
                        state.reportResult.balanceChange,
                        state.reportResult.dialogInfo,
                        state.reportResult.applicationStatus
                    )?.apply {
                        // The listener reads the state captured when this effect started, not
                        // later updates.
                        setOnDismissListener {
                            // The permission check waits until the dialog is closed, so the two
                            // never overlap.
                            if (state.shouldAskForNotification) {
                                // The same permission flow as the non-dialog branch, only run
                                // after the score dialog closes.
                                handleNotificationPermission(
                                    context = context,
                                    activity = activity,
                                    onGranted = { finish() },
                                    onShowRationale = {
                                        showNotificationPermissionRationaleDialog = true
                                    },
                                    onOpenSettings = {
                                        showNotificationPermissionSettingsDialog = true
                                    }
                                )
                            } else {
                                // No permission prompt is needed, so dismissing the dialog ends
                                // the screen.
                                finish()
                            }
                        }
                        // Shows the dialog. All further navigation now waits for its dismiss
                        // listener.
                        show()
                    }

                    // Called right after show() and before the dialog is dismissed, so the view
                    // model learns that the dialog was shown.
                    viewModel.shownScoreBalanceChangeDialog()
                } else if (state.shouldAskForNotification) {
                    // Same callbacks as the dismiss listener: granted finishes, and the other two
                    // outcomes set the flags that open one of the dialogs below.
                    handleNotificationPermission(
                        context = context,
                        activity = activity,
                        onGranted = { finish() },
                        onShowRationale = { showNotificationPermissionRationaleDialog = true },
                        onOpenSettings = { showNotificationPermissionSettingsDialog = true }
                    )
                } else {
                    // No dialog and no permission request needed, just navigate back
                    finish()
                }
                // Runs once per successful result, after every branch, so the view model can clear
                // the success state.
                viewModel.handledSuccessfulResult()
            }
        }
        // Forces a right-to-left layout whatever the device locale, so Start alignment and padding
        // fall on the right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // testTagsAsResourceId exposes the testTag values below as resource ids for UI
            // automation tools.
            Scaffold(
                modifier = modifier
                    .fillMaxSize()
                    .semantics { testTagsAsResourceId = true }) { paddingValues ->
                Box(
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.background),
                            shape = RectangleShape
                        )
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The content scrolls, while the submit button is placed in the parent Box, so
                    // the button stays pinned to the bottom.
                    Column(
                        modifier = Modifier.verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Custom Header - Reuse FreightDetailsHeader with appropriate parameters
                        FreightDetailsHeader(
                            originCityName = originCityName,
                            originProvinceName = originProvinceName,
                            destinationCityName = destinationCityName,
                            destinationProvinceName = destinationProvinceName,
                            title = stringResource(R.string.call_advertiser_report_title),
                            description = stringResource(R.string.call_advertiser_report_title),
                            accentColor = colorResource(R.color.primary), // Primary color for this flow
                            isCancelable = isCancelable,
                            directionIcon = painterResource(R.drawable.ic_round_arrow_forward_24),
                            modifier = Modifier.testTag("freightDetailHeader"),
                            onBackClick = { findNavController().popBackStack() } // Allow back click to navigate up
                        )

                        // Call Result Tag (if exists) Below Header
                        if (callResultTag.id != TagConfig.DEFAULT.id && callResultTag.text.isNotBlank() && tagConfig != null) {
                            // Drawn only when the tag is not the default one, has visible text and
                            // has a config. For example, a tag with the default id is hidden even
                            // if it has text.
                            CallResultTag(
                                resultType = callResultTag.text,
                                tagConfig = tagConfig,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 16.dp)
                                    .fillMaxWidth()
                                    .testTag("callResultTag")
                            )
                        }

                        // Title Text
                        Text(
                            text = stringResource(R.string.will_you_carry_freight),
                            color = colorResource(R.color.neutral100),
                            style = textStyle16Medium,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .testTag("titleText")
                        )

                        // Radio Button Options
                        // Option 1: Yes, I'll carry
                        CallResultRadioButton(
                            text = stringResource(R.string.i_will_carry_freight),
                            selected = selectedIndex == 0,
                            onClick = { selectedIndex = 0 },
                            activeColor = colorResource(R.color.primary), // Use primary color for active
                            inactiveColor = colorResource(R.color.neutral60),
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .testTag("successfulRadioButton")
                        )

                        // Option 2: No, I won't carry
                        CallResultRadioButton(
                            text = stringResource(R.string.i_will_not_carry_freight),
                            selected = selectedIndex == 1,
                            onClick = { selectedIndex = 1 },
                            activeColor = colorResource(R.color.primary), // Use primary color for active
                            inactiveColor = colorResource(R.color.neutral60),
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .testTag("notSuccessfulRadioButton")
                        )

                        // Option 3: Ambiguous (only if not cancelable)
                        if (!isCancelable) {
                            // The "not certain yet" choice appears only on a non-cancelable
                            // screen. On a cancelable screen, index 2 cannot be selected and
                            // WAITING is never sent.
                            CallResultRadioButton(
                                text = stringResource(R.string.not_certain_yet),
                                selected = selectedIndex == 2,
                                onClick = { selectedIndex = 2 },
                                activeColor = colorResource(R.color.primary), // Use primary color for active
                                inactiveColor = colorResource(R.color.neutral60),
                                modifier = Modifier
                                    .padding(horizontal = 24.dp)
                                    .padding(top = 16.dp)
                                    .fillMaxWidth()
                                    .testTag("ambiguousRadioButton")
                            )
                        }
                    }

                    // One lambda serves both the submit button and the error retry, so a retry
                    // sends the same freight and the currently selected option again. With nothing
                    // selected it does nothing. The final Unit makes the lambda type () -> Unit.
                    val onCallResultRadioButtonClick = {
                        selectedIndex?.let {
                            // Reports against the `freight` field, the same freight shown on
                            // screen.
                            viewModel.updateTruckerReport(
                                freight,
                                truckerReportOptions[it]
                            )
                        }
                        Unit
                    }
                    // Submit Button
                    PrimaryButton(
                        text = stringResource(R.string.submit),
                        onClick = onCallResultRadioButtonClick,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(24.dp)
                            .fillMaxWidth()
                            .testTag("submitButton"),
                        enabled = selectedIndex != null && !state.isLoading // Button enabled only if an option is selected and not loading
                    )

                    // Error Bottom Sheet
                    if (state.hasError) {
                        // An expired application gets a dedicated dialog with no retry. Dismissing
                        // it finishes the screen, and its back and dismiss-click callbacks are
                        // left empty.
                        if (state.errorType == ApiErrorType.ApplicationExpired) {
                            // The empty onBackPressed and onDismissClick callbacks mean only
                            // onDismissRequest leads anywhere, and it goes through finish.
                            HandledApiErrorDialog(
                                onDismissRequest = { finish() },
                                onBackPressed = {},
                                onDismissClick = {},
                                title = stringResource(R.string.application_expired_title),
                                description = stringResource(R.string.application_expired_message),
                                cancelButtonText = stringResource(R.string.understanded),
                                icon = R.drawable.ic_history,
                            )
                        } else {
                            // Any other error shows a bottom sheet whose retry submits again. The
                            // submit button is still disabled while state.isLoading is true.
                            ApiErrorBottomSheet(state.errorType, retryAction = onCallResultRadioButtonClick)
                        }
                    }
                }

                // Permission Dialogs
                if (showNotificationPermissionRationaleDialog) {
                    // Submitting only hides the dialog and launches the system prompt. finish is
                    // left to the launcher result. Dismissing or declining finishes right away.
                    PermissionRequestDialog(
                        onDismissRequest = {
                            showNotificationPermissionRationaleDialog = false
                            finish()
                        },
                        onSubmitClick = {
                            notificationPermissionLauncher.launch(
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                            showNotificationPermissionRationaleDialog = false
                        },
                        title = stringResource(R.string.give_notification_permission_to_get_activeLading_status),
                        submitButtonText = stringResource(R.string.btn_location_permission),
                        icon = R.drawable.ic_bell,
                        modifier = Modifier.testTag("notificationPermissionDialog"),
                        onDecline = {
                            showNotificationPermissionRationaleDialog = false
                            finish()
                        },
                        cancelButtonText = stringResource(R.string.not_yet)
                    )
                }

                // Shown when a runtime request would likely not prompt again, or on older versions
                // with notifications turned off.
                if (showNotificationPermissionSettingsDialog) {
                    // Submitting opens the app's details page in system settings and hides the
                    // dialog without calling finish, so the screen is still there when the user
                    // comes back. Dismissing or declining finishes.
                    PermissionRequestDialog(
                        onDismissRequest = {
                            showNotificationPermissionSettingsDialog = false
                            finish()
                        },
                        onSubmitClick = {
                            context.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.packageName, null)
                                )
                            )
                            showNotificationPermissionSettingsDialog = false
                        },
                        title = stringResource(R.string.give_notification_permission_to_get_activeLading_status),
                        submitButtonText = stringResource(R.string.btn_location_permission),
                        icon = R.drawable.ic_bell,
                        modifier = Modifier.testTag("notificationPermissionDialog"),
                        onDecline = {
                            showNotificationPermissionSettingsDialog = false
                            finish()
                        },
                        cancelButtonText = stringResource(R.string.not_yet)
                    )
                }
            }
        }
    }
}
