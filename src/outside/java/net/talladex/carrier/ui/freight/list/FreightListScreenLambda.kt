/*
 * Builds three separate Compose bodies behind one two-argument function, picking one by classId
 * and casting the six captured fields to whatever types that body needs. Body 0 draws the freight
 * list's top area: a search app bar in Search mode, a column of title bar, optional tabs, optional
 * description box and optional divider in personalized modes, and a plain titled bar otherwise.
 * Body 1 draws a column of three radio rows driven by one int state plus a submit button, and any
 * other id wraps paging content in a Scaffold. Each body opens and closes its own composer groups
 * and nodes, so the start and end calls have to stay paired.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.paging.compose.LazyPagingItems
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.util._Collections
import coil.util._SvgUtils
import com.uxcam.internals.gm
import io.sentry.DateUtils
import io.sentry.SentryUUID
import io.sentry.util.Objects
import kotlin.ResultKt
import kotlin.UnsignedKt
import kotlin.uuid.UuidKt
import kotlinx.coroutines.internal.ContextScope
import net.talladex.carrier.R
import net.talladex.carrier.ui.dialogs.`WalletChargeDialogKt$WalletChargeDialog$1$1$1$1$1$1$1`
import net.talladex.carrier.ui.lading.`LadingFragmentKt$$ExternalSyntheticLambda13`
import net.talladex.carrier.ui.main.`MainFragment$$ExternalSyntheticLambda4`
import net.talladex.carrier.ui.profile.ProfileViewModel
import net.talladex.carrier.ui.search.citySelection.CitySelectionViewModel
import net.talladex.carrier.ui.theme.TypeKt
import net.talladex.carrier.ui.wallet.`WalletFragment$WalletScreen$2`
import net.talladex.carrier.ui.wallet.`WalletFragment$WalletScreen$2$3`

/* synthetic lambda for ComposableLambda */
class `FreightListFragment$FreightListScreen$8$2`(
    val classId: Int,
    val listRefreshInitializedDelegate: MutableState<*>,
    val pageState: Any?,
    val owner: Any?,
    val scrollBehavior: Any?,
    val selectedTabIndexDelegate: Any?,
    val shouldShowAppBarDividerDelegate: Any?
) : Function2<Any?, Any?, Any> {
    /**
     * p1 is the ComposerImpl and p2 the change flags; every path returns Unit, and a field of the
     * wrong type for the chosen classId throws ClassCastException at its cast.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        // Composer.Companion.Empty is what rememberedValue returns for an unfilled slot, so each
        // remember block below compares against it to know when to build its value for the first
        // time.
        val factory = Composer.Companion.Empty
        val unit = Unit
        // The captured fields are copied into locals because the same field plays a different role
        // in each branch, for example scrollBehavior is a gm in body 0, a SheetState in body 1 and
        // a ScrollState in the last body.
        val tabIndexArg = selectedTabIndexDelegate
        val dividerArg = shouldShowAppBarDividerDelegate
        val behaviorArg = this.scrollBehavior
        val stateArg = pageState
        val ownerArg = owner
        // classId is fixed at construction, so one instance always renders the same body.
        when (this.classId) {
            0 -> {
                // The body is skipped only when the low two bits of p2 equal 2 and the composer
                // reports skipping; for p2 = 2 with skipping true it jumps to the group end, while
                // p2 = 3 gives 3 and 3 = 3, so it recomposes.
                if (((p2 as Number).toInt() and 3) != 2 || !(p1 as ComposerImpl).skipping) {
                    val composer = p1 as ComposerImpl
                    val pageState = stateArg as FreightListScreenState
                    val companion = Modifier.Companion
                    val fragment = ownerArg as FreightListFragment
                    // Search mode needs both cities set, because the !! on selectedOrigin and
                    // selectedDestination throws NullPointerException when either is null.
                    if (pageState.screenMode == FreightListScreenMode.Search) {
                        composer.startReplaceGroup(-754597237)
                        // The hint title is R.string.hint_for formatted with the freight_list
                        // string as its argument, and the hint text is a separate string; both
                        // feed the hint action below.
                        val hintTitle = SentryUUID.stringResource(R.string.hint_for, arrayOf<Any?>(SentryUUID.stringResource(composer, R.string.freight_list)), composer)
                        val hintText = SentryUUID.stringResource(composer, R.string.freight_list_hint)
                        val selectedOrigin = pageState.selectedOrigin!!
                        val selectedDestination = pageState.selectedDestination!!
                        // Each action is remembered in its own replace group and is rebuilt only
                        // when the fragment instance changes or the slot is still empty, so
                        // recompositions reuse the same lambda object; the integer 3, 4 or 5 picks
                        // which fragment action the lambda runs.
                        composer.startReplaceGroup(1499694810)
                        val changed = composer.changedInstance(fragment)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === factory) {
                            remembered = `FreightListFragment$$ExternalSyntheticLambda1`(fragment, 3)
                            composer.updateRememberedValue(remembered)
                        }
                        val firstAction = remembered as Function0<*>
                        composer.end(false)
                        composer.startReplaceGroup(1499701433)
                        val changed2 = composer.changedInstance(fragment)
                        var remembered2 = composer.rememberedValue()
                        if (changed2 || remembered2 === factory) {
                            remembered2 = `FreightListFragment$$ExternalSyntheticLambda1`(fragment, 4)
                            composer.updateRememberedValue(remembered2)
                        }
                        val secondAction = remembered2 as Function0<*>
                        composer.end(false)
                        composer.startReplaceGroup(1499706206)
                        val changed3 = composer.changedInstance(fragment)
                        var remembered3 = composer.rememberedValue()
                        if (changed3 || remembered3 === factory) {
                            remembered3 = `FreightListFragment$$ExternalSyntheticLambda1`(fragment, 5)
                            composer.updateRememberedValue(remembered3)
                        }
                        val thirdAction = remembered3 as Function0<*>
                        composer.end(false)
                        composer.startReplaceGroup(1499711235)
                        // The hint action is rekeyed on the fragment, the page state and both
                        // strings, so a change in any one of them, such as a new locale giving new
                        // text, replaces the remembered lambda.
                        val z = composer.changedInstance(fragment) or composer.changedInstance(pageState) or composer.changed(hintTitle) or composer.changed(hintText)
                        var remembered4 = composer.rememberedValue()
                        if (z || remembered4 === factory) {
                            remembered4 = `FreightListFragment$FreightListScreen$8$2$$ExternalSyntheticLambda3`(fragment, pageState, hintTitle, hintText, 0)
                            composer.updateRememberedValue(remembered4)
                        }
                        val hintAction = remembered4 as Function0<*>
                        composer.end(false)
                        // The bar fills the full width and carries the "searchAppBar" test tag;
                        // the three fragment actions, the hint action and the gm behaviour are
                        // handed to UuidKt.SearchAppbar along with whether the hint is shown.
                        val modifier = TestTagKt.testTag(SizeKt.FillWholeMaxWidth, "searchAppBar")
                        UuidKt.SearchAppbar(selectedOrigin, selectedDestination, pageState.shouldShowHint, firstAction, secondAction, thirdAction, hintAction, behaviorArg as gm, modifier, composer, 100663296)
                        // Closes the Search replace group before returning, which keeps the group
                        // stack balanced for the caller.
                        composer.end(false)
                        return unit
                    }
                    // Personalized modes build a vertical column by hand: measure policy, then
                    // node creation or reuse, then the locals, key hash and modifier are written
                    // onto the node.
                    if (pageState.screenMode.isPersonalized()) {
                        composer.startReplaceGroup(-752478852)
                        val personalizedHintTitle = SentryUUID.stringResource(R.string.hint_for, arrayOf<Any?>(SentryUUID.stringResource(composer, R.string.personalized_freights)), composer)
                        val personalizedHintText = SentryUUID.stringResource(composer, R.string.personalized_freights_hint)
                        val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                        val keyHash = composer.compoundKeyHash
                        val map = composer.currentCompositionLocalScope()
                        val materializedModifier = Actual_jvmKt.materializeModifier(composer, companion)
                        val constructor = ComposeUiNode.Companion.Constructor
                        composer.startReusableNode()
                        // A node is created only on the first composition; later passes reuse the
                        // existing node, and composer.end(true) further down must close it.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                        AnchoredGroupPath.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                        val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                        AnchoredGroupPath.set_impl(composer, map, setResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        // The compound key hash is written when the node is new or when the
                        // remembered hash differs from the current one, so an unchanged node skips
                        // that write.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composer, keyHash, setCompositeKeyHash)
                        }
                        val setModifier = ComposeUiNode.Companion.SetModifier
                        AnchoredGroupPath.set_impl(composer, materializedModifier, setModifier)
                        val personalizedTitle = SentryUUID.stringResource(composer, R.string.personalized_freights)

                        composer.startReplaceGroup(1158418098)
                        // Rekeyed on fragment, page state and both personalized hint strings, the
                        // same way as the Search hint action, but with flag 1 instead of 0 passed
                        // to the lambda.
                        val changed4 = composer.changedInstance(fragment) or composer.changedInstance(pageState) or composer.changed(personalizedHintTitle) or composer.changed(personalizedHintText)
                        var remembered5 = composer.rememberedValue()
                        if (changed4 || remembered5 === factory) {
                            remembered5 = `FreightListFragment$FreightListScreen$8$2$$ExternalSyntheticLambda3`(fragment, pageState, personalizedHintTitle, personalizedHintText, 1)
                            composer.updateRememberedValue(remembered5)
                        }
                        val hintAction = remembered5 as Function0<*>
                        composer.end(false)
                        composer.startReplaceGroup(1158439877)
                        val changed5 = composer.changedInstance(fragment)
                        var remembered6 = composer.rememberedValue()
                        if (changed5 || remembered6 === factory) {
                            remembered6 = `FreightListFragment$$ExternalSyntheticLambda1`(fragment, 6)
                            composer.updateRememberedValue(remembered6)
                        }
                        val backAction = remembered6 as Function0<*>
                        composer.end(false)

                        // The title bar gets the personalized title, the hint flag, the hint
                        // action and the back action; the remaining literal arguments stay as
                        // given.
                        ResultKt.AppBarWithTitleAndHintButton_iHT_50w(personalizedTitle, pageState.shouldShowHint, false, false, 0.0f, hintAction, backAction, composer, 0, 28)

                        composer.startReplaceGroup(1158448809)
                        // Tabs appear only when shouldShowTabs is true, but the replace group
                        // around them is opened either way so the group structure matches between
                        // passes.
                        if (pageState.shouldShowTabs) {
                            val tabTitles = listOf(SentryUUID.stringResource(composer, R.string.available), SentryUUID.stringResource(composer, R.string.recommended_by_taraabarnet))
                            val tabTags = listOf("availableFreightsTab", "recommendedFreightsTab")
                            // The tab row is composed under a forced left-to-right layout
                            // direction, so tab order stays the same whatever the device direction
                            // is.
                            val providedValue = CompositionLocalsKt.LocalLayoutDirection.`defaultProvidedValue$runtime_release`(LayoutDirection.Ltr)
                            val selectedTabIndex = tabIndexArg as ParcelableSnapshotMutableIntState
                            // The tab content gets the two titles and test tags in matching order,
                            // index 0 for available and 1 for recommended, together with the
                            // fragment, the selected-index int state and the list refresh state.
                            AnchoredGroupPath.CompositionLocalProvider(providedValue, ThreadMap_jvmKt.rememberComposableLambda(-372058034, `WalletFragment$WalletScreen$2`(tabTitles, tabTags, fragment, selectedTabIndex, listRefreshInitializedDelegate, 8), composer), composer, 56)
                        }
                        composer.end(false)

                        composer.startReplaceGroup(1158534048)
                        // The description box is an info row shown only when
                        // shouldShowPersonalizedFreightDescription is true; its text comes from
                        // personalizedFreightsDescription.
                        if (pageState.shouldShowPersonalizedFreightDescription) {
                            val vertical = Alignment.Companion.CenterVertically
                            // The box has 16 of padding on all sides and full width, and is
                            // clipped to 8 corner radius before the background is drawn so the
                            // tint does not spill past the corners.
                            val paddedModifier = OffsetKt.padding_3ABfNKs(companion, 16f).then(SizeKt.FillWholeMaxWidth)
                            val f = 8f
                            // The background is blue_500 at 0.1 alpha, and a separate 1-wide
                            // blue_600 border follows the same 8 radius shape.
                            val background = ImageKt.background_bw27NRU(ClipKt.clip(paddedModifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f)), Color.`copy_wmQWz5c$default`(0.1f, DateUtils.colorResource(composer, R.color.blue_500)), ColorKt.RectangleShape)
                            val stroke = ImageKt.BorderStroke_cXLIe8U(1f, DateUtils.colorResource(composer, R.color.blue_600))
                            val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f)
                            val brush = stroke.brush
                            val bordered = ImageKt.border_ziNgDLE(background, stroke.width, brush, shape)
                            val f1 = 12f
                            // Inner padding comes out as 8 at the start, 12 at the end and 12 at
                            // top and bottom, and the row is tagged
                            // "personalizedFreightsDescription".
                            val testTag = TestTagKt.testTag(OffsetKt.`padding_VpY3zN4$default`(OffsetKt.`padding_qDBjuR0$default`(bordered, f, 0.0f, f1, 0.0f, 10), 0.0f, f1, 1), "personalizedFreightsDescription")
                            // The row centres its children vertically and is built with the same
                            // create-or-reuse node sequence as the column above.
                            val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
                            val keyHash2 = composer.compoundKeyHash
                            val map2 = composer.currentCompositionLocalScope()
                            val materializedModifier2 = Actual_jvmKt.materializeModifier(composer, testTag)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            AnchoredGroupPath.set_impl(composer, rowMeasurePolicy, setMeasurePolicy)
                            AnchoredGroupPath.set_impl(composer, map2, setResolvedCompositionLocals)
                            if (composer.inserting || composer.rememberedValue() != keyHash2) {
                                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash2, composer, keyHash2, setCompositeKeyHash)
                            }
                            AnchoredGroupPath.set_impl(composer, materializedModifier2, setModifier)
                            val rowScopeInstance = RowScopeInstance.INSTANCE
                            val painter = _SvgUtils.painterResource(R.drawable.ic_info_circle_filled, composer, 6)
                            val iconColor = DateUtils.colorResource(composer, R.color.blue_700)
                            // The info icon is 24 square, has a null content description and is
                            // tinted blue_700, the same colour as the text.
                            IconKt.Icon_ww6aTOc_2(painter, null, TestTagKt.testTag(SizeKt.size_3ABfNKs(companion, 24f), "icon"), iconColor, composer, 432, 0)
                            val textStyle12Normal = TypeKt.textStyle12Normal
                            val textColor = DateUtils.colorResource(composer, R.color.blue_700)
                            // The text gets weight 1 with fill, so it takes whatever width the
                            // icon leaves and wraps inside it, plus 8 of start padding to separate
                            // it from the icon.
                            val textModifier = TestTagKt.testTag(rowScopeInstance.weight(OffsetKt.`padding_qDBjuR0$default`(companion, f, 0.0f, 0.0f, 0.0f, 14), 1.0f, true), "valueText")
                            TextKt.Text__4IGK_g(pageState.personalizedFreightsDescription, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle12Normal, composer, 0, 1572864, 65528)
                            // end(true) closes the row node opened by startReusableNode; the
                            // end(false) after the if closes the replace group that is always
                            // opened.
                            composer.end(true)
                        }
                        composer.end(false)
                        composer.startReplaceGroup(1158610970)
                        // The divider draws only while the divider state holds true; a non-Boolean
                        // value there would fail the cast.
                        if ((dividerArg as State<*>).value as Boolean) {
                            val dividerColor = DateUtils.colorResource(composer, R.color.neutral20)
                            CardKt.HorizontalDivider_9IZ8Weo(SizeKt.FillWholeMaxWidth, 1f, dividerColor, composer, 54, 0)
                        }
                        composer.end(false)
                        // These two ends must stay in this order: the first closes the column node
                        // and the second closes the personalized replace group.
                        composer.end(true)
                        composer.end(false)
                        return unit
                    }
                    // Every other mode gets a simple title bar; only AdvertiserFreights looks up
                    // other_freights_header, and other modes pass an empty string.
                    composer.startReplaceGroup(1499969167)
                    composer.startReplaceGroup(1499970498)
                    val title = if (pageState.screenMode == FreightListScreenMode.AdvertiserFreights) SentryUUID.stringResource(composer, R.string.other_freights_header) else ""
                    composer.end(false)
                    composer.startReplaceGroup(1499978746)
                    val changed6 = composer.changedInstance(fragment)
                    var remembered7 = composer.rememberedValue()
                    if (changed6 || remembered7 === factory) {
                        remembered7 = `FreightListFragment$$ExternalSyntheticLambda1`(fragment, 7)
                        composer.updateRememberedValue(remembered7)
                    }
                    val backAction = remembered7 as Function0<*>
                    composer.end(false)
                    // Closes the outer replace group after the bar call, matching the group opened
                    // just before the title lookup.
                    UnsignedKt.AppBarWithTitle(title, false, null, backAction, composer, 0, 6)
                    composer.end(false)

                    return unit

                }
                // When skipping, skipToGroupEnd leaves the previous output as it is instead of
                // recomposing it.
                val composer2 = p1 as ComposerImpl
                composer2.skipToGroupEnd()
                return unit
            }
            1 -> {
                // Body 1 uses the same skip rule on p2 and lays out one column holding the radio
                // rows and the submit button.
                if (((p2 as Number).toInt() and 3) != 2 || !(p1 as ComposerImpl).skipping) {
                    val composer3 = p1 as ComposerImpl
                    val element = SizeKt.FillWholeMaxWidth
                    val f = 24f
                    // The column fills the width with 24 of horizontal padding and 24 of bottom
                    // padding, and no top padding.
                    val columnModifier = OffsetKt.`padding_qDBjuR0$default`(OffsetKt.`padding_VpY3zN4$default`(element, f, 0.0f, 2), 0.0f, 0.0f, 0.0f, f, 7)
                    val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer3, 0)
                    val keyHash3 = composer3.compoundKeyHash
                    val map3 = composer3.currentCompositionLocalScope()
                    val materializedModifier3 = Actual_jvmKt.materializeModifier(composer3, columnModifier)
                    val constructor3 = ComposeUiNode.Companion.Constructor
                    composer3.startReusableNode()
                    if (composer3.inserting) {
                        composer3.createNode(constructor3)
                    } else {
                        composer3.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer3, columnMeasurePolicy2, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer3, map3, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash3 = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer3.inserting || composer3.rememberedValue() != keyHash3) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash3, composer3, keyHash3, setCompositeKeyHash3)
                    }
                    AnchoredGroupPath.set_impl(composer3, materializedModifier3, ComposeUiNode.Companion.SetModifier)
                    val autoText = SentryUUID.stringResource(composer3, R.string.auto_system)
                    // These three remember blocks have no change keys, so each action is built
                    // once on the first pass and keeps the first listRefreshInitializedDelegate it
                    // captured, even if a different state object is passed later.
                    composer3.startReplaceGroup(859192087)
                    var remembered8 = composer3.rememberedValue()
                    val states = listRefreshInitializedDelegate
                    if (remembered8 === factory) {
                        remembered8 = `MainFragment$$ExternalSyntheticLambda4`(states, 21)
                        composer3.updateRememberedValue(remembered8)
                    }
                    val autoAction = remembered8 as Function0<*>
                    composer3.end(false)
                    // Selection is read from the int value of the shared state: -1 marks auto, 1
                    // light and 2 dark, so a value of 0 would leave all three rows unselected.
                    val isAuto = (states.value as Number).toInt() == -1
                    Objects.DisplayModeRadioButton(3120, composer3, TestTagKt.testTag(element, "autoRadioButton"), autoText, autoAction, isAuto)
                    val f1 = 1f
                    // A 1-thick neutral20 divider separates each radio row from the next one.
                    CardKt.HorizontalDivider_9IZ8Weo(null, f1, DateUtils.colorResource(composer3, R.color.neutral20), composer3, 48, 1)
                    val lightText = SentryUUID.stringResource(composer3, R.string.light_day)
                    composer3.startReplaceGroup(859213293)
                    var remembered9 = composer3.rememberedValue()
                    if (remembered9 === factory) {
                        remembered9 = `MainFragment$$ExternalSyntheticLambda4`(states, 22)
                        composer3.updateRememberedValue(remembered9)
                    }
                    val lightAction = remembered9 as Function0<*>
                    composer3.end(false)
                    val isLight = (states.value as Number).toInt() == 1
                    Objects.DisplayModeRadioButton(3120, composer3, TestTagKt.testTag(element, "lightRadioButton"), lightText, lightAction, isLight)
                    CardKt.HorizontalDivider_9IZ8Weo(null, f1, DateUtils.colorResource(composer3, R.color.neutral20), composer3, 48, 1)
                    val darkText = SentryUUID.stringResource(composer3, R.string.dark_night)
                    composer3.startReplaceGroup(859233933)
                    var remembered10 = composer3.rememberedValue()
                    if (remembered10 === factory) {
                        remembered10 = `MainFragment$$ExternalSyntheticLambda4`(states, 23)
                        composer3.updateRememberedValue(remembered10)
                    }
                    val darkAction = remembered10 as Function0<*>
                    composer3.end(false)
                    val isDark = (states.value as Number).toInt() == 2
                    Objects.DisplayModeRadioButton(3120, composer3, TestTagKt.testTag(element, "darkRadioButton"), darkText, darkAction, isDark)
                    val submitText = SentryUUID.stringResource(composer3, R.string.submit2)
                    composer3.startReplaceGroup(859249692)
                    // The submit action is rekeyed on the scope, the ProfileViewModel, the sheet
                    // state and the dismiss action; the mode state and the second MutableState are
                    // captured but do not trigger a rebuild.
                    val scope = stateArg as ContextScope
                    val changedScope = composer3.changedInstance(scope)
                    val model = ownerArg as ProfileViewModel
                    val changedModel = changedScope or composer3.changedInstance(model)
                    val sheetState = behaviorArg as SheetState
                    val changedSheet = changedModel or composer3.changed(sheetState)
                    val dismissAction = tabIndexArg as Function0<*>
                    val changed7 = changedSheet or composer3.changed(dismissAction)
                    var remembered11 = composer3.rememberedValue()
                    if (changed7 || remembered11 === factory) {
                        val states2 = dividerArg as MutableState<*>
                        remembered11 = `LadingFragmentKt$$ExternalSyntheticLambda13`(scope, model, sheetState, states, dismissAction, states2, 4)
                        composer3.updateRememberedValue(remembered11)
                    }
                    val submitAction = remembered11 as Function0<*>
                    composer3.end(false)
                    // The button is tagged "submitButton", uses the submit2 string and runs the
                    // remembered submit action.
                    _Collections.PrimaryButton_88mDfTA(submitText, submitAction, TestTagKt.testTag(element, "submitButton"), null, null, false, null, 0L, composer3, 384, 248)
                    // end(true) closes the column node that was opened for body 1.
                    composer3.end(true)
                    return unit
                }
                val composer4 = p1 as ComposerImpl
                composer4.skipToGroupEnd()
                return unit
            }
            else -> {
                // Any classId other than 0 or 1 lands here and builds a Scaffold whose top bar
                // lambda receives the Function0 stored in pageState.
                if (((p2 as Number).toInt() and 3) != 2 || !(p1 as ComposerImpl).skipping) {
                    val composer5 = p1 as ComposerImpl
                    val function = stateArg as Function0<*>
                    // rememberComposableLambda keeps the top bar lambda stable across passes under
                    // its key, so the Scaffold is not forced to recompose its top bar on every
                    // pass.
                    val topBar = ThreadMap_jvmKt.rememberComposableLambda(20705639, `WalletChargeDialogKt$WalletChargeDialog$1$1$1$1$1$1$1`(2, function), composer5)
                    val containerColor = DateUtils.colorResource(composer5, R.color.neutral0)
                    val scrollState = behaviorArg as ScrollState
                    val states = listRefreshInitializedDelegate
                    val action = dividerArg as Function0<*>
                    val lazyPagingItems = ownerArg as LazyPagingItems<*>
                    val citySelectionViewModel = tabIndexArg as CitySelectionViewModel
                    // The content lambda receives the paging items, the scroll state, the
                    // CitySelectionViewModel, the shared state and the action, and the Scaffold
                    // uses the neutral0 container colour.
                    ScaffoldKt.Scaffold_TvnljyQ(null, topBar, null, null, null, 0, containerColor, 0L, null, ThreadMap_jvmKt.rememberComposableLambda(-844181188, `WalletFragment$WalletScreen$2$3`(lazyPagingItems, scrollState, citySelectionViewModel, states, action), composer5), composer5, 805306416, 445)
                    return unit
                }
                // This is the skip path for the Scaffold body and follows the same p2 and skipping
                // rule as the other two bodies.
                val composer6 = p1 as ComposerImpl
                composer6.skipToGroupEnd()
                return unit
            }
        }
    }
}
