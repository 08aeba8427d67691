/*
 * Click handlers for several screens. classId picks the branch, and each branch casts the five
 * untyped slots to what it needs, so values in the wrong slots throw ClassCastException. Branch 0
 * sends the report picked by the index in state to the view model, 1 hides an API error sheet or
 * runs a fallback, 2 checks notification permission before enabling availability alerts, 3 guards
 * a phone-state action, and any other id hides the display-mode sheet.
 */
package net.talladex.carrier.ui.lading

import android.content.Context
import android.os.Build
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.components.ApiErrorBottomSheetCompletionLambda
import net.talladex.carrier.ui.components.ApiErrorBottomSheetHideBlock
import net.talladex.carrier.ui.fleet.truckType.TruckTypeScreenCompletionLambda
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetDialogFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetDialogFragmentAction
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetState
import net.talladex.carrier.ui.profile.ProfileViewModel
import net.talladex.carrier.ui.profile.displayMode.DisplayModeBottomSheetDialogHideBlock
import net.talladex.carrier.util.analytics.AnalyticsEventLogger

@Suppress("UNCHECKED_CAST")
class LadingSyntheticLambda13(
    private val classId: Int,
    private val state: MutableState<*>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : () -> Unit {

    /**
     * Takes the slots in call-site order and maps them to the primary constructor; fifth must be a
     * MutableState here.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        state: MutableState<*>,
        fourth: Any?,
        fifth: MutableState<*>,
        classId: Int,
    ) : this(classId, state, first, second, third, fourth, fifth)

    /**
     * Always builds branch 3 from the fragment, the context and the state holding the action, then
     * puts the rationale flag in fourth and the settings flag in fifth.
     */
    constructor(
        fragment: FreightDetailsBottomSheetDialogFragment,
        context: Context,
        state: MutableState<*>,
        actionState: MutableState<*>,
        rationaleState: MutableState<*>,
        settingsState: MutableState<*>,
    ) : this(3, state, fragment, context, actionState, rationaleState, settingsState)

    override fun invoke() {
        when (classId) {
            0 -> {
                // A null index means nothing is selected and nothing is sent; an index at or past
                // the end of the reports throws IndexOutOfBoundsException.
                if ((state.value as Int?) != null) {
                    val screenState = second as LadingScreenState
                    val applicationId = screenState.applicationId
                    val index = state.value as Int
                    val reports = third as List<*>
                    val report = reports[index] as TruckerReport
                    val model = first as SharedLadingViewModel
                    val source = fourth as LadingFeedbackSource
                    model.viewModelScope.launch(
                        block = SharedLadingViewModelChangeStatusBlock(model, applicationId, report, source, null)
                    )
                    // Only a CARRIED report is logged, and only when a logger was passed.
                    if (reports[state.value as Int] == TruckerReport.CARRIED) {
                        val logger = fifth as AnalyticsEventLogger?
                        logger?.logSuccessfulCarried(screenState.freightId)
                    }
                }
            }
            1 -> {
                // A handled error hides the sheet first, and the completion lambda runs whether
                // the hide job finishes or is cancelled; any other error only calls the fallback
                // in third.
                if (first is ApiErrorType.HandledError) {
                    val sheetState = fourth as SheetState
                    val hideBlock = ApiErrorBottomSheetHideBlock(sheetState, null)
                    val job = (second as CoroutineScope).launch(block = hideBlock)
                    val onDismiss = fifth as () -> Unit
                    job.invokeOnCompletion(ApiErrorBottomSheetCompletionLambda(sheetState, onDismiss, state, 0))
                } else {
                    (third as () -> Unit).invoke()
                }
            }
            2 -> {
                if ((first as FreightDetailsBottomSheetState).shouldAskForAvailabilityNotif) {
                    val fragment = second as FreightDetailsBottomSheetDialogFragment
                    val activity = fragment.activity
                    val context = third as Context
                    val from = NotificationManagerCompat.from(context)
                    val settingsState = fourth as MutableState<Boolean>
                    // From API 33, POST_NOTIFICATIONS must be granted at runtime, and 0 is
                    // PERMISSION_GRANTED. Without it, a rationale to show or a first request
                    // raises the state flag; otherwise the settings flag is raised.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                            fragment.viewModel.enableAvailabilityNotif()
                        } else if ((activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) || !fragment.viewModel.repository.hasRequestedNotificationPermissionBefore()) {
                            (state as MutableState<Boolean>).value = true
                        } else {
                            settingsState.value = true
                        }
                    } else if (from.areNotificationsEnabled()) {
                        fragment.viewModel.enableAvailabilityNotif()
                    } else {
                        settingsState.value = true
                    }
                }
                (fifth as MutableState<Boolean>).value = false
            }
            3 -> {
                val fragment = first as FreightDetailsBottomSheetDialogFragment
                // A restricted user only gets the state flag, and no permission is checked.
                if (fragment.viewModel.isUserRestricted()) {
                    (state as MutableState<Boolean>).value = true
                } else {
                    val activity = fragment.activity
                    // When the permission is granted, the action is stored in its state and run at
                    // once. Otherwise, an earlier request with no rationale to show raises the
                    // settings flag and anything else raises the rationale flag; the permission is
                    // never requested here.
                    if (ContextCompat.checkSelfPermission(second as Context, "android.permission.READ_PHONE_STATE") == 0) {
                        val callAction = FreightDetailsBottomSheetDialogFragmentAction(fragment, 3)
                        val actionState = third as MutableState<() -> Unit>
                        actionState.value = callAction
                        actionState.value.invoke()
                    } else if (fragment.viewModel.repository.hasRequestedCallStatePermissionBefore() && (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_PHONE_STATE"))) {
                        (fifth as MutableState<Boolean>).value = true
                    } else {
                        (fourth as MutableState<Boolean>).value = true
                    }
                }
            }
            else -> {
                // Here first is the scope, second the profile view model, third the sheet state,
                // fourth the dismiss callback and fifth a second state. The view model and state
                // go to the hide block, and the completion lambda runs after that job ends.
                val model = second as ProfileViewModel
                val sheetState = third as SheetState
                val hideBlock = DisplayModeBottomSheetDialogHideBlock(model, sheetState, state, null)
                val job = (first as CoroutineScope).launch(block = hideBlock)
                val otherState = fifth as MutableState<*>
                val onDismiss = fourth as () -> Unit
                job.invokeOnCompletion(TruckTypeScreenCompletionLambda(sheetState, onDismiss, otherState, state, 4))
            }
        }
    }
}
