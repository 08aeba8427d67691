/*
 * Draws the padded body of one of four Compose screens from a single Function3, picked by the kind
 * field. The function receives the scaffold padding, the composer and an Int of change flags. Kind
 * 0 runs MotionLayoutCore between two constraint sets, driven by a progress state. Kind 1 builds
 * the referrer-code form: image, title, text field, submit button and error bottom sheets. Kind 2
 * works out loading, empty and error flags from paged call-history items and hands them to
 * BoxWithLoading; any other kind builds the scrolling freight-details column with cards, buttons
 * and an optional error dialog. The eight constructor fields are untyped and each branch casts
 * them to its own types, so callers must fill them in the layout that branch expects.
 */
package net.talladex.carrier.ui.splash

import android.content.Context
import android.view.View
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.DslConstraintSet
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.work.WorkManager
import coil.RealImageLoader
import coil.util._Collections
import coil.util._SvgUtils
import com.bumptech.glide.integration.compose.PainterKt
import com.bumptech.glide.integration.compose.Placeholder
import io.sentry.DateUtils
import io.sentry.SentryUUID
import io.sentry.config.`PropertiesProvider$_CC`
import kotlin.ranges.RangesKt
import kotlin.time.DurationKt
import kotlinx.coroutines.internal.ContextScope
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.auth.referrer.`ComposableSingletons$ReferrerFragmentKt`
import net.talladex.carrier.ui.auth.referrer.ReferrerFragment
import net.talladex.carrier.ui.auth.referrer.`ReferrerFragment$ReferrerScreenContent$4$2$$ExternalSyntheticLambda4`
import net.talladex.carrier.ui.auth.referrer.`ReferrerFragment$ReferrerScreenContent$4$2$1$1`
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState
import net.talladex.carrier.ui.auth.verify.`VerifyFragment$OtpInput$1$1$$ExternalSyntheticLambda3`
import net.talladex.carrier.ui.calhistory.CallHistoryFragment
import net.talladex.carrier.ui.calhistory.`CallHistoryFragment$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.calhistory.`CallHistoryFragment$CallHistoryScreen$1$3$2`
import net.talladex.carrier.ui.calhistory.`ComposableSingletons$CallHistoryFragmentKt`
import net.talladex.carrier.ui.components.`KeyboardKt$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.faq.`FAQFragment$FAQScreenContent$1$1`
import net.talladex.carrier.ui.freight.details.`ComposableSingletons$FreightDetailsFragmentKt`
import net.talladex.carrier.ui.freight.details.`ExpandableTextKt$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.freight.details.FreightDetailsFragment
import net.talladex.carrier.ui.freight.details.`FreightDetailsFragment$FreightDetailsScreen$3$1$$ExternalSyntheticLambda1`
import net.talladex.carrier.ui.freight.details.`FreightDetailsFragment$FreightDetailsScreen$3$3$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.freight.details.`FreightDetailsFragment$FreightDetailsScreen$3$3$1$1`
import net.talladex.carrier.ui.freight.details.`FreightDetailsFragment$FreightSecondInfoCard$1`
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.hint.`HintBottomSheetKt$$ExternalSyntheticLambda8`
import net.talladex.carrier.ui.main.`MainFragment$$ExternalSyntheticLambda2`
import net.talladex.carrier.ui.theme.TypeKt
import net.talladex.carrier.util.network.ApiError

/**
 * Scaffold content shared by several screens, chosen by [kind]:
 * 0 splash, 1 referrer code, 2 call history, anything else freight details.
 * The captured values are reinterpreted per screen.
 */
class `SplashFragment$SplashContent$1$1`(
    @JvmField val constraintSetWithoutBanner: Any?,
    @JvmField val constraintSetWithBanner: Any?,
    @JvmField val modifier: Any?,
    @JvmField val progress: Any?,
    @JvmField val splashScreenState: Any?,
    @JvmField val owner: Any?,
    @JvmField val shouldShowBanner: MutableState<*>,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 1 instance. screenState goes to constraintSetWithoutBanner, onCodeChange to
     * constraintSetWithBanner, onSubmit to modifier and imageUrl to progress. fragment goes to
     * splashScreenState, inputState to owner and referrerCodeState to shouldShowBanner. The last
     * two swap order against the parameter list, so the referrer branch reads the code text from
     * shouldShowBanner and the input state from owner.
     */
    constructor(
        screenState: ReferrerScreenState,
        onCodeChange: Function1<*, *>,
        onSubmit: Function1<*, *>,
        imageUrl: String,
        fragment: ReferrerFragment,
        referrerCodeState: MutableState<*>,
        inputState: MutableState<*>
    ) : this(screenState, onCodeChange, onSubmit, imageUrl, fragment, inputState, referrerCodeState, 1)

    /**
     * p1 is the scaffold padding, p2 the composer and p3 the Int of change flags; every branch
     * returns Unit. A field that does not match the cast its branch applies throws
     * ClassCastException when that branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        // Any kind other than 0, 1 or 2, including negative values, falls through to the
        // freight-details branch.
        return when (kind) {
            0 -> { // SplashContent: MotionLayout between the two constraint sets
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Int)
                // If the caller left the padding bits (mask 6) empty, the padding is compared with
                // the stored value: 4 marks it changed and 2 marks it the same. For example, p3 =
                // 16 with unchanged padding gives 16 or 2 = 18; with changed padding it gives 16
                // or 4 = 20.
                val dirty = if ((intValue and 6) == 0) {
                    intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2)
                } else intValue
                // 19 keeps bits 1, 2 and 16. The body is skipped only when bits 16 and 2 are set,
                // bit 1 is clear and the composer reports skipping. With dirty = 18, 18 and 19 =
                // 18, so the body can skip; with dirty = 20, 20 and 19 = 16, so it runs. With p3 =
                // 0 and unchanged padding, dirty = 2 and the body always runs.
                if ((dirty and 19) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Reading the State value during composition records a read, so a new progress
                // value makes this lambda compose again with the new float.
                val progressValue = ((progress as State<*>).value as Number).toFloat()
                // The scaffold padding is applied before fill-max-size, so the layout fills only
                // the space inside the insets.
                val paddedModifier = OffsetKt.padding(modifier as Modifier, values)
                    .then(SizeKt.FillWholeMaxSize)
                val impl = composer as ComposerImpl
                // A replace group with a fixed key wraps the remembered semantics block, so its
                // slot stays in the same place on every composition.
                impl.startReplaceGroup(-1780178562)
                var semanticsBlock = impl.rememberedValue()
                // There is no key, so the block is created on the first composition and the same
                // instance is reused after that.
                if (semanticsBlock == Composer.Empty) {
                    semanticsBlock = `MainFragment$$ExternalSyntheticLambda2`(23)
                    impl.updateRememberedValue(semanticsBlock)
                }
                val function = semanticsBlock as Function1<*, *>
                impl.end(false)
                // Semantics are attached first, then a rectangle background in the current color
                // scheme's background color is drawn over the padded, full-size area.
                val modifier1 = ImageKt.background_bw27NRU(SemanticsModifierKt.semantics(paddedModifier, false, function), (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background, ColorKt.RectangleShape)
                var rememberedState = impl.rememberedValue()
                if (rememberedState == Composer.Empty) {
                    // Remembered once. With NeverEqualPolicy, every write counts as a change even
                    // though the stored value is always Unit. The same object goes to both the
                    // content lambda and MotionLayoutCore, so the two share it.
                    rememberedState = AnchoredGroupPath.mutableStateOf(Unit, NeverEqualPolicy.INSTANCE)
                    impl.updateRememberedValue(rememberedState)
                }
                val state = rememberedState as MutableState<*>
                var rememberedRef = impl.rememberedValue()
                if (rememberedRef == Composer.Empty) {
                    // The Ref starts as CompositionSource.Unknown and is remembered once. The
                    // content lambda and MotionLayoutCore both receive this same Ref.
                    val newRef = Ref<CompositionSource>()
                    newRef.value = CompositionSource.Unknown
                    rememberedRef = newRef
                    impl.updateRememberedValue(rememberedRef)
                }
                val ref = rememberedRef as Ref<*>
                // rememberComposableLambda with key 284503157 keeps one content lambda across
                // compositions. It captures the shared state and Ref, the invalidation strategy,
                // the splash state, the fragment and the banner flag.
                val content = ThreadMap_jvmKt.rememberComposableLambda(284503157, `SplashFragment$SplashContent$1$1$invoke$$inlined$MotionLayout_T3LJ6Qw$1`(
                    state,
                    InvalidationStrategy.DefaultInvalidationStrategy,
                    ref,
                    splashScreenState as SplashScreenState,
                    owner as SplashFragment,
                    shouldShowBanner
                ), impl)
                // Receives the without-banner set first and the with-banner set second, then the
                // progress float, three false flags and the background modifier. It also gets the
                // same state, Ref and invalidation strategy that the content lambda holds.
                WorkManager.MotionLayoutCore(
                    constraintSetWithoutBanner as DslConstraintSet,
                    constraintSetWithBanner as DslConstraintSet,
                    progressValue,
                    false,
                    false,
                    false,
                    modifier1,
                    state,
                    ref,
                    InvalidationStrategy.DefaultInvalidationStrategy,
                    content,
                    impl,
                    24576,
                    3142
                )
                unit
            }
            // The fields here follow the secondary constructor. constraintSetWithoutBanner is the
            // ReferrerScreenState, constraintSetWithBanner is onCodeChange, modifier is onSubmit
            // and progress is the image URL. splashScreenState is the fragment, owner is the input
            // state and shouldShowBanner holds the code text.
            1 -> { // ReferrerScreenContent
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Int)
                val dirty = if ((intValue and 6) == 0) {
                    intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2)
                } else intValue
                if ((dirty and 19) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = composer as ComposerImpl
                // This outer group holds the remembered flag and the view effect; the third
                // end(false) below closes it, after the inner groups have closed.
                impl.startReplaceGroup(-842786214)
                impl.startReplaceGroup(303427342)
                var rememberedState = impl.rememberedValue()
                if (rememberedState == Composer.Empty) {
                    // A Boolean state remembered once that starts false. The view effect and the
                    // launched effect below both receive this same object.
                    rememberedState = AnchoredGroupPath.mutableStateOf(false, NeverEqualPolicy.`INSTANCE$3`)
                    impl.updateRememberedValue(rememberedState)
                }
                val state = rememberedState as MutableState<*>
                impl.end(false)
                val view = impl.consume(AndroidCompositionLocals_androidKt.LocalView) as View
                impl.startReplaceGroup(303431184)
                // changedInstance compares the View by identity, so the effect lambda is rebuilt
                // only when a different View is current.
                val viewChanged = impl.changedInstance(view)
                var viewEffect = impl.rememberedValue()
                if (viewChanged || viewEffect == Composer.Empty) {
                    viewEffect = `KeyboardKt$$ExternalSyntheticLambda0`(view, state, 1)
                    impl.updateRememberedValue(viewEffect)
                }
                val disposableEffect = viewEffect as Function1<*, *>
                impl.end(false)
                // DisposableEffect is keyed on the View. A new View disposes the old effect and
                // starts the rebuilt lambda.
                AnchoredGroupPath.DisposableEffect(view, disposableEffect, impl)
                impl.end(false)
                // The launched effect and the verticalScroll modifier share this scroll state, so
                // the effect acts on the same scroll position the column uses.
                val scrollState = ImageKt.rememberScrollState(composer)
                // The flag's current value is the LaunchedEffect key, so each change of the
                // Boolean cancels and restarts the effect.
                val value = state.value
                impl.startReplaceGroup(500603176)
                // The effect lambda is rebuilt only when the flag object or the scroll state
                // object itself changes. A change to the flag's value alone does not rebuild it.
                val scrollChanged = impl.changed(state) or impl.changed(scrollState)
                var scrollEffect = impl.rememberedValue()
                if (scrollChanged || scrollEffect == Composer.Empty) {
                    scrollEffect = `ReferrerFragment$ReferrerScreenContent$4$2$1$1`(state, scrollState, null)
                    impl.updateRememberedValue(scrollEffect)
                }
                val launchedEffect = scrollEffect as Function2<*, *, *>
                impl.end(false)
                AnchoredGroupPath.LaunchedEffect(impl, value, launchedEffect)
                val companion = Modifier.Companion
                // The scaffold padding is applied first, then fill-max-size, then vertical
                // scrolling with the shared scroll state.
                val modifier2 = ImageKt.`verticalScroll$default`(OffsetKt.padding(companion, values)
                    .then(SizeKt.FillWholeMaxSize), scrollState)
                // A column with top arrangement and start alignment holds the image, title, field,
                // spacer and submit button.
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, impl, 0)
                val compoundKeyHash = impl.compoundKeyHash
                val currentCompositionLocalScope = impl.currentCompositionLocalScope()
                val materializeModifier = Actual_jvmKt.materializeModifier(impl, modifier2)
                val constructor = ComposeUiNode.Constructor
                // On the first composition a new layout node is created; later compositions reuse
                // the existing node. The end(true) after the submit button closes this node group.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                // Sets the measure policy and the resolved composition locals on the node before
                // the key hash and the modifier.
                AnchoredGroupPath.set_impl(impl, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(impl, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only when the node is being inserted or the
                // remembered hash differs, so an unchanged node skips the update.
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(impl, materializeModifier, ComposeUiNode.SetModifier)
                // If the drawable cannot be loaded as a painter, a transparent ColorPainter stands
                // in, so Glide always gets a placeholder.
                var painterResource = _SvgUtils.painterResource(R.drawable.img_referrer_code, impl, 6)
                if (painterResource == null) {
                    painterResource = ColorPainter(Color.Transparent)
                }
                // Loads the URL held in progress. The width fills the column and the height
                // follows the 1.3333334 aspect ratio, so a 360 dp width gives 270 dp. Padding mask
                // 13 leaves only the top value used, which gives 16 dp of top padding.
                PainterKt.GlideImage(
                    progress as String,
                    TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(OffsetKt.`aspectRatio$default`(SizeKt.FillWholeMaxWidth, 1.3333334f), 0.0f, 16.0f, 0.0f, 0.0f, 13), "truckImage"),
                    null,
                    null,
                    0.0f,
                    null,
                    null,
                    Placeholder.OfPainter(painterResource),
                    null,
                    null,
                    impl,
                    432,
                    0,
                    1784
                )
                // The title uses the neutral100 color and textStyle16Medium. It gets 24 dp
                // horizontal padding (mask 2 drops the vertical value) and 24 dp top padding (mask
                // 13 keeps only top).
                val stringResource = SentryUUID.stringResource(impl, R.string.enter_your_referrer_code)
                val textStyle16Medium = TypeKt.textStyle16Medium
                TextKt.Text__4IGK_g(stringResource,
                    TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2), 0.0f, 24.0f, 0.0f, 0.0f, 13), "titleText"),
                    DateUtils.colorResource(impl, R.color.neutral100),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle16Medium,
                    impl,
                    48,
                    1572864,
                    65528
                )
                val state1 = shouldShowBanner
                // The current code text comes from the state stored in shouldShowBanner and is
                // cast to String, so a non-String value throws.
                val referrerCode = state1.value as String
                val style = TextStyle.`copy_p1EtxEg$default`(TypeKt.textStyle14Normal, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679)
                val options = KeyboardOptions(1, 123)

                /* ---> Text field begin */
                val referrerState = constraintSetWithoutBanner as ReferrerScreenState
                // This flag is passed as the text field's isError argument and switches it to its
                // error colors.
                val isReferrerError = referrerState.isReferrerCodeInvalid
                val roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0f)
                val outlinedTextFieldDefaults = OutlinedTextFieldDefaults
                val isCodeValid = referrerState.isReferrerCodeValid
                // In these three slots a valid code passes semanticSuccess; otherwise primary,
                // neutral40 and primary are passed, each with its own group key.
                val stateColor1 = if (isCodeValid) `PropertiesProvider$_CC`.m(impl, 1949442320, R.color.semanticSuccess, impl, false) else `PropertiesProvider$_CC`.m(impl, 1949445640, R.color.primary, impl, false)
                val stateColor2 = if (isCodeValid) `PropertiesProvider$_CC`.m(impl, 1949450768, R.color.semanticSuccess, impl, false) else `PropertiesProvider$_CC`.m(impl, 1949454090, R.color.neutral40, impl, false)
                val stateColor3 = if (isCodeValid) `PropertiesProvider$_CC`.m(impl, 1949459184, R.color.semanticSuccess, impl, false) else `PropertiesProvider$_CC`.m(impl, 1949462504, R.color.primary, impl, false)
                // The five error slots all read semanticError separately. Each colorResource call
                // reads the same resource, so each resolves to the same color.
                val errorColor1 = DateUtils.colorResource(impl, R.color.semanticError)
                val errorColor2 = DateUtils.colorResource(impl, R.color.semanticError)
                val errorColor3 = DateUtils.colorResource(impl, R.color.semanticError)
                val errorColor4 = DateUtils.colorResource(impl, R.color.semanticError)
                val errorColor5 = DateUtils.colorResource(impl, R.color.semanticError)
                // These three slots follow the same rule: semanticSuccess for a valid code,
                // neutral60 otherwise.
                val stateColor4 = if (isCodeValid) `PropertiesProvider$_CC`.m(impl, 1949481584, R.color.semanticSuccess, impl, false) else `PropertiesProvider$_CC`.m(impl, 1949484906, R.color.neutral60, impl, false)
                val stateColor5 = if (isCodeValid) `PropertiesProvider$_CC`.m(impl, 1949490288, R.color.semanticSuccess, impl, false) else `PropertiesProvider$_CC`.m(impl, 1949493610, R.color.neutral60, impl, false)
                val stateColor6 = if (isCodeValid) `PropertiesProvider$_CC`.m(impl, 1949499056, R.color.semanticSuccess, impl, false) else `PropertiesProvider$_CC`.m(impl, 1949502378, R.color.neutral60, impl, false)
                // All four container-background slots read the background color resource.
                val backgroundColor2 = DateUtils.colorResource(impl, R.color.background)
                val backgroundColor3 = DateUtils.colorResource(impl, R.color.background)
                val textFieldColors = outlinedTextFieldDefaults.colors_0hiis_0(
                    0L, 0L, 0L, 0L,
                    DateUtils.colorResource(impl, R.color.background),
                    backgroundColor2,
                    backgroundColor3,
                    DateUtils.colorResource(impl, R.color.background),
                    0L,
                    errorColor4,
                    stateColor1,
                    stateColor2,
                    errorColor1,
                    0L, 0L,
                    errorColor3,
                    0L, 0L, 0L,
                    stateColor3,
                    stateColor4,
                    errorColor2,
                    0L, 0L,
                    stateColor5,
                    stateColor6,
                    errorColor5,
                    impl,
                    2054923535,
                    4084
                )
                // The field fills the width with 24 dp horizontal padding and carries the
                // referrerCodeTextField test tag.
                val referrerFieldModifier = TestTagKt.testTag(OffsetKt.`padding_VpY3zN4$default`(SizeKt.FillWholeMaxWidth, 24.0f, 0.0f, 2), "referrerCodeTextField")
                impl.startReplaceGroup(1949370752)
                val onCodeChange = constraintSetWithBanner as Function1<*, *>
                val codeChangeChanged = impl.changed(onCodeChange)
                var valueChangeHandler = impl.rememberedValue()
                // The change handler is rebuilt only when onCodeChange changes. It captures
                // onCodeChange, the input state held in owner and the code state, and the field
                // calls it on each edit.
                if (codeChangeChanged || valueChangeHandler == Composer.Empty) {
                    valueChangeHandler = `VerifyFragment$OtpInput$1$1$$ExternalSyntheticLambda3`(onCodeChange, owner as MutableState<*>, state1)
                    impl.updateRememberedValue(valueChangeHandler)
                }
                val onValueChange = valueChangeHandler as Function1<*, *>
                impl.end(false)
                // In Material3's parameter order, the shared lambda_2 fills the label slot. The
                // composable built from referrerState fills the supportingText slot, and
                // isReferrerError fills isError, alongside the rounded shape and the state-based
                // colors.
                OutlinedTextFieldKt.OutlinedTextField(
                    referrerCode,
                    onValueChange, // Text Field OnChange
                    referrerFieldModifier,
                    false,
                    false,
                    style,
                    `ComposableSingletons$ReferrerFragmentKt`.lambda_2, null, null, null, null, null,
                    ThreadMap_jvmKt.rememberComposableLambda(956049177, `SplashFragment$onCreateView$2$1`(referrerState, 1), impl),
                    isReferrerError, null, options,
                    null, false, 0, 0, null, roundedCornerShape, textFieldColors,
                    impl, 1573248, 196992, 0, 2051992
                )
                // The spacer uses the weight modifier from weight$default on the companion
                // modifier inside the column.
                OffsetKt.Spacer(impl, `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`weight$default`(companion))
                val isLoading = referrerState.isLoading
                /*<---Text Field End*/

                /*---> Submit -> Next Button */
                val stringResource2 = if (isLoading) `PropertiesProvider$_CC`.m_3(impl, 1949531248, R.string.btn_wait, impl, false) else `PropertiesProvider$_CC`.m_3(impl, 1949534316, R.string.next, impl, false)
                val isEnabled = !isLoading
                val submitModifier = `PropertiesProvider$_CC`.m(OffsetKt.`padding_VpY3zN4$default`(OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, 24.0f, 7), 24.0f, 0.0f, 2),
                    SizeKt.FillWholeMaxWidth,
                    "submitButton",
                    impl, 1949539144)
                val onSubmit = modifier as Function1<*, *>
                val fragment = splashScreenState as ReferrerFragment
                // The submit handler is rebuilt when the screen state, onSubmit or the fragment
                // instance changes. Its captured values then stay current for the button.
                val submitChanged = impl.changed(referrerState) or impl.changed(onSubmit) or impl.changedInstance(fragment)
                var submitHandler = impl.rememberedValue()
                if (submitChanged || submitHandler == Composer.Empty) {
                    // The click lambda captures the screen state, onSubmit, the fragment and the
                    // code state, with a trailing selector of 1.
                    submitHandler = `WalletFragment$WalletScreen$2$2$$ExternalSyntheticLambda0`(referrerState, onSubmit, fragment, state1, 1)
                    impl.updateRememberedValue(submitHandler)
                }
                val onClick = submitHandler as Function0<*>
                impl.end(false)
                _Collections.PrimaryButton_88mDfTA(
                    stringResource2, // Button Text
                    onClick,
                    submitModifier,
                    null,
                    null,
                    isEnabled,
                    null,
                    0L,
                    impl,
                    384,
                    216
                )
                // Closes the column's node group that startReusableNode opened.
                impl.end(true)
                /*<---Submit End */

                /*---> ApiErrorBottomSheet */
                impl.startReplaceGroup(500839381)
                // The validating error sheet shows while hasErrorValidating is true. Its dismiss
                // lambda captures onCodeChange and the code state.
                if (referrerState.hasErrorValidating) {
                    impl.startReplaceGroup(500843362)
                    // The dismiss lambda is rebuilt only when onCodeChange changes.
                    val validatingChanged = impl.changed(onCodeChange)
                    var validatingDismiss = impl.rememberedValue()
                    if (validatingChanged || validatingDismiss == Composer.Empty) {
                        validatingDismiss = `ReferrerFragment$ReferrerScreenContent$4$2$$ExternalSyntheticLambda4`(onCodeChange, state1)
                        impl.updateRememberedValue(validatingDismiss)
                    }
                    val onDismiss = validatingDismiss as Function0<*>
                    impl.end(false)
                    SentryUUID.ApiErrorBottomSheet(
                        referrerState.errorType,
                        null,
                        onDismiss,
                        impl,
                        0,
                        2
                    )
                }
                impl.end(false)
                // This check has no else and is separate from the validating check. When both
                // flags are true, two error sheets are composed, and both show the same errorType.
                if (referrerState.hasErrorSending) {
                    impl.startReplaceGroup(500851395)
                    // The dismiss lambda is rebuilt when the screen state or onSubmit changes. It
                    // captures both plus the code state, with selector 1.
                    val sendingChanged = impl.changed(referrerState) or impl.changed(onSubmit)
                    var sendingDismiss = impl.rememberedValue()
                    if (sendingChanged || sendingDismiss == Composer.Empty) {
                        sendingDismiss = `HintBottomSheetKt$$ExternalSyntheticLambda8`(
                            referrerState,
                            onSubmit,
                            state1,
                            1
                        )
                        impl.updateRememberedValue(sendingDismiss)
                    }
                    val onDismiss = sendingDismiss as Function0<*>
                    impl.end(false)
                    SentryUUID.ApiErrorBottomSheet(
                        referrerState.errorType,
                        null,
                        onDismiss,
                        impl,
                        0,
                        2
                    )
                }
                /*<---ApiErrorBottomSheet End */
                unit
            }
            // In this branch the fields hold call-history values. constraintSetWithoutBanner is
            // LazyPagingItems, constraintSetWithBanner a Function0 and modifier a pull-to-refresh
            // state. progress is the fragment, splashScreenState a Context, and owner and
            // shouldShowBanner hold Int and Long snapshot states.
            2 -> { // CallHistoryScreen draw
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Int)
                val dirty = if ((intValue and 6) == 0) {
                    intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2)
                } else intValue
                if ((dirty and 19) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val pagingItems = constraintSetWithoutBanner as LazyPagingItems<*>
                // First error found among source and mediator load states
                val isAppendError = pagingItems.loadState.source.append is LoadState.Error
                // The first LoadState.Error wins, checked in this order: source append, source
                // prepend, source refresh, then combined append, prepend, refresh. For example, if
                // source refresh and combined append both hold errors, the source refresh error is
                // used.
                var error: LoadState.Error? = if (isAppendError) {
                    pagingItems.loadState.source.append as LoadState.Error
                } else {
                    null
                }
                if (error == null) {
                    error = if (pagingItems.loadState.source.prepend is LoadState.Error) {
                        pagingItems.loadState.source.prepend as LoadState.Error
                    } else {
                        null
                    }
                    if (error == null) {
                        error = if (pagingItems.loadState.source.refresh is LoadState.Error) {
                            pagingItems.loadState.source.refresh as LoadState.Error
                        } else {
                            null
                        }
                        if (error == null) {
                            error = if (pagingItems.loadState.append is LoadState.Error) {
                                pagingItems.loadState.append as LoadState.Error
                            } else {
                                null
                            }
                            if (error == null) {
                                error = if (pagingItems.loadState.prepend is LoadState.Error) {
                                    pagingItems.loadState.prepend as LoadState.Error
                                } else {
                                    null
                                }
                                if (error == null) {
                                    error = if (pagingItems.loadState.refresh is LoadState.Error) {
                                        pagingItems.loadState.refresh as LoadState.Error
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                    }
                }
                // Only an ApiError cause is mapped by getApiErrorType. Any other throwable, or no
                // error at all, gives ApiErrorType.Default.
                val apiErrorType = if (error?.error is ApiError) {
                    _Collections.getApiErrorType(error.error as ApiError)
                } else {
                    ApiErrorType.Default
                }
                // The list counts as empty only after a refresh has finished with zero items; a
                // refresh still loading or failed with zero items is not empty.
                val isEmpty = pagingItems.loadState.refresh is LoadState.NotLoading && pagingItems.itemCount == 0
                // Refreshing follows the combined refresh state only, so append or prepend loads
                // do not show the loading state.
                val isRefreshing = pagingItems.loadState.refresh is LoadState.Loading
                // An error is shown only when no items are loaded. An append error with 20 items
                // already loaded leaves hasError false and the list visible.
                val hasError = error != null && pagingItems.itemCount == 0
                // The scaffold padding is applied, then 16 dp of horizontal padding (mask 2 drops
                // the vertical value).
                val modifier3 = OffsetKt.`padding_VpY3zN4$default`(OffsetKt.padding(Modifier.Companion, values), 16.0f, 0.0f, 2)
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-851157950)
                // The retry lambda is rebuilt only when a different LazyPagingItems instance
                // arrives. It captures the items with selector 1.
                val itemsChanged = impl.changedInstance(pagingItems)
                var retryHandler = impl.rememberedValue()
                if (itemsChanged || retryHandler == Composer.Empty) {
                    retryHandler = `CallHistoryFragment$$ExternalSyntheticLambda0`(pagingItems, 1)
                    impl.updateRememberedValue(retryHandler)
                }
                val onRetry = retryHandler as Function0<*>
                impl.end(false)
                // BoxWithLoading receives the refreshing flag, the error flag and type, and the
                // retry lambda. The content lambda captures the empty flag, the items, the
                // Function0, the pull-to-refresh state, the fragment, the Context and both
                // snapshot states.
                RangesKt.BoxWithLoading(
                    isRefreshing,
                    modifier3,
                    hasError,
                    apiErrorType,
                    onRetry,
                    `ComposableSingletons$CallHistoryFragmentKt`.lambda_2,
                    null,
                    ThreadMap_jvmKt.rememberComposableLambda(
                        -1965809229,
                        `CallHistoryFragment$CallHistoryScreen$1$3$2`(
                            isEmpty, pagingItems,
                            constraintSetWithBanner as Function0<*>,
                            modifier as PullToRefreshStateImpl,
                            progress as CallHistoryFragment,
                            splashScreenState as Context,
                            owner as ParcelableSnapshotMutableIntState,
                            shouldShowBanner as ParcelableSnapshotMutableLongState
                        ),
                        impl
                    ),
                    impl,
                    12779520,
                    64
                )
                unit
            }
            else -> { // FreightDetailsScreen
                // In this branch constraintSetWithoutBanner is the FreightDetailsFragment and
                // constraintSetWithBanner the FreightDetailsScreenState. modifier is a
                // ContextScope and progress a Context. splashScreenState is a SnackbarHostState,
                // owner an image loader and shouldShowBanner a Boolean dialog flag.
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Int)
                val dirty = if ((intValue and 6) == 0) {
                    intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2)
                } else intValue
                if ((dirty and 19) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // The scaffold padding is applied first, then 16 dp on every side, then vertical
                // scrolling with a newly remembered scroll state, and finally fill-max-width.
                val modifier2 = ImageKt.`verticalScroll$default`(
                    OffsetKt.padding_3ABfNKs(OffsetKt.padding(Modifier.Companion, values), 16.0f),
                    ImageKt.rememberScrollState(composer)
                )
                        .then(SizeKt.FillWholeMaxWidth)
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                val implComposer = composer as ComposerImpl
                val compoundKeyHash = implComposer.compoundKeyHash
                val currentCompositionLocalScope = implComposer.currentCompositionLocalScope()
                val materializeModifier = Actual_jvmKt.materializeModifier(composer, modifier2)
                val constructor = ComposeUiNode.Constructor
                // Creates the column node on first insertion and reuses it afterwards.
                // composerImpl3.end(true) after the abuse button closes it.
                implComposer.startReusableNode()
                if (implComposer.inserting) {
                    implComposer.createNode(constructor)
                } else {
                    implComposer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (implComposer.inserting || (implComposer.rememberedValue() != compoundKeyHash)) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, implComposer, compoundKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materializeModifier, ComposeUiNode.SetModifier)
                // The first info card has 8 dp corners, a 1 dp neutral20 border and a neutral0
                // container. Its content lambda captures the screen state and the fragment.
                val roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                val borderStroke = ImageKt.BorderStroke_cXLIe8U(1.0f, DateUtils.colorResource(composer, R.color.neutral20))
                val cardColors = CardKt.cardColors_ro_MJ88(DateUtils.colorResource(composer, R.color.neutral0), 0L, 0L, composer, 0, 14)
                val modifier4 = TestTagKt.testTag(SizeKt.FillWholeMaxWidth, "freightFirstInfo")
                val screenState = constraintSetWithBanner as FreightDetailsScreenState
                val fragment = constraintSetWithoutBanner as FreightDetailsFragment

                //- Drawing card
                CardKt.Card(
                    modifier4,
                    roundedCornerShape, // corner Shape
                    cardColors, // Card Color
                    null,
                    borderStroke,  // border Stroke
                    ThreadMap_jvmKt.rememberComposableLambda(
                        -926361538,
                        `FreightDetailsFragment$FreightDetailsScreen$3$3$1$1`(screenState, fragment),
                        composer
                    ),
                    composer,
                    196614,
                    8
                )

                //- Drawing edit truckers report button if available
                if (screenState.isTruckerReportEditable) {
                    // The editable and non-editable arms use different group keys, so switching
                    // isTruckerReportEditable replaces one arm's slots with the other's.
                    implComposer.startReplaceGroup(-1364954518)
                    val paddingValues = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val roundedCornerShape2 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                    val buttonContentPadding = ButtonDefaults.ContentPadding
                    // The edit button's container uses the primary color resource; default mask 14
                    // leaves the other three color arguments to their defaults.
                    val colorResTruckerReportButton = ButtonDefaults.buttonColors_ro_MJ88(DateUtils.colorResource(composer, R.color.primary), 0L, 0L, 0L, composer, 14)
                    val composerImpl2 = composer as ComposerImpl
                    val modifier6 = `PropertiesProvider$_CC`.m(OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), SizeKt.FillWholeMaxWidth, "editFeedbackButton", composerImpl2, -1152411103)

                    // Clickable Edit reports -> on click lambda
                    val editChanged = composerImpl2.changedInstance(screenState) or composerImpl2.changedInstance(fragment)
                    // The edit click lambda is rebuilt when the screen state or the fragment
                    // instance changes.
                    var editHandler = composerImpl2.rememberedValue()
                    if (editChanged || editHandler == Composer.Empty) {
                        editHandler = `FreightDetailsFragment$FreightDetailsScreen$3$3$$ExternalSyntheticLambda0`(
                            screenState,
                            fragment
                        )
                        composerImpl2.updateRememberedValue(editHandler)
                    }
                    val onEditClick = editHandler as Function0<*>
                    composerImpl2.end(false)
                    // Default mask 356 is 4 + 32 + 64 + 256, marking enabled, elevation, border
                    // and interaction source as defaulted. The false passed for enabled is
                    // therefore not used, and the 16 dp padding and the shape apply.
                    CardKt.Button(
                        onEditClick,  // Click of Edit truckers report
                        modifier6,
                        false,
                        roundedCornerShape2, //corner shape
                        colorResTruckerReportButton, //colors
                        null,
                        null,
                        paddingValues, //padding values
                        null,
                        // Button Title
                        ThreadMap_jvmKt.rememberComposableLambda(
                            1363329861,
                            `FreightDetailsFragment$FreightDetailsScreen$3$3$1$1`(fragment, screenState, 2),
                            composer
                        ),
                        composer,
                        817889328,
                        356
                    )
                    composerImpl2.end(false)
                } else {
                    //- Draw feedback text card if not editable
                    implComposer.startReplaceGroup(-1359966246)
                    // Shown when the trucker report cannot be edited. It is a clickable card with
                    // the same 8 dp shape, neutral20 border and neutral0 container as the first
                    // card.
                    val roundedCornerShape12 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                    val feedbackBorder = ImageKt.BorderStroke_cXLIe8U(1.0f, DateUtils.colorResource(composer, R.color.neutral20))
                    val cardColors2 = CardKt.cardColors_ro_MJ88(DateUtils.colorResource(composer, R.color.neutral0), 0L, 0L, composer, 0, 14)
                    val composerImpl = composer as ComposerImpl
                    val modifier3 = `PropertiesProvider$_CC`.m(OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), SizeKt.FillWholeMaxWidth, "feedbackCard", composerImpl, -1152250409)
                    // The scope and Context come from modifier and progress, and the snackbar host
                    // comes from splashScreenState. The wrong field layout throws here.
                    val scope = modifier as ContextScope
                    val context = progress as Context
                    val feedbackChanged = composerImpl.changedInstance(scope) or composerImpl.changedInstance(context)
                    var feedbackHandler = composerImpl.rememberedValue()
                    if (feedbackChanged || feedbackHandler == Composer.Empty) {
                        // The feedback click lambda captures the scope, the snackbar host and the
                        // Context, with selector 13. It is rebuilt when the scope or Context
                        // instance changes.
                        feedbackHandler = `HintBottomSheetKt$$ExternalSyntheticLambda8`(scope, splashScreenState as SnackbarHostState, context, 13)
                        composerImpl.updateRememberedValue(feedbackHandler)
                    }
                    val onFeedbackClick = feedbackHandler as Function0<*>
                    composerImpl.end(false)
                    // Default mask 164 is 4 + 32 + 128, marking enabled, elevation and interaction
                    // source as defaulted, so the false passed for enabled is not used.
                    CardKt.Card(
                        onFeedbackClick, // Click of Feedback text
                        modifier3,
                        false,
                        roundedCornerShape12,
                        cardColors2,
                        null,
                        feedbackBorder,
                        null,
                        ThreadMap_jvmKt.rememberComposableLambda(1651400119, `FreightDetailsFragment$FreightDetailsScreen$3$3$1$1`(fragment, screenState, 3), composer),
                        composer,
                        100663344,
                        164
                    )
                    composerImpl.end(false)
                }

                // The second info card is drawn by the fragment's own composable, with 16 dp top
                // padding, full width and the freightSecondInfo tag.
                fragment.FreightSecondInfoCard(
                    screenState,
                    TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13).then(SizeKt.FillWholeMaxWidth), "freightSecondInfo"),
                    composer, 48
                )
                // This group wraps the optional call-sheet text card, so its presence does not
                // shift later slots.
                implComposer.startReplaceGroup(-1152123154)

                // A card with a neutral20 container and 8 dp corners is drawn only while
                // shouldShowCallBottomSheetText is true. Mask 24 leaves elevation and border at
                // their defaults.
                if (screenState.shouldShowCallBottomSheetText) {
                    val roundedCornerShape13 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                    val cardColors3 = CardKt.cardColors_ro_MJ88(DateUtils.colorResource(composer, R.color.neutral20), 0L, 0L, composer, 0, 14)
                    CardKt.Card(
                        OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13).then(SizeKt.FillWholeMaxWidth),
                        roundedCornerShape13,
                        cardColors3,
                        null, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1886419156,
                            `FreightDetailsFragment$FreightSecondInfoCard$1`(screenState, 2),
                            composer
                        ),
                        composer,
                        196614,
                        24
                    )
                }
                implComposer.end(false)
                // This group wraps the optional call-result tag in the same way.
                implComposer.startReplaceGroup(-1152063911)

                // Call result tag, when it should be shown
                if (screenState.shouldShowCallResulTag) {
                    // The tag's border and container colors come from callResultTagConfig through
                    // DurationKt.color. The config's textColor gives the 1 dp border and its
                    // backgroundColor gives the container.
                    val roundedCornerShape14 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                    val tagConfig = screenState.callResultTagConfig
                    val tagBorder = ImageKt.BorderStroke_cXLIe8U(1.0f, DurationKt.color(tagConfig.textColor))
                    CardKt.Card(
                        TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(
                            Modifier.Companion,
                            0.0f, 16.0f,
                            0.0f, 0.0f, 13).then(SizeKt.FillWholeMaxWidth), "callResultTag"),
                        roundedCornerShape14,
                        CardKt.cardColors_ro_MJ88(
                            DurationKt.color(tagConfig.backgroundColor),
                            0L, 0L, composer,
                            0, 14),
                        null,
                        tagBorder,
                        ThreadMap_jvmKt.rememberComposableLambda(1654523851, `FAQFragment$FAQScreenContent$1$1`(screenState, 4, owner as RealImageLoader), composer),
                        composer,
                        196614,
                        8
                    )
                }
                implComposer.end(false)
                // The call button is an outlined button with a neutral0 container, neutral100
                // content, a neutral20 border and 16 dp padding on all sides.
                val roundedCornerShape3 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                val callContentPadding = ButtonDefaults.ContentPadding
                val callButtonColors = ButtonDefaults.outlinedButtonColors_ro_MJ88(
                    DateUtils.colorResource(composer, R.color.neutral0),
                    DateUtils.colorResource(composer, R.color.neutral100),
                    0L, 0L, composer,
                    12)
                val callBorder = ImageKt.BorderStroke_cXLIe8U(1.0f,
                    DateUtils.colorResource(composer, R.color.neutral20))
                val callPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                val callModifier = TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), "callButton")
                implComposer.startReplaceGroup(-1151987166)
                // The call click lambda is rebuilt only when the fragment instance changes. It
                // captures the fragment with selector 1.
                val callChanged = implComposer.changedInstance(fragment)
                var callHandler = implComposer.rememberedValue()
                if (callChanged || callHandler == Composer.Empty) {
                    callHandler = `FreightDetailsFragment$FreightDetailsScreen$3$1$$ExternalSyntheticLambda1`(fragment, 1)
                    implComposer.updateRememberedValue(callHandler)
                }
                val onCallClick = callHandler as Function0<*>
                implComposer.end(false)
                // Default mask 292 is 4 + 32 + 256, so enabled, elevation and interaction source
                // are defaulted and the false enabled argument is ignored.
                CardKt.OutlinedButton(
                    onCallClick,
                    callModifier,
                    false,
                    roundedCornerShape3,
                    callButtonColors,
                    null,
                    callBorder,
                    callPadding,
                    null,
                    `ComposableSingletons$FreightDetailsFragmentKt`.lambda_3,
                    composer,
                    817889328,
                    292
                )
                val roundedCornerShape4 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                val primaryColor2 = DateUtils.colorResource(composer, R.color.neutral0)
                val primaryColor3 = DateUtils.colorResource(composer, R.color.semanticError)
                val primaryColor5 = DateUtils.colorResource(composer, R.color.neutral40)
                // The abuse button uses neutral0 and semanticError for its enabled container and
                // content, and neutral0 and neutral40 for its disabled ones, with no defaulted
                // color slots (mask 0).
                val buttonStatePrimary = ButtonDefaults.outlinedButtonColors_ro_MJ88(
                    primaryColor2, primaryColor3,
                    DateUtils.colorResource(composer, R.color.neutral0), primaryColor5, composer,
                    0
                )
                val abuseBorder = ImageKt.BorderStroke_cXLIe8U(1.0f, DateUtils.colorResource(composer, R.color.neutral20))
                val paddingValues2 = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                val composerImpl3 = composer as ComposerImpl
                val abuseModifier = TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), "abuseReportButton")
                composerImpl3.startReplaceGroup(-1151921336)
                // The abuse click lambda is rebuilt when the fragment or the screen state changes;
                // it gets the two in the reverse order from the edit lambda.
                val abuseChanged = composerImpl3.changedInstance(fragment) or composerImpl3.changedInstance(screenState)
                var abuseHandler = composerImpl3.rememberedValue()
                if (abuseChanged || abuseHandler == Composer.Empty) {
                    abuseHandler = `FreightDetailsFragment$FreightDetailsScreen$3$3$$ExternalSyntheticLambda0`(fragment, screenState)
                    composerImpl3.updateRememberedValue(abuseHandler)
                }
                val onAbuseClick = abuseHandler as Function0<*>
                composerImpl3.end(false)
                // Default mask 288 is 32 + 256, so enabled is not defaulted: the button is enabled
                // exactly when isAbuseReportButtonEnabled is true.
                CardKt.OutlinedButton(
                    onAbuseClick,
                    abuseModifier,
                    screenState.isAbuseReportButtonEnabled,
                    roundedCornerShape4,
                    buttonStatePrimary,
                    null,
                    abuseBorder,
                    paddingValues2,
                    null,
                    `ComposableSingletons$FreightDetailsFragmentKt`.lambda_4,
                    composer,
                    817889328,
                    288
                )
                // Closes the column node. The dialog below is composed after the column, not
                // inside it.
                composerImpl3.end(true)
                // The dialog shows while the Boolean in shouldShowBanner is true; a non-Boolean
                // value throws here.
                if (shouldShowBanner.value as Boolean) {
                    // The support number comes from the fragment's view model, through its user
                    // repository config, and is passed to the dialog.
                    val mobileSupport = fragment.viewModel.userRepository.config.supportNumber
                    composerImpl3.startReplaceGroup(-1808212910)
                    // The dismiss lambda has no key, so it is built once from the shouldShowBanner
                    // state with selector 27 and then reused.
                    var dismissHandler = composerImpl3.rememberedValue()
                    if (dismissHandler == Composer.Empty) {
                        dismissHandler = `ExpandableTextKt$$ExternalSyntheticLambda0`(shouldShowBanner, 27)
                        composerImpl3.updateRememberedValue(dismissHandler)
                    }
                    val onDismiss = dismissHandler as Function0<*>
                    composerImpl3.end(false)
                    DurationKt.DestructiveErrorDialog(mobileSupport, onDismiss, composer, 48)
                }
                unit
            }
        }
    }
}
