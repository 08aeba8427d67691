/*
 * Implements a two-argument Compose function whose body is picked by classId, so one class serves
 * five screens: a splash layout, a referrer form, freight details, a hint-config content call and
 * a video guide. Each branch receives the Composer and a changed mask, skips when allowed, and
 * otherwise casts the seven untyped fields back to the types it needs before building a Scaffold,
 * a Column or a content call. The fields keep their named meaning only for classId 0. The two
 * secondary constructors fill the same slots with referrer or video-guide values and fix classId
 * at 1 and 4. The video-guide branch flips a shared MutableState flag during composition, which
 * fades in its content and dims later loading overlays.
 */
package net.talladex.carrier.ui.splash

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.constraintlayout.compose.DslConstraintSet
import androidx.navigation.NavHostController
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.tracing.Trace
import coil.`ImageLoader$Builder$$ExternalSyntheticLambda2`
import coil.RealImageLoader
import coil.compose.`AsyncImagePainter$$ExternalSyntheticLambda0`
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import coil.util._Collections
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatableImpl
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieDynamicProperties
import kotlin.ExceptionsKt
import kotlin.UnsignedKt
import kotlinx.coroutines.internal.ContextScope
import net.talladex.carrier.domain.model.HintConfig
import net.talladex.carrier.ui.auth.referrer.`ComposableSingletons$ReferrerFragmentKt`
import net.talladex.carrier.ui.auth.referrer.ReferrerFragment
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState
import net.talladex.carrier.ui.faq.`FAQFragment$FAQScreenContent$1`
import net.talladex.carrier.ui.freight.details.FreightDetailsFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.hint.`HintBottomSheetKt$$ExternalSyntheticLambda17`
import net.talladex.carrier.ui.videoguide.VideoGuideFragment
import net.talladex.carrier.ui.videoguide.`VideoGuideFragment$VideoGuideScreen$2$2$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.videoguide.VideoGuideFragmentArgs
import net.talladex.carrier.ui.videoguide.VideoGuideScreenState

/**
 * Holds seven untyped captures plus classId, and invoke casts each slot according to its branch. A
 * value of the wrong type for a given classId therefore fails with ClassCastException only when
 * that branch runs, not at construction.
 */
class `SplashFragment$SplashContent$1`(
    @JvmField val constraintSetWithoutBanner: Any?,
    @JvmField val constraintSetWithBanner: Any?,
    @JvmField val modifier: Any?,
    @JvmField val progressDelegate: Any?,
    @JvmField val splashScreenState: Any?,
    @JvmField val owner: Any?,
    @JvmField val shouldShowBannerDelegate: Any?,
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the referrer variant with classId 1. extraState goes into the owner slot and
     * focusedState into shouldShowBannerDelegate, which is the order branch 1 reads them back in.
     */
    constructor(
        state: ReferrerScreenState,
        onIntent: Function1<*, *>,
        onAction: Function1<*, *>,
        text: String,
        fragment: ReferrerFragment,
        focusedState: MutableState<*>,
        extraState: MutableState<*>,
    ) : this(state, onIntent, onAction, text, fragment, extraState, focusedState, 1)

    /**
     * Builds the video-guide variant with classId 4, which falls to the else branch.
     * contentVisibleState lands in shouldShowBannerDelegate and playbackState in owner, matching
     * the casts made there.
     */
    constructor(
        state: VideoGuideScreenState,
        contentVisibleState: MutableState<*>,
        animatable: LottieAnimatableImpl,
        compositionResult: LottieCompositionResultImpl,
        dynamicProperties: State<*>,
        fragment: VideoGuideFragment,
        playbackState: MutableState<*>,
    ) : this(state, animatable, compositionResult, dynamicProperties, fragment, playbackState, contentVisibleState, 4)

    /**
     * Every branch first casts p1 to Composer and p2 to a Number carrying the changed bits, so a
     * call with other argument types throws before any UI is emitted.
     */
    override operator fun invoke(p1: Any?, p2: Any?) {
        // Each classId is a separate composable lambda body sharing this class
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                // The body is skipped only when the low two bits of the changed mask equal 2 and
                // the composer reports skipping; otherwise the whole body reruns. The same guard
                // opens every branch.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val withoutBanner = constraintSetWithoutBanner as DslConstraintSet
                    val withBanner = constraintSetWithBanner as DslConstraintSet
                    val showBannerState = shouldShowBannerDelegate as MutableState<*>
                    val contentModifier = modifier as Modifier
                    val progressState = progressDelegate as State<*>
                    val screenState = splashScreenState as SplashScreenState
                    val fragment = owner as SplashFragment
                    // All Scaffold slots except the content are left at null or zero. The content
                    // is a composable lambda remembered under a fixed key and built from the
                    // splash captures with classId 0 of the nested content class.
                    ScaffoldKt.Scaffold_TvnljyQ(
                        null, null, null, null, null, 0, 0L, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1238932870,
                            `SplashFragment$SplashContent$1$1`(
                                withoutBanner, withBanner, contentModifier, progressState, screenState, fragment,
                                showBannerState, 0
                            ),
                            composer
                        ),
                        composer, 805306368, 511
                    )
                }
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier.Companion
                    val composerImpl = composer as ComposerImpl
                    // Keyless remember: the semantics lambda is created on the first composition,
                    // when rememberedValue returns the Empty sentinel, and reused afterwards. The
                    // end(false) below must close the replace group opened here.
                    composerImpl.startReplaceGroup(64600087)
                    var semanticsBlock = composerImpl.rememberedValue()
                    if (semanticsBlock === Composer.Companion.Empty) {
                        semanticsBlock = `AsyncImagePainter$$ExternalSyntheticLambda0`(8)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    val properties = semanticsBlock as Function1<*, *>
                    composerImpl.end(false)
                    // The scaffold gets a semantics modifier built from that remembered block,
                    // plus a fixed top bar taken from a shared singleton lambda.
                    val scaffoldModifier = SemanticsModifierKt.semantics(companion, false, properties)
                    val topBar = `ComposableSingletons$ReferrerFragmentKt`.lambda_1
                    val focusedState = shouldShowBannerDelegate as MutableState<*>
                    val extraState = owner as MutableState<*>
                    // In this branch the slots hold referrer values: the screen state, two
                    // callbacks, a String and the fragment.
                    val state = constraintSetWithoutBanner as ReferrerScreenState
                    val onIntent = constraintSetWithBanner as Function1<*, *>
                    val onAction = modifier as Function1<*, *>
                    val text = progressDelegate as String
                    val fragment = splashScreenState as ReferrerFragment
                    ScaffoldKt.Scaffold_TvnljyQ(
                        scaffoldModifier, topBar, null, null, null, 0, 0L, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -845748010,
                            `SplashFragment$SplashContent$1$1`(
                                state, onIntent, onAction, text, fragment, focusedState, extraState
                            ),
                            composerImpl
                        ),
                        composerImpl, 805306416, 508
                    )
                }
            }

            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here the slots hold freight-details values, a SnackbarHostState, a coroutine
                    // scope, an image loader, a MutableState and a Context.
                    val state = constraintSetWithoutBanner as FreightDetailsScreenState
                    val fragment = constraintSetWithBanner as FreightDetailsFragment
                    // The top bar (built with argument 15) and the snackbar host (built with
                    // argument 8) are separate remembered composable lambdas, so this Scaffold
                    // receives three lambdas in total.
                    val topBar = ThreadMap_jvmKt.rememberComposableLambda(
                        -358191269,
                        `FAQFragment$FAQScreenContent$1`(state, 15, fragment),
                        composer
                    )
                    val snackbarHostState = modifier as SnackbarHostState
                    val snackbarHost = ThreadMap_jvmKt.rememberComposableLambda(
                        -19688099,
                        `SplashFragment$onCreateView$2$1`(snackbarHostState, 8),
                        composer
                    )
                    val scope = progressDelegate as ContextScope
                    val imageLoader = owner as RealImageLoader
                    val mutableState = shouldShowBannerDelegate as MutableState<*>
                    val context = splashScreenState as Context
                    // The content lambda receives the same snackbarHostState instance given to the
                    // snackbar host, along with the scope, context and image loader, under classId
                    // 3 of the nested content class.
                    ScaffoldKt.Scaffold_TvnljyQ(
                        null, topBar, null, snackbarHost, null, 0, 0L, 0L, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1489992410,
                            `SplashFragment$SplashContent$1$1`(
                                fragment, state, scope, context, snackbarHostState, imageLoader, mutableState, 3
                            ),
                            composer
                        ),
                        composer, 805309488, 501
                    )
                }
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // The callback is remembered without a key, so it is built once for this slot
                    // and is never replaced when the other captures change.
                    composerImpl.startReplaceGroup(-1026342724)
                    var rememberedCallback = composerImpl.rememberedValue()
                    if (rememberedCallback === Composer.Companion.Empty) {
                        rememberedCallback = `ImageLoader$Builder$$ExternalSyntheticLambda2`(1)
                        composerImpl.updateRememberedValue(rememberedCallback)
                    }
                    val callback = rememberedCallback as Function0<*>
                    composerImpl.end(false)
                    val navHostController = shouldShowBannerDelegate as NavHostController
                    // All six text and config slots are cast with non-null casts, so a null or
                    // differently typed capture throws here, before Trace.Content is entered. The
                    // navigation controller and the remembered callback are passed alongside them.
                    Trace.Content(
                        constraintSetWithoutBanner as String,
                        constraintSetWithBanner as String,
                        modifier as String,
                        progressDelegate as HintConfig,
                        splashScreenState as String,
                        owner as String,
                        callback,
                        navHostController,
                        null,
                        composerImpl,
                        1572864,
                        256
                    )
                }
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // This replace group wraps the optional loading overlay and is closed by the
                    // end(false) after the if/else, so both paths leave the group balanced.
                    composerImpl.startReplaceGroup(-201687786)
                    val state = constraintSetWithoutBanner as VideoGuideScreenState
                    val isLoading = state.isLoading
                    val companion = Modifier.Companion
                    val empty = Composer.Companion.Empty
                    @Suppress("UNCHECKED_CAST")
                    val contentVisibleState = shouldShowBannerDelegate as MutableState<Boolean>
                    if (isLoading) {
                        // Loading overlay, dimmed once the content has been shown
                        val alignment = Alignment.Companion.Center
                        // A zIndex of 100 draws the overlay above the column emitted after it in
                        // the same parent. The 0.6-alpha black background is added only once
                        // contentVisibleState is true; before that, the animation shows with no
                        // background.
                        val boxModifier = Actual_jvmKt.zIndex(companion, 100.0F)
                            .then(
                                if (contentVisibleState.value) ImageKt.background_bw27NRU(
                                    companion,
                                    Color.`copy_wmQWz5c$default`(0.6F, Color.Black),
                                    ColorKt.RectangleShape
                                ) else companion
                            )
                            .then(SizeKt.FillWholeMaxSize)
                        // This is an inline Box: a centered measure policy that does not propagate
                        // minimum constraints is looked up and cached before the node is opened.
                        val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                        val boxKeyHash = composerImpl.compoundKeyHash
                        val boxLocalMap = composerImpl.currentCompositionLocalScope()
                        val boxMaterialized = Actual_jvmKt.materializeModifier(composerImpl, boxModifier)
                        val boxConstructor = ComposeUiNode.Companion.Constructor
                        // A fresh node is created only while inserting; on recomposition the
                        // existing node is reused. The setters below then update its measure
                        // policy, composition locals, key hash and modifier, in that order, before
                        // end(true) closes it.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(boxConstructor)
                        } else {
                            composerImpl.useNode()
                        }
                        AnchoredGroupPath.set_impl(composerImpl, boxMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(
                            composerImpl, boxLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals
                        )
                        val boxSetKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        // The composite key hash is written only on insert or when the stored
                        // value differs, so an unchanged hash causes no update.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                                boxKeyHash, composerImpl, boxKeyHash, boxSetKeyHash
                            )
                        }
                        AnchoredGroupPath.set_impl(composerImpl, boxMaterialized, ComposeUiNode.Companion.SetModifier)
                        // Both casts are nullable, so a null composition or null dynamic
                        // properties pass unchanged into UnsignedKt.LottieAnimation.
                        val composition = (modifier as LottieCompositionResultImpl).value as LottieComposition?
                        val dynamicProperties = (progressDelegate as State<*>).value as LottieDynamicProperties?
                        val lottieModifier = TestTagKt.testTag(companion, "loadingLottie")
                        composerImpl.startReplaceGroup(215633293)
                        val animatable = constraintSetWithBanner as LottieAnimatableImpl
                        val changed = composerImpl.changed(animatable)
                        var rememberedProgress = composerImpl.rememberedValue()
                        // The progress provider is rebuilt whenever the animatable is not equal to
                        // the one seen on the previous composition, so it always reads the current
                        // animatable.
                        if (changed || rememberedProgress === empty) {
                            rememberedProgress = `HintBottomSheetKt$$ExternalSyntheticLambda17`(animatable, 1)
                            composerImpl.updateRememberedValue(rememberedProgress)
                        }
                        val progress = rememberedProgress as Function0<*>
                        composerImpl.end(false)
                        UnsignedKt.LottieAnimation(
                            composition, progress, lottieModifier, false, false, false, false, null,
                            false, dynamicProperties, null, null, false, false, null, null, false,
                            composerImpl, 1073742208, 0
                        )
                        // Closes the Box node opened by startReusableNode; the Lottie animation is
                        // its only child.
                        composerImpl.end(true)
                    } else {
                        // Once loading ends, the flag is set true, and nothing in this class sets
                        // it back to false. For example, on the first pass isLoading=true and the
                        // flag is false, so there is no dim and the column alpha is 0. The next
                        // pass with isLoading=false sets the flag true and the column alpha
                        // becomes 1. A later isLoading=true then shows the overlay with the 0.6
                        // black dim over the visible content.
                        contentVisibleState.value = true
                    }
                    composerImpl.end(false)
                    // Alpha 0 hides the column but keeps it composed and measured, so the player
                    // and button already exist while hidden.
                    val columnModifier = ClipKt.alpha(companion, if (contentVisibleState.value) 1.0F else 0.0F)
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top, Alignment.Companion.Start, composerImpl, 0
                    )
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalScope()
                    val columnMaterialized = Actual_jvmKt.materializeModifier(composerImpl, columnModifier)
                    val columnConstructor = ComposeUiNode.Companion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(columnConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(
                        composerImpl, columnLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    val columnSetKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                            columnKeyHash, composerImpl, columnKeyHash, columnSetKeyHash
                        )
                    }
                    AnchoredGroupPath.set_impl(composerImpl, columnMaterialized, ComposeUiNode.Companion.SetModifier)
                    // The video URL and both button labels come from the fragment's navigation
                    // arguments, read through its navArgs delegate on every composition.
                    val fragment = splashScreenState as VideoGuideFragment
                    val videoUrl = (fragment.`navArgs$delegate`.value as VideoGuideFragmentArgs).videoUrl
                    // Reading the playback state here during composition means a change to it
                    // recomposes this lambda and passes the new value to VideoPlayer.
                    val playbackFlag = (owner as MutableState<*>).value as Boolean
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val playerModifier = TestTagKt.testTag(
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`weight$default`(fillWidth),
                        "videoPlayer"
                    )
                    // Four player callbacks are remembered, each keyed on the fragment instance
                    // and each in its own replace group with a distinct key. Three are built with
                    // arguments 3, 4 and 5, and one on a different class with 24; each is
                    // recreated only when the fragment instance changes.
                    composerImpl.startReplaceGroup(215656488)
                    val firstChanged = composerImpl.changedInstance(fragment)
                    var rememberedFirst = composerImpl.rememberedValue()
                    if (firstChanged || rememberedFirst === empty) {
                        rememberedFirst = `VideoGuideFragment$VideoGuideScreen$2$2$$ExternalSyntheticLambda0`(fragment, 3)
                        composerImpl.updateRememberedValue(rememberedFirst)
                    }
                    val firstPlayerCallback = rememberedFirst as Function0<*>
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(215661160)
                    val secondChanged = composerImpl.changedInstance(fragment)
                    var rememberedSecond = composerImpl.rememberedValue()
                    if (secondChanged || rememberedSecond === empty) {
                        rememberedSecond = `VideoGuideFragment$VideoGuideScreen$2$2$$ExternalSyntheticLambda0`(fragment, 4)
                        composerImpl.updateRememberedValue(rememberedSecond)
                    }
                    val secondPlayerCallback = rememberedSecond as Function0<*>
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(215669390)
                    val valueChanged = composerImpl.changedInstance(fragment)
                    var rememberedValueCallback = composerImpl.rememberedValue()
                    if (valueChanged || rememberedValueCallback === empty) {
                        rememberedValueCallback = `DiskLruCache$$ExternalSyntheticLambda0`(fragment, 24)
                        composerImpl.updateRememberedValue(rememberedValueCallback)
                    }
                    val playerValueCallback = rememberedValueCallback as Function1<*, *>
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(215665313)
                    val thirdChanged = composerImpl.changedInstance(fragment)
                    var rememberedThird = composerImpl.rememberedValue()
                    if (thirdChanged || rememberedThird === empty) {
                        rememberedThird = `VideoGuideFragment$VideoGuideScreen$2$2$$ExternalSyntheticLambda0`(fragment, 5)
                        composerImpl.updateRememberedValue(rememberedThird)
                    }
                    val thirdPlayerCallback = rememberedThird as Function0<*>
                    composerImpl.end(false)
                    // The player receives the four remembered callbacks in the order they were
                    // built, followed by the playback flag read above.
                    ExceptionsKt.VideoPlayer(
                        videoUrl, playerModifier, firstPlayerCallback, secondPlayerCallback, playerValueCallback,
                        thirdPlayerCallback, playbackFlag, composerImpl, 0
                    )
                    // The same isButtonEnabled value picks both the label and the enabled flag.
                    // When true, enableButtonText appears on an enabled button; when false,
                    // disableButtonText appears on a disabled one.
                    val isButtonEnabled = state.isButtonEnabled
                    val navArgs = fragment.`navArgs$delegate`
                    val buttonText = if (isButtonEnabled) (navArgs.value as VideoGuideFragmentArgs).enableButtonText
                    else (navArgs.value as VideoGuideFragmentArgs).disableButtonText
                    // The button gets 16 dp padding on every side and full width, and is tagged
                    // actionButton.
                    val buttonModifier = TestTagKt.testTag(
                        OffsetKt.padding_3ABfNKs(companion, 16f).then(fillWidth),
                        "actionButton"
                    )
                    // The click handler is remembered keyed on the fragment, the same way as the
                    // player callbacks.
                    composerImpl.startReplaceGroup(215684156)
                    val clickChanged = composerImpl.changedInstance(fragment)
                    var rememberedClick = composerImpl.rememberedValue()
                    if (clickChanged || rememberedClick === empty) {
                        rememberedClick = `VideoGuideFragment$VideoGuideScreen$2$2$$ExternalSyntheticLambda0`(fragment, 6)
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    val onActionClick = rememberedClick as Function0<*>
                    composerImpl.end(false)
                    _Collections.PrimaryButton_88mDfTA(
                        buttonText, onActionClick, buttonModifier, null, null, state.isButtonEnabled,
                        null, 0L, composerImpl, 384, 216
                    )
                    // Closes the Column node. When present, the Box overlay is a sibling emitted
                    // before it.
                    composerImpl.end(true)
                }
            }
        }
    }
}
