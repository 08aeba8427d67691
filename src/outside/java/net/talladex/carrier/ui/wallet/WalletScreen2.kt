/*
 * Dispatches one Compose content lambda to one of twelve screen bodies: classId 0 through 10, plus
 * a fallback for any other value. The five generic slots hold whatever a body needs, such as
 * fragments, view models, state holders, callbacks, strings, lists or a modifier. Each branch
 * casts those slots back to the types it expects, so callers must put the right object in the
 * right constructor position. On each call, invoke receives the Composer and the change flags and
 * skips the body when Compose allows it. Otherwise most branches build a Scaffold whose top bar
 * and content are other lambdas wrapped by rememberComposableLambda, while branches 4, 7, 8 and 9
 * emit a video box with a progress bar, a drag handle, a tab row and a hint drag handle.
 */
package net.talladex.carrier.ui.wallet

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.constraintlayout.compose.DslConstraintSet
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import androidx.tracing.Trace
import coil.compose.`AsyncImagePainter$$ExternalSyntheticLambda0`
import io.sentry.DateUtils
import io.sentry.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.`HandlerContext$$ExternalSyntheticLambda1`
import kotlinx.coroutines.internal.ContextScope
import net.talladex.carrier.`AttributionHandler$$ExternalSyntheticLambda1`
import net.talladex.carrier.R
import net.talladex.carrier.ui.auth.login.LoginFragment
import net.talladex.carrier.ui.auth.login.LoginViewModel
import net.talladex.carrier.ui.auth.verify.`VerifyFragment$OtpInput$1$1$$ExternalSyntheticLambda3`
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneFragment
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneScreenState
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoFragment
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoScreenState
import net.talladex.carrier.ui.faq.`FAQFragment$FAQScreenContent$1`
import net.talladex.carrier.ui.fleet.`FleetManagementScreenKt$FleetManagementScreen$3$1`
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetDialogFragment
import net.talladex.carrier.ui.freight.list.FreightListFragment
import net.talladex.carrier.ui.hint.`HintBottomSheetKt$HintBottomSheet$7$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.location.LocationPermissionFragment
import net.talladex.carrier.ui.location.LocationPermissionScreenState
import net.talladex.carrier.ui.main.`MainFragment$$ExternalSyntheticLambda2`
import net.talladex.carrier.ui.onboarding.OnboardingFragment
import net.talladex.carrier.ui.onboarding.OnboardingScreenState
import net.talladex.carrier.ui.terms.`TermsFragment$TermsScreen$1$2`

// Shared composable body for several screens; classId selects which one runs.
class `WalletFragment$WalletScreen$2` private constructor(
    @JvmField val classId: Int,
    @JvmField val outer: Any?,
    @JvmField val shouldShowCheckoutBottomSheetDelegate: Any?,
    @JvmField val optionList: Any?,
    @JvmField val stateDelegate: Any?,
    @JvmField val selectedIndexDelegate: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the classId 1 instance. The arguments are spread over the slots so branch 1 finds the
     * scroll state in outer, the view model in shouldShowCheckoutBottomSheetDelegate, the fragment
     * in optionList, and the two states in stateDelegate and selectedIndexDelegate.
     */
    constructor(
        state: ScrollState,
        model: LoginViewModel,
        fragment: LoginFragment,
        state1: MutableState<*>,
        state2: MutableState<*>
    ) : this(1, state, model, fragment, state1, state2)

    /**
     * Takes classId from the caller and stores o in outer, o1 in selectedIndexDelegate, o2 in
     * shouldShowCheckoutBottomSheetDelegate, o3 in optionList and state in stateDelegate. Overload
     * resolution picks this constructor over the next one only when the fifth argument is
     * statically a MutableState.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, state: MutableState<*>, i: Int) :
        this(i, o, o2, o3, state, o1)

    /**
     * Takes classId from the caller with a different order: o goes to outer, o1 to stateDelegate,
     * o2 to selectedIndexDelegate, o3 to shouldShowCheckoutBottomSheetDelegate and o4 to
     * optionList. Nothing is checked here, so a mismatch with the branch chosen by i only surfaces
     * as a ClassCastException when that branch first composes.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, i: Int) :
        this(i, o, o3, o4, o1, o2)

    /**
     * Puts function in outer, function1 in shouldShowCheckoutBottomSheetDelegate, model in
     * optionList, state in stateDelegate and state1 in selectedIndexDelegate. This is the layout
     * branches 5 and 6 read back.
     */
    constructor(
        function: Function0<*>,
        function1: Function0<*>,
        state: MutableState<*>,
        model: ViewModel,
        state1: MutableState<*>,
        i: Int
    ) : this(i, function, function1, model, state, state1)

    /**
     * Builds the classId 0 instance. The fragment goes to outer, state2 to
     * shouldShowCheckoutBottomSheetDelegate, list to optionList, state to stateDelegate and state1
     * to selectedIndexDelegate.
     */
    constructor(
        fragment: WalletFragment,
        state: MutableState<*>,
        state1: MutableState<*>,
        list: ArrayList<*>,
        state2: MutableState<*>
    ) : this(0, fragment, state2, list, state, state1)

    /**
     * Compose calls this with the Composer as p1 and the change flags as a boxed Int in p2. Every
     * branch runs the same skip test, then emits its UI through the composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of the flags are 2 and the composer reports skipping, the
                // group is skipped and its previous output is kept. For example, flags 6 give 6
                // and 3 = 2 and may skip, while flags 7 give 3 and always run the body.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val impl = composer as ComposerImpl
                    // Opens a replace group whose slot holds the semantics lambda; the matching
                    // end(false) closes it before the modifier is used.
                    impl.startReplaceGroup(-911913516)
                    var remembered = impl.rememberedValue()
                    // Composer.Empty marks a slot with nothing remembered yet. The lambda is
                    // created on first composition and reused afterwards, and because it has no
                    // keys it is never rebuilt.
                    if (remembered === Composer.Empty) {
                        remembered = { receiver: SemanticsPropertyReceiver ->
                            receiver.testTag = "scaffold"
                        }
                        impl.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<*, *>
                    impl.end(false)
                    // The remembered lambda sets the test tag "scaffold", so lookups by that tag
                    // find this Scaffold.
                    val modifier = SemanticsModifierKt.semantics(companion, false, properties)
                    val fragment = outer as WalletFragment
                    val state = stateDelegate as MutableState<*>
                    // The top bar receives the fragment and the same stateDelegate state that the
                    // content lambda later gets, so both sides work on one state holder.
                    val topBar = ThreadMap_jvmKt.rememberComposableLambda(
                        1616582663, `FAQFragment$FAQScreenContent$1`(fragment, 24, state), impl
                    )
                    // outer is cast to WalletFragment a second time for the content lambda; both
                    // casts see the same object.
                    val list = optionList as ArrayList<*>
                    val state1 = shouldShowCheckoutBottomSheetDelegate as MutableState<*>
                    val fragment1 = outer as WalletFragment
                    val state2 = selectedIndexDelegate as MutableState<*>
                    // Only the modifier, top bar and content are supplied; the nulls and zeros
                    // fill the other Scaffold positions, and the two trailing ints are passed
                    // through unchanged.
                    ScaffoldKt.Scaffold_TvnljyQ(
                        modifier, topBar, null, null, null, 0, 0L, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -911982190,
                            `WalletFragment$WalletScreen$2$3`(fragment1, state, state2, list, state1),
                            impl
                        ),
                        impl, 805306416, 508
                    )
                }
            }
            // The login body has no top bar; only the content lambda, fed by the scroll state,
            // view model, fragment and two states, fills the Scaffold.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1477917817)
                    var remembered = impl.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // The semantics lambda comes from a shared lambda class selected by its
                        // int argument. Like branch 0, it is remembered once with no keys.
                        remembered = `AsyncImagePainter$$ExternalSyntheticLambda0`(7)
                        impl.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<*, *>
                    impl.end(false)
                    val modifier = SemanticsModifierKt.semantics(companion, false, properties)
                    val model = shouldShowCheckoutBottomSheetDelegate as LoginViewModel
                    val state = stateDelegate as MutableState<*>
                    val state1 = selectedIndexDelegate as MutableState<*>
                    val scrollState = outer as ScrollState
                    val fragment = optionList as LoginFragment
                    // The content lambda gets the scroll state first, then the view model, the
                    // fragment and the two MutableStates, in the order the shared content class
                    // expects for this use.
                    ScaffoldKt.Scaffold_TvnljyQ(
                        modifier, null, null, null, null, 0, 0L, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            1651664582,
                            `WalletFragment$WalletScreen$2$3`(scrollState, model, fragment, state, state1),
                            impl
                        ),
                        impl, 805306368, 510
                    )
                }
            }
            // Branches 2 and 3 are mirror images. They differ only in screen state and fragment
            // types, group keys, and the int tags handed to the shared lambda classes (7 and 2
            // here, 9 and 3 there).
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The background color is resolved from resources on every pass, outside any
                    // remembered group, and is passed as the Scaffold container color.
                    val colorResource = DateUtils.colorResource(composer, R.color.background)
                    val companion = Modifier
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1761550267)
                    var remembered = impl.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = `AsyncImagePainter$$ExternalSyntheticLambda0`(12)
                        impl.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<*, *>
                    impl.end(false)
                    val modifier = SemanticsModifierKt.semantics(companion, false, properties)
                    // The screen state in outer and the fragment in stateDelegate feed both the
                    // top bar and, through fresh casts, the content lambda.
                    val state = outer as AuthenticationStepOneScreenState
                    val fragment = stateDelegate as AuthenticationStepOneFragment
                    val topBar = ThreadMap_jvmKt.rememberComposableLambda(
                        -1617615481, `FAQFragment$FAQScreenContent$1`(state, 7, fragment), impl
                    )
                    // All three text slots are cast to String?, so a null slot is accepted. A
                    // non-null value of any other type throws at the cast.
                    val text = optionList as String?
                    val fragment1 = stateDelegate as AuthenticationStepOneFragment
                    val state1 = outer as AuthenticationStepOneScreenState
                    val text1 = selectedIndexDelegate as String?
                    val text2 = shouldShowCheckoutBottomSheetDelegate as String?
                    ScaffoldKt.Scaffold_TvnljyQ(
                        modifier, topBar, null, null, null, 0, colorResource, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            1005958044,
                            `WalletFragment$WalletScreen$2$3`(state1, text1, text2, text, fragment1, 2),
                            impl
                        ),
                        impl, 805306416, 444
                    )
                }
            }
            // Same structure as branch 2, for the step-two screen state and fragment.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The background color is resolved on each composition and becomes the
                    // Scaffold container color, as in branch 2.
                    val colorResource = DateUtils.colorResource(composer, R.color.background)
                    val companion = Modifier
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1543848110)
                    var remembered = impl.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = `AsyncImagePainter$$ExternalSyntheticLambda0`(14)
                        impl.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<*, *>
                    impl.end(false)
                    val modifier = SemanticsModifierKt.semantics(companion, false, properties)
                    val state = outer as AuthenticationStepTwoScreenState
                    val fragment = stateDelegate as AuthenticationStepTwoFragment
                    val topBar = ThreadMap_jvmKt.rememberComposableLambda(
                        479503036, `FAQFragment$FAQScreenContent$1`(state, 9, fragment), impl
                    )
                    // optionList, selectedIndexDelegate and shouldShowCheckoutBottomSheetDelegate
                    // again carry nullable strings for the content lambda.
                    val text = optionList as String?
                    val fragment1 = stateDelegate as AuthenticationStepTwoFragment
                    val state1 = outer as AuthenticationStepTwoScreenState
                    val text1 = selectedIndexDelegate as String?
                    val text2 = shouldShowCheckoutBottomSheetDelegate as String?
                    ScaffoldKt.Scaffold_TvnljyQ(
                        modifier, topBar, null, null, null, 0, colorResource, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1191890735,
                            `WalletFragment$WalletScreen$2$3`(state1, text1, text2, text, fragment1, 3),
                            impl
                        ),
                        impl, 805306416, 444
                    )
                }
            }
            // Builds a Box inline: a video view filling the box, and a progress bar layered over
            // it at the top.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val shape = ColorKt.RectangleShape
                    // outer holds the caller's Modifier here. Clipping it to RectangleShape keeps
                    // the video and the bar inside the box bounds.
                    val modifier = ClipKt.clip(outer as Modifier, shape)
                    // The Box policy aligns children top-start, and the false keeps minimum
                    // constraints from being passed down to children.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val impl = composer as ComposerImpl
                    val compoundKeyHash = impl.compoundKeyHash
                    val map = impl.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A reusable node is started, then created on first insertion or reused on
                    // later passes. Its measure policy, composition locals, key hash and modifier
                    // must all be set before any child is emitted.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written to the node only when inserting, or when
                    // it differs from the value remembered last time. This avoids re-applying an
                    // unchanged hash on every recomposition.
                    if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                        impl.updateRememberedValue(compoundKeyHash)
                        impl.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    val instance = BoxScopeInstance
                    val companion = Modifier
                    val element = SizeKt.FillWholeMaxSize
                    impl.startReplaceGroup(-470588870)
                    val context = stateDelegate as Context
                    // The Context and player checks are combined with a non-short-circuit or, so
                    // both changedInstance calls always run and record their values in the slot
                    // table.
                    val contextChanged = impl.changedInstance(context)
                    val player = selectedIndexDelegate as ExoPlayer
                    val changed = contextChanged or impl.changedInstance(player)
                    var factory = impl.rememberedValue()
                    val empty = Composer.Empty
                    // The view factory is rebuilt whenever either the Context or the ExoPlayer
                    // instance differs from the previous composition, and on the first pass.
                    if (changed || factory === empty) {
                        factory = `HandlerContext$$ExternalSyntheticLambda1`(context, 3, player)
                        impl.updateRememberedValue(factory)
                    }
                    val factoryFunction = factory as Function1<*, *>
                    impl.end(false)
                    // AndroidView fills the whole box using the remembered factory. Because it is
                    // emitted before the progress bar, the bar is drawn on top of it.
                    AndroidView_androidKt.AndroidView(factoryFunction, element, null, composer, 48, 4)
                    val colorResource = DateUtils.colorResource(composer, R.color.white)
                    // Track color is built from four 0 to 255 channel values, the last being
                    // alpha.
                    val trackColor = ColorKt.Color(223, 225, 229, 102)
                    // The bar is aligned top-center in the Box scope and given a top padding of 16
                    // with the other sides left at their defaults; it then fills the full width.
                    val modifier2 = OffsetKt.`padding_qDBjuR0$default`(
                        with(instance) { companion.align(Alignment.TopCenter) },
                        0.0f, 16f, 0.0f, 0.0f, 13
                    ).then(SizeKt.FillWholeMaxWidth)
                    impl.startReplaceGroup(-470573841)
                    var progress = impl.rememberedValue()
                    // The progress lambda is remembered once with no keys, so it keeps the two
                    // long state objects captured on the first composition even if later passes
                    // supply different ones.
                    if (progress === empty) {
                        val state = shouldShowCheckoutBottomSheetDelegate as ParcelableSnapshotMutableLongState
                        val state1 = optionList as ParcelableSnapshotMutableLongState
                        progress = `AttributionHandler$$ExternalSyntheticLambda1`(state, 10, state1)
                        impl.updateRememberedValue(progress)
                    }
                    val progressFunction = progress as Function0<*>
                    impl.end(false)
                    impl.startReplaceGroup(-470564999)
                    var remembered = impl.rememberedValue()
                    if (remembered === empty) {
                        // Another keyless remembered lambda, passed to the indicator as its
                        // Function1 parameter.
                        remembered = `AsyncImagePainter$$ExternalSyntheticLambda0`(22)
                        impl.updateRememberedValue(remembered)
                    }
                    val function2 = remembered as Function1<*, *>
                    impl.end(false)
                    ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(
                        progressFunction, modifier2, colorResource, trackColor, 0,
                        0.0f, function2, composer, 1575942
                    )
                    // end(true) closes the node opened by startReusableNode, which ends the Box
                    // after both children.
                    impl.end(true)
                }
            }
            // Branches 5 and 6 share one shape. There is no modifier, the top bar gets the two
            // callbacks and the state, and the content gets the state, the view model and state1;
            // only the view model type and the int tags differ.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = stateDelegate as MutableState<*>
                    val function = outer as Function0<*>
                    val function1 = shouldShowCheckoutBottomSheetDelegate as Function0<*>
                    // This branch passes the Composer itself to rememberComposableLambda, since it
                    // needs no ComposerImpl-only calls.
                    val topBar = ThreadMap_jvmKt.rememberComposableLambda(
                        -82733298,
                        `FleetManagementScreenKt$FleetManagementScreen$3$1`(function, function1, state, 1),
                        composer
                    )
                    val model = optionList as TrailerFeatureViewModel
                    val state1 = selectedIndexDelegate as MutableState<*>
                    ScaffoldKt.Scaffold_TvnljyQ(
                        null, topBar, null, null, null, 0, 0L, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            539153443,
                            `TermsFragment$TermsScreen$1$2`(state, model, state1, 6),
                            composer
                        ),
                        composer, 805306416, 509
                    )
                }
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = stateDelegate as MutableState<*>
                    val function = outer as Function0<*>
                    val function1 = shouldShowCheckoutBottomSheetDelegate as Function0<*>
                    val topBar = ThreadMap_jvmKt.rememberComposableLambda(
                        511912004,
                        `FleetManagementScreenKt$FleetManagementScreen$3$1`(function, function1, state, 2),
                        composer
                    )
                    // Same layout as branch 5, but optionList must hold a TrailerTypeViewModel,
                    // and the shared lambdas get tags 2 and 7 instead of 1 and 6.
                    val model = optionList as TrailerTypeViewModel
                    val state1 = selectedIndexDelegate as MutableState<*>
                    ScaffoldKt.Scaffold_TvnljyQ(
                        null, topBar, null, null, null, 0, 0L, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1149539697,
                            `TermsFragment$TermsScreen$1$2`(state, model, state1, 7),
                            composer
                        ),
                        composer, 805306416, 509
                    )
                }
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = stateDelegate as MutableState<*>
                    val scope = selectedIndexDelegate as ContextScope
                    val ref = shouldShowCheckoutBottomSheetDelegate as Ref.ObjectRef<*>
                    val function = optionList as Function0<*>
                    // The click handler is built fresh on every composition, not remembered. It
                    // captures the coroutine scope, the ObjectRef, the callback and the state, and
                    // is handed to the fragment's own DragHandle composable.
                    val onClick = `WalletFragment$WalletScreen$2$2$$ExternalSyntheticLambda0`(
                        scope, ref, function, state, 9
                    )
                    (outer as FreightDetailsBottomSheetDialogFragment).DragHandle(onClick, null, composer, 0)
                }
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = optionList as ParcelableSnapshotMutableIntState
                    // Reading intValue during composition subscribes this body to the int state,
                    // so changing the selected index recomposes the tab row with the new value.
                    val intValue = state.intValue
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(303163299)
                    val fragment = shouldShowCheckoutBottomSheetDelegate as FreightListFragment
                    // The tab-selection callback is rebuilt only when the fragment instance
                    // changes. The int state and the stateDelegate state are captured but are not
                    // part of the key.
                    val changedInstance = impl.changedInstance(fragment)
                    var remembered = impl.rememberedValue()
                    if (changedInstance || remembered === Composer.Empty) {
                        val state1 = stateDelegate as MutableState<*>
                        remembered = `VerifyFragment$OtpInput$1$1$$ExternalSyntheticLambda3`(fragment, state, state1, 4)
                        impl.updateRememberedValue(remembered)
                    }
                    val onTabSelected = remembered as Function1<*, *>
                    impl.end(false)
                    val companion = Modifier
                    val padding = 16f
                    // The row gets a top padding of 16, a horizontal padding of 16 with vertical
                    // left at its default, full width, and the test tag "tabBar".
                    val modifier = TestTagKt.testTag(
                        OffsetKt.`padding_VpY3zN4$default`(
                            OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, padding, 0.0f, 0.0f, 13),
                            padding, 0.0f, 2
                        ).then(SizeKt.FillWholeMaxWidth),
                        "tabBar"
                    )
                    // outer and selectedIndexDelegate must both hold lists; they go in as the
                    // row's first two arguments, ahead of the current index and the callback.
                    Objects.CustomTabRow(
                        outer as List<*>, selectedIndexDelegate as List<*>, intValue, onTabSelected,
                        modifier, impl, 24624, 0
                    )
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1026305423)
                    val scope = outer as ContextScope
                    // The click handler is keyed on the scope by instance and on the SheetState
                    // and callback by equality, so a change in any of the three rebuilds it.
                    val changedInstance = impl.changedInstance(scope)
                    val state = selectedIndexDelegate as SheetState
                    val changed = changedInstance or impl.changed(state)
                    val function = shouldShowCheckoutBottomSheetDelegate as Function0<*>
                    val changed1 = changed or impl.changed(function)
                    var remembered = impl.rememberedValue()
                    // The stateDelegate state is captured when the handler is built but is not a
                    // key, so swapping it alone keeps the old handler.
                    if (changed1 || remembered === Composer.Empty) {
                        val state1 = stateDelegate as MutableState<*>
                        remembered = `HintBottomSheetKt$HintBottomSheet$7$$ExternalSyntheticLambda0`(
                            scope, state, function, state1, 0
                        )
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    impl.end(false)
                    // optionList supplies the nullable string passed as the drag handle's second
                    // argument.
                    Trace.DragHandle(onClick, optionList as String?, null, impl, 0)
                }
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val launcher = optionList as ManagedActivityResultLauncher<*, *>
                    val state = stateDelegate as MutableState<*>
                    val fragment = outer as LocationPermissionFragment
                    val context = selectedIndexDelegate as Context
                    val state1 = shouldShowCheckoutBottomSheetDelegate as LocationPermissionScreenState
                    // A Scaffold with no modifier and no top bar. Its content receives the
                    // fragment, Context, screen state, permission launcher and state.
                    ScaffoldKt.Scaffold_TvnljyQ(
                        null, null, null, null, null, 0, 0L, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -26394054,
                            `WalletFragment$WalletScreen$2$3`(fragment, context, state1, launcher, state, 6),
                            composer
                        ),
                        composer, 805306368, 511
                    )
                }
            }
            else -> {
                // Any classId not matched above, including values past 10 or negative ones passed
                // through the constructors that take i, runs this body. Its casts then throw if
                // the slots hold other types.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1790373987)
                    var remembered = impl.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // The semantics lambda comes from another shared lambda class selected by
                        // its int argument, and is remembered once with no keys.
                        remembered = `MainFragment$$ExternalSyntheticLambda2`(13)
                        impl.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<*, *>
                    impl.end(false)
                    val modifier = SemanticsModifierKt.semantics(companion, false, properties)
                    val set = outer as DslConstraintSet
                    val function1 = shouldShowCheckoutBottomSheetDelegate as Function0<*>
                    // optionList holds a Modifier here, which is passed on to the content rather
                    // than used on the Scaffold.
                    val modifier1 = optionList as Modifier
                    val state = stateDelegate as OnboardingScreenState
                    val fragment = selectedIndexDelegate as OnboardingFragment
                    // The content lambda gets the constraint set, screen state, fragment, callback
                    // and modifier, with no top bar.
                    ScaffoldKt.Scaffold_TvnljyQ(
                        modifier, null, null, null, null, 0, 0L, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            404598842,
                            `WalletFragment$WalletScreen$2$3`(set, state, fragment, function1, modifier1, 7),
                            impl
                        ),
                        impl, 805306368, 510
                    )
                }
            }
        }
        // All output is produced as side effects on the composer, so every branch returns Unit.
        return Unit
    }
}
