/*
 * Supplies composable bodies for HomeActivity, chosen by classId. In case 0, the body collects the
 * view model's uiState and remembers a snackbar host, a bottom sheet navigator and a saveable
 * NavHostController. It hands the controller and a deep link manager to the activity and starts
 * one LaunchedEffect per state flag. It then wraps the screen content in AppTheme. The other cases
 * each draw one full-width line of update text from string resources. Every case returns Unit and
 * calls skipToGroupEnd when the composer says the body need not run.
 */
package net.talladex.carrier.ui.home

import android.content.Context
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.node.`LayoutNodeDrawScope$record$1`
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda3`
import androidx.lifecycle.LifecycleOwner
import androidx.multidex.ZipUtil
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.airbnb.lottie.model.MutablePair
import io.sentry.android.navigation.SentryNavigationListener
import java.util.Arrays
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.SnackBarData
import net.talladex.carrier.ui.hint.HintViewModel1
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.update.UpdateScreenKtExternalSyntheticLambda5
import net.talladex.carrier.util.navigation.DeepLinkNavigator
import okhttp3.Dispatcher
import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda0`

/**
 * The activity provides the view model, the strings and the fields navController and
 * deepLinkManager, which case 0 writes. invoke expects a Composer first and an Int change mask
 * second; other types throw ClassCastException.
 */
class HomeActivityExternalSyntheticLambda0(private val activity: HomeActivity, private val classId: Int) : Function2<Any?, Any?, Any?> {

    // classId selects which of the merged composable bodies runs
    override fun invoke(value: Any?, value2: Any?): Any? {
        // Only 0 to 3 have their own branches; every other classId falls to the force update text.
        when(classId){
            0 -> {
                val composer = value as Composer
                val intValue = (value2 as Int)
                val composerImpl2 = composer as ComposerImpl
                // The low bits of the mask decide whether to run. For example, a mask of 2 gives
                // (2 and 3) == 2, so the second argument is false and the composer may skip. The
                // else branch then calls skipToGroupEnd to keep the group tree intact.
                if (composerImpl2.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val uiState = activity.viewModel.uiState
                    // The result is read below as HomeActivityState, and each flag taken from it
                    // keys its own effect.
                    val state = AnchoredGroupPath.collectAsState(uiState, composerImpl2)
                    var rememberedValue = composerImpl2.rememberedValue()
                    val empty = Composer.Companion.Empty
                    // The slot holds Composer.Companion.Empty only on first composition, so the
                    // SnackbarHostState is made once and then reused on every recomposition.
                    if (rememberedValue == empty) {
                        rememberedValue = SnackbarHostState()
                        composerImpl2.updateRememberedValue(rememberedValue)
                    }
                    val snackBarHostState = rememberedValue as SnackbarHostState
                    var rememberedValue2 = composerImpl2.rememberedValue()
                    if (rememberedValue2 == empty) {
                        // This state starts as null. It is later read as SnackBarData? and shared
                        // with two HintViewModel1 coroutines and the content lambda.
                        rememberedValue2 = AnchoredGroupPath.`mutableStateOf$default`(null)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    val mutableState = rememberedValue2 as MutableState<Any?>
                    val spring = SpringSpec<Float>(7, null)
                    // The sheet starts Hidden and uses the spring spec built just above.
                    val modalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(
                        ModalBottomSheetValue.Hidden, spring, composerImpl2, 6, 12
                    )
                    // The navigator is rebuilt whenever a different sheet state instance comes
                    // back, so it stays bound to the current sheet state.
                    var invalid = composerImpl2.changed(modalBottomSheetState)
                    var rememberedValue3 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue3 == empty) {
                        rememberedValue3 = BottomSheetNavigator(modalBottomSheetState)
                        composerImpl2.updateRememberedValue(rememberedValue3)
                    }
                    val bottomSheetNavigator = rememberedValue3 as BottomSheetNavigator
                    // The array holds only the bottom sheet navigator. Its copy serves as the
                    // rememberSaveable inputs, and the original is registered with the controller
                    // further down.
                    val navigators = arrayOf<Navigator<*>>(bottomSheetNavigator)
                    val context = composerImpl2.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    val copyOf = Arrays.copyOf(navigators, navigators.size)
                    // The variable is passed as the saver argument of rememberSaveable. It carries
                    // a lambda built from the current context.
                    val saver = MutablePair(
                        6,
                        `SaversKt$$ExternalSyntheticLambda3`(18),
                        `KoinExtKt$$ExternalSyntheticLambda0`(context, 1),
                        false
                    )
                    val changedInstance = composerImpl2.changedInstance(context)
                    rememberedValue = composerImpl2.rememberedValue()
                    // The initializer is rebuilt only when the context instance changes. Otherwise
                    // the remembered one is passed on.
                    if (changedInstance || rememberedValue == empty) {
                        rememberedValue = UpdateScreenKtExternalSyntheticLambda5(context, 1)
                        composerImpl2.updateRememberedValue(rememberedValue)
                    }
                    // rememberSaveable gives back a restored value after recreation, or runs the
                    // initializer otherwise. The cast requires either path to produce a
                    // NavHostController.
                    val homeNavHostController = SaverKt.rememberSaveable(
                        copyOf, saver, rememberedValue as Function0<Any?>, composerImpl2, 0, 4
                    ) as NavHostController
                    // This runs on every execution of the body, not only when the controller is
                    // first created.
                    for (navigator in navigators) {
                        homeNavHostController.impl._navigatorProvider.addNavigator(navigator)
                    }
                    // Four nested replaceable groups are opened here and in the next few steps.
                    // The four end(false) calls after the DisposableEffect close them, so adding
                    // or removing a start without its end corrupts the composition.
                    composerImpl2.startReplaceableGroup(-941334997)
                    composerImpl2.startReplaceableGroup(-2071393061)
                    // Both flags passed to SentryNavigationListener come from this single true
                    // value.
                    val valueOf = true
                    val rememberUpdatedState = AnchoredGroupPath.rememberUpdatedState(valueOf, composerImpl2)
                    val rememberUpdatedState2 = AnchoredGroupPath.rememberUpdatedState(valueOf, composerImpl2)
                    val booleanValue = rememberUpdatedState.value as Boolean
                    // A new listener is built on each execution. The holder from
                    // rememberUpdatedState lets the remembered effect lambda see the latest one
                    // without being recreated.
                    val sentryNavigationListener = SentryNavigationListener(booleanValue, rememberUpdatedState2.value as Boolean)
                    composerImpl2.startReplaceableGroup(-1995447566)
                    val rememberUpdatedState3 = AnchoredGroupPath.rememberUpdatedState(sentryNavigationListener, composerImpl2)
                    val lifecycle = (composerImpl2.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner).lifecycle
                    composerImpl2.startReplaceableGroup(-1960975799)
                    // The effect lambda is rebuilt when the controller, the listener holder or the
                    // lifecycle instance changes.
                    invalid = composerImpl2.changedInstance(homeNavHostController) or composerImpl2.changed(rememberUpdatedState3) or composerImpl2.changedInstance(lifecycle)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        rememberedValue2 = `LayoutNodeDrawScope$record$1`(
                            homeNavHostController,
                            lifecycle,
                            rememberUpdatedState3,
                            11
                        )
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    rememberedValue = rememberedValue2
                    composerImpl2.end(false)
                    // Keyed on the lifecycle and the controller, so a change to either disposes
                    // the old effect before starting the new one.
                    AnchoredGroupPath.DisposableEffect(
                        lifecycle,
                        homeNavHostController,
                        rememberedValue as Function1<Any?, Any?>,
                        composerImpl2
                    )
                    composerImpl2.end(false)
                    composerImpl2.end(false)
                    composerImpl2.end(false)
                    // navController must be set first because the DeepLinkNavigator below is built
                    // from activity.navController. Both fields are reassigned each time the body
                    // runs.
                    activity.navController = homeNavHostController
                    activity.deepLinkManager = Dispatcher(
                        DeepLinkNavigator(
                            activity,
                            activity.navController
                        )
                    )
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (rememberedValue2 == empty) {
                        // mutableState2 and mutableState3 both start false, and mutableState4
                        // starts null. All three are created once and shared between
                        // HomeActivityOnCreate231 and the content lambda.
                        rememberedValue2 = AnchoredGroupPath.`mutableStateOf$default`(false)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    val mutableState2 = rememberedValue2 as MutableState<Any?>
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = AnchoredGroupPath.`mutableStateOf$default`(false)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    val mutableState3 = rememberedValue2 as MutableState<Any?>
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = AnchoredGroupPath.`mutableStateOf$default`(null)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    val mutableState4 = rememberedValue2 as MutableState<Any?>
                    invalid = composerImpl2.changedInstance(activity)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        // This coroutine is keyed on Unit, so it starts when the body enters
                        // composition and is not restarted by flag changes. Its lambda is only
                        // replaced when the activity instance changes.
                        rememberedValue2 = HintViewModel1(activity, mutableState, null, 9)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, Unit, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    // Reading the value here keys the snackbar effect on it. Each new
                    // SnackBarData, including a return to null, cancels the running coroutine and
                    // starts another.
                    val data = mutableState.value as SnackBarData?
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (rememberedValue2 == empty) {
                        // There is no changed check here, so this coroutine lambda is created once
                        // and kept.
                        rememberedValue2 = HintViewModel1(snackBarHostState, mutableState, null, 10)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, data, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    // Each flag keys its own LaunchedEffect. For example, shouldHandleUpdate
                    // flipping from false to true cancels that effect's coroutine and launches it
                    // again, while the other flags' effects keep running.
                    val shouldHandleUpdate = (state.value as HomeActivityState).shouldHandleUpdate
                    // Each effect lambda is recreated when the state holder or the activity
                    // instance changes, so it captures the current ones.
                    invalid = composerImpl2.changed(state) or composerImpl2.changedInstance(activity)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        // This handler receives mutableState3, mutableState4 and mutableState2
                        // alongside the activity and state.
                        rememberedValue2 = HomeActivityOnCreate231(
                            activity, state, mutableState3, mutableState4, mutableState2, null, 0
                        )
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, shouldHandleUpdate, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    val shouldHandleStoredDeepLink = (state.value as HomeActivityState).shouldHandleStoredDeepLink
                    invalid = composerImpl2.changed(state) or composerImpl2.changedInstance(activity)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        // Each flag gets its own last argument for HomeActivityOnCreate241: 0
                        // stored deep link, 2 login, 3 lading, 4 call result, 5 score dialog, 6
                        // register and 1 unregister receiver.
                        rememberedValue2 = HomeActivityOnCreate241(activity, state, null, 0)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, shouldHandleStoredDeepLink, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    val shouldNavigateToLogin = (state.value as HomeActivityState).shouldNavigateToLogin
                    invalid = composerImpl2.changed(state) or composerImpl2.changedInstance(activity)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        rememberedValue2 = HomeActivityOnCreate241(activity, state, null, 2)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, shouldNavigateToLogin, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    val shouldNavigateToLading = (state.value as HomeActivityState).shouldNavigateToLading
                    invalid = composerImpl2.changed(state) or composerImpl2.changedInstance(activity)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        rememberedValue2 = HomeActivityOnCreate241(activity, state, null, 3)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, shouldNavigateToLading, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    val shouldNavigateToCallResult = (state.value as HomeActivityState).shouldNavigateToCallResult
                    invalid = composerImpl2.changed(state) or composerImpl2.changedInstance(activity)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        rememberedValue2 = HomeActivityOnCreate241(activity, state, null, 4)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, shouldNavigateToCallResult, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    val shouldShowScoreBalanceChangeDialog = (state.value as HomeActivityState).shouldShowScoreBalanceChangeDialog
                    invalid = composerImpl2.changed(state) or composerImpl2.changedInstance(activity)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        rememberedValue2 = HomeActivityOnCreate241(activity, state, null, 5)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, shouldShowScoreBalanceChangeDialog, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    val shouldRegisterSMSBroadcastReceiver = (state.value as HomeActivityState).shouldRegisterSMSBroadcastReceiver
                    invalid = composerImpl2.changed(state) or composerImpl2.changedInstance(activity)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        rememberedValue2 = HomeActivityOnCreate241(activity, state, null, 6)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, shouldRegisterSMSBroadcastReceiver, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    val shouldUnregisterSMSBroadcastReceiver = (state.value as HomeActivityState).shouldUnregisterSMSBroadcastReceiver
                    invalid = composerImpl2.changed(state) or composerImpl2.changedInstance(activity)
                    rememberedValue2 = composerImpl2.rememberedValue()
                    if (invalid || rememberedValue2 == empty) {
                        rememberedValue2 = HomeActivityOnCreate241(activity, state, null, 1)
                        composerImpl2.updateRememberedValue(rememberedValue2)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl2, shouldUnregisterSMSBroadcastReceiver, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    // The content lambda captures the navigator, the snackbar host and all shared
                    // states. The fixed key ties it to this call site across recompositions.
                    val rememberComposableLambda = Expect_jvmKt.rememberComposableLambda(-712848028, HomeActivityExternalSyntheticLambda3(
                        activity, bottomSheetNavigator, snackBarHostState,
                        state, mutableState, mutableState2, mutableState4, mutableState3
                    ), composerImpl2)
                    // The screen content is passed to ZipUtil.AppTheme with false as the first
                    // argument.
                    ZipUtil.AppTheme(false, rememberComposableLambda, composerImpl2, 48)
                } else {
                    composerImpl2.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = value as Composer;
                val intValue = (value2 as Int);
                val composerImpl = composer as ComposerImpl;
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Cases 1 and 3 draw identical output: the update title in textStyle16Medium
                    // across the full width.
                    val update_title = activity.getString(R.string.update_title);
                    TextKt.Text_Nvy7gAk(
                        update_title,
                        SizeKt.FillWholeMaxWidth, 0L, 0L, 0L,
                        null, 0L, 0, false, 0,
                        0, textStyle16Medium, composerImpl, 48, 12582912, 131068
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit;
            }
            2 -> {
                val composer = value as Composer;
                val intValue = (value2 as Int);
                val composerImpl = composer as ComposerImpl;
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Case 2 draws the update message in the smaller textStyle14Normal.
                    val update_message = activity.getString(R.string.update_message);
                    TextKt.Text_Nvy7gAk(
                        update_message, SizeKt.FillWholeMaxWidth,
                        0L, 0L, 0L,
                        null, 0L, 0, false, 0,
                        0, textStyle14Normal, composerImpl, 48, 12582912, 131068
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit;
            }
            3 -> {
                val composer = value as Composer;
                val intValue = (value2 as Int);
                val composerImpl = composer as ComposerImpl;
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val update_title = activity.getString(R.string.update_title);
                    TextKt.Text_Nvy7gAk(
                        update_title,
                        SizeKt.FillWholeMaxWidth, 0L, 0L, 0L,
                        null, 0L, 0, false, 0,
                        0, textStyle16Medium, composerImpl, 48, 12582912, 131068
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit;
            }
            else -> {
                val composer = value as Composer;
                val intValue = (value2 as Int);
                val composerImpl = composer as ComposerImpl;
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Despite the variable name, this reads the force_update_message string.
                    val update_message = activity.getString(R.string.force_update_message);
                    TextKt.Text_Nvy7gAk(
                        update_message, SizeKt.FillWholeMaxWidth,
                        0L, 0L, 0L,
                        null, 0L, 0, false, 0,
                        0, textStyle14Normal, composerImpl, 48, 12582912, 131068
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit;
            }
        }

    }
}
