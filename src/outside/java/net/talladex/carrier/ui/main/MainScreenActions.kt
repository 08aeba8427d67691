/*
 * Bundles a set of unrelated callbacks into one Function0 type. Each constructor stores a branch
 * selector in classId and up to four captured objects in the untyped slots first to fourth, and
 * invoke switches on classId to cast those slots back and run the matching branch. A slot holding
 * the wrong type fails with a ClassCastException when invoke runs, not at construction. Branches
 * read Compose state, write dialog or flag MutableStates, call navigation functions or launch
 * coroutines on a given scope. Branch 2 returns a new ModalBottomSheetState, and every other
 * branch returns Unit.
 */
package net.talladex.carrier.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FloatToVector
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverterImpl
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda8`
import androidx.compose.material3.`ModalBottomSheetKt$ModalBottomSheet$5$1`
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.MapDraggableAnchors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import coil.compose.`AsyncImagePainter$onRemembered$1$1`
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.enums.StartingPoint
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState
import net.talladex.carrier.ui.auth.referrer.ReferrerViewModel
import net.talladex.carrier.ui.auth.referrer.SendReferrerCodeCoroutine
import net.talladex.carrier.ui.callresult.CallResultViewModel
import net.talladex.carrier.ui.callresult.finishCallResultScreen
import net.talladex.carrier.ui.callresult.updateCallResultScreenFlag
import net.talladex.carrier.ui.dialogs.DialogHostActions
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetState
import net.talladex.carrier.ui.freight.details.FreightDetailsViewModel
import net.talladex.carrier.ui.freight.list.FreightListItem
import net.talladex.carrier.ui.freight.list.FreightListViewModel
import net.talladex.carrier.ui.freight.list.OnLockedFreightMoreInfoClickedCoroutine
import net.talladex.carrier.ui.home.HomeViewModelCoroutine
import net.talladex.carrier.ui.profile.ProfileScreenState
import net.talladex.carrier.ui.profile.ProfileViewModel
import net.talladex.carrier.util.datastore.FreightListStartingPoint
import net.talladex.carrier.util.datastore.RecentSearchDataStore

/**
 * Callbacks shared by several screens; [classId] selects the one that [invoke] runs
 * on the captured values.
 */
class MainScreenActions : Function0<Any?> {
    /**
     * Values 0 to 10 each have their own branch in invoke, and any other value runs the profile
     * branch under else.
     */
    val classId: Int
    /**
     * The slot names do not follow constructor parameter order: each constructor decides which
     * argument lands in which slot, and invoke's branch must read them back the same way.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val third: Any?

    constructor(
        context: Context,
        s: String,
        launcher: ManagedActivityResultLauncher<Uri, Boolean>,
        state: MutableState<Uri?>
    ) {
        // Fixes branch 5, whose layout puts the launcher in fourth and the URI state in third,
        // reversing the parameter order.
        classId = 5
        first = context
        second = s
        fourth = launcher
        third = state
    }

    /**
     * Reads the slots fresh on each call, so any State values are their current values at the
     * moment of the click.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val context = first as Context
                val function = second as Function0<*>
                val state = third as State<*>
                val state1 = fourth as MutableState<Boolean>
                // A restricted user only gets the flag in state1 raised; nothing is navigated.
                if ((state.value as MainScreenState).isUserRestricted) {
                    state1.value = true
                } else {
                    // Both globals are written before function runs, so they already hold the
                    // "nearby me" starting point and the pair of default-id cities with localized
                    // labels when it executes.
                    FreightListStartingPoint.value = StartingPoint.NEARBY_ME
                    val id = SearchCity.DEFAULT.id
                    val string = context.getString(R.string.nearby_me)
                    val searchCity = SearchCity(id, string, "", true)
                    val id1 = SearchCity.DEFAULT.id
                    val string2 = context.getString(R.string.all_cities)
                    val searchCity2 = SearchCity(id1, string2, "", true)
                    RecentSearchDataStore.value = Pair(searchCity, searchCity2)
                    function.invoke()
                }
                return Unit
            }
            // Retargets an infinite-transition child animation to the bounds f to f1 with spec.
            1 -> {
                val f = first as Float
                val state = second as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
                val f1 = third as Float
                val spec = fourth as InfiniteRepeatableSpec<Float>
                // Restart the child animation only when its bounds changed
                if (!f.equals(state.initialValue) || !f1.equals(state.targetValue)) {
                    state.initialValue = f
                    state.targetValue = f1
                    // With initial 0 and target 1, a call with f = 0 and f1 = 1 changes nothing;
                    // f1 = 0.5 rebuilds the animation from 0 to 0.5 and marks the parent to
                    // refresh its children.
                    val converter: TwoWayConverterImpl<Float, AnimationVector1D> = FloatToVector
                    state.animation = TargetBasedAnimation(spec, converter, f, f1, null)
                    state.`this$0`.`refreshChildNeeded$delegate`.value = true
                    // Clearing isFinished and setting startOnTheNextFrame make the new animation
                    // begin at the next frame instead of staying finished.
                    state.isFinished = false
                    state.startOnTheNextFrame = true
                }
                return Unit
            }
            // Acts as a factory: the sheet state is built from the captured value, density,
            // confirm function and spec, and returned as invoke's result.
            2 -> {
                val value = first as ModalBottomSheetValue
                val density = second as Density
                val function = third as (ModalBottomSheetValue) -> Boolean
                val spec = fourth as AnimationSpec<Float>
                return ModalBottomSheetState(value, density, function, spec)
            }
            3 -> {
                val sheetState = first as SheetState
                val coroutineScope = third as CoroutineScope
                val animatable = fourth as Animatable<*, *>
                val function = second as Function0<*>
                // An expanded sheet with a partially-expanded anchor takes the early return: two
                // coroutines are launched and function is not used.
                if (sheetState.currentValue == SheetValue.Expanded) {
                    val anchors: MapDraggableAnchors<SheetValue> = sheetState.anchoredDraggableState.anchors
                    val sheetValue = SheetValue.PartiallyExpanded
                    if (anchors.anchors.containsKey(sheetValue)) {
                        coroutineScope.launch(
                            block = `AsyncImagePainter$onRemembered$1$1`(animatable, null, 15)
                                as (suspend CoroutineScope.() -> Unit)
                        )
                        coroutineScope.launch(
                            block = `ModalBottomSheetKt$ModalBottomSheet$5$1`(sheetState, null, 7)
                                as (suspend CoroutineScope.() -> Unit)
                        )
                        return Unit
                    }
                }
                // Otherwise one coroutine is launched and a completion handler built from function
                // is attached; kotlinx runs such handlers when the job finishes, whether normally,
                // by failure or by cancellation.
                coroutineScope.launch(
                    block = `ModalBottomSheetKt$ModalBottomSheet$5$1`(sheetState, null, 8)
                        as (suspend CoroutineScope.() -> Unit)
                ).invokeOnCompletion(`AppBarKt$$ExternalSyntheticLambda8`(1, function) as (Throwable?) -> Unit)
                return Unit
            }
            4 -> {
                val referrerViewModel = first as ReferrerViewModel
                val function = second as Function0<*>
                val state = third as State<*>
                val state1 = fourth as State<*>
                // The code in state1 is sent only while the screen state marks it valid; otherwise
                // function runs instead and nothing is sent.
                if ((state.value as ReferrerScreenState).isReferrerCodeValid) {
                    val referrerCode = state1.value as String
                    // Launching on viewModelScope ties the send to the view model's lifetime
                    // rather than to the composable.
                    referrerViewModel.viewModelScope.launch(
                        block = SendReferrerCodeCoroutine(referrerViewModel, referrerCode, null, 0)
                            as (suspend CoroutineScope.() -> Unit)
                    )
                } else {
                    function.invoke()
                }
                return Unit
            }
            5 -> {
                val context = first as Context
                val str = second as String
                val launcher = fourth as ManagedActivityResultLauncher<Uri, Boolean>
                val state = third as MutableState<Uri?>
                // For str = "abc" the file is cacheDir/abc.jpg; createNewFile leaves an existing
                // file in place.
                val file = File(context.cacheDir.absolutePath + File.separator + str + ".jpg")
                file.createNewFile()
                file.deleteOnExit()
                // The content URI comes from the FileProvider under the given authority, which
                // must match a provider declared for this app.
                val uriForFile = FileProvider.getUriForFile(context, "net.talladex.carrier.provider", file)
                // The URI is stored before launching, so state already holds it when the
                // launcher's Boolean result arrives.
                state.value = uriForFile
                launcher.launch(uriForFile)
            }
            6 -> {
                val context = first as Context
                val state = third as MutableState<Boolean>
                val callResultViewModel = fourth as CallResultViewModel
                val function = second as Function0<*>
                // Opens this app's notification settings; older releases take the package and uid as extras
                val intent: Intent
                if (Build.VERSION.SDK_INT >= 26) {
                    intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else {
                    intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                context.startActivity(intent)
                // After the settings screen is started, the flag is cleared and the call-result
                // screen is finished with function.
                updateCallResultScreenFlag(state, false)
                finishCallResultScreen(callResultViewModel, function)
            }
            7 -> {
                val freightDetailsViewModel = first as FreightDetailsViewModel
                val state = third as MutableState<Boolean>
                val s = second as String
                val state1 = fourth as MutableState<Any?>
                // Restricted users only get the flag in state raised.
                if ((freightDetailsViewModel.uiState.value as FreightDetailsBottomSheetState).isUserRestricted) {
                    state.value = true
                } else {
                    // The new action is stored in state1 and then run at once; it stays in state1
                    // after running.
                    state1.value = DialogHostActions(26, freightDetailsViewModel, s)
                    (state1.value as Function0<*>).invoke()
                }
                return Unit
            }
            8 -> {
                val freightListItem = first as FreightListItem
                val coroutineScope = second as CoroutineScope
                val function = third as Function1<Long, *>
                val freightListViewModel = fourth as FreightListViewModel
                // The item must be a FreightItemState or the cast throws.
                val applicationId = (freightListItem as FreightListItem.FreightItemState).applicationId
                // Only a positive application id launches the coroutine and reaches function; 0 or
                // a negative id does nothing.
                if (applicationId > 0L) {
                    coroutineScope.launch(
                        block = HomeViewModelCoroutine(freightListViewModel, freightListItem, null, 9)
                            as (suspend CoroutineScope.() -> Unit)
                    )
                    function.invoke(applicationId)
                }
                return Unit
            }
            9 -> {
                val freightListViewModel = first as FreightListViewModel
                val freightListItem = second as FreightListItem
                val state = third as MutableState<Any?>
                val state1 = fourth as MutableState<Boolean>
                val freightItemState = freightListItem as FreightListItem.FreightItemState
                val id = freightItemState.model.id
                // The launch does not wait, so the lock reason and flag below are set right away
                // while the coroutine runs.
                freightListViewModel.viewModelScope.launch(
                    block = OnLockedFreightMoreInfoClickedCoroutine(id, freightListViewModel, null)
                        as (suspend CoroutineScope.() -> Unit)
                )
                state.value = freightItemState.lockReason
                state1.value = true
            }
            10 -> {
                val function = second as Function0<*>
                val function1 = first as Function0<*>
                val state = fourth as State<*>
                val state1 = third as MutableState<Boolean>
                // The profile is read from state at click time, so the branch follows the current
                // authentication status.
                val status = (state.value as DriverProfile).authStatus.status
                when (status) {
                    // DEFAULT runs the function stored in second, UNDER_REVIEW and REJECTED run
                    // the one in first, and both accepted statuses raise the flag in third.
                    AuthenticationStatus.DEFAULT -> function.invoke()
                    AuthenticationStatus.UNDER_REVIEW, AuthenticationStatus.REJECTED -> function1.invoke()
                    AuthenticationStatus.ACCEPTED_RMTO, AuthenticationStatus.ACCEPTED_NOT_RMTO -> state1.value = true
                }
                return Unit
            }
            else -> {
                // Reached by every classId outside 0 to 10.
                val profileViewModel = first as ProfileViewModel
                val function = second as Function4<Boolean, Any?, Any?, Any?, *>
                val state = third as MutableState<Boolean>
                val state1 = fourth as State<*>
                // A destructive profile only raises the flag; otherwise function gets true and the
                // truck's loader type, licence plate and smart card number, read from state1 at
                // call time.
                if ((profileViewModel.uiState.value as ProfileScreenState).profile.isDestructive()) {
                    state.value = true
                } else {
                    function.invoke(
                        true,
                        (state1.value as DriverProfile).truck.loaderType,
                        (state1.value as DriverProfile).truck.licensePlate,
                        (state1.value as DriverProfile).truck.smartCardNumber
                    )
                }
                return Unit
            }
        }
        // Reached by branches 5, 6 and 9, which do not return inside their block.
        return Unit
    }

    /**
     * Stores the arguments in slot order, o to first through o3 to fourth, with classId taken from
     * i.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, i: Int) {
        classId = i
        first = o
        second = o1
        third = o2
        fourth = o3
    }

    /**
     * Unlike the constructor above, o1 goes to third, o2 to fourth and function to second, so
     * branches built here must read the slots in that layout.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, function: Function0<*>, i: Int) {
        classId = i
        first = o
        third = o1
        fourth = o2
        second = function
    }

    /**
     * Fixes branch 10: function, run for DEFAULT, goes to second, and function1, run for review or
     * rejection, goes to first.
     */
    constructor(function: Function0<*>, function1: Function0<*>, state: State<*>, state1: MutableState<Boolean>) {
        classId = 10
        second = function
        first = function1
        fourth = state
        third = state1
    }

    constructor(
        model: FreightDetailsViewModel,
        state: MutableState<Boolean>,
        s: String,
        state1: MutableState<Any?>
    ) {
        // Fixes branch 7 with the view model in first, the title string in second, the restriction
        // flag in third and the dialog slot in fourth.
        classId = 7
        first = model
        third = state
        second = s
        fourth = state1
    }
}
