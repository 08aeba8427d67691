/*
 * Draws many unrelated Compose screen pieces from one Function2 class. The classId chosen at
 * construction picks the branch of invoke that runs, and that branch casts the three captured
 * fields to whatever it needs: a fragment, a screen state, a MutableState, a list, a string or a
 * callback. Every branch starts with the same skip test. It then builds layout nodes by hand,
 * caches click callbacks in the composer's slot table, and passes nested content to further lambda
 * objects. Ids 10 and 12 to 15 hand off to private helpers. Composer group starts and ends must
 * stay balanced in every branch.
 */
package net.talladex.carrier.ui.terms

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.paging.compose.LazyPagingItems
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.tracing.Trace
import androidx.work.WorkManager
import coil.`ImageLoader$Builder$$ExternalSyntheticLambda2`
import coil.decode.`GifDecoder$$ExternalSyntheticLambda0`
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import coil.size.Dimension
import coil.util._Collections
import coil.util._SvgUtils
import com.bumptech.glide.integration.compose.PainterKt
import io.sentry.DateUtils
import io.sentry.SentryUUID
import io.sentry.config.`PropertiesProvider$_CC`
import io.sentry.util.InitUtil
import io.sentry.util.LogUtils
import kotlin.ResultKt
import kotlin.UnsignedKt
import kotlin.time.DurationKt
import kotlin.uuid.UuidKt
import net.talladex.carrier.`AttributionHandler$$ExternalSyntheticLambda1`
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.abuseReport.`AbuseReportDialogScreenKt$AbuseReportDialogScreen$3$$ExternalSyntheticLambda1`
import net.talladex.carrier.ui.abuseReport.AbuseReportScreenState
import net.talladex.carrier.ui.abuseReport.AbuseReportViewModel
import net.talladex.carrier.ui.auth.referrer.`ReferrerFragment$ReferrerScreenContent$4$2$$ExternalSyntheticLambda4`
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroFragment
import net.talladex.carrier.ui.authentication.intro.`AuthenticationIntroFragment$AuthenticationIntroScreenContent$1$2$$ExternalSyntheticLambda1`
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroScreenState
import net.talladex.carrier.ui.calhistory.CallHistoryFragment
import net.talladex.carrier.ui.calhistory.`CallHistoryFragment$$ExternalSyntheticLambda2`
import net.talladex.carrier.ui.calhistory.CallHistoryScreenState
import net.talladex.carrier.ui.calhistory.`ComposableSingletons$CallHistoryFragmentKt`
import net.talladex.carrier.ui.faq.`FAQFragment$FAQScreenContent$1`
import net.talladex.carrier.ui.faq.`FAQFragment$FAQScreenContent$1$1`
import net.talladex.carrier.ui.fleet.FleetManagementFragment
import net.talladex.carrier.ui.fleet.`FleetManagementFragment$onCreateView$1$1$1$$ExternalSyntheticLambda1`
import net.talladex.carrier.ui.fleet.`PlateLetterBottomSheetKt$PlateLetterBottomSheet$3$1$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.freight.list.`FreightCardKt$FreightCard$1$1$3$1`
import net.talladex.carrier.ui.hint.`HintBottomSheetKt$$ExternalSyntheticLambda8`
import net.talladex.carrier.ui.keepupdate.KeepUpdateFragment
import net.talladex.carrier.ui.keepupdate.KeepUpdateFragmentDirections
import net.talladex.carrier.ui.keepupdate.KeepUpdateScreenState
import net.talladex.carrier.ui.lading.LadingFragment
import net.talladex.carrier.ui.lading.`LadingFragmentKt$$ExternalSyntheticLambda8`
import net.talladex.carrier.ui.lading.LadingScreenState
import net.talladex.carrier.ui.main.`MainFragment$$ExternalSyntheticLambda2`
import net.talladex.carrier.ui.profile.ProfileFragment
import net.talladex.carrier.ui.profile.`ProfileFragment$onCreateView$1$1`
import net.talladex.carrier.ui.profile.ProfileScreenState
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryFragment
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryScreenState
import net.talladex.carrier.ui.videoguide.VideoGuideFragment
import net.talladex.carrier.ui.videoguide.`VideoGuideFragment$VideoGuideScreen$2$1$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.wallet.`WalletFragment$WalletScreen$2$2$$ExternalSyntheticLambda0`
import net.talladex.carrier.util.`DialogHelper$showWalletActivationDialog$2`
import net.talladex.carrier.util.`DialogHelper$showWalletActivationDialog$2$1$$ExternalSyntheticLambda0`
import net.talladex.carrier.util.command.CommandViewModel

// Each classId selects one of several composable lambdas that share this class.
class TermsScreen1(
    @JvmField val `this$0`: Any?,
    @JvmField val `$state`: Any?,
    @JvmField val `$shouldShowLoading$delegate`: Any?,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Only reorders its arguments before calling the primary constructor. The second parameter
     * lands in `$shouldShowLoading$delegate` and the third in `$state`, so a caller passing
     * (outer, delegate, state, id) reaches the same fields as one passing (outer, state, delegate,
     * id).
     */
    constructor(outer: Any?, shouldShowLoading: MutableState<*>, state: Any?, classId: Int) :
        this(outer, state, shouldShowLoading, classId)

    /**
     * Called by the Compose runtime with the composer and the changed-bits integer, and returns
     * Unit on every path. A field's name says nothing of its type here. For example, `$state` is a
     * TermsScreenState in branch 0, a Function0 in branch 1 and a KeepUpdateScreenState in branch
     * 10. A field whose value does not match the branch's cast throws ClassCastException during
     * composition.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Hoisted once so that every branch shares the same rectangle shape, Modifier companion,
        // Empty sentinel and Unit result, and reads the captured fields through local names.
        val rectangleShape = ColorKt.RectangleShape
        val companion = Modifier
        val empty = Composer.Companion.Empty
        val unit = Unit
        val capturedDelegate = `$shouldShowLoading$delegate`
        val capturedState = `$state`
        val capturedOuter = `this$0`
        // Ids 0 to 15 have their own branches. Any other value, negative ones included, falls
        // through to the else branch, which draws the wallet activation dialog.
        when (classId) {
            0 -> {
                val composer = composerArg as Composer
                // This skip test is repeated at the top of every branch. When the two low bits of
                // changedArg equal 2 and the composer reports that it is skipping, the previous
                // output is kept and nothing below runs. On a first composition with changedArg 0,
                // 0 and 3 gives 0, so the branch draws.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = composer as ComposerImpl
                // The replace group holds one cached value. On the first pass rememberedValue
                // returns the Empty sentinel, so the semantics block is built and stored. Later
                // passes read the same instance back. It has no keys, so it is never rebuilt.
                impl.startReplaceGroup(-443057014)
                var semanticsBlock = impl.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = `MainFragment$$ExternalSyntheticLambda2`(24)
                    impl.updateRememberedValue(semanticsBlock)
                }
                val semanticsProperties = semanticsBlock as Function1<Any?, Unit>
                impl.end(false)
                // mergeDescendants is passed as false, so the semantics block applies to this
                // Scaffold's own node and does not fold in its children's semantics.
                val modifier = SemanticsModifierKt.semantics(companion, false, semanticsProperties)
                // In branch 0, `this$0` holds the TermsFragment, `$state` holds the screen state,
                // and the delegate field holds the loading MutableState. All three are passed
                // unchanged to the Scaffold content.
                val fragment = capturedOuter as TermsFragment
                val state = capturedState as TermsScreenState
                val shouldShowLoading = capturedDelegate as MutableState<*>
                // Only the modifier and the content slot are supplied; the other Scaffold slots
                // are null or zero. The content lambda is selector 0 of
                // `TermsFragment$TermsScreen$1$2`, built through rememberComposableLambda with a
                // fixed key.
                ScaffoldKt.Scaffold_TvnljyQ(modifier, null, null, null, null, 0, 0L, 0L, null,
                    ThreadMap_jvmKt.rememberComposableLambda(-583646542,
                        `TermsFragment$TermsScreen$1$2`(fragment, state, shouldShowLoading, 0), impl), impl, 805306368, 510)
                return unit
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 1 is a transparent box filling the screen, with children centred. It
                // holds a padded card, an optional error sheet and, while loading, a back handler.
                val modifier = ImageKt.background_bw27NRU(SizeKt.FillWholeMaxSize, Color.Transparent, rectangleShape)
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                val nodeConstructor = ComposeUiNode.Companion.Constructor
                // When the composer is inserting (the first composition of this spot), a new
                // layout node is created. Later passes reuse the node already recorded at this
                // position. The measure policy, locals, key hash and modifier are then set on it
                // in that order.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The composite key hash is written when the node is new or when the stored value
                // differs from the current compoundKeyHash. An unchanged hash leaves the node
                // untouched.
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                // The card is full width with 16 dp padding, 8 dp corners and a neutral0
                // container. Its content is selector 1 of the same lambda class, given the
                // callback from `$state`, the MutableState and the AbuseReportViewModel.
                val cardModifier = OffsetKt.padding_3ABfNKs(SizeKt.FillWholeMaxWidth, 16f)
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                val colors = CardKt.cardColors_ro_MJ88(DateUtils.colorResource(composer, R.color.neutral0),
                    0L, 0L, composer, 0, 14)
                val state = capturedDelegate as MutableState<*>
                val function = capturedState as Function0<Unit>
                val viewModel = capturedOuter as AbuseReportViewModel
                CardKt.Card(cardModifier, shape, colors, null, null,
                    ThreadMap_jvmKt.rememberComposableLambda(1599008235,
                        `TermsFragment$TermsScreen$1$2`(function, state, viewModel, 1), composer), composer, 196614, 24)
                // The error sheet is composed only when the AbuseReportScreenState read through
                // this call has hasError set. The errorType is then read directly from the
                // MutableState's current value.
                if ((`PropertiesProvider$_CC`.m(impl, true, -1375232548, state) as AbuseReportScreenState).hasError) {
                    val errorType = (state.value as AbuseReportScreenState).errorType
                    impl.startReplaceGroup(-1375228416)
                    // Each of the two sheet actions sits in its own replace group. It is rebuilt
                    // only when changedInstance sees a different view-model instance or the slot
                    // is still Empty. Otherwise the stored lambda is reused, so the sheet gets
                    // stable callbacks.
                    val changedInstance = impl.changedInstance(viewModel)
                    var firstAction = impl.rememberedValue()
                    if (changedInstance || firstAction === empty) {
                        firstAction = `AbuseReportDialogScreenKt$AbuseReportDialogScreen$3$$ExternalSyntheticLambda1`(viewModel, 0)
                        impl.updateRememberedValue(firstAction)
                    }
                    val onFirstAction = firstAction as Function0<Unit>
                    impl.end(false)
                    impl.startReplaceGroup(-1375227009)
                    val changedInstance1 = impl.changedInstance(viewModel)
                    var secondAction = impl.rememberedValue()
                    if (changedInstance1 || secondAction === empty) {
                        secondAction = `AbuseReportDialogScreenKt$AbuseReportDialogScreen$3$$ExternalSyntheticLambda1`(viewModel, 1)
                        impl.updateRememberedValue(secondAction)
                    }
                    val onSecondAction = secondAction as Function0<Unit>
                    impl.end(false)
                    // The sheet receives the errorType and the two cached actions, which are
                    // selectors 0 and 1 of the same lambda class.
                    SentryUUID.ApiErrorBottomSheet(errorType, onFirstAction, onSecondAction, composer, 0, 0)
                }
                // This end(false) runs whether or not the error sheet was composed, so group
                // starts and ends stay in step on both paths.
                impl.end(false)
                // The back handler is composed only while the state reports isLoading. Its
                // callback is cached with no keys, so one instance serves every pass in which
                // loading stays true.
                if ((state.value as AbuseReportScreenState).isLoading) {
                    impl.startReplaceGroup(-1375223084)
                    var backAction = impl.rememberedValue()
                    if (backAction === empty) {
                        backAction = `ImageLoader$Builder$$ExternalSyntheticLambda2`(1)
                        impl.updateRememberedValue(backAction)
                    }
                    val onBack = backAction as Function0<Unit>
                    impl.end(false)
                    UuidKt.BackHandler(false, onBack, composer, 48, 1)
                }
                return unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 2 is a full-size, vertically scrolling column centred horizontally. It
                // holds a title, a bullet list, an image, a weighted spacer and a continue button.
                // The scroll state is remembered, so the scroll position survives recomposition.
                val scrollState = ImageKt.rememberScrollState(composer)
                val horizontal = Alignment.Companion.CenterHorizontally
                val modifier = ImageKt.`verticalScroll$default`(SizeKt.FillWholeMaxSize, scrollState)
                val top = Arrangement.Top
                val columnPolicy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 48)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                val nodeConstructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                // The title takes 40 dp of top padding only; in the padding call's trailing mask,
                // set bits use the defaults for start, end and bottom. It uses the secondary
                // colour and carries the test tag titleText.
                val title = SentryUUID.stringResource(composer, R.string.dear_trucker)
                val secondaryColor = DateUtils.colorResource(composer, R.color.secondary)
                TextKt.Text__4IGK_g(title,
                    TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(companion, 0f, 40f, 0f, 0f, 13), "titleText"),
                    secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle16Medium, composer, 48, 1572864, 65528)
                // The inner list column gets 8 dp top padding, then 16 dp horizontal padding with
                // vertical left at its default. Its children are start-aligned, unlike the centred
                // outer column.
                val listTopPadding = OffsetKt.`padding_qDBjuR0$default`(companion, 0f, 8f, 0f, 0f, 13)
                val padding = 16f
                val listModifier = TestTagKt.testTag(OffsetKt.`padding_VpY3zN4$default`(listTopPadding, padding, 0f, 2),
                    "descriptionList")
                val listPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.Start, composer, 0)
                val listKeyHash = impl.compoundKeyHash
                val listLocalMap = impl.currentCompositionLocalScope()
                val listMaterialized = Actual_jvmKt.materializeModifier(composer, listModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, listPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, listLocalMap, setLocals)
                if (impl.inserting || impl.rememberedValue() != listKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(listKeyHash, impl, listKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, listMaterialized, setModifier)
                // The loop runs inside its own replace group, so however many bullet items the
                // list holds, they stay within one group. Each string from the delegate field
                // becomes a bullet item in the primary colour with 16 dp top padding. An empty
                // list composes an empty column.
                impl.startReplaceGroup(421038321)
                val iterator = (capturedDelegate as List<*>).iterator()
                while (iterator.hasNext()) {
                    InitUtil.BulletTextItem_3IgeMak(iterator.next() as String,
                        DateUtils.colorResource(composer, R.color.primary),
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0f, padding, 0f, 0f, 13), composer, 384, 0)
                }
                // end(false) closes the loop's replace group. end(true) then closes the inner list
                // column's node, so nodes emitted afterwards are placed in the outer column.
                impl.end(false)
                impl.end(true)
                val fit = ContentScale.Companion.Fit
                val imageModifier = OffsetKt.`padding_VpY3zN4$default`(
                    OffsetKt.`padding_qDBjuR0$default`(companion, 0f, padding, 0f, 0f, 13), padding, 0f, 2)
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                val imageModifierFilled = imageModifier.then(fillMaxWidth)
                // `this$0` is read as a string and handed to GlideImage as the model, scaled with
                // ContentScale.Fit. The image is full width with 16 dp top and 16 dp horizontal
                // padding.
                PainterKt.GlideImage(capturedOuter as String, imageModifierFilled, null, fit, 0f, null, null, null, null,
                    null, composer, 25008, 0, 2024)
                OffsetKt.Spacer(composer, `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`weight$default`(companion))
                val continueText = SentryUUID.stringResource(composer, R.string.btn_continue)
                // The continue action is selector 1 of the intro-screen lambda class, keyed on the
                // AuthenticationIntroFragment held in `$state`. A new fragment instance rebuilds
                // it; otherwise the cached lambda is reused.
                impl.startReplaceGroup(473405362)
                val fragment = capturedState as AuthenticationIntroFragment
                val changedInstance = impl.changedInstance(fragment)
                var continueAction = impl.rememberedValue()
                if (changedInstance || continueAction === empty) {
                    continueAction = `AuthenticationIntroFragment$AuthenticationIntroScreenContent$1$2$$ExternalSyntheticLambda1`(fragment, 1)
                    impl.updateRememberedValue(continueAction)
                }
                val onContinue = continueAction as Function0<Unit>
                impl.end(false)
                // The primary button is full width with 16 dp padding and the tag startButton. The
                // end(true) that follows closes the outer scrolling column.
                _Collections.PrimaryButton_88mDfTA(continueText, onContinue,
                    TestTagKt.testTag(OffsetKt.padding_3ABfNKs(companion, padding).then(fillMaxWidth), "startButton"),
                    null, null, false, null, 0L, composer, 384, 248)
                impl.end(true)
                return unit
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 3 reads the MutableState's value while composing, so any later write to
                // it recomposes this lambda. The intro image comes from the repository's config on
                // every pass, and the descriptions list comes from `$state`.
                val screenState = (capturedDelegate as MutableState<*>).value as AuthenticationIntroScreenState
                val image = (capturedOuter as AuthenticationIntroFragment).viewModel
                    .userRepository.getConfig().authenticationPages.intro.image
                val descriptions = capturedState as List<String>
                (capturedOuter as AuthenticationIntroFragment).AuthenticationIntroScreenContent(screenState, descriptions, image, composer, 0)
                return unit
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 4 is the call-history column: an app bar with a hint button, a tab row
                // laid out right to left, and an optional description banner with a dismiss
                // button.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val materialized = Actual_jvmKt.materializeModifier(composer, companion)
                val nodeConstructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                // The hint title formats R.string.hint_for with the resolved my_calls string as
                // its single argument, so the title follows the current locale's wording for both.
                val hintTitle = SentryUUID.stringResource(R.string.hint_for,
                    arrayOf<Any>(SentryUUID.stringResource(composer, R.string.my_calls)), composer)
                val hintDescription = SentryUUID.stringResource(composer, R.string.call_history_hint)
                val title = SentryUUID.stringResource(composer, R.string.my_calls)
                val state = capturedDelegate as MutableState<*>
                val shouldShowHintButton = (state.value as CallHistoryScreenState).shouldShowHintButton
                impl.startReplaceGroup(1144537801)
                val fragment = capturedOuter as CallHistoryFragment
                // The checks are joined with `or` rather than `||`, so every changed() call runs
                // on every pass. Each call reads and records its own slot, and a short-circuit
                // would skip later calls once one returned true, shifting later slot reads out of
                // step.
                val hintChanged = impl.changedInstance(fragment) or impl.changed(state) or impl.changed(hintTitle) or
                    impl.changed(hintDescription)
                var hintAction = impl.rememberedValue()
                // The hint action is selector 8 of the wallet lambda class, given the fragment,
                // both hint strings and the screen MutableState. It is rebuilt when any of the
                // four inputs changes.
                if (hintChanged || hintAction === empty) {
                    hintAction = `WalletFragment$WalletScreen$2$2$$ExternalSyntheticLambda0`(fragment, hintTitle, hintDescription, state, 8)
                    impl.updateRememberedValue(hintAction)
                }
                val onHintClick = hintAction as Function0<Unit>
                impl.end(false)
                impl.startReplaceGroup(1144556822)
                val changedInstance = impl.changedInstance(fragment)
                var appBarAction = impl.rememberedValue()
                if (changedInstance || appBarAction === empty) {
                    appBarAction = `CallHistoryFragment$$ExternalSyntheticLambda2`(fragment, 1)
                    impl.updateRememberedValue(appBarAction)
                }
                val onAppBarAction = appBarAction as Function0<Unit>
                impl.end(false)
                // The app bar gets the my_calls title, the shouldShowHintButton flag from the
                // current state, the hint action and the fragment-keyed second action.
                ResultKt.AppBarWithTitleAndHintButton_iHT_50w(title, shouldShowHintButton, false, false, 0f,
                    onHintClick, onAppBarAction, composer, 0, 28)
                // Tab titles and test tags are paired by position: index 0 is R.string.all with
                // allCallsTab, and index 1 is the waiting string with waitingCallsTab. The
                // selected index lives in the int state held by `$state`.
                val tabTitles = listOf(SentryUUID.stringResource(composer, R.string.all),
                    SentryUUID.stringResource(composer, R.string.trucker_report_waiting))
                val tabTags = listOf("allCallsTab", "waitingCallsTab")
                // The tab content is composed under a provided LayoutDirection.Rtl, so the tabs
                // are laid out right to left whatever the device's layout direction is.
                val rtlValue = CompositionLocalsKt.LocalLayoutDirection.`defaultProvidedValue$runtime_release`(LayoutDirection.Rtl)
                val selectedTab = capturedState as ParcelableSnapshotMutableIntState
                AnchoredGroupPath.CompositionLocalProvider(rtlValue,
                    ThreadMap_jvmKt.rememberComposableLambda(-1306654199,
                        `DialogHelper$showWalletActivationDialog$2`(tabTitles, tabTags, selectedTab, fragment, 2), composer),
                    composer, 56)
                // This replace group wraps the optional banner. It is closed after the if block on
                // both paths, so hiding the banner does not unbalance the groups.
                impl.startReplaceGroup(1144621077)
                if ((state.value as CallHistoryScreenState).shouldShowCallHistoryDescription) {
                    val vertical = Alignment.Companion.CenterVertically
                    // Banner styling: 16 dp outer padding and full width, clipped to 8 dp corners,
                    // blue_500 at 10% alpha as background, and a 1 dp blue_600 border. Inside,
                    // there is 8 dp start and 12 dp end padding, then 12 dp vertical padding.
                    val outerModifier = OffsetKt.padding_3ABfNKs(companion, 16f).then(SizeKt.FillWholeMaxWidth)
                    val spacingSmall = 8f
                    val backgroundModifier = ImageKt.background_bw27NRU(ClipKt.clip(outerModifier,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(spacingSmall)),
                        Color.`copy_wmQWz5c$default`(0.1f, DateUtils.colorResource(composer, R.color.blue_500)),
                        rectangleShape)
                    val stroke = ImageKt.BorderStroke_cXLIe8U(1f, DateUtils.colorResource(composer, R.color.blue_600))
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(spacingSmall)
                    val brush = stroke.brush
                    val borderModifier = ImageKt.border_ziNgDLE(backgroundModifier, stroke.width, brush, shape)
                    val spacingMedium = 12f
                    val rowModifier = TestTagKt.testTag(OffsetKt.`padding_VpY3zN4$default`(
                        OffsetKt.`padding_qDBjuR0$default`(borderModifier, spacingSmall, 0f, spacingMedium, 0f, 10),
                        0f, spacingMedium, 1), "callHistoryDescription")
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocalMap = impl.currentCompositionLocalScope()
                    val rowMaterialized = Actual_jvmKt.materializeModifier(composer, rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowLocalMap, setLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, rowMaterialized, setModifier)
                    val rowScope = RowScopeInstance
                    val painter = _SvgUtils.painterResource(R.drawable.ic_info_circle_filled, composer, 6)
                    val iconColor = DateUtils.colorResource(composer, R.color.blue_700)
                    val iconSize = 24f
                    IconKt.Icon_ww6aTOc_2(painter, null,
                        TestTagKt.testTag(SizeKt.size_3ABfNKs(companion, iconSize), "icon"), iconColor, composer,
                        432, 0)
                    val callHistoryDescription = (state.value as CallHistoryScreenState).callHistoryDescription
                    val textColor = DateUtils.colorResource(composer, R.color.blue_700)
                    // The description text takes the row width left after the 24 dp icon, through
                    // weight 1 with fill true, and starts 8 dp from the icon. It is re-read from
                    // the MutableState here, so it shows the current value.
                    TextKt.Text__4IGK_g(callHistoryDescription,
                        TestTagKt.testTag(rowScope.weight(OffsetKt.`padding_qDBjuR0$default`(companion, spacingSmall, 0f,
                            0f, 0f, 14), 1f, true), "valueText"), textColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle12Normal, composer, 0, 1572864, 65528)
                    impl.startReplaceGroup(-352912927)
                    // The dismiss action is keyed on both the fragment instance and the tab state,
                    // and receives the tab state. A new fragment or a different state object
                    // rebuilds it.
                    val dismissChanged = impl.changedInstance(fragment) or impl.changed(selectedTab)
                    var dismissAction = impl.rememberedValue()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = `AttributionHandler$$ExternalSyntheticLambda1`(fragment, 6, selectedTab)
                        impl.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<Unit>
                    impl.end(false)
                    // The dismiss icon button is 24 dp with 8 dp start padding, tagged
                    // dismissButton, and draws a shared singleton lambda as its content. The
                    // end(true) that follows closes the banner row node.
                    CardKt.IconButton(onDismiss,
                        TestTagKt.testTag(SizeKt.size_3ABfNKs(OffsetKt.`padding_qDBjuR0$default`(companion, spacingSmall,
                            0f, 0f, 0f, 14), iconSize), "dismissButton"), false, null, null,
                        `ComposableSingletons$CallHistoryFragmentKt`.lambda_1, composer, 196656, 28)
                    impl.end(true)
                }
                impl.end(false)
                impl.end(true)
                return unit
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 5 is a full-width box aligned top-start that wraps one card tagged
                // destructiveErrorDialog. The card has 24 dp padding, 8 dp corners and a neutral0
                // container.
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val materialized = Actual_jvmKt.materializeModifier(composer, fillMaxWidth)
                val nodeConstructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                val colors = CardKt.cardColors_ro_MJ88(DateUtils.colorResource(composer, R.color.neutral0),
                    0L, 0L, composer, 0, 14)
                val cardModifier = TestTagKt.testTag(OffsetKt.padding_3ABfNKs(companion, 24f).then(fillMaxWidth),
                    "destructiveErrorDialog")
                // Here the delegate field holds the message string, `this$0` a callback and
                // `$state` a Context. All three go to selector 3 of the content lambda class. The
                // end(true) after the card closes the box.
                val message = capturedDelegate as String
                val function = capturedOuter as Function0<Unit>
                val context = capturedState as Context
                CardKt.Card(cardModifier, shape, colors, null, null,
                    ThreadMap_jvmKt.rememberComposableLambda(-688029652,
                        `TermsFragment$TermsScreen$1$2`(function, context, message, 3), composer), composer, 196614, 24)
                impl.end(true)
                return unit
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 6 reads the fragment's nav arguments on every pass and passes them, with
                // the view model, to FleetManagementScreen along with six cached callbacks. New
                // argument values therefore reach the screen without any caching here.
                val fragment = capturedOuter as FleetManagementFragment
                val isEdit = fragment.navArgs.isEdit
                val currentLoader = fragment.navArgs.currentLoader
                val plateNumber = fragment.navArgs.plateNumber
                val smartCardNumber = fragment.navArgs.smartCardNumber
                val viewModel = fragment.viewModel
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1105653355)
                val changedFragment = impl.changedInstance(fragment)
                val hintTitle = capturedState as String
                // The hint action is keyed on the fragment instance and on both hint strings taken
                // from `$state` and the delegate field. The checks are joined with `or`, so every
                // changed() call runs on each pass.
                val titleChanged = changedFragment or impl.changed(hintTitle)
                val hintDescription = capturedDelegate as String
                val hintChanged = titleChanged or impl.changed(hintDescription)
                var hintAction = impl.rememberedValue()
                if (hintChanged || hintAction === empty) {
                    hintAction = `HintBottomSheetKt$$ExternalSyntheticLambda8`(fragment, hintTitle, hintDescription, 7)
                    impl.updateRememberedValue(hintAction)
                }
                val showHint = hintAction as Function0<Unit>
                impl.end(false)
                impl.startReplaceGroup(-1105634375)
                val changedInstance1 = impl.changedInstance(fragment)
                var firstRemembered = impl.rememberedValue()
                // Four no-argument actions come from the same lambda class with selectors 0 to 3.
                // Each sits in its own replace group keyed only on the fragment instance, so they
                // are rebuilt together when the fragment changes.
                if (changedInstance1 || firstRemembered === empty) {
                    firstRemembered = `FleetManagementFragment$onCreateView$1$1$1$$ExternalSyntheticLambda1`(fragment, 0)
                    impl.updateRememberedValue(firstRemembered)
                }
                val firstAction = firstRemembered as Function0<Unit>
                impl.end(false)
                impl.startReplaceGroup(-1105629340)
                val changedInstance2 = impl.changedInstance(fragment)
                var secondRemembered = impl.rememberedValue()
                if (changedInstance2 || secondRemembered === empty) {
                    secondRemembered = `FleetManagementFragment$onCreateView$1$1$1$$ExternalSyntheticLambda1`(fragment, 1)
                    impl.updateRememberedValue(secondRemembered)
                }
                val secondAction = secondRemembered as Function0<Unit>
                impl.end(false)
                impl.startReplaceGroup(-1105603830)
                val changedInstance3 = impl.changedInstance(fragment)
                var thirdRemembered = impl.rememberedValue()
                if (changedInstance3 || thirdRemembered === empty) {
                    thirdRemembered = `FleetManagementFragment$onCreateView$1$1$1$$ExternalSyntheticLambda1`(fragment, 2)
                    impl.updateRememberedValue(thirdRemembered)
                }
                val thirdAction = thirdRemembered as Function0<Unit>
                impl.end(false)
                impl.startReplaceGroup(-1105570981)
                val changedInstance4 = impl.changedInstance(fragment)
                var fourthRemembered = impl.rememberedValue()
                if (changedInstance4 || fourthRemembered === empty) {
                    fourthRemembered = `FleetManagementFragment$onCreateView$1$1$1$$ExternalSyntheticLambda1`(fragment, 3)
                    impl.updateRememberedValue(fourthRemembered)
                }
                val fourthAction = fourthRemembered as Function0<Unit>
                impl.end(false)
                impl.startReplaceGroup(-1105534671)
                val changedInstance5 = impl.changedInstance(fragment)
                var resultRemembered = impl.rememberedValue()
                // The last callback takes one argument and is selector 14 of a different lambda
                // class. It is also keyed only on the fragment instance.
                if (changedInstance5 || resultRemembered === empty) {
                    resultRemembered = `DiskLruCache$$ExternalSyntheticLambda0`(fragment, 14)
                    impl.updateRememberedValue(resultRemembered)
                }
                val resultAction = resultRemembered as Function1<Any?, Unit>
                impl.end(false)
                _Collections.FleetManagementScreen(isEdit, currentLoader, plateNumber, smartCardNumber, viewModel,
                    showHint, firstAction, secondAction, thirdAction, fourthAction, resultAction, impl, 0, 0)
                return unit
            }
            7 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 7 is a letter-picker sheet. A neutral0 column with rounded 16 dp corners
                // holds a five-column grid of letters, then a footer with a divider and a submit
                // button enabled by the current selection.
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                val sheetColor = DateUtils.colorResource(composer, R.color.neutral0)
                val padding = 16f
                val modifier = ImageKt.background_bw27NRU(fillMaxWidth, sheetColor,
                    RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(padding, padding))
                val top = Arrangement.Top
                val start = Alignment.Companion.Start
                val columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                val nodeConstructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                // Letters fill full rows of five; the remainder goes into a last row offset towards the centre.
                val letters = capturedOuter as List<*>
                // Worked example with 12 letters: fullRows is 12/5 = 2, fullRowsEnd is 10, the
                // first sublist holds 10 letters and the last holds 2, and lastRowOffset is
                // (15-12)/2 = 1. With 10 letters the last sublist is empty and the offset is
                // (15-10)/2 = 2. With an empty list both sublists are empty and the offset is 2.
                val fullRows = letters.size / 5
                val lastRowOffset = ((fullRows + 1) * 5 - letters.size) / 2
                val fullRowsEnd = fullRows * 5
                val fullRowLetters = letters.subList(0, fullRowsEnd)
                val lastRowLetters = letters.subList(fullRowsEnd, letters.size)
                val columns = GridCells.Fixed(5)
                val spacing = 8f
                val horizontalArrangement = Arrangement.spacedBy_0680j_4(spacing)
                val verticalArrangement = Arrangement.spacedBy_0680j_4(spacing)
                val gridModifier = OffsetKt.padding_3ABfNKs(companion, padding).then(fillMaxWidth)
                impl.startReplaceGroup(1039003999)
                // The grid content is rebuilt when either sublist changes by instance or the
                // offset changes. The selected-letter MutableState is captured at build time, and
                // the grid content receives it along with the letter lists and the offset.
                val gridChanged = impl.changedInstance(fullRowLetters) or impl.changed(lastRowOffset) or
                    impl.changedInstance(lastRowLetters)
                var gridContent = impl.rememberedValue()
                val selectedLetter = capturedDelegate as MutableState<*>
                if (gridChanged || gridContent === empty) {
                    gridContent = `PlateLetterBottomSheetKt$PlateLetterBottomSheet$3$1$$ExternalSyntheticLambda0`(fullRowLetters,
                        lastRowOffset, lastRowLetters, selectedLetter)
                    impl.updateRememberedValue(gridContent)
                }
                val content = gridContent as Function1<Any?, Unit>
                impl.end(false)
                // The grid uses fixed 5 columns with 8 dp spacing on both axes, and 16 dp padding
                // at full width.
                WorkManager.LazyVerticalGrid(columns, gridModifier, null, null, false, verticalArrangement,
                    horizontalArrangement, null, false, content, composer, 1769520)
                val footerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                val footerKeyHash = impl.compoundKeyHash
                val footerLocalMap = impl.currentCompositionLocalScope()
                val footerMaterialized = Actual_jvmKt.materializeModifier(composer, fillMaxWidth)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, footerPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, footerLocalMap, setLocals)
                if (impl.inserting || impl.rememberedValue() != footerKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(footerKeyHash, impl, footerKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, footerMaterialized, setModifier)
                val dividerColor = DateUtils.colorResource(composer, R.color.neutral20)
                CardKt.HorizontalDivider_9IZ8Weo(SizeKt.height_3ABfNKs(fillMaxWidth, 1f), 0f, dividerColor, composer,
                    6, 2)
                val submitText = SentryUUID.stringResource(composer, R.string.submit)
                // The submit button is enabled only when the selected letter is a non-empty
                // string. A null value or "" disables it, and "A" enables it. Because the value is
                // read during composition, a selection change recomposes the button.
                val value = selectedLetter.value as String?
                val enabled = !(value == null || value.length == 0)
                val submitModifier = TestTagKt.testTag(OffsetKt.padding_3ABfNKs(companion, padding).then(fillMaxWidth),
                    "submitButton")
                impl.startReplaceGroup(-1216987578)
                // The submit action captures both the selected-letter state and the onSubmit
                // function from `$state`. It is rebuilt only when changed() sees a different
                // onSubmit.
                val onSubmit = capturedState as Function1<Any?, Unit>
                val submitChanged = impl.changed(onSubmit)
                var submitAction = impl.rememberedValue()
                if (submitChanged || submitAction === empty) {
                    submitAction = `ReferrerFragment$ReferrerScreenContent$4$2$$ExternalSyntheticLambda4`(selectedLetter, onSubmit)
                    impl.updateRememberedValue(submitAction)
                }
                val onSubmitClick = submitAction as Function0<Unit>
                impl.end(false)
                _Collections.PrimaryButton_88mDfTA(submitText, onSubmitClick, submitModifier, null, null, enabled, null,
                    0L, composer, 384, 216)
                // The first end(true) closes the footer column and the second closes the sheet
                // column, in reverse order of opening.
                impl.end(true)
                impl.end(true)
                return unit
            }
            8 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 8 is a bordered button: a 1 dp neutral20 stroke, 4 dp corners, zero
                // content padding, and neutral0 as both the enabled and disabled container colour.
                // The click handler comes from `$state` and the modifier from `this$0`.
                val borderWidth = 1f
                val stroke = ImageKt.BorderStroke_cXLIe8U(borderWidth,
                    DateUtils.colorResource(composer, R.color.neutral20))
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4f)
                val zero = 0f
                val contentPadding = PaddingValuesImpl(zero, zero, zero, zero)
                val defaultContentPadding = ButtonDefaults.ContentPadding
                val colors = ButtonDefaults.buttonColors_ro_MJ88(DateUtils.colorResource(composer, R.color.neutral0),
                    0L, DateUtils.colorResource(composer, R.color.neutral0), 0L, composer, 10)
                val modifier = SizeKt.`defaultMinSize_VpY3zN4$default`(capturedOuter as Modifier, 0f, borderWidth, 1)
                // The delegate field holds a SearchCity, which is passed to selector 6 of the
                // freight-card lambda class to draw the button's content.
                val city = capturedDelegate as SearchCity
                val content = ThreadMap_jvmKt.rememberComposableLambda(-1915323817,
                    `FreightCardKt$FreightCard$1$1$3$1`(city, 6), composer)
                CardKt.Button(capturedState as Function0<Unit>, modifier, false, shape, colors, null, stroke,
                    contentPadding, null, content, composer, 817889280, 292)
                return unit
            }
            9 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 9 is a dialog header: a full-width column on the caller's modifier,
                // holding a 16 dp padded box with a centred title and a close icon aligned to the
                // end, then a 1 dp divider.
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                val modifier = (capturedOuter as Modifier).then(fillMaxWidth)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                val nodeConstructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                val headerModifier = OffsetKt.padding_3ABfNKs(fillMaxWidth, 16f)
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocalMap = impl.currentCompositionLocalScope()
                val boxMaterialized = Actual_jvmKt.materializeModifier(composer, headerModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, boxLocalMap, setLocals)
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, boxMaterialized, setModifier)
                val boxScope = BoxScopeInstance
                val titleColor = DateUtils.colorResource(composer, R.color.neutral100)
                val titleModifier = TestTagKt.testTag(boxScope.align(companion, Alignment.Companion.Center), "titleText")
                TextKt.Text__4IGK_g(capturedState as String, titleModifier, titleColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, textStyle16Medium, composer, 0, 1572864, 65528)
                val painter = _SvgUtils.painterResource(R.drawable.ic_close, composer, 6)
                val closeColor = DateUtils.colorResource(composer, R.color.neutral100)
                val closeModifier = boxScope.align(SizeKt.size_3ABfNKs(companion, 24f), Alignment.Companion.CenterEnd)
                impl.startReplaceGroup(-926766796)
                // The close action wraps the callback held in the delegate field. It is rebuilt
                // only when changed() sees a different callback, so the clickable gets a stable
                // lambda.
                val onClose = capturedDelegate as Function0<Unit>
                val closeChanged = impl.changed(onClose)
                var closeAction = impl.rememberedValue()
                if (closeChanged || closeAction === empty) {
                    closeAction = `LadingFragmentKt$$ExternalSyntheticLambda8`(12, onClose)
                    impl.updateRememberedValue(closeAction)
                }
                val onCloseClick = closeAction as Function0<Unit>
                impl.end(false)
                // The icon is made clickable rather than wrapped in a button, so the 24 dp size
                // set on closeModifier is also its touch target, tagged closeButton.
                IconKt.Icon_ww6aTOc_2(painter, null,
                    TestTagKt.testTag(ImageKt.`clickable_XHw0xAI$default`(7, closeModifier, null, onCloseClick, false),
                        "closeButton"), closeColor, composer, 48, 0)
                // This end(true) closes the header box. The divider that follows is therefore
                // placed in the outer column, below the header, and the last end(true) closes that
                // column.
                impl.end(true)
                val dividerColor = DateUtils.colorResource(composer, R.color.neutral20)
                CardKt.HorizontalDivider_9IZ8Weo(SizeKt.height_3ABfNKs(fillMaxWidth, 1f), 0f, dividerColor, composer,
                    6, 2)
                impl.end(true)
                return unit
            }
            10 -> {
                return invokeKeepUpdateContent(composerArg, changedArg)
            }
            11 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // Branch 11 is a Scaffold filling the caller's modifier, with a keyless cached
                // semantics block. Its content is FAQFragment$FAQScreenContent$1$1 with the
                // LadingFragment from `$state`, selector 7 and the LadingScreenState from the
                // delegate field.
                val fillMaxSize = SizeKt.FillWholeMaxSize
                val modifier = (capturedOuter as Modifier).then(fillMaxSize)
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(2132126510)
                var semanticsBlock = impl.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = `MainFragment$$ExternalSyntheticLambda2`(3)
                    impl.updateRememberedValue(semanticsBlock)
                }
                val semanticsProperties = semanticsBlock as Function1<Any?, Unit>
                impl.end(false)
                val semanticsModifier = SemanticsModifierKt.semantics(modifier, false, semanticsProperties)
                val fragment = capturedState as LadingFragment
                val state = capturedDelegate as LadingScreenState
                ScaffoldKt.Scaffold_TvnljyQ(semanticsModifier, null, null, null, null, 0, 0L, 0L, null,
                    ThreadMap_jvmKt.rememberComposableLambda(-1224565681,
                        `FAQFragment$FAQScreenContent$1$1`(fragment, 7, state), impl), impl, 805306368, 510)
                return unit
            }
            12 -> {
                return invokeLadingContent(composerArg, changedArg)
            }
            13 -> {
                return invokeProfileScreen(composerArg, changedArg)
            }
            14 -> {
                return invokeTransactionsContent(composerArg, changedArg)
            }
            15 -> {
                return invokeVideoGuideScreen(composerArg, changedArg)
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // The dialog's visibility flag is read from the state's value while composing, so
                // flipping it recomposes this branch. The action is keyed on the CommandViewModel
                // instance, and the dialog text comes from `this$0`.
                val dialogState = (capturedState as ParcelableSnapshotMutableState<*>).value as Boolean
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(263083753)
                val viewModel = capturedDelegate as CommandViewModel
                val changedInstance = impl.changedInstance(viewModel)
                var dialogAction = impl.rememberedValue()
                if (changedInstance || dialogAction === empty) {
                    dialogAction = `DialogHelper$showWalletActivationDialog$2$1$$ExternalSyntheticLambda0`(viewModel, 0)
                    impl.updateRememberedValue(dialogAction)
                }
                val onDialogAction = dialogAction as Function0<Unit>
                impl.end(false)
                Dimension.WalletActivationDialog(0, impl, null, capturedOuter as String, onDialogAction, dialogState)
                return unit
            }
        }
    }

    /**
     * Draws a full-size background box tagged keepUpdateScreen. It shows a spinner while loading
     * and a retry view on error. Otherwise, when shouldNavigateToNextScreen is set, it picks the
     * next destination during composition and navigates through the fragment's NavController.
     */
    private fun invokeKeepUpdateContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val fillMaxSize = SizeKt.FillWholeMaxSize
            val modifier = ImageKt.background_bw27NRU((`this$0` as Modifier).then(fillMaxSize),
                DateUtils.colorResource(composer, R.color.background), ColorKt.RectangleShape)
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-1410012016)
            var semanticsBlock = impl.rememberedValue()
            val empty = Composer.Companion.Empty
            if (semanticsBlock === empty) {
                semanticsBlock = `MainFragment$$ExternalSyntheticLambda2`(2)
                impl.updateRememberedValue(semanticsBlock)
            }
            val semanticsProperties = semanticsBlock as Function1<Any?, Unit>
            impl.end(false)
            val screenModifier = TestTagKt.testTag(SemanticsModifierKt.semantics(modifier, false, semanticsProperties),
                "keepUpdateScreen")
            // BottomCenter applies to children without their own alignment. The spinner sets
            // Center for itself, so it is centred regardless.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.BottomCenter, false)
            val compoundKeyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalScope()
            val materialized = Actual_jvmKt.materializeModifier(impl, screenModifier)
            val nodeConstructor = ComposeUiNode.Companion.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeConstructor)
            } else {
                impl.useNode()
            }
            AnchoredGroupPath.set_impl(impl, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode.Companion.SetModifier)
            val boxScope = BoxScopeInstance
            val state = `$state` as KeepUpdateScreenState
            val isLoading = state.isLoading
            val companion = Modifier
            // Loading is checked first: when isLoading and hasError are both true, only the
            // spinner is shown and neither the retry view nor navigation runs.
            if (isLoading) {
                impl.startReplaceGroup(-1296535643)
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(TestTagKt.testTag(boxScope.align(companion,
                    Alignment.Companion.Center), "loading"), 0L, 0f, 0L, 0, impl, 0, 30)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1537675323)
                // Error comes before navigation: hasError true shows the retry view and skips
                // every navigation call, even when shouldNavigateToNextScreen is also set.
                val hasError = state.hasError
                val fragment = `$shouldShowLoading$delegate` as KeepUpdateFragment
                if (hasError) {
                    impl.startReplaceGroup(-1296523238)
                    val changedInstance = impl.changedInstance(fragment)
                    var retryAction = impl.rememberedValue()
                    if (changedInstance || retryAction === empty) {
                        // The retry action is selector 26 of the gif lambda class, rebuilt only
                        // when changedInstance sees a different fragment.
                        retryAction = `GifDecoder$$ExternalSyntheticLambda0`(fragment, 26)
                        impl.updateRememberedValue(retryAction)
                    }
                    val onRetry = retryAction as Function0<Unit>
                    impl.end(false)
                    val retryModifier = TestTagKt.testTag(companion, "retry")
                    Trace.Retry(state.errorType, onRetry, retryModifier, impl, 384, 0)
                } else if (state.shouldNavigateToNextScreen) {
                    // The decision tree runs like this. If the profile has a truck whose
                    // loaderType key differs from DEFAULT, an empty plate goes to fleet management
                    // and a filled one goes to onboarding or main. A null profile, truck or
                    // loaderType, or a DEFAULT loader, goes to the truck-type screen.
                    val profile = fragment.viewModel.userRepository.getProfile()
                    if (profile?.truck?.loaderType != null &&
                        profile.truck.loaderType.key != LoaderType.DEFAULT.key
                    ) {
                        // Only a plate of length zero counts as missing; a plate of spaces counts
                        // as filled and takes the onboarding or main path.
                        if (profile.truck.licensePlate.length == 0) {
                            val controller = UnsignedKt.findNavController(fragment)
                            // Navigation is skipped when the last visible back-stack entry is
                            // already fleetManagementFragment, so repeated recompositions while
                            // the flag stays set do not push it again. last() needs at least one
                            // visible entry.
                            if (controller.visibleEntries.value.last().destination.id != R.id.fleetManagementFragment) {
                                val name = KeepUpdateFragment::class.java.name
                                val loaderType = profile.truck.loaderType
                                val smartCardNumber = profile.truck.smartCardNumber
                                // Fleet management receives this fragment's class name, the isEdit
                                // flag false, the loader type, no plate, and the profile's smart
                                // card number.
                                LogUtils.navigateSafe(controller,
                                    KeepUpdateFragmentDirections.ActionKeepUpdateFragmentToFleetManagementFragment(name,
                                        false, loaderType, null, smartCardNumber), null)
                            }
                        } else {
                            val userRepository = fragment.viewModel.userRepository
                            val welcome = userRepository.getConfig().onBoardings.welcome
                            val lastShownOnboardingVersion = userRepository.getLastShownOnboardingVersion()
                            val welcomeOnboardingVersion = userRepository.getConfig().onBoardings
                                .welcomeOnboardingVersion
                            // Onboarding is a candidate only when the welcome config is non-empty
                            // and its version is greater than the last shown one. For example,
                            // version 4 over last shown 3 qualifies, while 3 and 3 goes to main.
                            // It is then taken only when the re-fetched profile has commission
                            // enabled.
                            if (!welcome.isEmpty() && welcomeOnboardingVersion > lastShownOnboardingVersion) {
                                val currentProfile = userRepository.getProfile()
                                if (currentProfile != null && currentProfile.isCommissionEnabled) {
                                    `PropertiesProvider$_CC`.m(R.id.action_keepUpdateFragment_to_onboardingFragment,
                                        UnsignedKt.findNavController(fragment), null)
                                } else {
                                    `PropertiesProvider$_CC`.m(R.id.action_keepUpdateFragment_to_mainFragment,
                                        UnsignedKt.findNavController(fragment), null)
                                }
                            } else {
                                `PropertiesProvider$_CC`.m(R.id.action_keepUpdateFragment_to_mainFragment,
                                    UnsignedKt.findNavController(fragment), null)
                            }
                        }
                    } else {
                        // Truck type receives the class name, plate and smart card number. The
                        // plate and card number are null when the profile or truck is missing. The
                        // guard here also compares against fleetManagementFragment.
                        val controller = UnsignedKt.findNavController(fragment)
                        if (controller.visibleEntries.value.last().destination.id != R.id.fleetManagementFragment) {
                            val name = KeepUpdateFragment::class.java.name
                            val licensePlate = profile?.truck?.licensePlate
                            val smartCardNumber = profile?.truck?.smartCardNumber
                            LogUtils.navigateSafe(controller,
                                KeepUpdateFragmentDirections.ActionKeepUpdateFragmentToTruckTypeFragment(name,
                                    licensePlate, smartCardNumber), null)
                        }
                    }
                }
                // Closes the group opened for the non-loading path, whether it ended with the
                // retry view, navigation or nothing. The end(true) that follows closes the box
                // node.
                impl.end(false)
            }
            impl.end(true)
        }
        return Unit
    }

    /**
     * Draws the active-lading header from the LadingScreenState in `this$0`: origin and
     * destination city and province, the title and description strings, the secondary colour and a
     * forward-arrow icon.
     */
    private fun invokeLadingContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val state = `this$0` as LadingScreenState
            val originCity = state.originCity
            val secondaryColor = DateUtils.colorResource(composer, R.color.secondary)
            val painter = _SvgUtils.painterResource(R.drawable.ic_round_arrow_forward_24, composer, 6)
            val title = SentryUUID.stringResource(composer, R.string.active_lading_header_title)
            val description = SentryUUID.stringResource(composer, R.string.you_have_active_lading)
            val impl = composer as ComposerImpl
            // Each of the two callbacks, from `$state` and the delegate field, is wrapped in a
            // cached lambda with selector 14 or 15. Each is rebuilt only when changed() sees a
            // different callback.
            impl.startReplaceGroup(70853106)
            val firstCallback = `$state` as Function0<Unit>
            val firstChanged = impl.changed(firstCallback)
            var firstRemembered = impl.rememberedValue()
            val empty = Composer.Companion.Empty
            if (firstChanged || firstRemembered === empty) {
                firstRemembered = `LadingFragmentKt$$ExternalSyntheticLambda8`(14, firstCallback)
                impl.updateRememberedValue(firstRemembered)
            }
            val firstAction = firstRemembered as Function0<Unit>
            impl.end(false)
            impl.startReplaceGroup(70849688)
            val secondCallback = `$shouldShowLoading$delegate` as Function0<Unit>
            val secondChanged = impl.changed(secondCallback)
            var secondRemembered = impl.rememberedValue()
            if (secondChanged || secondRemembered === empty) {
                secondRemembered = `LadingFragmentKt$$ExternalSyntheticLambda8`(15, secondCallback)
                impl.updateRememberedValue(secondRemembered)
            }
            val secondAction = secondRemembered as Function0<Unit>
            impl.end(false)
            DurationKt.FreightDetailsHeader_PxGRaVc(originCity, state.originProvince, state.destinationCity,
                state.destinationProvince, title, description, secondaryColor, true, painter, null, 1.0f, firstAction,
                secondAction, impl, 12582912, 6, 512)
        }
        return Unit
    }

    /**
     * Draws the profile Scaffold with the background colour and a keyless cached semantics block.
     * The top bar is selector 1 of the profile lambda class, and the content is selector 11 of the
     * terms lambda class with the state, fragment and Context.
     */
    private fun invokeProfileScreen(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val companion = Modifier
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-2139665392)
            var semanticsBlock = impl.rememberedValue()
            if (semanticsBlock === Composer.Companion.Empty) {
                semanticsBlock = `MainFragment$$ExternalSyntheticLambda2`(15)
                impl.updateRememberedValue(semanticsBlock)
            }
            val semanticsProperties = semanticsBlock as Function1<Any?, Unit>
            impl.end(false)
            val fragment = `this$0` as ProfileFragment
            ScaffoldKt.Scaffold_TvnljyQ(ImageKt.background_bw27NRU(SemanticsModifierKt.semantics(companion, false,
                semanticsProperties), DateUtils.colorResource(impl, R.color.background), ColorKt.RectangleShape),
                ThreadMap_jvmKt.rememberComposableLambda(-2137275571,
                    `ProfileFragment$onCreateView$1$1`(fragment, 1), impl), null, null,
                null, 0, 0L, 0L, null,
                ThreadMap_jvmKt.rememberComposableLambda(396255896,
                    `TermsFragment$TermsScreen$1$2`(`$state` as ProfileScreenState, fragment,
                        `$shouldShowLoading$delegate` as Context, 11), impl), impl, 805306416, 508)
        }
        return Unit
    }

    /**
     * Draws the transactions Scaffold. The top bar gets the TransactionsHistoryScreenState and
     * fragment. The content gets the LazyPagingItems from the delegate field and the fragment,
     * each through rememberComposableLambda with a fixed key.
     */
    private fun invokeTransactionsContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val companion = Modifier
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-333292389)
            var semanticsBlock = impl.rememberedValue()
            if (semanticsBlock === Composer.Companion.Empty) {
                semanticsBlock = `MainFragment$$ExternalSyntheticLambda2`(25)
                impl.updateRememberedValue(semanticsBlock)
            }
            val semanticsProperties = semanticsBlock as Function1<Any?, Unit>
            impl.end(false)
            val screenState = `this$0` as TransactionsHistoryScreenState
            val fragment = `$state` as TransactionsHistoryFragment
            ScaffoldKt.Scaffold_TvnljyQ(SemanticsModifierKt.semantics(companion, false, semanticsProperties),
                ThreadMap_jvmKt.rememberComposableLambda(1737692722,
                    `FAQFragment$FAQScreenContent$1`(screenState, 22, fragment), impl), null, null, null, 0, 0L, 0L, null,
                ThreadMap_jvmKt.rememberComposableLambda(-524370681,
                    `FAQFragment$FAQScreenContent$1$1`(`$shouldShowLoading$delegate` as LazyPagingItems<*>, 14, fragment),
                    impl), impl, 805306416, 508)
        }
        return Unit
    }

    /**
     * Draws an app bar titled with the string in `this$0`, using the ic_close icon. The close
     * action captures the VideoGuideFragment and the MutableState from the delegate field, and is
     * rebuilt only when changedInstance sees a different fragment.
     */
    private fun invokeVideoGuideScreen(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val painter = _SvgUtils.painterResource(R.drawable.ic_close, composer, 6)
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-131153865)
            val fragment = `$state` as VideoGuideFragment
            val changedInstance = impl.changedInstance(fragment)
            var closeAction = impl.rememberedValue()
            if (changedInstance || closeAction === Composer.Companion.Empty) {
                closeAction = `VideoGuideFragment$VideoGuideScreen$2$1$$ExternalSyntheticLambda0`(fragment,
                    `$shouldShowLoading$delegate` as MutableState<*>, 0)
                impl.updateRememberedValue(closeAction)
            }
            val onClose = closeAction as Function0<Unit>
            impl.end(false)
            UnsignedKt.AppBarWithTitle(`this$0` as String, true, painter, onClose, impl, 48, 0)
        }
        return Unit
    }
}
