/*
 * Packs many small callbacks into one two-argument function object. The integer kind fixed at
 * construction picks a branch of invoke, and on every call that branch casts the three captured
 * values and the two call arguments to its own types. Composable branches do one of two things:
 * forward to a screen or component with a fixed changed-flag value, or emit layout nodes directly
 * through the composer, reading p1 as the composer and p2 as the incoming changed flags. The other
 * branches handle a drag event, a nested-scroll step, a transition seek, a search selection and a
 * subcompose measurement. Every cast happens inside invoke, so a kind paired with values of the
 * wrong types constructs without error and only fails with a ClassCastException when called. State
 * shared between calls lives only in captured objects such as Ref holders and MutableState
 * instances, never in fields of this class.
 */
package net.talladex.carrier.ui.faq

import android.content.Context
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.gestures.DragEvent.DragDelta
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`ComposerImpl$$ExternalSyntheticLambda0`
import androidx.compose.runtime.`DerivedSnapshotState$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.HitTestResultKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.`NavHostKt$NavHost$29$1$1$1`
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.tracing.Trace
import coil.RealImageLoader
import coil.compose.AsyncImageKt
import coil.size.Dimension
import com.google.android.gms.measurement.internal.zzat
import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`
import kotlin.ExceptionsKt
import kotlin.Pair
import kotlin.ResultKt
import kotlin.Triple
import kotlin.collections.SetsKt
import kotlin.io.CloseableKt
import kotlin.jvm.internal.Ref
import kotlin.text.RegexKt
import kotlin.text.UStringsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import net.talladex.carrier.`CommandHandlerUiKt$$ExternalSyntheticLambda1`
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.model.DriverProfileBanner
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.ui.abuseReport.`AbuseReportDialogScreenKt$$ExternalSyntheticLambda1`
import net.talladex.carrier.ui.abuseReport.AbuseReportScreenState
import net.talladex.carrier.ui.abuseReport.AbuseReportViewModel
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusScreenState
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.freight.list.FreightListScreenKt
import net.talladex.carrier.ui.freight.list.FreightListScreenMode
import net.talladex.carrier.ui.home.`AppNavigationKt$$ExternalSyntheticLambda10`
import net.talladex.carrier.ui.home.`AppNavigationKt$$ExternalSyntheticLambda5`
import net.talladex.carrier.ui.home.`HomeActivity$$ExternalSyntheticLambda15`
import net.talladex.carrier.ui.home.NavRoute
import net.talladex.carrier.ui.main.`MainScreenKt$$ExternalSyntheticLambda18`
import net.talladex.carrier.ui.main.`MainScreenKt$$ExternalSyntheticLambda20`
import net.talladex.carrier.ui.main.`MainScreenKt$$ExternalSyntheticLambda21`
import net.talladex.carrier.ui.onboarding.OnboardingViewModel
import net.talladex.carrier.ui.profile.components.ProfileBannerKt
import net.talladex.carrier.ui.search.SearchScreenState
import net.talladex.carrier.ui.search.SearchViewModel
import net.talladex.carrier.ui.theme.TypeKt
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryViewModel
import net.talladex.carrier.util.`TextUtil$$ExternalSyntheticLambda0`
import net.talladex.carrier.util.datastore.RecentSearchDataStore
import okhttp3.internal.Tags

// A two-argument function whose body is picked by kind; the three captured values feed that body.
class FAQScreenLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : (Any?, Any?) -> Any? {

    // The leading int is not read.
    constructor(unused: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(kind, first, second, third)

    /**
     * Maps the values into the same fields as the primary constructor, with the kind moved last.
     * Every captured slot is Any?, so swapped arguments still compile and only show up as a cast
     * failure inside invoke.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    // The function is stored as the second captured value; the leading int is not read.
    constructor(function: Function0<*>, first: Any?, third: Any?, unused: Int, kind: Int) : this(kind, first, function, third)

    /**
     * Casts to function types and to MutableState<...> are unchecked: only the raw class is
     * verified at runtime. A MutableState holding the wrong state type passes the cast and fails
     * later, where .value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Forwards to Dimension.FAQScreen. p2 is ignored, and a fixed flag value passed through
        // updateChangedFlags stands in for the caller's changed flags. The same forwarding shape
        // repeats for kinds 3, 8, 11, 13, 14, 16 and 17, which differ only in target and flag
        // value.
        0 -> run {
            Dimension.FAQScreen(
                first as String,
                second as () -> Unit,
                third as FAQViewModel,
                p1 as Composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )
            // Composable and callback branches return Unit, so the Any? result of invoke carries a
            // real value only in the else branch.
            Unit
        }

        // Drag handler: p1 is the pointer change and p2 the drag amount. previousPosition persists
        // between calls because the same LongRef is held in a val for the life of this object.
        1 -> run {
            val node = first as DragGestureNode
            val previousPosition = second as Ref.LongRef
            val tracker = third as zzat
            val change = p1 as PointerInputChange
            val dragAmount = p2 as Offset
            // Gives the screen position of the node's local origin. 0L is the packed Offset(0, 0),
            // so this tracks where the node's top-left corner sits on screen.
            val positionOnScreen = HitTestResultKt.requireLayoutCoordinates(node).localToScreen_MK_Hz9U(0L)
            // Shift the node offset by how far the node itself moved on screen since the last event.
            if (!Offset.equals_impl0(positionOnScreen, previousPosition.element)) {
                // Example: the node was at (100, 200) at the last event and is now at (100, 180),
                // so delta is (0, -20). nodeOffset moves by the same amount, and the offset given
                // to the tracker below includes the node's own movement.
                val delta = Offset.minus_MK_Hz9U(positionOnScreen, previousPosition.element)
                node.nodeOffset = Offset.plus_MK_Hz9U(node.nodeOffset, delta)
            }
            // Stored on every event, moved or not, so the next comparison measures movement since
            // the latest event rather than since the first.
            previousPosition.element = positionOnScreen
            // Runs after the offset update above, so the captured tracker receives this event's
            // change together with the already adjusted nodeOffset.
            Trace.addPointerInputChange_0AR0LA0(tracker, change, node.nodeOffset)
            val channel = node.channel
            // With no channel the delta is dropped, but the tracker call above has still happened.
            if (channel != null) {
                // trySend never suspends inside this non-suspending callback. Its result is
                // ignored, so a delta that cannot be delivered at once is lost rather than
                // retried.
                channel.trySend_JP2dKIU(DragDelta(dragAmount.packedValue))
            }
            Unit
        }

        // Nested-scroll step: p1 is a running total, and consumed records how much of it has
        // already been scrolled across calls, so each call dispatches only the remainder. p2 is
        // ignored.
        2 -> run {
            val consumed = first as Ref.FloatRef
            val logic = second as ScrollingLogic
            val scrollScope = third as `ScrollingLogic$nestedScrollScope$1`
            val value = p1 as Float
            // The not-yet-consumed part goes through reverseIfNeeded and becomes an Offset on the
            // logic's axis. Example: value 30 with consumed 10 dispatches 20.
            val offset = logic.toOffset_tuRUvjQ(logic.reverseIfNeeded(value - consumed.element))
            val outerLogic = scrollScope.`this$0`
            // performScroll runs on the outer logic held by the scope, using its outerStateScope.
            // The Offset it returns is turned back into a float and passed through reverseIfNeeded
            // again, so it shares the sign convention of value.
            val scrolled = logic.reverseIfNeeded(
                logic.toFloat_k_4lQ0M(outerLogic.performScroll_3eAAhYA(outerLogic.outerStateScope, offset, 1)),
            )
            // Continuing the example: if 15 of the 20 was scrolled, consumed becomes 25, and a
            // later call with value 30 asks for only 5.
            consumed.element += scrolled
            Unit
        }

        // Forwards the captured modifier, selection manager and content lambda to
        // CoreTextFieldRootBox; p2 is ignored.
        3 -> run {
            BasicTextKt.CoreTextFieldRootBox(
                first as Modifier,
                second as TextFieldSelectionManager,
                third as ComposableLambdaImpl,
                p1 as Composer,
                AnchoredGroupPath.updateChangedFlags(385),
            )
            Unit
        }

        // Seek update: p1 is the progress float. Each call launches a new coroutine in the
        // captured scope and the returned Job is not kept, so nothing here waits for or cancels
        // earlier launches.
        4 -> run {
            val scope = first as CoroutineScope
            val transitionState = second as SeekableTransitionState
            val entry = third as NavBackStackEntry
            val progress = p1 as Float
            JobKt.`launch$default`(
                scope,
                null,
                null,
                `NavHostKt$NavHost$29$1$1$1`(progress, transitionState, entry, null),
                3,
            )
            Unit
        }

        // Composable content: p1 is the composer and p2 the changed flags. It emits a full-width
        // box holding a card, followed by an error bottom sheet while the state reports an error.
        5 -> run {
            val viewModel = first as AbuseReportViewModel
            val onBack = second as () -> Unit
            val screenState = third as MutableState<AbuseReportScreenState>
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            // shouldExecute receives bit 0 of changed and whether the low two bits differ from 2.
            // When it returns false, the else branch calls skipToGroupEnd and the previous output
            // of this group is kept unchanged.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The box fills the width, has a transparent rectangular background and centres
                // its child.
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                val boxModifier = ImageKt.background_bw27NRU(fillMaxWidth, Color.Transparent, ColorKt.RectangleShape)
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val keyHashCode = composer.compositeKeyHashCode
                // Folds the 64-bit composite key into an Int by xoring its high and low halves.
                // For 0x0000000100000002 the halves 1 and 2 give 3.
                val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, boxModifier)
                val constructor = ComposeUiNode.Companion.Constructor
                // Node emission follows a fixed order. First start the reusable node. Then create
                // it when inserting on first composition, or reuse the existing one. Then set the
                // measure policy, locals, key hash and modifier, and finally close it with
                // end(true). The same sequence repeats for every layout node this function emits.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The key hash is written on insertion, or when the value read back from the slot
                // differs from it, so an unchanged hash causes no write on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composer, keyHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                // The card is inset 16 on all sides with 8 rounded corners and the neutral0
                // container colour. Its body is a remembered composable lambda built from the view
                // model, the back callback and the screen state.
                CardKt.Card(
                    OffsetKt.padding_3ABfNKs(fillMaxWidth, 16f),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f),
                    CardKt.cardColors_ro_MJ88(CloseableKt.colorResource(composer, R.color.neutral0), 0L, 0L, composer, 0, 14),
                    null,
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        -1074253606,
                        `MainScreenKt$$ExternalSyntheticLambda20`(viewModel, onBack, screenState, 1),
                        composer,
                    ),
                    composer,
                    196614,
                    24,
                )
                // Closes the box node, so the error sheet below is emitted after the box as a
                // sibling, not inside it.
                composer.end(true)
                // screenState.value is read during composition, so a change in the error state
                // recomposes this content.
                if (screenState.value.hasError) {
                    // The two branches open replace groups with different keys, so toggling
                    // hasError swaps the group contents instead of reusing the sheet's slots.
                    composer.startReplaceGroup(-1433302532)
                    val errorType = screenState.value.errorType
                    // Each remembered callback is rebuilt only when the view model instance
                    // changes, or when its slot still holds Empty on first composition.
                    // rememberedValue reads slots in sequence, so the retry and dismiss blocks
                    // must keep this order.
                    val retryChanged = composer.changedInstance(viewModel)
                    var onRetry = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (retryChanged || onRetry === empty) {
                        onRetry = `AbuseReportDialogScreenKt$$ExternalSyntheticLambda1`(viewModel, 1)
                        composer.updateRememberedValue(onRetry)
                    }
                    val onRetryClick = onRetry as () -> Unit
                    val dismissChanged = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = `AbuseReportDialogScreenKt$$ExternalSyntheticLambda1`(viewModel, 2)
                        composer.updateRememberedValue(onDismiss)
                    }
                    RetryKt.ApiErrorBottomSheet(errorType, onRetryClick, onDismiss as () -> Unit, composer, 0, 0)
                } else {
                    composer.startReplaceGroup(-1443552992)
                }
                // Closes whichever replace group the if or the else opened.
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Scrollable intro column containing a title, a bullet list from descriptions, an image
        // loaded from imageUrl, a weighted spacer and a continue button.
        6 -> run {
            val imageUrl = first as String
            val onContinue = second as () -> Unit
            val descriptions = third as List<String>
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The scroll state is remembered, so the scroll position survives recomposition.
                // The outer column fills the whole size and scrolls vertically with it.
                val scrollState = ImageKt.rememberScrollState(composer)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnModifier = ImageKt.`verticalScroll$default`(SizeKt.FillWholeMaxSize, scrollState)
                val top = Arrangement.Top
                val columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                val keyHashCode = composer.compositeKeyHashCode
                val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                val title = Dimension.stringResource(composer, R.string.dear_trucker)
                val textStyle16Medium = TypeKt.textStyle16Medium
                val titleColor = CloseableKt.colorResource(composer, R.color.secondary)
                val companion = Modifier.Companion
                // The title uses the dear_trucker string in the secondary colour, 40 from the top,
                // and is tagged titleText for tests.
                TextKt.Text_Nvy7gAk(
                    title,
                    TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(companion, 0f, 40f, 0f, 0f, 13), "titleText"),
                    titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle16Medium, composer,
                    48, 12582912, 131064,
                )
                val listTopPadding = OffsetKt.`padding_qDBjuR0$default`(companion, 0f, 8f, 0f, 0f, 13)
                val spacing = 16f
                // The bullet column sits 8 below the title with a horizontal inset of 16 and is
                // tagged descriptionList.
                val listModifier = TestTagKt.testTag(
                    OffsetKt.`padding_VpY3zN4$default`(listTopPadding, spacing, 0f, 2),
                    "descriptionList",
                )
                val listPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Start, composer, 0)
                val listKeyHashCode = composer.compositeKeyHashCode
                val listKeyHash = (listKeyHashCode xor (listKeyHashCode ushr 32)).toInt()
                val listLocalMap = composer.currentCompositionLocalScope()
                val listMaterialized = ZIndexModifierKt.materializeModifier(composer, listModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, listPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, listLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(listKeyHash, composer, listKeyHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, listMaterialized, setModifier)
                // The loop runs inside its own replace group, so the number of bullet items may
                // change between recompositions. An empty descriptions list leaves the column
                // empty, but the column is still emitted.
                composer.startReplaceGroup(-1981832083)
                for (item in descriptions) {
                    RetryKt.BulletTextItem_3IgeMak(
                        item,
                        CloseableKt.colorResource(composer, R.color.primary),
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0f, spacing, 0f, 0f, 13),
                        composer,
                        384,
                        0,
                    )
                }
                // Closes the loop's group and then the bullet column node. The image and button
                // that follow belong to the outer column.
                composer.end(false)
                composer.end(true)
                // The image is padded 16 on top and sides, spans the full width, and is scaled
                // with Fit so the whole picture stays visible. It is given no content description.
                val painter = AsyncImageKt.rememberAsyncImagePainter_EHKIwbg(imageUrl, composer)
                val imageModifier = OffsetKt.`padding_VpY3zN4$default`(
                    OffsetKt.`padding_qDBjuR0$default`(companion, 0f, spacing, 0f, 0f, 13),
                    spacing,
                    0f,
                    2,
                )
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                ImageKt.Image(
                    painter, imageModifier.then(fillMaxWidth), null, ContentScale.Companion.Fit, 0f, null,
                    composer, 25008, 104,
                )
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A spacer with weight 1 sits between the image and the button and takes whatever
                // height the column leaves over.
                OffsetKt.Spacer(composer, LayoutWeightElement(1.0f, true))
                val buttonText = Dimension.stringResource(composer, R.string.btn_continue)
                // The click wrapper around onContinue is rebuilt only when onContinue changes;
                // otherwise the button keeps the same lambda instance.
                val continueChanged = composer.changed(onContinue)
                var onClick = composer.rememberedValue()
                if (continueChanged || onClick === Composer.Companion.Empty) {
                    onClick = `CommandHandlerUiKt$$ExternalSyntheticLambda1`(8, onContinue)
                    composer.updateRememberedValue(onClick)
                }
                // The continue button is padded 16, spans the full width and is tagged
                // startButton.
                RetryKt.PrimaryButton_lmFMXvc(
                    buttonText,
                    onClick as () -> Unit,
                    TestTagKt.testTag(OffsetKt.padding_3ABfNKs(companion, spacing).then(fillMaxWidth), "startButton"),
                    null, null, false, null, 0L, null, composer, 384, 504,
                )
                // Closes the outer scrolling column.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Authentication status column: a round status badge, a title, a subtitle, an optional
        // reject-reason box, a weighted spacer and one action button. All of them are styled by
        // whether the status is UNDER_REVIEW.
        7 -> run {
            val screenState = first as MutableState<AuthenticationStatusScreenState>
            val onPrimaryAction = second as () -> Unit
            val onSecondaryAction = third as () -> Unit
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val centerHorizontally = Alignment.CenterHorizontally
                val fillMaxSize = SizeKt.FillWholeMaxSize
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val keyHashCode = composer.compositeKeyHashCode
                val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, fillMaxSize)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                val authenticationStatus = screenState.value.authenticationStatus
                val underReview = AuthenticationStatus.UNDER_REVIEW
                // Chooses the badge visuals. UNDER_REVIEW gets a neutral20 background, the
                // hourglass icon and no tint. Every other status gets a semanticError background,
                // the close icon and a neutral0 tint filter.
                val statusVisuals: Triple<Color, Painter, BlendModeColorFilter?>
                if (authenticationStatus == underReview) {
                    // Distinct group keys keep each branch's resource lookups in separate slot
                    // groups, so a status change swaps whole groups.
                    composer.startReplaceGroup(-38189073)
                    val background = CloseableKt.colorResource(composer, R.color.neutral20)
                    val icon = ExceptionsKt.painterResource(R.drawable.ic_hourglass, 6, composer)
                    statusVisuals = Triple(Color(background), icon, null)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-38183805)
                    val background = CloseableKt.colorResource(composer, R.color.semanticError)
                    val icon = ExceptionsKt.painterResource(R.drawable.ic_round_close_24, 6, composer)
                    val tint = CloseableKt.colorResource(composer, R.color.neutral0)
                    statusVisuals = Triple(Color(background), icon, BlendModeColorFilter(tint, 5))
                    composer.end(false)
                }
                val statusColor = statusVisuals.first.value
                val statusIcon = statusVisuals.second
                val filter = statusVisuals.third
                val companion = Modifier.Companion
                val iconSize = 24f
                // The circle badge sits 24 below the top. The 24-sized icon inside has 12 padding
                // on each side, so the circle is 12 + 24 + 12 = 48 across.
                val statusBoxModifier = TestTagKt.testTag(
                    ImageKt.background_bw27NRU(
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0f, iconSize, 0f, 0f, 13),
                        statusColor,
                        RoundedCornerShapeKt.CircleShape,
                    ),
                    "statusImageBox",
                )
                val topStart = Alignment.TopStart
                val statusBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                val statusKeyHashCode = composer.compositeKeyHashCode
                val statusKeyHash = (statusKeyHashCode xor (statusKeyHashCode ushr 32)).toInt()
                val statusLocalMap = composer.currentCompositionLocalScope()
                val statusMaterialized = ZIndexModifierKt.materializeModifier(composer, statusBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, statusBoxPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, statusLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != statusKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(statusKeyHash, composer, statusKeyHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, statusMaterialized, setModifier)
                ImageKt.Image(
                    statusIcon,
                    TestTagKt.testTag(
                        SizeKt.size_3ABfNKs(OffsetKt.padding_3ABfNKs(companion, 12f), iconSize),
                        "statusImage",
                    ),
                    null, null, 0f, filter, composer, 432, 56,
                )
                // Closes the badge box, so the texts that follow are children of the outer column.
                composer.end(true)
                val title = screenState.value.title
                val textStyle16Medium = TypeKt.textStyle16Medium
                // The title colour is primary under review and neutral80 otherwise. The subtitle
                // below likewise switches between neutral60 and semanticError.
                val titleColor = if (screenState.value.authenticationStatus == underReview) {
                    `Breadcrumb$$ExternalSyntheticOutline0`.m(composer, 1323373881, R.color.primary, composer, false)
                } else {
                    `Breadcrumb$$ExternalSyntheticOutline0`.m(composer, 1323376443, R.color.neutral80, composer, false)
                }
                TextKt.Text_Nvy7gAk(
                    title,
                    TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(companion, 0f, iconSize, 0f, 0f, 13), "titleText"),
                    titleColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, textStyle16Medium, composer,
                    48, 12582912, 130040,
                )
                val subTitle = screenState.value.subTitle
                val textStyle14Normal = TypeKt.textStyle14Normal
                val subTitleColor = if (screenState.value.authenticationStatus == underReview) {
                    `Breadcrumb$$ExternalSyntheticOutline0`.m(composer, 1323391419, R.color.neutral60, composer, false)
                } else {
                    `Breadcrumb$$ExternalSyntheticOutline0`.m(composer, 1323394047, R.color.semanticError, composer, false)
                }
                val smallSpacing = 8f
                TextKt.Text_Nvy7gAk(
                    subTitle,
                    TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(companion, 0f, smallSpacing, 0f, 0f, 13), "subtitleText"),
                    subTitleColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, textStyle14Normal, composer,
                    48, 12582912, 130040,
                )
                // isBlank treats empty and whitespace-only reasons alike, so neither one shows the
                // reason box.
                if (!screenState.value.rejectReason.isBlank()) {
                    composer.startReplaceGroup(1323404974)
                    val reasonSpacing = 20f
                    // The reason box sits 20 below the subtitle at full width, with a neutral20
                    // background and 8 corner radius. Its text is padded 20 horizontally and 16
                    // vertically and aligned to the box centre.
                    val reasonBoxModifier = ImageKt.background_bw27NRU(
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0f, reasonSpacing, 0f, 0f, 13)
                            .then(SizeKt.FillWholeMaxWidth),
                        CloseableKt.colorResource(composer, R.color.neutral20),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(smallSpacing),
                    )
                    val reasonBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val reasonKeyHashCode = composer.compositeKeyHashCode
                    val reasonKeyHash = (reasonKeyHashCode xor (reasonKeyHashCode ushr 32)).toInt()
                    val reasonLocalMap = composer.currentCompositionLocalScope()
                    val reasonMaterialized = ZIndexModifierKt.materializeModifier(composer, reasonBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, reasonBoxPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, reasonLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != reasonKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(reasonKeyHash, composer, reasonKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, reasonMaterialized, setModifier)
                    val rejectReason = screenState.value.rejectReason
                    val reasonColor = CloseableKt.colorResource(composer, R.color.neutral80)
                    val reasonPadding = OffsetKt.padding_VpY3zN4(companion, reasonSpacing, 16f)
                    val center = Alignment.Center
                    TextKt.Text_Nvy7gAk(
                        rejectReason,
                        TestTagKt.testTag(with(BoxScopeInstance) { reasonPadding.align(center) }, "reasonText"),
                        reasonColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, textStyle14Normal, composer,
                        0, 12582912, 130040,
                    )
                    composer.end(true)
                } else {
                    composer.startReplaceGroup(-1931060377)
                }
                // Closes the replace group opened by either branch; in the blank case that group
                // is empty.
                composer.end(false)
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                OffsetKt.Spacer(composer, LayoutWeightElement(1.0f, true))
                val groupKey: Int
                val buttonTextId: Int
                // The button label reads return_to_main_page under review and edit_info otherwise.
                if (screenState.value.authenticationStatus == underReview) {
                    groupKey = 1323442092
                    buttonTextId = R.string.return_to_main_page
                } else {
                    groupKey = 1323445250
                    buttonTextId = R.string.edit_info
                }
                val buttonText = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(composer, groupKey, buttonTextId, composer, false)
                // Uses the non-short-circuit or so all three changed calls run every time. Each
                // one consumes a slot, and skipping one after an earlier true would misalign later
                // slot reads.
                val invalid = composer.changed(screenState) or composer.changed(onPrimaryAction) or
                    composer.changed(onSecondaryAction)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Companion.Empty) {
                    // The click handler captures both actions together with the state holder, and
                    // is rebuilt when any of the three changes.
                    onClick = `ComposerImpl$$ExternalSyntheticLambda0`(onPrimaryAction, onSecondaryAction, screenState, 9)
                    composer.updateRememberedValue(onClick)
                }
                // The button spans the width, has 8 bottom padding and is tagged actionButton.
                RetryKt.PrimaryButton_lmFMXvc(
                    buttonText,
                    onClick as () -> Unit,
                    TestTagKt.testTag(
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0f, 0f, 0f, smallSpacing, 7)
                            .then(SizeKt.FillWholeMaxWidth),
                        "actionButton",
                    ),
                    null, null, false, null, 0L, null, composer, 384, 504,
                )
                // Closes the outer column.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Forwards the string, tag config and modifier to Tags.CallResultTag.
        8 -> run {
            Tags.CallResultTag(
                first as String,
                second as TagConfig,
                third as Modifier,
                p1 as Composer,
                AnchoredGroupPath.updateChangedFlags(385),
            )
            Unit
        }

        // App bar content: the title with a close icon. p1 is the composer and p2 the changed
        // flags.
        9 -> run {
            val title = first as String
            val firstFlag = second as MutableState<*>
            val secondFlag = third as MutableState<*>
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val closeIcon = ExceptionsKt.painterResource(R.drawable.ic_close, 6, composer)
                // The action callback is remembered with no keys, only on first composition. It
                // keeps the two MutableState objects captured at that time, even if this slot is
                // later reached by a lambda holding different ones.
                var onActionClick = composer.rememberedValue()
                if (onActionClick === Composer.Companion.Empty) {
                    onActionClick = `HomeActivity$$ExternalSyntheticLambda15`(firstFlag, secondFlag, 2)
                    composer.updateRememberedValue(onActionClick)
                }
                RetryKt.AppBarWithTitle(title, true, closeIcon, onActionClick as () -> Unit, composer, 3120, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Selection sheet: a rounded neutral0 column holding a five-column grid of items, then a
        // divider and a submit button that is enabled only once something is selected.
        10 -> run {
            val items = first as List<*>
            val selected = second as MutableState<String?>
            val onSubmit = third as Function1<*, *>
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                val background = CloseableKt.colorResource(composer, R.color.neutral0)
                val spacing = 16f
                val columnModifier = ImageKt.background_bw27NRU(
                    fillMaxWidth,
                    background,
                    RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(spacing, spacing),
                )
                val top = Arrangement.Top
                val start = Alignment.Start
                val columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                val keyHashCode = composer.compositeKeyHashCode
                val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                // Items fill rows of five; the remainder goes to a last row, offset to sit in the middle.
                val fullRowCount = items.size / 5
                // With 12 items, fullRowCount is 2, fullRowItemCount is 10, the last row holds 2
                // and leadingPadding is (15 - 12) / 2 = 1. With 10 items, the last row is empty
                // and leadingPadding is 2. With 0 items, both sublists are empty and
                // leadingPadding is 2. Integer division rounds an odd gap down.
                val leadingPadding = ((fullRowCount + 1) * 5 - items.size) / 2
                val fullRowItemCount = fullRowCount * 5
                // subList returns views over items, so both parts read from the same backing list.
                val fullRows = items.subList(0, fullRowItemCount)
                val lastRow = items.subList(fullRowItemCount, items.size)
                val columns = GridCells.Fixed(5)
                val gap = 8f
                val spacedBy = Arrangement.spacedBy_0680j_4(gap)
                val otherSpacedBy = Arrangement.spacedBy_0680j_4(gap)
                val companion = Modifier.Companion
                val gridModifier = OffsetKt.padding_3ABfNKs(companion, spacing).then(fillMaxWidth)
                // All three keys are checked with the non-short-circuit or, so each changed call
                // keeps its slot. The grid content is rebuilt when either sublist instance or the
                // padding changes.
                val gridInvalid = composer.changedInstance(fullRows) or composer.changed(leadingPadding) or
                    composer.changedInstance(lastRow)
                var gridContent = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (gridInvalid || gridContent === empty) {
                    // selected is captured as the MutableState object itself, so the content reads
                    // its current value when it runs.
                    gridContent = `DerivedSnapshotState$$ExternalSyntheticLambda0`(fullRows, leadingPadding, lastRow, selected)
                    composer.updateRememberedValue(gridContent)
                }
                // The grid has five fixed columns, 8 spacing in both arrangements, 16 padding and
                // full width.
                Trace.LazyVerticalGrid(
                    columns, gridModifier, null, null, otherSpacedBy, spacedBy, null, false, null,
                    gridContent as Function1<*, *>, composer, 1769520,
                )
                // The footer column under the grid holds a divider of height 1 in neutral20,
                // followed by the submit button.
                val footerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                val footerKeyHashCode = composer.compositeKeyHashCode
                val footerKeyHash = (footerKeyHashCode xor (footerKeyHashCode ushr 32)).toInt()
                val footerLocalMap = composer.currentCompositionLocalScope()
                val footerMaterialized = ZIndexModifierKt.materializeModifier(composer, fillMaxWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, footerPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, footerLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(footerKeyHash, composer, footerKeyHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, footerMaterialized, setModifier)
                val dividerColor = CloseableKt.colorResource(composer, R.color.neutral20)
                CardKt.HorizontalDivider_9IZ8Weo(SizeKt.height_3ABfNKs(fillMaxWidth, 1f), 0f, dividerColor, composer, 6, 2)
                val submitText = Dimension.stringResource(composer, R.string.submit)
                val value = selected.value
                // A null or empty selection disables the button. Any non-empty string, even a
                // single space, enables it.
                val enabled = !(value == null || value.length == 0)
                val submitModifier = TestTagKt.testTag(
                    OffsetKt.padding_3ABfNKs(companion, spacing).then(fillMaxWidth),
                    "submitButton",
                )
                // The click wrapper is keyed on onSubmit only; it holds the selected state object
                // along with onSubmit.
                val submitChanged = composer.changed(onSubmit)
                var onClick = composer.rememberedValue()
                if (submitChanged || onClick === empty) {
                    onClick = `MainScreenKt$$ExternalSyntheticLambda21`(selected, onSubmit)
                    composer.updateRememberedValue(onClick)
                }
                RetryKt.PrimaryButton_lmFMXvc(
                    submitText, onClick as () -> Unit, submitModifier, null, null, enabled, null, 0L, null,
                    composer, 384, 472,
                )
                // Closes the footer column and then the outer sheet column.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        11 -> run {
            FreightListScreenKt.PersonalizedFreightsLastItem(
                first as FreightListScreenMode,
                second as () -> Unit,
                third as Modifier,
                p1 as Composer,
                AnchoredGroupPath.updateChangedFlags(385),
            )
            Unit
        }

        // Navigation content: a back handler and a NavHost whose start route comes from
        // currentRoute.
        12 -> run {
            val navController = first as NavHostController
            val context = second as Context
            val currentRoute = third as MutableState<NavRoute>
            val composer = p1 as ComposerImpl
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The back callback is rebuilt when either the nav controller or the context
                // instance changes. BackHandler is always enabled here.
                val backInvalid = composer.changedInstance(navController) or composer.changedInstance(context)
                var onBack = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                if (backInvalid || onBack === empty) {
                    onBack = `MainScreenKt$$ExternalSyntheticLambda18`(3, navController, context)
                    composer.updateRememberedValue(onBack)
                }
                RegexKt.BackHandler(true, onBack as () -> Unit, composer, 6, 0)
                // Reading currentRoute.value during composition makes a route change recompose
                // this content.
                val route = currentRoute.value
                // The four transition functions are remembered once with no keys and read from
                // consecutive slots, so their order here must not change. Each is the same wrapper
                // type built with a different int.
                var enterTransition = composer.rememberedValue()
                if (enterTransition === empty) {
                    enterTransition = `AppNavigationKt$$ExternalSyntheticLambda10`(0)
                    composer.updateRememberedValue(enterTransition)
                }
                val enter = enterTransition as Function1<*, *>
                var exitTransition = composer.rememberedValue()
                if (exitTransition === empty) {
                    exitTransition = `AppNavigationKt$$ExternalSyntheticLambda10`(7)
                    composer.updateRememberedValue(exitTransition)
                }
                val exit = exitTransition as Function1<*, *>
                var popEnterTransition = composer.rememberedValue()
                if (popEnterTransition === empty) {
                    popEnterTransition = `AppNavigationKt$$ExternalSyntheticLambda10`(9)
                    composer.updateRememberedValue(popEnterTransition)
                }
                val popEnter = popEnterTransition as Function1<*, *>
                var popExitTransition = composer.rememberedValue()
                if (popExitTransition === empty) {
                    popExitTransition = `AppNavigationKt$$ExternalSyntheticLambda10`(10)
                    composer.updateRememberedValue(popExitTransition)
                }
                val popExit = popExitTransition as Function1<*, *>
                // The graph builder is rebuilt only when the nav controller instance changes.
                val builderChanged = composer.changedInstance(navController)
                var builder = composer.rememberedValue()
                if (builderChanged || builder === empty) {
                    builder = `AppNavigationKt$$ExternalSyntheticLambda5`(navController, 2)
                    composer.updateRememberedValue(builder)
                }
                ResultKt.NavHost(
                    navController, route, null, null, null, enter, exit, popEnter, popExit,
                    builder as Function1<*, *>, composer, 920125440,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Reads second before first. The constructor that takes a function first puts that
        // function in second, which this branch casts to () -> Unit; kind 14 uses the same layout.
        13 -> run {
            UStringsKt.OnboardingScreen(
                second as () -> Unit,
                first as RealImageLoader,
                third as OnboardingViewModel,
                p1 as Composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )
            Unit
        }

        // Same argument layout as kind 13, with the banner model in first and a modifier in third.
        14 -> run {
            ProfileBannerKt.ProfileBanner(
                second as () -> Unit,
                first as DriverProfileBanner,
                third as Modifier,
                p1 as Composer,
                AnchoredGroupPath.updateChangedFlags(385),
            )
            Unit
        }

        // Search selection: p1 is the origin city and p2 the destination. The filter is read from
        // screenState at call time, not at construction.
        15 -> run {
            val viewModel = first as SearchViewModel
            val onSearch = second as (SearchCity, SearchCity, Any?) -> Any?
            val screenState = third as MutableState<SearchScreenState>
            val origin = p1 as SearchCity
            val destination = p2 as SearchCity
            // The locations are logged first, then the pair is stored as the recent search, then
            // onSearch runs. If an earlier step throws, the later ones do not run.
            viewModel.analyticsEventLogger.logSelectedLocationFilters(
                origin.id,
                origin.name,
                destination.id,
                destination.name,
            )
            RecentSearchDataStore.setValue(Pair(origin, destination))
            // The result of onSearch is discarded, and this branch yields Unit.
            onSearch(origin, destination, screenState.value.selectedFilter)
            Unit
        }

        // Forwards the four-argument function, the callback and the view model to
        // TransactionsHistoryScreen.
        16 -> run {
            SetsKt.TransactionsHistoryScreen(
                first as Function4<*, *, *, *, *>,
                second as () -> Unit,
                third as TransactionsHistoryViewModel,
                p1 as Composer,
                AnchoredGroupPath.updateChangedFlags(1),
            )
            Unit
        }

        // Forwards the modifier, the two-argument function and the content lambda to
        // MeasureComposableSize.
        17 -> run {
            ExceptionsKt.MeasureComposableSize(
                first as Modifier,
                second as Function2<*, *, *>,
                third as ComposableLambdaImpl,
                p1 as Composer,
                AnchoredGroupPath.updateChangedFlags(433),
            )
            Unit
        }

        else -> run {
            // Measure policy: p1 is the subcompose scope and p2 the constraints. This is the only
            // branch whose result is not Unit; it returns the layout result.
            val content = first as ComposableLambdaImpl
            val onMeasured = second as (Dp, Dp) -> Any?
            val density = third as Density
            val scope = p1 as SubcomposeMeasureScope
            val constraints = p2 as Constraints
            // Measures the content only to report its size; nothing is placed.
            val placeables = scope.subcompose("contentToMeasure", content).map { it.measure(constraints) }
            // Each dimension takes its largest value over all placeables, independently of the
            // other. Placeables of 100x40 and 80x60 give 100x60, and no measurables give 0x0.
            val contentWidth = placeables.maxOfOrNull { it.width } ?: 0
            val contentHeight = placeables.maxOfOrNull { it.height } ?: 0
            // Pixels become Dp through the captured density: 300 px at density 2 is 150 dp.
            val width = with(density) { contentWidth.toDp() }
            val height = with(density) { contentHeight.toDp() }
            // The callback runs during measurement, before layout returns, and receives the
            // measured sizes even though the reported layout is zero.
            onMeasured(width, height)
            // Reports a 0 by 0 layout with no alignment lines, so the parent sees no space taken.
            // The placement block is a separate lambda object.
            scope.layout(0, 0, emptyMap(), `TextUtil$$ExternalSyntheticLambda0`(29))
        }
    }
}
