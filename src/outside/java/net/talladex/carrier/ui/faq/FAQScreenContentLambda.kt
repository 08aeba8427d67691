/*
 * Builds one of sixteen pieces of Jetpack Compose screen content, chosen by the id fixed at
 * construction: an FAQ web page, authentication status, freight tags and details, a save-changes
 * dialog, paging indicators, lading, main screen buttons, a slider track, account info, a route
 * row, the search dialog, transactions history and the update screen. invoke takes a scope or
 * padding value, the Composer and an integer, then casts the constructor values state and outer to
 * the types that the id needs. Most branches may skip their whole body when that integer and the
 * composer allow it. They emit layout nodes straight through ComposerImpl: open a node, set its
 * measure policy, composition locals, key hash and modifier in that order, emit children, and
 * close the node with end(true). Callbacks are cached in remembered slots and rebuilt when a keyed
 * instance changes, or built once when nothing is keyed; ids 10, 12, 13 and 14 hand off to private
 * methods that follow the same pattern.
 */
package net.talladex.carrier.ui.faq

import android.text.Html
import android.text.Spanned

import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.material3.SliderState
import androidx.compose.material3.TextKt
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState.Error
import androidx.paging.LoadState.Loading
import androidx.paging.LoadState.NotLoading
import androidx.paging.compose.LazyPagingItems
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0` as CoroutineAdapterKt
import androidx.work.WorkManager

import coil.RealImageLoader
import coil.compose.`AsyncImagePainter$$ExternalSyntheticLambda0` as AsyncImagePainterLambda
import coil.decode.`GifDecoder$$ExternalSyntheticLambda0` as GifDecoderLambda
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0` as DiskLruCacheLambda
import coil.size.Dimension
import coil.util._Collections
import coil.util._SvgUtils

import com.bumptech.glide.integration.compose.PainterKt
import com.bumptech.glide.integration.compose.Placeholder.OfResourceId

import io.sentry.DateUtils
import io.sentry.SentryUUID
import io.sentry.config.`PropertiesProvider$_CC` as PropertiesProvider
import io.sentry.util.Objects

import kotlin.ResultKt
import kotlin.Unit
import kotlin.UnsignedKt
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.ranges.ClosedFloatRange
import kotlin.ranges.RangesKt
import kotlin.text.StringsKt
import kotlin.time.DurationKt

import net.talladex.carrier.`AttributionHandler$$ExternalSyntheticLambda1` as AttributionHandlerLambda
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.`ApiErrorType$Default` as ApiErrorTypeDefault
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.Route
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.ui.auth.verify.`OtpTextFieldKt$OtpTextField$1$2` as OtpTextFieldLambda
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusFragment
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusScreenState
import net.talladex.carrier.ui.calhistory.`CallHistoryFragment$$ExternalSyntheticLambda0` as CallHistoryLambda
import net.talladex.carrier.ui.faq.`FAQFragment$FAQScreenContent$1` as FAQScreenContentComposable
import net.talladex.carrier.ui.fleet.`ComposableSingletons$FleetManagementScreenKt` as FleetManagementScreenSingletons
import net.talladex.carrier.ui.fleet.FleetManagementViewModel
import net.talladex.carrier.ui.freight.details.`ExpandableTextKt$$ExternalSyntheticLambda0` as ExpandableTextLambda
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.freight.list.`FreightListFragment$$ExternalSyntheticLambda1` as FreightListLambda
import net.talladex.carrier.ui.freight.list.FreightListFragment
import net.talladex.carrier.ui.freight.list.FreightListScreenState
import net.talladex.carrier.ui.lading.`LadingFragment$LadingScreen$1$2$$ExternalSyntheticLambda0` as LadingScreenLambda
import net.talladex.carrier.ui.lading.LadingFragment
import net.talladex.carrier.ui.lading.LadingFragmentArgs
import net.talladex.carrier.ui.lading.LadingScreenState
import net.talladex.carrier.ui.main.`MainFragment$$ExternalSyntheticLambda4` as MainFragmentLambda
import net.talladex.carrier.ui.main.`MainFragment$MainScreen$2$3$$ExternalSyntheticLambda3` as MainScreenLambda
import net.talladex.carrier.ui.main.MainFragment
import net.talladex.carrier.ui.main.MainScreenState
import net.talladex.carrier.ui.profile.AccountInfoFragment
import net.talladex.carrier.ui.search.`ComposableSingletons$SearchDialogFragmentKt` as SearchDialogSingletons
import net.talladex.carrier.ui.search.`SearchDialogFragment$SearchScreen$3$2$$ExternalSyntheticLambda1` as SearchScreenLambda
import net.talladex.carrier.ui.search.SearchDialogFragment
import net.talladex.carrier.ui.search.SearchScreenState
import net.talladex.carrier.ui.theme.TypeKt
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryFragment
import net.talladex.carrier.ui.update.`ComposableSingletons$UpdateFragmentKt` as UpdateFragmentSingletons
import net.talladex.carrier.ui.update.`UpdateFragment$UpdateScreenContent$1$2$$ExternalSyntheticLambda0` as UpdateScreenLambda
import net.talladex.carrier.ui.update.UpdateFragment
import net.talladex.carrier.ui.update.UpdateScreenState
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.network.ApiError

// Composable content lambdas of several screens; id selects the one invoke runs.
class FAQScreenContentLambda(val state: Any?, val id: Int, val outer: Any?) :
    Function3<Any?, Any?, Any?, Any> {
    /**
     * p1 is a scope or PaddingValues, p2 the Composer and p3 an Int; each cast throws
     * ClassCastException on another type, and only the casts written with ? accept null. Per id,
     * state/outer are: 0 FAQScreenState/FAQFragment, 1 AuthenticationStatusScreenState/fragment, 2
     * FreightTag list/TagConfig list, 3 FleetManagementViewModel/MutableState, 4
     * FreightDetailsScreenState/RealImageLoader, 5 LazyPagingItems/PullToRefreshStateImpl, 6
     * FreightListScreenState/fragment, 7 LadingFragment/LadingScreenState, 8
     * MainScreenState/MainFragment, 9 Music/float state, 10 AccountInfoFragment/DriverProfile, 11
     * DriverProfile/MutableState, 12 origin/destination SearchCity, 13
     * SearchDialogFragment/MutableState, 14 LazyPagingItems/TransactionsHistoryFragment, any other
     * id UpdateScreenState/UpdateFragment.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The shared RowScopeInstance supplies the weight modifiers in ids 3, 4 and 11, whatever
        // scope arrives in p1 for those branches.
        val instance = RowScopeInstance
        val companion = Modifier
        // Composer.Empty is the marker that rememberedValue returns for a slot that has never been
        // written, so each `remembered === policy` test below is true on first composition and
        // builds the cached lambda then.
        val policy = Composer.Empty
        // Every branch, including each early skip, returns this same Unit, so the Function3 result
        // is never anything else.
        val unit = Unit
        val outerArg = outer
        val stateArg = state
        when (id) {
            // Fills the scaffold content area with a Box that holds a single web view for the FAQ
            // url, tagged "webView" for tests.
            0 -> {
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // When bits 0x6 of p3 are zero, the composer is asked whether the padding changed
                // and 4 (changed) or 2 (same) is ORed in; the body is skipped only if the result
                // masked with 0x13 equals 18 and the composer is skipping. Example: p3 = 16 with
                // unchanged padding gives 16 or 2 = 18, so a pass with nothing new jumps to the
                // group end; p3 = 16 with changed padding gives 20, which masks to 16, so the body
                // runs.
                if (((if ((6 and intValue) == 0) intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else intValue) and 0x13) == 18
                    ) {
                    val impl = composer as ComposerImpl
                    // skipToGroupEnd leaves the content already composed in this group in place,
                    // and the return happens before any node is opened, so no end calls are owed.
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // The scaffold padding is applied first and the full-size fill after it, so the
                // Box covers the area inside the insets rather than the whole screen.
                val modifier = OffsetKt.padding(companion, values)
                val element = SizeKt.FillWholeMaxSize
                val modifier1 = modifier.then(element)
                // The Box aligns its child at TopStart; the measure policy is looked up here and
                // attached to the node after it is opened.
                val policy1 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val impl = composer as ComposerImpl
                // The key hash and the current composition locals are captured before the node
                // opens, and materializeModifier resolves the modifier chain against this
                // composer, so all three are ready for the setters that follow.
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val modifier2 = Actual_jvmKt.materializeModifier(composer, modifier1)
                val nodeConstructor = ComposeUiNode.Constructor
                // On first composition (inserting) a new layout node is built from
                // ComposeUiNode.Constructor; on later passes the existing node is reused. The
                // set_impl calls that follow must come after this step because they target
                // whichever node this produced.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                }
                else {
                    impl.useNode()
                }
                // Measure policy and then composition locals are pushed onto the node through
                // set_impl, which receives the composer, the value and the ComposeUiNode setter to
                // apply.
                AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash setter runs only on insertion or when the slot's remembered value
                // no longer equals compoundKeyHash; CoroutineAdapterKt.m receives the hash twice,
                // the composer and that setter.
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    CoroutineAdapterKt.m(
                        compoundKeyHash,
                        impl,
                        compoundKeyHash,
                        setKeyHash
                    )
                }
                // The modifier goes on last, after the locals it was resolved against have been
                // attached.
                AnchoredGroupPath.set_impl(composer, modifier2, ComposeUiNode.SetModifier)
                // The url is read from the screen state on every pass and passed through
                // unchanged.
                val url = (stateArg as FAQScreenState).url
                // The test tag wraps only FillWholeMaxSize, not the padded Box modifier, so the
                // child fills a Box that already carries the scaffold padding.
                val modifier3 = TestTagKt.testTag(element, "webView")
                // The replace group holds the cached callback. GifDecoderLambda(fragment, 14) is
                // rebuilt only when changedInstance sees a different fragment object, or on first
                // composition, so passes with the same fragment hand the child the identical
                // Function0; end(false) closes this group.
                impl.startReplaceGroup(-720327967)
                val fragment = outerArg as FAQFragment?
                val changedInstance = impl.changedInstance(fragment)
                var remembered = impl.rememberedValue()
                if (changedInstance || remembered === policy) {
                    remembered = GifDecoderLambda(fragment, 14)
                    impl.updateRememberedValue(remembered)
                }
                val function = remembered as Function0<*>
                impl.end(false)
                // SentryUUID.WebView receives the url, the tagged modifier, true, two nulls, the
                // cached callback and the composer.
                SentryUUID.WebView(url, modifier3, true, null, null, function, composer, 432, 24)
                // end(true) closes the Box node; it has to come after the child so the child is
                // placed inside the Box.
                impl.end(true)
                return unit
            }

            // Shows the authentication status screen inside BoxWithLoading, which is given the
            // loading flag, the error flag and type, a retry callback and a content lambda; this
            // branch opens no node itself.
            1 -> {
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (((if ((intValue and 6) == 0) intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else intValue) and 0x13) == 18
                    ) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val state = stateArg as AuthenticationStatusScreenState
                val isLoading = state.isLoading
                // The background is applied before both paddings, so the background color covers
                // the whole area, including the scaffold insets. The content sits inside the
                // scaffold padding plus 20 on the left and right and 0 on top and bottom.
                val modifier = OffsetKt.padding_VpY3zN4(
                    OffsetKt.padding(
                        ImageKt.background_bw27NRU(
                            companion,
                            DateUtils.colorResource(composer, R.color.background),
                            ColorKt.RectangleShape
                        ), values
                    ), 20f, 0.0f
                )
                val impl = composer as ComposerImpl
                // The semantics lambda AsyncImagePainterLambda(11) captures nothing from this
                // call, so it is created once on first composition and reused for as long as the
                // slot lives.
                impl.startReplaceGroup(71937979)
                var remembered = impl.rememberedValue()
                if (remembered === policy) {
                    remembered = AsyncImagePainterLambda(11)
                    impl.updateRememberedValue(remembered)
                }
                val function = remembered as Function1<*, *>
                impl.end(false)
                // The semantics block is attached with false as its first argument, the same
                // position that takes false in the update screen's image.
                val modifier1 = SemanticsModifierKt.semantics(modifier, false, function)
                // The retry callback GifDecoderLambda(fragment, 11) is keyed on the fragment
                // instance and rebuilt only when a different fragment arrives.
                impl.startReplaceGroup(71927541)
                val fragment = outerArg as AuthenticationStatusFragment?
                val changedInstance = impl.changedInstance(fragment)
                var remembered1 = impl.rememberedValue()
                if (changedInstance || remembered1 === policy) {
                    remembered1 = GifDecoderLambda(fragment, 11)
                    impl.updateRememberedValue(remembered1)
                }
                val function1 = remembered1 as Function0<*>
                impl.end(false)
                // rememberComposableLambda keeps the content lambda under a fixed key for this
                // call site. The wrapped FAQScreenContentComposable receives the fragment, 6 and
                // the screen state built on this pass.
                val impl1: ComposableLambdaImpl = androidx.compose.runtime.internal.ThreadMap_jvmKt.rememberComposableLambda(
                    309186195,
                    FAQScreenContentComposable(fragment, 6, state),
                    impl
                )
                // The loading flag, hasError and errorType all come from the same state snapshot,
                // so the three always describe one moment of the screen state.
                RangesKt.BoxWithLoading(
                    isLoading,
                    modifier1,
                    state.hasError,
                    state.errorType,
                    function1,
                    null,
                    null,
                    impl1,
                    impl,
                    12582912,
                    96
                )
                return unit
            }

            // Draws one card for each freight tag in the state list that has a matching TagConfig
            // in outer, inside a flow-row scope.
            2 -> {
                val instance1 = p1 as FlowRowScopeInstance
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // With no parameter to compare, the skip test only masks p3 with 0x11: a result of
                // 16 allows skipping. Example: p3 = 17 masks to 17 and the body runs; p3 = 16
                // masks to 16 and the body is skipped if the composer is skipping.
                if ((intValue and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // i counts positions in the tag list; i1 is computed before the overflow check so
                // the counter still advances after the current item.
                val iterator = (stateArg as List<*>).iterator()
                var i = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val i1 = i + 1
                    var match: Any? = null
                    // i can only go negative after passing Int.MAX_VALUE items, and
                    // throwIndexOverflow then throws instead of producing a negative index.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow()
                    }
                    val tag = item as FreightTag
                    // Each tag scans the whole config list from the start and stops at the first
                    // config with the same id. With n tags and m configs this costs up to n×m
                    // comparisons, and when config ids repeat the earliest one wins.
                    val iterator1 = (outerArg as List<*>).iterator()
                    while (iterator1.hasNext()) {
                        val candidate = iterator1.next()
                        val config = candidate as TagConfig
                        if (tag.id == config.id) {
                            match = candidate
                            break
                        }
                    }
                    val config = match as TagConfig?
                    val impl = composer as ComposerImpl
                    // The replace group is opened for every tag, with or without a match, so each
                    // item occupies the same group shape.
                    impl.startReplaceGroup(-1123246377)
                    // Tags with no matching config draw nothing, but i still advances, so test
                    // tags follow list positions. For tags a, b, c where only b has no config, the
                    // cards are tagged freightTag0 and freightTag2.
                    if (config != null) {
                        // Both colors are converted from the matching config on every pass; the
                        // tag itself supplies only the text and tooltip.
                        val color = DurationKt.color(config.textColor)
                        val color1 = DurationKt.color(config.backgroundColor)
                        val text = tag.text
                        val tooltip = tag.tooltip
                        val iconUrl = config.iconUrl
                        // FreightTagCard_Y2T6KM0 receives the two colors, the text, the tagged
                        // modifier, the tooltip, the position i, the icon url and the composer.
                        Objects.FreightTagCard_Y2T6KM0(
                            color,
                            color1,
                            text,
                            TestTagKt.testTag(companion, "freightTag$i"),
                            tooltip,
                            i,
                            iconUrl,
                            impl,
                            0
                        )
                    }
                    impl.end(false)
                    i = i1
                }
                return unit
            }

            // Builds a centered column dialog body with an icon, a title, a message and a row
            // holding a confirm button and a cancel button that split the width evenly.
            3 -> {
                val instance1 = p1 as ColumnScopeInstance
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val horizontal = Alignment.CenterHorizontally
                val companion1 = Modifier
                val f = 16f
                // The 16 padding wraps the whole column; the children then add their own top
                // padding to space themselves.
                val modifier = OffsetKt.padding_3ABfNKs(companion1, f)
                val policy1 = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 48)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val modifier1 = Actual_jvmKt.materializeModifier(composer, modifier)
                val nodeConstructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                }
                else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, policy1, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, map, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    CoroutineAdapterKt.m(
                        compoundKeyHash,
                        impl,
                        compoundKeyHash,
                        setKeyHash
                    )
                }
                val setModifier = ComposeUiNode.SetModifier
                AnchoredGroupPath.set_impl(composer, modifier1, setModifier)
                // The 40-size icon is loaded from a drawable and tinted neutral100.
                val painter = _SvgUtils.painterResource(R.drawable.tick_circle_outline, composer, 6)
                val colorResource = DateUtils.colorResource(composer, R.color.neutral100)
                IconKt.Icon_ww6aTOc_2(
                    painter,
                    null,
                    TestTagKt.testTag(SizeKt.size_3ABfNKs(companion1, 40), "icon"),
                    colorResource,
                    composer,
                    432,
                    0
                )
                // The title reuses the submit_changes string that also labels the confirm button.
                val s = SentryUUID.stringResource(composer, R.string.submit_changes)
                val textStyle16Medium = TypeKt.textStyle16Medium
                val colorResource1 = DateUtils.colorResource(composer, R.color.neutral100)
                val modifier2 = OffsetKt.padding_qDBjuR0(companion1, 0.0f, f, 0.0f, 0.0f)
                val element = SizeKt.FillWholeMaxWidth
                // The title and the message both fill the width, so their alignment setting
                // positions the text inside full-width boxes.
                TextKt.Text__4IGK_g(
                    s,
                    TestTagKt.testTag(modifier2.then(element), "titleText"),
                    colorResource1,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle16Medium,
                    composer,
                    48,
                    1572864,
                    65016
                )
                // The message sits 8 below the title; the title sits 16 below the icon.
                val s1 = SentryUUID.stringResource(composer, R.string.do_you_want_to_save_changes)
                val textStyle16Normal = TypeKt.textStyle16Normal
                val colorResource2 = DateUtils.colorResource(composer, R.color.neutral100)
                val f1 = 8f
                TextKt.Text__4IGK_g(
                    s1,
                    TestTagKt.testTag(
                        OffsetKt.padding_qDBjuR0(companion1, 0.0f, f1, 0.0f, 0.0f).then(element),
                        "messageText"
                    ),
                    colorResource2,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle16Normal,
                    composer,
                    48,
                    1572864,
                    65016
                )
                // The button row sits 16 below the message and spans the full width, starting its
                // children at the left.
                val modifier3 = OffsetKt.padding_qDBjuR0(companion1, 0.0f, f, 0.0f, 0.0f).then(element)
                val policy2 = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val compoundKeyHash1 = impl.compoundKeyHash
                val map1 = impl.currentCompositionLocalScope()
                val modifier4 = Actual_jvmKt.materializeModifier(composer, modifier3)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                }
                else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy2, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map1, setLocals)
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
                    CoroutineAdapterKt.m(
                        compoundKeyHash1,
                        impl,
                        compoundKeyHash1,
                        setKeyHash
                    )
                }
                AnchoredGroupPath.set_impl(composer, modifier4, setModifier)
                val s2 = SentryUUID.stringResource(composer, R.string.submit_changes)
                // Both buttons take weight 1f with fill true, so the width left after the 8 spacer
                // is split in half. Example: a 328-wide row leaves 320, and each button gets 160.
                val modifier5 = TestTagKt.testTag(instance.weight(companion1, 1.0f, true), "confirmButton")
                // Only the model instance is compared. The confirm callback
                // AttributionHandlerLambda(model, 11, state) also captures the MutableState from
                // outer, but a new state object by itself does not rebuild the callback.
                impl.startReplaceGroup(379112405)
                val model = stateArg as FleetManagementViewModel?
                val changedInstance = impl.changedInstance(model)
                var remembered = impl.rememberedValue()
                val state = outerArg as MutableState<*>?
                if (changedInstance || remembered === policy) {
                    remembered = AttributionHandlerLambda(model, 11, state)
                    impl.updateRememberedValue(remembered)
                }
                val function = remembered as Function0<*>
                impl.end(false)
                // PrimaryButton_88mDfTA receives the label, the cached callback, the weighted
                // modifier and the medium text style.
                _Collections.PrimaryButton_88mDfTA(
                    s2,
                    function,
                    modifier5,
                    textStyle16Medium,
                    null,
                    false,
                    null,
                    0L,
                    composer,
                    3072,
                    240
                )
                OffsetKt.Spacer(composer, SizeKt.size_3ABfNKs(companion1, f1))
                // The cancel callback ExpandableTextLambda(state, 16) is created only when the
                // slot is empty, so it keeps the MutableState captured on first composition.
                impl.startReplaceGroup(379133989)
                var remembered1 = impl.rememberedValue()
                if (remembered1 === policy) {
                    remembered1 = ExpandableTextLambda(state, 16)
                    impl.updateRememberedValue(remembered1)
                }
                val function1 = remembered1 as Function0<*>
                impl.end(false)
                // The cancel button uses 4-radius corners and 12 padding on every side; its colors
                // pair a transparent container with the primary color.
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4f)
                val f2 = 12f
                val impl1 = PaddingValuesImpl(f2, f2, f2, f2)
                val impl2 = ButtonDefaults.ContentPadding
                // The cancel label comes from FleetManagementScreenSingletons.lambda_1, a lambda
                // held outside this call; the button takes the same weight as the confirm button.
                Dimension.MyOutlinedButton_Uww_Ezs(
                    function1,
                    1f,
                    shape,
                    impl1,
                    ButtonDefaults.buttonColors_ro_MJ88(
                        DateUtils.colorResource(
                            composer,
                            R.color.transparent
                        ), DateUtils.colorResource(composer, R.color.primary), 0L, 0L, composer, 12
                    ),
                    TestTagKt.testTag(instance.weight(companion1, 1.0f, true), "cancelButton"),
                    false,
                    FleetManagementScreenSingletons.lambda_1,
                    composer,
                    12586038,
                    64
                )
                // The first end closes the button row and the second closes the column, in reverse
                // order of opening.
                impl.end(true)
                impl.end(true)
                return unit
            }

            // Draws one full-width row with the call-result icon, loaded from a url, followed by
            // the call-result text parsed from HTML, both in the tag's text color.
            4 -> {
                val instance1 = p1 as ColumnScopeInstance
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val vertical = Alignment.CenterVertically
                val companion1 = Modifier
                val f = 12f
                // The row has 16 horizontal and 12 vertical padding, spans the width and centers
                // its children vertically.
                val modifier = OffsetKt.padding_VpY3zN4(companion1, 16f, f).then(SizeKt.FillWholeMaxWidth)
                val policy1 = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val modifier1 = Actual_jvmKt.materializeModifier(composer, modifier)
                val nodeConstructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                }
                else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    CoroutineAdapterKt.m(
                        compoundKeyHash,
                        impl,
                        compoundKeyHash,
                        setKeyHash
                    )
                }
                AnchoredGroupPath.set_impl(composer, modifier1, ComposeUiNode.SetModifier)
                val state = stateArg as FreightDetailsScreenState
                // The painter is built from the config's iconUrl and the RealImageLoader held in
                // outer, which may be null.
                val painter = Objects.rememberAsyncImagePainter_0YpotYA(state.callResultTagConfig.iconUrl, outerArg as RealImageLoader?, composer)
                val callResultTagConfig = state.callResultTagConfig
                val color = DurationKt.color(callResultTagConfig.textColor)
                // The 24-size icon is tinted with the config's text color, the same color the text
                // uses.
                IconKt.Icon_ww6aTOc_2(
                    painter,
                    null,
                    TestTagKt.testTag(SizeKt.size_3ABfNKs(companion1, 24), "icon"),
                    color,
                    composer,
                    432,
                    0
                )
                // Html.fromHtml parses the tag text into a Spanned on every pass;
                // Objects.toAnnotatedString then turns it into the AnnotatedString that the text
                // composable draws.
                val spanned: Spanned = Html.fromHtml(state.callResultTag.text)
                val string = Objects.toAnnotatedString(spanned)
                val textStyle12Normal = TypeKt.textStyle12Normal
                val color1 = DurationKt.color(callResultTagConfig.textColor)
                // The text starts 12 after the icon and takes the rest of the row through weight
                // 1f with fill true.
                TextKt.Text_IbK3jfQ(
                    string,
                    TestTagKt.testTag(
                        instance.weight(OffsetKt.padding_qDBjuR0(companion1, f, 0.0f, 0.0f, 0.0f), 1.0f, true),
                        "valueText"
                    ),
                    color1,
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
                    null,
                    textStyle12Normal,
                    composer,
                    0,
                    12582912,
                    131064
                )
                // Closes the row node opened for this branch.
                impl.end(true)
                return unit
            }

            // Places the pull-to-refresh indicator at the top center of the enclosing Box for a
            // paged list.
            5 -> {
                val instance1 = p1 as BoxScopeInstance
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The same skip test as the padding branches, except that the composer compares
                // the BoxScope instead of padding values.
                if (((if ((6 and intValue) == 0) intValue or (if ((composer as ComposerImpl).changed(instance1)) 4 else 2) else intValue) and 0x13) == 18
                    ) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val defaults = PullToRefreshDefaults
                val items = stateArg as LazyPagingItems<*>
                // The indicator spins only while a refresh is loading and items are already shown.
                // Example: a first load with 0 items gives false, leaving any empty-state loading
                // to other UI; a pull on a list of 20 gives true.
                val isRefreshing = items.loadState.refresh is Loading && items.itemCount > 0
                val modifier = TestTagKt.testTag(
                    instance1.align(
                        companion,
                        Alignment.TopCenter
                    ), "pullToRefreshIndicator"
                )
                // The PullToRefreshStateImpl from outer drives the indicator, which is given the
                // isRefreshing flag and the tagged TopCenter modifier.
                defaults.Indicator_2poqoh4(
                    outerArg as PullToRefreshStateImpl?,
                    isRefreshing,
                    modifier,
                    0L,
                    0L,
                    0.0f,
                    composer,
                    0
                )
                return unit
            }

            // Emits the freight list's score-limit header as a lazy-list item, made clickable
            // through a callback cached per fragment.
            6 -> {
                val impl = p1 as LazyItemScopeImpl
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16) {
                    val impl1 = composer as ComposerImpl
                    if (impl1.skipping) {
                        impl1.skipToGroupEnd()
                        return unit
                    }
                }
                val state = stateArg as FreightListScreenState
                val scoreLimitMessage = state.scoreLimitMessage
                // The header gets 8 of top padding and fills the item width.
                val modifier = OffsetKt.padding_qDBjuR0(companion, 0.0f, 8f, 0.0f, 0.0f)
                    .then(SizeKt.FillWholeMaxWidth)
                val impl1 = composer as ComposerImpl
                // FreightListLambda(fragment, 10) is rebuilt only when the fragment instance
                // changes.
                impl1.startReplaceGroup(756199565)
                val fragment = outerArg as FreightListFragment?
                val changedInstance = impl1.changedInstance(fragment)
                var remembered = impl1.rememberedValue()
                if (changedInstance || remembered === policy) {
                    remembered = FreightListLambda(fragment, 10)
                    impl1.updateRememberedValue(remembered)
                }
                val function = remembered as Function0<*>
                impl1.end(false)
                // The cached callback goes into clickable$default, so a tap anywhere on the header
                // invokes it; the test tag wraps the clickable modifier.
                val modifier1 =
                    TestTagKt.testTag(ImageKt.`clickable_XHw0xAI$default`(7, modifier, null, function, false), "freightScoreHeader")
                // The score-limit message and the score both come from the same state snapshot.
                _Collections.ScoreLimitMessageHeader(scoreLimitMessage, state.score, modifier1, impl1, 0)
                return unit
            }

            // Shows the lading screen inside the scaffold padding. Here state is the
            // LadingFragment itself and outer is the LadingScreenState.
            7 -> {
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (((if ((6 and intValue) == 0) intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else intValue) and 0x13) == 18
                    ) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val fragment = stateArg as LadingFragment
                // The view model, the analytics logger and the nav args are read from the fragment
                // on every pass. The lazy delegates are initialized on the first read, and a
                // failed cast throws before anything is emitted.
                val model = fragment.`getSharedLadingViewModel$1`()
                val value = (fragment.`analyticsEventLogger$delegate` as Lazy<*>).value as AnalyticsEventLogger
                val value1 = fragment.`navArgs$delegate`.value as LadingFragmentArgs
                val modifier = OffsetKt.padding(companion, values)
                val impl = composer as ComposerImpl
                // Three callbacks are cached in separate replace groups, each keyed on the same
                // fragment: two Function0 values (LadingScreenLambda 0 and 1) and one Function1
                // (DiskLruCacheLambda 20).
                impl.startReplaceGroup(1307075220)
                val changedInstance = impl.changedInstance(fragment)
                var remembered = impl.rememberedValue()
                if (changedInstance || remembered === policy) {
                    remembered = LadingScreenLambda(fragment, 0)
                    impl.updateRememberedValue(remembered)
                }
                val function = remembered as Function0<*>
                impl.end(false)
                impl.startReplaceGroup(1307079444)
                val changedInstance1 = impl.changedInstance(fragment)
                var remembered1 = impl.rememberedValue()
                if (changedInstance1 || remembered1 === policy) {
                    remembered1 = LadingScreenLambda(fragment, 1)
                    impl.updateRememberedValue(remembered1)
                }
                val function1 = remembered1 as Function0<*>
                impl.end(false)
                impl.startReplaceGroup(1307083572)
                val changedInstance2 = impl.changedInstance(fragment)
                var remembered2 = impl.rememberedValue()
                if (changedInstance2 || remembered2 === policy) {
                    remembered2 = DiskLruCacheLambda(fragment, 20)
                    impl.updateRememberedValue(remembered2)
                }
                val function2 = remembered2 as Function1<*, *>
                impl.end(false)
                // LadingScreenContent receives the state, the model, the three callbacks, the
                // padded modifier, the logger and the source from the nav args; the other
                // arguments are fixed.
                DateUtils.LadingScreenContent(
                    outerArg as LadingScreenState?,
                    model,
                    function,
                    function1,
                    function2,
                    modifier,
                    value,
                    null,
                    0.0f,
                    0.0f,
                    value1.source,
                    impl,
                    0,
                    0,
                    896
                )
                return unit
            }

            // Inside an animated-visibility scope, shows at most one personalized-freights button,
            // chosen from two flags in MainScreenState. There is no skip test, so the body runs on
            // every call.
            8 -> {
                val impl = p1 as AnimatedVisibilityScopeImpl
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val state = stateArg as MainScreenState
                val shouldShowAvailableFreightsButton = state.shouldShowAvailableFreightsButton
                val companion1 = Modifier
                val fragment = outerArg as MainFragment?
                if (shouldShowAvailableFreightsButton) {
                    val impl1 = composer as ComposerImpl
                    // Each branch opens its own outer replace group with a distinct key, so
                    // switching branches replaces the content instead of reusing slots that belong
                    // to the other button.
                    impl1.startReplaceGroup(1078217637)
                    impl1.startReplaceGroup(1078219460)
                    val changedInstance = impl1.changedInstance(fragment)
                    var remembered = impl1.rememberedValue()
                    if (changedInstance || remembered === policy) {
                        // Callback 2 goes with the available button and callback 3 with the
                        // recommended one; each is rebuilt when the fragment instance changes.
                        remembered = MainScreenLambda(fragment, 2)
                        impl1.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    impl1.end(false)
                    // The available button uses the primary color and the
                    // you_have_available_freights text, with 16 of top padding and full width.
                    ResultKt.PersonalizedFreightsButton_cf5BqRc(
                        function,
                        SentryUUID.stringResource(impl1, R.string.you_have_available_freights),
                        DateUtils.colorResource(impl1, R.color.primary),
                        TestTagKt.testTag(
                            OffsetKt.padding_qDBjuR0(companion1, 0.0f, 16f, 0.0f, 0.0f)
                                .then(SizeKt.FillWholeMaxWidth), "personalizedFreightsButton"
                        ),
                        impl1,
                        3072
                    )
                    impl1.end(false)
                }
                else if (state.shouldShowRecommendedFreightsButton) {
                    val impl1 = composer as ComposerImpl
                    impl1.startReplaceGroup(1078250950)
                    impl1.startReplaceGroup(1078252769)
                    val changedInstance = impl1.changedInstance(fragment)
                    var remembered = impl1.rememberedValue()
                    if (changedInstance || remembered === policy) {
                        remembered = MainScreenLambda(fragment, 3)
                        impl1.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    impl1.end(false)
                    // The recommended button uses the secondary color. It shares the test tag
                    // "personalizedFreightsButton" with the available button, which works because
                    // only one of them is ever composed.
                    ResultKt.PersonalizedFreightsButton_cf5BqRc(
                        function,
                        SentryUUID.stringResource(impl1, R.string.you_have_recommended_freights),
                        DateUtils.colorResource(impl1, R.color.secondary),
                        TestTagKt.testTag(
                            OffsetKt.padding_qDBjuR0(companion1, 0.0f, 16f, 0.0f, 0.0f)
                                .then(SizeKt.FillWholeMaxWidth), "personalizedFreightsButton"
                        ),
                        impl1,
                        3072
                    )
                    impl1.end(false)
                }
                else {
                    val impl1 = composer as ComposerImpl
                    // The empty group keeps the group structure consistent when neither button is
                    // shown.
                    impl1.startReplaceGroup(-933066147)
                    impl1.end(false)
                }
                return unit
            }

            // Draws a slider track whose active range runs from 0 to the playback position divided
            // by the track duration.
            9 -> {
                val state = p1 as SliderState
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val defaults = SliderDefaults
                // This is float division, so a zero duration gives Infinity or NaN rather than
                // throwing. Example: a position of 30 over a duration of 120 gives 0.25, so the
                // range becomes 0..0.25.
                val f = (outerArg as ParcelableSnapshotMutableFloatState).floatValue / (stateArg as Music).duration
                val range = ClosedFloatRange(0.0f, f)
                val positions = SliderPositions(range)
                // The primary and neutral20 colors fill two of the color slots; the remaining
                // slots take the defaults.
                val colors: SliderColors = SliderDefaults.colors_q0g_0yA(
                    0L, DateUtils.colorResource(composer, R.color.primary),
                    DateUtils.colorResource(composer, R.color.neutral20), composer, 1013
                )
                // The track is scaled to a quarter of its height with its width unchanged.
                defaults.Track(
                    positions,
                    ClipKt.scale(companion, 1.0f, 0.25f),
                    colors,
                    false,
                    composer,
                    24624
                )
                return unit
            }

            // Shows the account info column; in this branch state is the AccountInfoFragment and
            // outer is the DriverProfile.
            10 -> {
                accountInfoContent(p1, p2, p3)
                return unit
            }

            // Shows the profile row: a round avatar, the name or the mobile number, and a score
            // button when scoring is enabled.
            11 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val vertical = Alignment.CenterVertically
                // The row centers its children vertically and uses the bare Modifier, so it wraps
                // its content.
                val policy1 = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val modifier = Actual_jvmKt.materializeModifier(composer, companion)
                val nodeConstructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                }
                else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    CoroutineAdapterKt.m(
                        compoundKeyHash,
                        impl,
                        compoundKeyHash,
                        setKeyHash
                    )
                }
                AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                val profile = stateArg as DriverProfile
                val imageUrl = profile.imageUrl
                // Two fresh OfResourceId placeholders are created on every pass and passed to
                // GlideImage.
                val id = OfResourceId()
                val id1 = OfResourceId()
                // The avatar is 32 in size and clipped to a circle, and the image url comes from
                // the profile.
                PainterKt.GlideImage(
                    imageUrl,
                    TestTagKt.testTag(ClipKt.clip(SizeKt.size_3ABfNKs(companion, 32), RoundedCornerShapeKt.CircleShape), "avatarImage"),
                    null,
                    null,
                    0.0f,
                    null,
                    id,
                    id1,
                    null,
                    null,
                    composer,
                    48,
                    0,
                    1656
                )
                // A name that is blank, meaning empty or only whitespace, falls back to the mobile
                // number. Example: a name of "  " shows the mobile; a name of "Ali" shows "Ali".
                val s = if (!StringsKt.isBlank(profile.name)) profile.name else profile.mobile
                val textStyle16Normal = TypeKt.textStyle16Normal
                val colorResource = DateUtils.colorResource(composer, R.color.neutral100)
                // The name takes the rest of the row through weight 1f, with 8 of horizontal
                // padding, which pushes the score button to the end.
                TextKt.Text__4IGK_g(
                    s,
                    TestTagKt.testTag(
                        instance.weight(OffsetKt.padding_VpY3zN4(companion, 8f, 0.0f), 1.0f, true),
                        "valueText"
                    ),
                    colorResource,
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
                    textStyle16Normal,
                    composer,
                    0,
                    0,
                    65528
                )
                // The outer group is opened whether scoring is enabled or not, so the group
                // structure does not depend on the flag.
                impl.startReplaceGroup(2055932123)
                if (profile.isScoringEnabled) {
                    impl.startReplaceGroup(2055935892)
                    var remembered = impl.rememberedValue()
                    // MainFragmentLambda(state, 20) is built only when the slot is empty, and
                    // outer is cast only inside this branch, so outer is never read while scoring
                    // is disabled.
                    if (remembered === policy) {
                        val state = outerArg as MutableState<*>?
                        remembered = MainFragmentLambda(state, 20)
                        impl.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    impl.end(false)
                    // ScoreButton receives the score, 390, the composer, the tagged modifier and
                    // the cached callback.
                    DateUtils.ScoreButton(profile.score, 390, composer, TestTagKt.testTag(companion, "scoreButton"), function)
                }
                impl.end(false)
                // Closes the profile row.
                impl.end(true)
                return unit
            }

            // Shows one route row; state is the origin SearchCity and outer is the destination.
            12 -> {
                routeButton(p1, p2, p3)
                return unit
            }

            // Shows the search dialog body; state is the SearchDialogFragment and outer is a
            // MutableState that holds a SearchScreenState.
            13 -> {
                searchScreenSection(p1, p2, p3)
                return unit
            }

            // Shows the paged transactions history; state is the LazyPagingItems and outer is the
            // fragment.
            14 -> {
                transactionsHistorySection(p1, p2, p3)
                return unit
            }

            else -> {
                // Builds the update screen: a centered picture and text block that takes the free
                // height, then an update button or an outlined button below it, depending on
                // isUpdateAvailable.
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if (((if ((intValue and 6) == 0) intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else intValue) and 0x13) == 18
                    ) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val companion1 = Modifier
                // Scaffold padding comes first, then full size, then 16 on every side, so the
                // content sits 16 inside the insets.
                val modifier = OffsetKt.padding_3ABfNKs(
                    OffsetKt.padding(companion1, values)
                        .then(SizeKt.FillWholeMaxSize), 16f
                )
                val policy1 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val impl = composer as ComposerImpl
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val modifier1 = Actual_jvmKt.materializeModifier(composer, modifier)
                val nodeConstructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                }
                else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                AnchoredGroupPath.set_impl(composer, policy1, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                AnchoredGroupPath.set_impl(composer, map, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    CoroutineAdapterKt.m(
                        compoundKeyHash,
                        impl,
                        compoundKeyHash,
                        setKeyHash
                    )
                }
                val setModifier = ComposeUiNode.SetModifier
                AnchoredGroupPath.set_impl(composer, modifier1, setModifier)
                val center = Arrangement.Center
                val horizontal = Alignment.CenterHorizontally
                val element = SizeKt.FillWholeMaxWidth
                // The inner column fills the width and centers its children both ways; its
                // modifier starts from CoroutineAdapterKt.`weight$default`.
                val modifier2 = CoroutineAdapterKt.`weight$default`(companion1).then(element)
                val policy2 = ColumnKt.columnMeasurePolicy(center, horizontal, composer, 54)
                val compoundKeyHash1 = impl.compoundKeyHash
                val map1 = impl.currentCompositionLocalScope()
                val modifier4 = Actual_jvmKt.materializeModifier(composer, modifier2)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                }
                else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy2, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map1, setLocals)
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
                    CoroutineAdapterKt.m(
                        compoundKeyHash1,
                        impl,
                        compoundKeyHash1,
                        setKeyHash
                    )
                }
                AnchoredGroupPath.set_impl(composer, modifier4, setModifier)
                val state = stateArg as UpdateScreenState
                val painter: Painter
                // The two drawables are loaded in separate replace groups, so switching
                // availability swaps the group rather than reusing the other picture's slots.
                if (state.isUpdateAvailable) {
                    impl.startReplaceGroup(26922192)
                    painter = _SvgUtils.painterResource(R.drawable.img_update_available, composer, 6)
                    impl.end(false)
                }
                else {
                    impl.startReplaceGroup(26925991)
                    painter = _SvgUtils.painterResource(R.drawable.img_updated, composer, 6)
                    impl.end(false)
                }
                val modifier5 = SizeKt.size_VpY3zN4(companion1, 270f, 135f)
                impl.startReplaceGroup(26934109)
                // This key uses changed, not changedInstance. The semantics lambda
                // DiskLruCacheLambda(state, 23) is rebuilt when the composer reports the state as
                // changed, or on first composition.
                val changed = impl.changed(state)
                var remembered = impl.rememberedValue()
                if (changed || remembered === policy) {
                    remembered = DiskLruCacheLambda(state, 23)
                    impl.updateRememberedValue(remembered)
                }
                val function = remembered as Function1<*, *>
                impl.end(false)
                // The picture is fixed at 270 by 135 and carries the semantics block and the
                // "image" tag.
                ImageKt.Image(
                    painter,
                    TestTagKt.testTag(SemanticsModifierKt.semantics(modifier5, false, function), "image"),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
                val isUpdateAvailable = state.isUpdateAvailable
                // The title string id and its group key are chosen by availability and passed with
                // the composer to PropertiesProvider.m_2, whose result is shown as the title.
                val s = if (isUpdateAvailable) {
                    PropertiesProvider.m_2(impl, 26950573, R.string.new_update_available, composer, false)
                }
                else {
                    PropertiesProvider.m_2(impl, 26954280, R.string.you_are_updated, composer, false)
                }
                val textStyle16Medium = TypeKt.textStyle16Medium
                val colorResource = DateUtils.colorResource(composer, R.color.neutral100)
                TextKt.Text__4IGK_g(
                    s,
                    TestTagKt.testTag(OffsetKt.padding_qDBjuR0(companion1, 0.0f, 12f, 0.0f, 0.0f), "titleText"),
                    colorResource,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle16Medium,
                    composer,
                    48,
                    0,
                    65016
                )
                // The description follows the same pattern, using its own string ids and group
                // keys.
                val s1 = if (isUpdateAvailable)
                    PropertiesProvider.m_2(impl, 26972470, R.string.update_to_use_latest_features,
                        composer, false) else
                    PropertiesProvider.m_2(impl, 26976469,
                        R.string.you_are_using_latest_version, composer, false)
                val textStyle16Normal = TypeKt.textStyle16Normal
                val colorResource1 = DateUtils.colorResource(composer, R.color.neutral100)
                val f = 4f
                TextKt.Text__4IGK_g(
                    s1,
                    TestTagKt.testTag(OffsetKt.padding_qDBjuR0(companion1, 0.0f, f, 0.0f, 0.0f),
                        "descriptionText"),
                    colorResource1,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle16Normal,
                    composer,
                    48,
                    0,
                    65016
                )
                // Closes the centered inner column, so the button that follows is placed below it
                // in the outer column.
                impl.end(true)
                val fragment = outerArg as UpdateFragment?
                if (isUpdateAvailable) {
                    impl.startReplaceGroup(-6071261)
                    val s2 = SentryUUID.stringResource(composer, R.string.update)
                    impl.startReplaceGroup(-6067536)
                    val changedInstance = impl.changedInstance(fragment)
                    var remembered1 = impl.rememberedValue()
                    if (changedInstance || remembered1 === policy) {
                        remembered1 = UpdateScreenLambda(fragment, 1)
                        impl.updateRememberedValue(remembered1)
                    }
                    val function1 = remembered1 as Function0<*>
                    impl.end(false)
                    _Collections.PrimaryButton_88mDfTA(
                        s2,
                        function1,
                        TestTagKt.testTag(element, "actionButton"),
                        null,
                        null,
                        false,
                        null,
                        0L,
                        composer,
                        384,
                        248
                    )
                    impl.end(false)
                }
                else {
                    impl.startReplaceGroup(-187754939)
                    val f1 = 1f
                    val f2 = 10f
                    // The outlined button uses 10 padding on every side, 4-radius corners and a
                    // primary content color, and takes its label from
                    // UpdateFragmentSingletons.lambda_1.
                    val impl1 = PaddingValuesImpl(f2, f2, f2, f2)
                    val impl2 = ButtonDefaults.ContentPadding
                    val colors = ButtonDefaults.outlinedButtonColors_ro_MJ88(
                        0L, DateUtils.colorResource(composer, R.color.primary),
                        0L, 0L, composer, 13
                    )
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f)
                    val modifier6 = TestTagKt.testTag(element, "actionButton")
                    impl.startReplaceGroup(-6055650)
                    val changedInstance = impl.changedInstance(fragment)
                    var remembered1 = impl.rememberedValue()
                    if (changedInstance || remembered1 === policy) {
                        remembered1 = UpdateScreenLambda(fragment, 2)
                        impl.updateRememberedValue(remembered1)
                    }
                    val function1 = remembered1 as Function0<*>
                    impl.end(false)
                    Dimension.MyOutlinedButton_Uww_Ezs(
                        function1,
                        f1,
                        shape,
                        impl1,
                        colors,
                        modifier6,
                        false,
                        UpdateFragmentSingletons.lambda_1,
                        composer,
                        12782640,
                        64
                    )
                    impl.end(false)
                }
                // Closes the outer column that holds the picture block and the button.
                impl.end(true)
                return unit
            }
        }
    }

    /**
     * Shows the profile fields as rows through fragment.AccountInfoRow, then a full-width row with
     * the authentication title at the start and the status, with an optional icon, at the end.
     */
    private fun accountInfoContent(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        val instance = p1 as ColumnScopeInstance
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // The && stops before the skipping check when the mask is not 16, so skipToGroupEnd runs
        // only when both conditions hold.
        if ((intValue and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val companion = Modifier
        val f = 16f
        val f2 = 8f
        // The column has 16 start, 8 top, 16 end and 0 bottom padding.
        val modifier = OffsetKt.padding_qDBjuR0(companion, f, f2, f, 0.0f)
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val impl = composer as ComposerImpl
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val modifier1 = Actual_jvmKt.materializeModifier(composer, modifier)
        val nodeConstructor = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        AnchoredGroupPath.set_impl(composer, policy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        AnchoredGroupPath.set_impl(composer, map, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            CoroutineAdapterKt.m(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        AnchoredGroupPath.set_impl(composer, modifier1, setModifier)
        val s = SentryUUID.stringResource(composer, R.string.name_and_family)
        // outer is cast without ?, so a null profile throws here, before any row is drawn.
        val profile = outer as DriverProfile
        val name = profile.name
        val modifier2 = TestTagKt.testTag(companion, "name")
        // The four field rows (name, mobile, national code, smart card number) are drawn by the
        // fragment's AccountInfoRow, each with a string label and its own test tag.
        val fragment = state as AccountInfoFragment
        fragment.AccountInfoRow(s, name, modifier2, composer, 384)
        fragment.AccountInfoRow(
            SentryUUID.stringResource(composer, R.string.label_phone_number),
            profile.mobile,
            TestTagKt.testTag(companion, "mobile"),
            composer,
            384
        )
        fragment.AccountInfoRow(
            SentryUUID.stringResource(composer, R.string.national_code),
            profile.nationalCode,
            TestTagKt.testTag(companion, "nationalCode"),
            composer,
            384
        )
        fragment.AccountInfoRow(
            SentryUUID.stringResource(composer, R.string.smart_number),
            profile.smartCardNumber,
            TestTagKt.testTag(companion, "smartCardNumber"),
            composer,
            384
        )
        val vertical = Alignment.CenterVertically
        val spaceBetween = Arrangement.SpaceBetween
        // SpaceBetween pushes the title to the start and the status group to the end; the row
        // fills the width and has 8 of vertical padding.
        val modifier3 = TestTagKt.testTag(
            OffsetKt.padding_VpY3zN4(
                SizeKt.FillWholeMaxWidth,
                0.0f,
                f2
            ), "authentication"
        )
        val policy1 = RowKt.rowMeasurePolicy(spaceBetween, vertical, composer, 54)
        val compoundKeyHash1 = impl.compoundKeyHash
        val map1 = impl.currentCompositionLocalScope()
        val modifier4 = Actual_jvmKt.materializeModifier(composer, modifier3)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        AnchoredGroupPath.set_impl(composer, policy1, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map1, setLocals)
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
            CoroutineAdapterKt.m(compoundKeyHash1, impl, compoundKeyHash1, setKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier4, setModifier)
        val s1 = SentryUUID.stringResource(composer, R.string.authentication_status)
        val textStyle14Normal = TypeKt.textStyle14Normal
        val colorResource = DateUtils.colorResource(composer, R.color.neutral80)
        TextKt.Text__4IGK_g(
            s1,
            TestTagKt.testTag(companion, "title"),
            colorResource,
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
            textStyle14Normal,
            composer,
            48,
            1572864,
            65528
        )
        // The nested row keeps the icon and the value text together at the end of the
        // authentication row.
        val policy2 = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
        val compoundKeyHash2 = impl.compoundKeyHash
        val map2 = impl.currentCompositionLocalScope()
        val modifier5 = Actual_jvmKt.materializeModifier(composer, companion)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        AnchoredGroupPath.set_impl(composer, policy2, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map2, setLocals)
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash2) {
            CoroutineAdapterKt.m(compoundKeyHash2, impl, compoundKeyHash2, setKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier5, setModifier)
        // The DEFAULT status shows "-". Any other status resolves its description through
        // requireContext, which throws IllegalStateException when the fragment is not attached.
        val s2 = if (profile.authStatus.status == AuthenticationStatus.DEFAULT) {
            "-"
        } else {
            profile.authStatus.status.description.asString(fragment.requireContext())
        }
        val status = profile.authStatus.status
        val status1 = AuthenticationStatus.ACCEPTED_RMTO
        val painter: Painter
        // The tick drawable goes with ACCEPTED_RMTO and the close drawable with every other
        // status. Each load sits in its own replace group.
        if (status == status1) {
            impl.startReplaceGroup(532299360)
            painter = _SvgUtils.painterResource(R.drawable.tick_circle, composer, 6)
            impl.end(false)
        } else {
            impl.startReplaceGroup(532303652)
            painter = _SvgUtils.painterResource(R.drawable.ic_circle_close, composer, 6)
            impl.end(false)
        }
        val status2 = profile.authStatus.status
        // The status color is chosen per status: both accepted statuses get secondary,
        // UNDER_REVIEW neutral60, REJECTED semanticError, and any other status neutral100. Each
        // choice passes a different group key and resource id to PropertiesProvider.m.
        val m: Long = when (status2) {
            AuthenticationStatus.ACCEPTED_RMTO,
            AuthenticationStatus.ACCEPTED_NOT_RMTO -> {
                PropertiesProvider.m(
                    impl,
                    532313044,
                    R.color.secondary,
                    composer,
                    false
                )
            }
            AuthenticationStatus.UNDER_REVIEW -> {
                PropertiesProvider.m(
                    impl,
                    532318004,
                    R.color.neutral60,
                    composer,
                    false
                )
            }
            AuthenticationStatus.REJECTED -> {
                PropertiesProvider.m(
                    impl,
                    532322840,
                    R.color.semanticError,
                    composer,
                    false
                )
            }
            else -> {
                PropertiesProvider.m(
                    impl,
                    532326997,
                    R.color.neutral100,
                    composer,
                    false
                )
            }
        }
        impl.startReplaceGroup(532331108)
        // The icon appears only for ACCEPTED_RMTO (tick) and REJECTED (close). Example:
        // ACCEPTED_NOT_RMTO shows secondary-colored text with no icon, and UNDER_REVIEW shows
        // neutral60 text with no icon.
        if (profile.authStatus.status == status1 || profile.authStatus.status == AuthenticationStatus.REJECTED) {
            IconKt.Icon_ww6aTOc_2(
                painter,
                null,
                TestTagKt.testTag(SizeKt.size_3ABfNKs(companion, 24), "icon"),
                m,
                composer,
                432,
                0
            )
        }
        impl.end(false)
        val textStyle16Normal = TypeKt.textStyle16Normal
        // The value text uses the same color m as the icon and sits 8 after it.
        TextKt.Text__4IGK_g(
            s2,
            TestTagKt.testTag(
                OffsetKt.padding_qDBjuR0(companion, f2, 0.0f, 0.0f, 0.0f),
                "value"
            ),
            m,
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
            textStyle16Normal,
            composer,
            48,
            1572864,
            65528
        )
        // The three ends close, in order, the status group row, the authentication row and the
        // outer column.
        impl.end(true)
        impl.end(true)
        impl.end(true)
    }

    /**
     * Draws a full-width row showing the origin name, an arrow and the destination name in a
     * weighted inner row, followed by a chevron at the end.
     */
    private fun routeButton(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val vertical = Alignment.CenterVertically
        val companion = Modifier
        // The outer row fills the width with 16 horizontal and 12 vertical padding and centers its
        // children vertically.
        val modifier = OffsetKt.padding_VpY3zN4(
            SizeKt.FillWholeMaxWidth,
            16f,
            12f
        )
        val start = Arrangement.Start
        val policy = RowKt.rowMeasurePolicy(start, vertical, composer, 48)
        val impl = composer as ComposerImpl
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val modifier1 = Actual_jvmKt.materializeModifier(composer, modifier)
        val nodeConstructor = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        AnchoredGroupPath.set_impl(composer, policy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        AnchoredGroupPath.set_impl(composer, map, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            CoroutineAdapterKt.m(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        AnchoredGroupPath.set_impl(composer, modifier1, setModifier)
        // The inner row takes weight 1f with fill true, so it uses all the width left after the 24
        // chevron and holds the chevron at the right edge.
        val modifier2 = RowScopeInstance.weight(companion, 1.0f, true)
        val policy1 = RowKt.rowMeasurePolicy(start, Alignment.Top, composer, 0)
        val compoundKeyHash1 = impl.compoundKeyHash
        val map1 = impl.currentCompositionLocalScope()
        val modifier3 = Actual_jvmKt.materializeModifier(composer, modifier2)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        AnchoredGroupPath.set_impl(composer, policy1, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map1, setLocals)
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
            CoroutineAdapterKt.m(compoundKeyHash1, impl, compoundKeyHash1, setKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier3, setModifier)
        // state and outer are cast to SearchCity without ?, so a null origin or destination
        // throws.
        val name = (state as SearchCity).name
        val textStyle16Normal = TypeKt.textStyle16Normal
        val colorResource = DateUtils.colorResource(composer, R.color.neutral100)
        TextKt.Text__4IGK_g(
            name,
            TestTagKt.testTag(companion, "originText"),
            colorResource,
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
            textStyle16Normal,
            composer,
            48,
            1572864,
            65528
        )
        // The 24 arrow sits 8 after the origin name, and the destination name adds another 8 of
        // start padding.
        val painter = _SvgUtils.painterResource(R.drawable.arrow_left_linear, composer, 6)
        val colorResource1 = DateUtils.colorResource(composer, R.color.neutral80)
        val f = 8f
        val modifier4 = OffsetKt.padding_qDBjuR0(companion, f, 0.0f, 0.0f, 0.0f)
        val f2 = 24f
        IconKt.Icon_ww6aTOc_2(
            painter,
            null,
            SizeKt.size_3ABfNKs(modifier4, f2),
            colorResource1,
            composer,
            432,
            0
        )
        val name1 = (outer as SearchCity).name
        val colorResource2 = DateUtils.colorResource(composer, R.color.neutral100)
        TextKt.Text__4IGK_g(
            name1,
            TestTagKt.testTag(
                OffsetKt.padding_qDBjuR0(
                    companion,
                    f,
                    0.0f,
                    0.0f,
                    0.0f
                ), "destinationText"
            ),
            colorResource2,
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
            textStyle16Normal,
            composer,
            48,
            1572864,
            65528
        )
        // Closes the inner row before the chevron, so the chevron becomes a sibling in the outer
        // row.
        impl.end(true)
        val painter1 = _SvgUtils.painterResource(R.drawable.ic_chevron_left_medium, composer, 6)
        val colorResource3 = DateUtils.colorResource(composer, R.color.neutral80)
        IconKt.Icon_ww6aTOc_2(
            painter1,
            null,
            SizeKt.size_3ABfNKs(companion, f2),
            colorResource3,
            composer,
            432,
            0
        )
        // Closes the outer row.
        impl.end(true)
    }

    /**
     * Builds the scrolling search dialog body: a neutral0 section with origin and destination
     * pickers and a submit button, then a routes section that shows a loading skeleton, the
     * frequent routes list or an empty/error view.
     */
    private fun searchScreenSection(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        val values = p1 as PaddingValues
        val composer = p2 as Composer
        var intValue = (p3 as Number).toInt()
        // The same padding skip test as in invoke, written as one && condition.
        if (((if ((intValue and 6) == 0) intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else intValue) and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val companion = Modifier
        // The column fills the area inside the scaffold padding, has a neutral50 background and
        // scrolls vertically with a scroll state remembered by rememberScrollState.
        val modifier = OffsetKt.padding(companion, values).then(SizeKt.FillWholeMaxSize)
        val colorResource = DateUtils.colorResource(composer, R.color.neutral50)
        val rectangleShape = ColorKt.RectangleShape
        val modifier1 = ImageKt.`verticalScroll$default`(
            ImageKt.background_bw27NRU(modifier, colorResource, rectangleShape), ImageKt.rememberScrollState(composer)
        )
        val top = Arrangement.Top
        val horizontal = Alignment.Start
        val policy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
        val impl = composer as ComposerImpl
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val modifier2 = Actual_jvmKt.materializeModifier(composer, modifier1)
        val nodeConstructor = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        AnchoredGroupPath.set_impl(composer, policy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        AnchoredGroupPath.set_impl(composer, map, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            CoroutineAdapterKt.m(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        AnchoredGroupPath.set_impl(composer, modifier2, setModifier)
        val element = SizeKt.FillWholeMaxWidth
        // The picker section fills the width with a neutral0 background and 16 of horizontal
        // padding; its column starts children at the top left.
        val modifier3 = ImageKt.background_bw27NRU(
            element,
            DateUtils.colorResource(composer, R.color.neutral0),
            rectangleShape
        )
        val f = 16f
        val modifier4 = OffsetKt.padding_VpY3zN4(modifier3, f, 0.0f)
        val policy1 = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
        val compoundKeyHash1 = impl.compoundKeyHash
        val map1 = impl.currentCompositionLocalScope()
        val modifier5 = Actual_jvmKt.materializeModifier(composer, modifier4)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        AnchoredGroupPath.set_impl(composer, policy1, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map1, setLocals)
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
            CoroutineAdapterKt.m(compoundKeyHash1, impl, compoundKeyHash1, setKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier5, setModifier)
        val s = SentryUUID.stringResource(composer, R.string.label_origin)
        val textStyle16Medium = TypeKt.textStyle16Medium
        val colorResource1 = DateUtils.colorResource(composer, R.color.neutral100)
        val f2 = 24f
        TextKt.Text__4IGK_g(
            s,
            OffsetKt.padding_qDBjuR0(companion, 0.0f, f2, 0.0f, 0.0f),
            colorResource1,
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
            composer,
            48,
            1572864,
            65528
        )
        // outer is cast without ?, so a null outer throws. state.value is read again each time a
        // field is needed, and every read goes through the same MutableState.
        val state = outer as MutableState<*>
        val selectedOrigin = (state.value as SearchScreenState).selectedOrigin
        // The outer group is always opened; the inner group exists only when an origin is
        // selected. With no selection, null goes to SearchButton.
        impl.startReplaceGroup(-1299229401)
        val annotatedString: AnnotatedString?
        if (selectedOrigin == null) {
            annotatedString = null
        } else {
            impl.startReplaceGroup(-1299228373)
            val builder = AnnotatedString.Builder()
            // A province shows its name alone; a city shows "name - provinceName".
            val name = if (selectedOrigin.isProvince) {
                selectedOrigin.name
            } else {
                selectedOrigin.name + " - " + selectedOrigin.provinceName
            }
            // The part after the first "-" (the province) is drawn smaller and dimmer
            val dashIndex = name.indexOf("-")
            // If there is no "-", styleStart equals the length and the style covers nothing.
            // Example: "Ab - Cd" has length 7 and its dash at 3, so "- Cd" (3..7) gets the smaller
            // style while "Ab " keeps the default. A "-" inside a city name would start the style
            // earlier.
            val styleStart = if (dashIndex < 0) name.length else dashIndex
            val length = name.length
            builder.append(name)
            // The styled tail is 12 sp, Normal weight and neutral80.
            val sp = UnsignedKt.getSp(12)
            val weight = FontWeight.Normal
            val colorResource2 = DateUtils.colorResource(composer, R.color.neutral80)
            builder.addStyle(
                SpanStyle(colorResource2, sp, weight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528),
                styleStart,
                length
            )
            annotatedString = builder.toAnnotatedString()
            impl.end(false)
        }
        impl.end(false)
        val s1 = SentryUUID.stringResource(composer, R.string.origin_city_or_province)
        val originHasError = (state.value as SearchScreenState).originHasError
        val f3 = 4f
        // The origin picker sits 4 below its label, fills the width and has a minimum height of 48
        // through defaultMinSize.
        val modifier6 = OffsetKt.padding_qDBjuR0(companion, 0.0f, f3, 0.0f, 0.0f).then(element)
        val f4 = 48f
        val modifier7 = TestTagKt.testTag(
            SizeKt.`defaultMinSize_VpY3zN4$default`(modifier6, 0.0f, f4, 1),
            "originButton"
        )
        // The three fragment callbacks use SearchScreenLambda 1 (origin), 2 (destination) and 3
        // (submit), and each is rebuilt when the fragment instance changes.
        impl.startReplaceGroup(-1299190379)
        val fragment = this.state as SearchDialogFragment
        val changedInstance = impl.changedInstance(fragment)
        var remembered = impl.rememberedValue()
        if (changedInstance || remembered === Composer.Empty) {
            remembered = SearchScreenLambda(fragment, 1)
            impl.updateRememberedValue(remembered)
        }
        val function0 = remembered as Function0<*>
        impl.end(false)
        // SearchButton receives the callback, the placeholder string, the modifier, the styled
        // selection (or null) and the origin error flag.
        fragment.SearchButton(function0, s1, modifier7, annotatedString, originHasError, composer, 384)
        val s2 = SentryUUID.stringResource(composer, R.string.label_destination)
        val colorResource2 = DateUtils.colorResource(composer, R.color.neutral100)
        val f5 = 20f
        TextKt.Text__4IGK_g(
            s2,
            OffsetKt.padding_qDBjuR0(companion, 0.0f, f5, 0.0f, 0.0f),
            colorResource2,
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
            composer,
            48,
            1572864,
            65528
        )
        // The destination picker repeats the origin logic with its own group keys, the destination
        // error flag and 8 of top padding instead of 4.
        val selectedDestination = (state.value as SearchScreenState).selectedDestination
        impl.startReplaceGroup(-1299148602)
        val annotatedString1: AnnotatedString?
        if (selectedDestination == null) {
            annotatedString1 = null
        } else {
            impl.startReplaceGroup(-1299147574)
            val builder = AnnotatedString.Builder()
            val name = if (selectedDestination.isProvince) {
                selectedDestination.name
            } else {
                selectedDestination.name + " - " + selectedDestination.provinceName
            }
            val dashIndex = name.indexOf("-")
            val styleStart = if (dashIndex < 0) name.length else dashIndex
            val length = name.length
            builder.append(name)
            val sp = UnsignedKt.getSp(12)
            val weight = FontWeight.Normal
            val colorResource3 = DateUtils.colorResource(composer, R.color.neutral80)
            builder.addStyle(
                SpanStyle(colorResource3, sp, weight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528),
                styleStart,
                length
            )
            annotatedString1 = builder.toAnnotatedString()
            impl.end(false)
        }
        impl.end(false)
        val s3 = SentryUUID.stringResource(composer, R.string.destination_city_or_province)
        val destinationHasError = (state.value as SearchScreenState).destinationHasError
        val f6 = 8f
        val modifier8 = TestTagKt.testTag(
            SizeKt.`defaultMinSize_VpY3zN4$default`(
                OffsetKt.padding_qDBjuR0(
                    companion,
                    0.0f,
                    f6,
                    0.0f,
                    0.0f
                ).then(element), 0.0f, f4, 1
            ), "destinationButton"
        )
        impl.startReplaceGroup(-1299109606)
        val changedInstance1 = impl.changedInstance(fragment)
        var remembered1 = impl.rememberedValue()
        if (changedInstance1 || remembered1 === Composer.Empty) {
            remembered1 = SearchScreenLambda(fragment, 2)
            impl.updateRememberedValue(remembered1)
        }
        val function1 = remembered1 as Function0<*>
        impl.end(false)
        fragment.SearchButton(
            function1,
            s3,
            modifier8,
            annotatedString1,
            destinationHasError,
            composer,
            384
        )
        // The submit button uses 4-radius corners and zero content padding, with the primary color
        // in the first color slot and neutral20 in the third.
        val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f3)
        val impl1 = ButtonDefaults.ContentPadding
        val colors = ButtonDefaults.buttonColors_ro_MJ88(
            DateUtils.colorResource(composer, R.color.primary),
            0L,
            DateUtils.colorResource(composer, R.color.neutral20),
            0L,
            composer,
            10
        )
        val f7 = 0f
        val paddingValuesImpl = PaddingValuesImpl(f7, f7, f7, f7)
        // PropertiesProvider.m receives the padded modifier (20 above, 24 below), the full-width
        // element, the "submitButton" tag, the composer and a group key, and returns the button's
        // modifier.
        val modifier9 = PropertiesProvider.m(
            OffsetKt.padding_qDBjuR0(
                companion,
                0.0f,
                f5,
                0.0f,
                f2
            ), element, "submitButton", impl, -1299079643
        )
        val changedInstance2 = impl.changedInstance(fragment)
        var remembered2 = impl.rememberedValue()
        if (changedInstance2 || remembered2 === Composer.Empty) {
            remembered2 = SearchScreenLambda(fragment, 3)
            impl.updateRememberedValue(remembered2)
        }
        val function2 = remembered2 as Function0<*>
        impl.end(false)
        // The button content comes from SearchDialogSingletons.lambda_1.
        CardKt.Button(
            function2,
            modifier9,
            false,
            shape,
            colors,
            null,
            null,
            paddingValuesImpl,
            null,
            SearchDialogSingletons.lambda_1,
            composer,
            817889328,
            356
        )
        // Closes the neutral0 picker section, so the routes section starts below it in the
        // scrolling column.
        impl.end(true)
        // The routes column has 16 of horizontal padding and no background of its own.
        val modifier10 = OffsetKt.padding_VpY3zN4(element, f, 0.0f)
        val policy2 = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
        val compoundKeyHash2 = impl.compoundKeyHash
        val map2 = impl.currentCompositionLocalScope()
        val modifier11 = Actual_jvmKt.materializeModifier(composer, modifier10)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        AnchoredGroupPath.set_impl(composer, policy2, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map2, setLocals)
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash2) {
            CoroutineAdapterKt.m(compoundKeyHash2, impl, compoundKeyHash2, setKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier11, setModifier)
        val vertical = Alignment.CenterVertically
        // The header row sits 24 below the picker section and holds a 24 route icon and the
        // top_routes title, 4 apart.
        val modifier12 = OffsetKt.padding_qDBjuR0(
            companion,
            0.0f,
            f2,
            0.0f,
            0.0f
        ).then(element)
        val policy3 = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
        val compoundKeyHash3 = impl.compoundKeyHash
        val map3 = impl.currentCompositionLocalScope()
        val modifier13 = Actual_jvmKt.materializeModifier(composer, modifier12)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        AnchoredGroupPath.set_impl(composer, policy3, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map3, setLocals)
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash3) {
            CoroutineAdapterKt.m(compoundKeyHash3, impl, compoundKeyHash3, setKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier13, setModifier)
        val painter = _SvgUtils.painterResource(R.drawable.ic_routing, composer, 6)
        val colorResource3 = DateUtils.colorResource(composer, R.color.neutral100)
        IconKt.Icon_ww6aTOc_2(
            painter,
            null,
            TestTagKt.testTag(SizeKt.size_3ABfNKs(companion, f2), "routeIcon"),
            colorResource3,
            composer,
            432,
            0
        )
        val s4 = SentryUUID.stringResource(composer, R.string.top_routes)
        val colorResource4 = DateUtils.colorResource(composer, R.color.neutral100)
        TextKt.Text__4IGK_g(
            s4,
            TestTagKt.testTag(
                OffsetKt.padding_qDBjuR0(
                    companion,
                    f3,
                    0.0f,
                    0.0f,
                    0.0f
                ), "frequentRoutesTitleText"
            ),
            colorResource4,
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
            composer,
            48,
            1572864,
            65528
        )
        // Closes the header row.
        impl.end(true)
        // Exactly one of three views appears: the skeleton while the routes load, the list when it
        // is non-empty and loaded without error, or the error view otherwise. Example: an empty
        // list with no error still shows the did_not_find_frequent_routes view.
        if ((state.value as SearchScreenState).isLoadingRouteList) {
            impl.startReplaceGroup(-1613563013)
            fragment.FrequentRoutesSkeleton(
                TestTagKt.testTag(
                    OffsetKt.padding_qDBjuR0(
                        companion,
                        0.0f,
                        12f,
                        0.0f,
                        0.0f
                    ).then(element), "frequentRoutesSkeleton"
                ),
                composer,
                6
            )
            impl.end(false)
        }
        else {
            val routeList = (state.value as SearchScreenState).routeList
            // `and` evaluates both sides even when the first is false; a null list counts the same
            // as an empty one.
            if (!(routeList == null || routeList.isEmpty()) and
                !(state.value as SearchScreenState).loadingRouteListHasError
            ) {
                impl.startReplaceGroup(-1612989389)
                val f8 = 12f
                val aligned = Arrangement.spacedBy_0680j_4(f8)
                val modifier14 = TestTagKt.testTag(
                    OffsetKt.padding_qDBjuR0(
                        companion,
                        0.0f,
                        f8,
                        0.0f,
                        0.0f
                    ).then(element), "frequentRoutesList"
                )
                // spacedBy(12) puts 12 between route items, and the list sits 12 below the header.
                val policy4 = ColumnKt.columnMeasurePolicy(aligned, horizontal, composer, 6)
                val compoundKeyHash4 = impl.compoundKeyHash
                val map4 = impl.currentCompositionLocalScope()
                val modifier15 = Actual_jvmKt.materializeModifier(composer, modifier14)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy4, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map4, setLocals)
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash4) {
                    CoroutineAdapterKt.m(compoundKeyHash4, impl, compoundKeyHash4, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, modifier15, setModifier)
                val routeList1 = (state.value as SearchScreenState).routeList
                impl.startReplaceGroup(1288118029)
                if (routeList1 != null) {
                    val iterator = routeList1.iterator()
                    // intValue has served its purpose as the skip input and is reused here as the
                    // item index.
                    intValue = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val i = intValue + 1
                        // The index can only go negative after passing Int.MAX_VALUE routes;
                        // throwIndexOverflow throws in that case.
                        if (intValue < 0) {
                            CollectionsKt.throwIndexOverflow()
                        }
                        val route = item as Route
                        val origin = route.origin
                        val destination = route.destination
                        // Each route becomes one fragment.RouteButton filling the width, tagged
                        // routeItem0, routeItem1 and so on by position.
                        fragment.RouteButton(
                            TestTagKt.testTag(SizeKt.FillWholeMaxWidth, "routeItem$intValue"),
                            origin,
                            destination,
                            composer,
                            0
                        )
                        intValue = i
                    }
                }
                // These close, in order, the list's replace group, the list column node and the
                // branch's replace group.
                impl.end(false)
                impl.end(true)
                impl.end(false)
            }
            else {
                impl.startReplaceGroup(-1611920912)
                val horizontal1 = Alignment.CenterHorizontally
                // The error view is a centered column 64 below the header, with a 160 image and
                // the neutral80 message 8 below it.
                val modifier16 = TestTagKt.testTag(
                    OffsetKt.padding_qDBjuR0(
                        companion,
                        0.0f,
                        64f,
                        0.0f,
                        0.0f
                    ).then(element), "frequentRoutesError"
                )
                val policy5 =
                    ColumnKt.columnMeasurePolicy(top, horizontal1, composer, 48)
                val compoundKeyHash5 = impl.compoundKeyHash
                val map5 = impl.currentCompositionLocalScope()
                val modifier17 = Actual_jvmKt.materializeModifier(composer, modifier16)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy5, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map5, setLocals)
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash5) {
                    CoroutineAdapterKt.m(compoundKeyHash5, impl, compoundKeyHash5, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, modifier17, setModifier)
                ImageKt.Image(
                    _SvgUtils.painterResource(R.drawable.img_connectivity, composer, 6),
                    TestTagKt.testTag(SizeKt.size_3ABfNKs(companion, 160), "errorImage"),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    432,
                    120
                )
                val s5 = SentryUUID.stringResource(composer, R.string.did_not_find_frequent_routes)
                val colorResource5 = DateUtils.colorResource(composer, R.color.neutral80)
                TextKt.Text__4IGK_g(
                    s5,
                    TestTagKt.testTag(
                        OffsetKt.padding_qDBjuR0(
                            companion,
                            0.0f,
                            f6,
                            0.0f,
                            0.0f
                        ), "errorText"
                    ),
                    colorResource5,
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
                    composer,
                    48,
                    1572864,
                    65528
                )
                // Closes the error column node and then the branch's replace group.
                impl.end(true)
                impl.end(false)
            }
        }
        // The two end(true) calls close the routes column and then the outer scrolling column.
        impl.end(true)
        impl.end(true)
    }

    /**
     * Derives loading, empty and error flags and an error type from the paging load states, then
     * shows the history through BoxWithLoading with a retry callback and a content lambda.
     */
    private fun transactionsHistorySection(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        val values = p1 as PaddingValues
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if (((if ((intValue and 6) == 0) intValue or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else intValue) and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val items = state as LazyPagingItems<*>
        val append = items.loadState.source.append
        val appendIsError = append is Error
        val noError: Throwable? = null
        // First error among source and mediator append/prepend/refresh states
        var loadError: Error? = if (append is Error) append else null
        // Each check runs only while no earlier state has produced an Error, so the first match in
        // the order of the chain is kept.
        if (loadError == null) {
            val prepend = items.loadState.source.prepend
            loadError = if (prepend is Error) prepend else null
            if (loadError == null) {
                val refresh = items.loadState.source.refresh
                loadError = if (refresh is Error) refresh else null
                if (loadError == null) {
                    val append1 = items.loadState.append
                    loadError = if (append1 is Error) append1 else null
                    if (loadError == null) {
                        val prepend1 = items.loadState.prepend
                        loadError = if (prepend1 is Error) prepend1 else null
                        if (loadError == null) {
                            val refresh1 = items.loadState.refresh
                            loadError = if (refresh1 is Error) refresh1 else null
                        }
                    }
                }
            }
        }
        val apiErrorType: WorkManager
        // cause is null when no load state is in error.
        val cause: Throwable? = if (loadError != null) loadError.error else noError
        // Only an ApiError cause is mapped through getApiErrorType; any other throwable, and the
        // no-error case, use ApiErrorTypeDefault.INSTANCE.
        if (cause is ApiError) {
            // loadError cannot be null here, because cause was taken from it and is an ApiError.
            val error = loadError!!.error
            apiErrorType = _Collections.getApiErrorType(error as ApiError)
        }
        else {
            apiErrorType = ApiErrorTypeDefault.INSTANCE
        }
        // All three flags require itemCount == 0, so an error or a refresh never replaces rows
        // that are already loaded. Example: 5 items with refresh Loading gives isLoading false; 0
        // items with any Error found gives hasError true.
        val isEmpty = items.loadState.refresh is NotLoading && items.itemCount == 0
        val isLoading = items.loadState.refresh is Loading && items.itemCount == 0
        val hasError = loadError != null && items.itemCount == 0
        val modifier = OffsetKt.padding(Modifier, values)
        val impl1 = composer as ComposerImpl
        // The retry callback CallHistoryLambda(items, 7) is rebuilt when a different
        // LazyPagingItems instance arrives.
        impl1.startReplaceGroup(-1319657358)
        val changedInstance = impl1.changedInstance(items)
        var remembered = impl1.rememberedValue()
        if (changedInstance || remembered === Composer.Empty) {
            remembered = CallHistoryLambda(items, 7)
            impl1.updateRememberedValue(remembered)
        }
        val function0 = remembered as Function0<*>
        impl1.end(false)
        // The content lambda is remembered under a fixed key and wraps OtpTextFieldLambda, which
        // receives items, the fragment from outer (which may be null) and isEmpty; this method
        // opens no node.
        RangesKt.BoxWithLoading(
            isLoading,
            modifier,
            hasError,
            apiErrorType,
            function0,
            null,
            null,
            ThreadMap_jvmKt.rememberComposableLambda(
                1124867302,
                OtpTextFieldLambda(2, items, outer as TransactionsHistoryFragment?, isEmpty),
                impl1
            ),
            impl1,
            12582912,
            96
        )
    }
}
