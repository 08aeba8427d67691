/*
 * Holds up to eight captured values and, when invoked with a composer and changed flags, draws one
 * of five composable bodies chosen by classId. Two constructors fix the id, 0 for the home root
 * and 1 for a Scaffold built around the authentication step-three view model, and store their
 * arguments in set slots. The general constructor takes the id as a parameter and is the way to
 * reach ids 2, 3 and the default branch. Each branch casts its slots back to the types its
 * constructor stored, so the slot order in a constructor and in invoke must change together. The
 * home root branch builds a layout node by hand and emits the environment badge, navigation,
 * snackbar host and two update dialogs as its children.
 */
package net.talladex.carrier.ui.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.`Arrangement$End$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.CardKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.window.DialogProperties
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.RealImageLoader
import kotlin.io.CloseableKt
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeViewModel
import net.talladex.carrier.ui.calhistory.CallHistoryScreenKt
import net.talladex.carrier.ui.calhistory.CallHistoryViewModel
import net.talladex.carrier.ui.fleet.PlateNumberKt
import net.talladex.carrier.ui.freight.details.ExpandableTextKt
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenViewModel
import net.talladex.carrier.ui.profile.`ProfileScreenKt$$ExternalSyntheticLambda6`
import net.talladex.carrier.ui.theme.`ThemeKt$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.wallet.`WalletScreenKt$$ExternalSyntheticLambda2`

// Composable content lambdas of several screens; classId selects which body runs.
public class `HomeActivity$$ExternalSyntheticLambda3` : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Any value other than 0 to 3 runs the freight details branch.
     */
    @JvmField public val classId: Int
    /**
     * The slots are untyped and their meaning depends on classId. For example, captured3 holds the
     * activity state for id 0 but the shared MutableState for id 1.
     */
    @JvmField public val captured0: Any?
    @JvmField public val captured1: Any?
    @JvmField public val captured2: Any?
    @JvmField public val captured3: Any?
    @JvmField public val captured4: Any?
    @JvmField public val captured5: Any?
    @JvmField public val captured6: Any?
    @JvmField public val captured7: Any?

    public constructor(
        value0: Any?,
        value1: Any?,
        value2: Any?,
        callback3: Function<*>?,
        callback4: Function<*>?,
        callback5: Function<*>?,
        value6: Any?,
        value7: Any?,
        unusedFlag: Int,
        classId: Int
    ) {
        // Stores values in argument order. The callbacks fill slots 3 to 5: the call-history and
        // freight branches cast them to one-, two- and four-argument functions, and the
        // plate-number branch casts them to no-argument click handlers.
        this.classId = classId
        this.captured0 = value0
        this.captured1 = value1
        this.captured2 = value2
        this.captured3 = callback3
        this.captured4 = callback4
        this.captured5 = callback5
        this.captured6 = value6
        this.captured7 = value7
    }

    public constructor(
        topBarAction: Function4<*, *, *, *, *>,
        sharedState: MutableState<*>,
        topBarCallback: Function0<*>,
        scrollState: ScrollState,
        contentState: MutableState<*>,
        viewModel: AuthenticationStepThreeViewModel,
        context: Context,
        formState: MutableState<*>
    ) {
        // Slot order does not follow argument order here: sharedState goes to captured3 and
        // formState to captured5, which is exactly where branch 1 reads them back. Reordering
        // these lines without changing invoke breaks the casts.
        this.classId = 1
        this.captured0 = topBarAction
        this.captured3 = sharedState
        this.captured1 = topBarCallback
        this.captured2 = scrollState
        this.captured4 = contentState
        this.captured6 = viewModel
        this.captured7 = context
        this.captured5 = formState
    }

    public constructor(
        activity: HomeActivity,
        navigator: BottomSheetNavigator,
        snackbarHostState: SnackbarHostState,
        activityState: MutableState<*>,
        snackbarContentState: MutableState<*>,
        showNormalUpdate: MutableState<*>,
        updateDialogState: MutableState<*>,
        showForceUpdate: MutableState<*>
    ) {
        // Arguments fill captured0 to captured7 in order, and branch 0 reads them back in the same
        // order.
        this.classId = 0
        this.captured0 = activity
        this.captured1 = navigator
        this.captured2 = snackbarHostState
        this.captured3 = activityState
        this.captured4 = snackbarContentState
        this.captured5 = showNormalUpdate
        this.captured6 = updateDialogState
        this.captured7 = showForceUpdate
    }

    /**
     * Casts to generic function types check only the raw class. A lambda of the right arity but
     * wrong parameter types therefore passes here and fails only when called.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (classId) {
            0 -> {
                val activity = captured0 as HomeActivity
                val navigator = captured1 as BottomSheetNavigator
                val snackbarHostState = captured2 as SnackbarHostState
                val activityState = captured3 as MutableState<*>
                val snackbarContentState = captured4 as MutableState<*>
                val showNormalUpdate = captured5 as MutableState<*>
                val updateDialogState = captured6 as MutableState<*>
                val showForceUpdate = captured7 as MutableState<*>
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                // The body runs only when shouldExecute allows it, given bit 0 of changed and
                // whether the low two bits differ from 2. Otherwise skipToGroupEnd keeps the whole
                // box subtree from the previous pass.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Root box node holding the environment badge, navigation, snackbar host and dialogs
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the Long hash into an Int by xoring its high and low halves. For
                    // example, 0x0000000300000005 becomes 3 xor 5 = 6.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val companion = Modifier.Companion
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The node is opened before its properties are set. A new node is created only
                    // while inserting, otherwise the existing one is reused. The end(true) at the
                    // bottom closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on first insert or when it differs from the
                    // remembered value, so the node is not updated on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // A null environment means no badge is drawn at all.
                    val environment = (activityState.value as HomeActivityState).environment
                    val empty = Composer.Companion.Empty
                    val boxScope = BoxScopeInstance
                    if (environment != null) {
                        composer.startReplaceGroup(-1522107345)
                        val currentEnvironment = (activityState.value as HomeActivityState).environment
                        // The environment is read again inside the group. Null maps to -1, which
                        // falls through to the empty label.
                        val mapped = if (currentEnvironment == null) {
                            -1
                        } else {
                            `HomeActivity$WhenMappings`.`$EnumSwitchMapping$0`[currentEnvironment.ordinal]
                        }
                        // Mapped values 1 to 4 choose the master, develop, stage or ip string. Any
                        // other value still draws the badge, but with an empty label.
                        val label = when (mapped) {
                            1 -> activity.getString(R.string.master)
                            2 -> activity.getString(R.string.develop)
                            3 -> activity.getString(R.string.stage)
                            4 -> activity.getString(R.string.ip)
                            else -> ""
                        }
                        val colors = CardKt.elevatedCardColors_ro_MJ88(
                            CloseableKt.colorResource(composer, R.color.semanticError),
                            CloseableKt.colorResource(composer, R.color.neutral0), composer, 12)
                        val elevation = CardKt.cardElevation_aqJV_2Y(62, 10)
                        val padded = OffsetKt.padding_3ABfNKs(companion, 8f)
                        // Adds the status-bar top inset on top of the 8 padding, so the badge sits
                        // below the status bar.
                        val statusBarPadded = OffsetKt.`padding_qDBjuR0$default`(padded, 0.0f,
                            OffsetKt.asPaddingValues(`Arrangement$End$1`.current(composer).statusBars, composer)
                                .calculateTopPadding_D9Ej5fM(), 0.0f, 0.0f, 13)
                        // The pointer handler is remembered and rebuilt only when the activity
                        // instance changes, so pointerInput keeps its running handler across
                        // recompositions.
                        val changedInstance = composer.changedInstance(activity)
                        var pointerHandler = composer.rememberedValue()
                        if (changedInstance || pointerHandler === empty) {
                            pointerHandler = `HomeActivity$onCreate$2$11$1$1$1`(0, activity)
                            composer.updateRememberedValue(pointerHandler)
                        }
                        // zIndex 10 draws the badge above the navigation and snackbar host that
                        // the box emits after it, and align places it at the top end.
                        CardKt.ElevatedCard(
                            boxScope.align(
                                ZIndexModifierKt.zIndex(
                                    SuspendingPointerInputFilterKt.pointerInput(statusBarPadded, Unit,
                                        pointerHandler as PointerInputEventHandler), 10.0f),
                                Alignment.Companion.TopEnd),
                            null, colors, elevation,
                            Expect_jvmKt.rememberComposableLambda(-357901760,
                                `HomeActivity$$ExternalSyntheticLambda6`(label, 0), composer),
                            composer, 24576)
                    } else {
                        // Both arms of each conditional open a replace group, the else arm under a
                        // shared placeholder key, so the end(false) that follows always has
                        // exactly one group to close. Dropping either start unbalances the groups.
                        composer.startReplaceGroup(-1540307848)
                    }
                    composer.end(false)
                    AppNavigationKt.AppNavigation(navigator, activity.navController, composer, 8)
                    // The snackbar host comes after navigation in the box, so it paints over
                    // navigation at the bottom centre. Its content lambda reads
                    // snackbarContentState.
                    CardKt.SnackbarHost(snackbarHostState, boxScope.align(companion, Alignment.Companion.BottomCenter),
                        Expect_jvmKt.rememberComposableLambda(971784183,
                            `HomeActivity$$ExternalSyntheticLambda7`(snackbarContentState, 0), composer),
                        composer, 390, 0)
                    // The normal update dialog exists only while showNormalUpdate is true. Its
                    // first two DialogProperties flags are true, so back press and outside taps
                    // can close it.
                    if (showNormalUpdate.value as Boolean) {
                        composer.startReplaceGroup(-1515855978)
                        val properties = DialogProperties(true, true, false)
                        val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                        // Horizontal padding of 16 combined with full max width spans the dialog
                        // across the available width. The test tag lets UI tests find it.
                        val dialogModifier = TestTagKt.testTag(
                            OffsetKt.`padding_VpY3zN4$default`(companion, 16f, 0.0f, 2).then(SizeKt.FillWholeMaxWidth),
                            "normalUpdateDialog")
                        // The dismiss callback is created on the first composition and reused
                        // afterwards; it holds the MutableState object rather than a snapshot of
                        // its value.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = `HomeActivity$$ExternalSyntheticLambda8`(showNormalUpdate, 0)
                            composer.updateRememberedValue(onDismiss)
                        }
                        // Each slot lambda is remembered under its own key, so its instance
                        // survives recomposition while its captured state stays live.
                        CardKt.AlertDialog_Oix01E0(onDismiss as Function0<Unit>,
                            Expect_jvmKt.rememberComposableLambda(-1206551948,
                                `HomeActivity$$ExternalSyntheticLambda9`(showNormalUpdate, updateDialogState, activity, 0),
                                composer),
                            dialogModifier,
                            Expect_jvmKt.rememberComposableLambda(1484956466,
                                `ThemeKt$$ExternalSyntheticLambda0`(2, showNormalUpdate, activity), composer),
                            Expect_jvmKt.rememberComposableLambda(-118502416,
                                `HomeActivity$$ExternalSyntheticLambda0`(activity, 1), composer),
                            Expect_jvmKt.rememberComposableLambda(1227251791,
                                `HomeActivity$$ExternalSyntheticLambda0`(activity, 2), composer),
                            shape, 0L, 0L, 0L, 0L, 0.0f, properties, composer, 1772982, 7952)
                    } else {
                        composer.startReplaceGroup(-1540307848)
                    }
                    composer.end(false)
                    if (showForceUpdate.value as Boolean) {
                        composer.startReplaceGroup(-1513179345)
                        // Both dismiss flags are false here, so back press and outside taps cannot
                        // close the forced dialog.
                        val properties = DialogProperties(false, false, false)
                        val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                        val dialogModifier = TestTagKt.testTag(
                            OffsetKt.`padding_VpY3zN4$default`(companion, 16f, 0.0f, 2).then(SizeKt.FillWholeMaxWidth),
                            "forceUpdateDialog")
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss === empty) {
                            // Uses the same remember-once pattern as the normal dialog, but with
                            // id 14 and the forced-update state.
                            onDismiss = `HomeActivity$$ExternalSyntheticLambda8`(showForceUpdate, 14)
                            composer.updateRememberedValue(onDismiss)
                        }
                        // null takes the slot that the normal dialog fills with the ThemeKt
                        // lambda, so that composable has no counterpart in the forced dialog.
                        CardKt.AlertDialog_Oix01E0(onDismiss as Function0<Unit>,
                            Expect_jvmKt.rememberComposableLambda(956750261,
                                `HomeActivity$$ExternalSyntheticLambda9`(showForceUpdate, updateDialogState, activity, 1),
                                composer),
                            dialogModifier, null,
                            Expect_jvmKt.rememberComposableLambda(2044799793,
                                `HomeActivity$$ExternalSyntheticLambda0`(activity, 3), composer),
                            Expect_jvmKt.rememberComposableLambda(-904413296,
                                `HomeActivity$$ExternalSyntheticLambda0`(activity, 4), composer),
                            shape, 0L, 0L, 0L, 0L, 0.0f, properties, composer, 1769910, 7960)
                    } else {
                        composer.startReplaceGroup(-1540307848)
                    }
                    composer.end(false)
                    // Closes the layout node opened by startReusableNode. It must come after every
                    // child group has been ended.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val topBarAction = captured0 as Function4<*, *, *, *, *>
                val sharedState = captured3 as MutableState<*>
                val topBarCallback = captured1 as Function0<*>
                val scrollState = captured2 as ScrollState
                val contentState = captured4 as MutableState<*>
                val viewModel = captured6 as AuthenticationStepThreeViewModel
                val context = captured7 as Context
                val formState = captured5 as MutableState<*>
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The Scaffold's top-bar lambda holds the action, shared state and callback.
                    // Its content lambda holds the scroll, content and form state, the view model
                    // and the context. The container colour comes from R.color.background.
                    ScaffoldKt.Scaffold_TvnljyQ(null,
                        Expect_jvmKt.rememberComposableLambda(443807563,
                            `WalletScreenKt$$ExternalSyntheticLambda2`(topBarAction, sharedState, topBarCallback, 3),
                            composer),
                        null, null, null, 0, CloseableKt.colorResource(composer, R.color.background), 0L, null,
                        Expect_jvmKt.rememberComposableLambda(1637138336,
                            `ProfileScreenKt$$ExternalSyntheticLambda6`(scrollState, contentState, viewModel, sharedState,
                                context, formState),
                            composer),
                        composer, 805306416, 445)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Unlike branches 0 and 1, this branch and the ones below never read changedArg.
                // They always call their screen, passing flags from updateChangedFlags.
                val phoneNumber = captured0 as String
                val onBack = captured1 as Function0<Unit>
                val callback2 = captured2 as Function1<Any?, Unit>
                val callback3 = captured3 as Function2<Any?, Any?, Unit>
                val callback4 = captured4 as Function1<Any?, Unit>
                val callback5 = captured5 as Function4<Any?, Any?, Any?, Any?, Unit>
                val callback6 = captured6 as Function0<Unit>
                val viewModel = captured7 as CallHistoryViewModel
                val composer = composerArg as Composer
                CallHistoryScreenKt.CallHistoryScreen(phoneNumber, onBack, callback2, callback3, callback4, callback5,
                    callback6, viewModel, composer, AnchoredGroupPath.updateChangedFlags(1))
                Unit
            }
            3 -> {
                // The tree slots may be null; the nullable casts allow this, and the values pass
                // straight to TruckTrailerComponent.
                val truckTree = captured0 as LoaderTypeTree?
                val trailerTree = captured1 as LoaderTypeTree?
                val loaderTree = captured2 as LoaderTypeTree?
                val onTruckClick = captured3 as Function0<Unit>
                val onTrailerClick = captured4 as Function0<Unit>
                val onLoaderClick = captured5 as Function0<Unit>
                val imageLoader = captured6 as RealImageLoader
                val modifier = captured7 as Modifier
                val composer = composerArg as Composer
                PlateNumberKt.TruckTrailerComponent(truckTree, trailerTree, loaderTree, onTruckClick, onTrailerClick,
                    onLoaderClick, imageLoader, modifier, composer, AnchoredGroupPath.updateChangedFlags(12582913))
                Unit
            }
            else -> {
                // Reached for classId 4 and any other value not matched above. captured0 must be a
                // non-null Freight, or the cast throws.
                val freight = captured0 as Freight
                val label = captured1 as String
                val callback2 = captured2 as Function2<Any?, Any?, Unit>
                val callback3 = captured3 as Function1<Any?, Unit>
                val callback4 = captured4 as Function1<Any?, Unit>
                val callback5 = captured5 as Function4<Any?, Any?, Any?, Any?, Unit>
                val callback6 = captured6 as Function0<Unit>
                val viewModel = captured7 as FreightDetailsScreenViewModel
                val composer = composerArg as Composer
                ExpandableTextKt.FreightDetailsScreen(freight, label, callback2, callback3, callback4, callback5,
                    callback6, viewModel, composer, AnchoredGroupPath.updateChangedFlags(1))
                Unit
            }
        }
    }
}
