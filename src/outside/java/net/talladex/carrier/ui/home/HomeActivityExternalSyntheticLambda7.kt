/*
 * Renders one of nine Compose UI pieces, chosen by the kind value fixed at construction. The
 * pieces are a typed snackbar, a freight-details column, two freight-status rows, a call-info row,
 * the freight tag list, a report-status title, a logout button and a wallet balance row. Each call
 * gets a content argument, a Composer and an Int of change flags, reads the shared state holder's
 * current value and emits layout nodes directly through ComposerImpl. Kinds 1 and 2 nest new
 * instances of this class with kinds 5 and 6 over the same state. The state value's type must
 * match the kind: SnackBarData or null for 0, FreightDetailsScreenState for 1 through 6, and
 * WalletScreenState for any kind above 7 or below 0.
 */
package net.talladex.carrier.ui.home

import androidx.compose.animation.`CrossfadeKt$Crossfade$5$1`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.`Arrangement$End$1`
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.size.Dimension
import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`
import kotlin.ExceptionsKt
import kotlin.UnsignedKt
import kotlin.io.CloseableKt
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.SnackBarType
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.SnackBarData
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.components.freight.FreightTagKt
import net.talladex.carrier.ui.freight.details.ExpandableTextKt
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.main.ActiveLadingCardConstraintLayout2
import net.talladex.carrier.ui.main.ActiveLadingCardConstraintLayout3
import net.talladex.carrier.ui.main.ActiveLadingCardConstraintLayout4
import net.talladex.carrier.ui.main.PendingFreightCardKtExternalSyntheticLambda3
import net.talladex.carrier.ui.profile.components.ProfileBannerKt
import net.talladex.carrier.ui.theme.ThemeKtExternalSyntheticLambda0
import net.talladex.carrier.ui.theme.TypeKt
import net.talladex.carrier.ui.wallet.WalletScreenState

/**
 * A composable lambda object: invoke only reads state and never writes it, and kind picks the
 * branch. Any kind outside 0 to 7 takes the wallet branch, so an unexpected kind fails only when
 * the cast of state.value to WalletScreenState throws ClassCastException.
 */
class HomeActivityExternalSyntheticLambda7(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The content argument is used only by kind 0, as the snackbar data. The Composer and the
     * change-flag Int are cast without checks, so a caller passing other types gets
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?, arg1: Any?, p2: Any?): Any? {
        // Sentinel that rememberedValue returns for a slot that has not been filled yet. Every
        // remember block below compares against it by identity to decide whether to create and
        // store a new value.
        val empty = Composer.Companion.Empty
        // Bare Modifier that per-element modifiers start from, so each child gets only the
        // padding, size and test tag built for it here.
        val itself = Modifier.Companion
        when (kind) {
            // Snackbar content colored by the snackbar type
            0 -> {
                // Snackbar data supplied by the host. It is checked for change below and handed to
                // the content lambda together with the state's SnackBarData.
                val it = arg as SnackbarHostState.SnackbarDataImpl
                val composer = arg1 as Composer
                var dirty = p2 as Int
                val composerImpl = composer as ComposerImpl
                // When the caller left the bits masked by 6 unset, the flag for this argument
                // comes from the composer's own change check: 4 if the value changed since the
                // last composition, 2 if not. Example: dirty 0 with an unchanged value becomes 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (!composerImpl.changed(it)) 2 else 4
                }
                // shouldExecute takes the low bit and the combined flags and decides whether this
                // group must run. When it returns false, skipToGroupEnd keeps the earlier output.
                if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // A null SnackBarData emits nothing for this call, whatever snackbar data the
                    // host passed in.
                    val snackBarData = state.value as SnackBarData?
                    if (snackBarData != null) {
                        // The container color follows the type: Error passes semanticError,
                        // Success passes semanticSuccess and Simple passes neutral100. Each branch
                        // passes its own group key, so the composer keeps their slots apart.
                        val containerColor: Long = when (snackBarData.type) {
                            SnackBarType.Error -> `Breadcrumb$$ExternalSyntheticOutline0`.m(
                                composerImpl, 1876706491, R.color.semanticError, composerImpl, false
                            )
                            SnackBarType.Success -> `Breadcrumb$$ExternalSyntheticOutline0`.m(
                                composerImpl, 1876709597, R.color.semanticSuccess, composerImpl, false
                            )
                            SnackBarType.Simple -> `Breadcrumb$$ExternalSyntheticOutline0`.m(
                                composerImpl, 1876712728, R.color.neutral100, composerImpl, false
                            )
                            else -> {
                                // Any type value not listed opens and closes an empty group, which
                                // keeps group nesting balanced, and then throws
                                // NoWhenBranchMatchedException.
                                composerImpl.startReplaceGroup(1876704330)
                                composerImpl.end(false)
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        // Text and action colors both come from neutral0, so only the container
                        // color differs between types.
                        val contentColor = CloseableKt.colorResource(composerImpl, R.color.neutral0)
                        val actionColor = CloseableKt.colorResource(composerImpl, R.color.neutral0)
                        // Corner radius of 8 dp.
                        val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                        // Adds 16 dp horizontal padding and then 36 dp bottom padding. The
                        // navigation-bar insets are applied outside these, so the bottom gap is 36
                        // dp plus the navigation bar height.
                        val modifier = OffsetKt.`padding_qDBjuR0$default`(
                            OffsetKt.`padding_VpY3zN4$default`(itself, 16f, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, 36f, 7
                        )
                        val viewMap = WindowInsetsHolder.viewMap
                        // The "snackBar" test tag wraps the inset padding, so tests see the padded
                        // bounds. The content lambda is remembered under a fixed key, so the same
                        // lambda instance is reused across recompositions.
                        SnackbarKt.Snackbar_eQBnUkQ(
                            TestTagKt.testTag(
                                OffsetKt.windowInsetsPadding(
                                    modifier,
                                    `Arrangement$End$1`.current(composerImpl).navigationBars
                                ),
                                "snackBar"
                            ),
                            null,
                            null,
                            shape,
                            containerColor,
                            contentColor,
                            0L,
                            actionColor,
                            Expect_jvmKt.rememberComposableLambda(
                                459363538,
                                ThemeKtExternalSyntheticLambda0(3, snackBarData, it),
                                composerImpl
                            ),
                            composerImpl,
                            805306368,
                            142
                        )
                    }
                } else {
                    // A skipped call reads nothing from state and leaves the earlier output in
                    // place.
                    composerImpl.skipToGroupEnd()
                }
            }
            // Freight details card: creation time, tags and route info
            1 -> {
                val composer = arg1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // Builds a Column node by hand. The node is created or reused, then its measure
                // policy, composition locals, key hash and modifier are set, and only then are
                // children emitted. The end(true) at the bottom of this branch closes the node, so
                // any child emitted after it would attach to the parent instead.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val f = 16f
                    // The column uses 16 dp between children, plus 16 dp horizontal and 20 dp
                    // vertical padding. The same fill-width element is reused as the base of the
                    // children's modifiers.
                    val aligned = Arrangement.spacedBy_0680j_4(f)
                    val modifier = OffsetKt.padding_VpY3zN4(itself, f, 20f)
                    val element = SizeKt.FillWholeMaxWidth
                    val modifier1 = modifier.then(element)
                    // Start-aligned vertical measure policy built from the 16 dp spacing.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(aligned, Alignment.Start, composerImpl, 6)
                    val compositeKeyHashCode = composerImpl.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by XOR-ing its high half
                    // onto its low half. Example: 0x0000000100000002 gives 0x00000003, which is 3.
                    val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composerImpl, modifier1)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // inserting is true on the first composition of this slot, so a new node is
                    // created then. Later passes reuse the existing node.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    // The node resolves composition locals such as density from the scope captured
                    // just above.
                    AnchoredGroupPath.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the stored
                    // value, so an unchanged hash causes no update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(hash, composerImpl, hash, setCompositeKeyHash)
                    }
                    // The modifier is set last, after the measure policy, locals and hash, and
                    // before any child is emitted.
                    AnchoredGroupPath.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
                    // The creation time shows only when the string has non-whitespace content. A
                    // blank or empty string emits nothing, but that path still opens a group.
                    if (!(state.value as FreightDetailsScreenState).applicationCreateTimeString.isBlank()) {
                        composerImpl.startReplaceGroup(877131348)
                        val applicationCreateTimeString =
                            (state.value as FreightDetailsScreenState).applicationCreateTimeString
                        val textStyle12Normal = TypeKt.textStyle12Normal
                        val colorResource = CloseableKt.colorResource(composerImpl, R.color.neutral80)
                        TextKt.Text_Nvy7gAk(
                            applicationCreateTimeString,
                            TestTagKt.testTag(element, "creationTimeText"),
                            colorResource, 0L, 0L, null, 0L, 0, false, 0, 0,
                            textStyle12Normal, composerImpl, 48, 12582912, 131064
                        )
                    } else {
                        // Same key as the empty path of the tag section below. Both empty paths
                        // exist only to pair with the end(false) that follows.
                        composerImpl.startReplaceGroup(867699660)
                    }
                    composerImpl.end(false)
                    // Tags render in a FlowRow that wraps onto new lines, spaced 8 dp in both
                    // directions. Its content is a kind-5 instance of this class reading the same
                    // state; with an empty list the FlowRow is not emitted at all.
                    if (!(state.value as FreightDetailsScreenState).tags.isEmpty()) {
                        composerImpl.startReplaceGroup(877605617)
                        val f1 = 8f
                        val aligned1 = Arrangement.spacedBy_0680j_4(f1)
                        val aligned2 = Arrangement.spacedBy_0680j_4(f1)
                        OffsetKt.FlowRow(
                            TestTagKt.testTag(element, "tagGroup"),
                            aligned1,
                            aligned2,
                            null,
                            0,
                            0,
                            Expect_jvmKt.rememberComposableLambda(
                                -1003283617,
                                HomeActivityExternalSyntheticLambda7(state, 5),
                                composerImpl
                            ),
                            composerImpl,
                            1573302,
                            56
                        )
                    } else {
                        composerImpl.startReplaceGroup(867699660)
                    }
                    composerImpl.end(false)
                    // The route information section is laid out by a ConstraintLayout expanded
                    // inline below, tagged "routeInfo".
                    val routeModifier = TestTagKt.testTag(element, "routeInfo")
                    composerImpl.startReplaceGroup(-1003410150)
                    composerImpl.startReplaceGroup(212064437)
                    composerImpl.end(false)
                    val density = composerImpl.consume(CompositionLocalsKt.LocalDensity) as Density
                    // Each rememberedValue call reads the next slot in this group, so the eight
                    // remember blocks here must stay in this order. Swapping two would hand a
                    // value of the wrong type to the following cast.
                    var measurerValue = composerImpl.rememberedValue()
                    if (measurerValue === empty) {
                        // The measurer takes the density current at first composition. This slot
                        // has no key, so a later density change does not replace it.
                        measurerValue = Measurer2(density)
                        composerImpl.updateRememberedValue(measurerValue)
                    }
                    val measurer = measurerValue as Measurer2
                    var scopeValue = composerImpl.rememberedValue()
                    if (scopeValue === empty) {
                        scopeValue = ConstraintLayoutScope()
                        composerImpl.updateRememberedValue(scopeValue)
                    }
                    val scope = scopeValue as ConstraintLayoutScope
                    var remeasuringValue = composerImpl.rememberedValue()
                    if (remeasuringValue === empty) {
                        // Remeasure flag, starting at false. The measure policy and the remeasure
                        // callback below both receive it.
                        remeasuringValue = AnchoredGroupPath.`mutableStateOf$default`(false)
                        composerImpl.updateRememberedValue(remeasuringValue)
                    }
                    val forcedStartRemeasuring = remeasuringValue as MutableState<*>
                    var constraintSetValue = composerImpl.rememberedValue()
                    if (constraintSetValue === empty) {
                        // The constraint set is built over the remembered scope, so both refer to
                        // the same layout description across recompositions.
                        constraintSetValue = ConstraintSetForInlineDsl(scope)
                        composerImpl.updateRememberedValue(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
                    var counterValue = composerImpl.rememberedValue()
                    if (counterValue === empty) {
                        // NeverEqualPolicy makes every write of Unit count as a change. Writing to
                        // this state therefore invalidates its readers even though the value never
                        // differs.
                        val counterState = ParcelableSnapshotMutableState(Unit, NeverEqualPolicy.INSTANCE)
                        composerImpl.updateRememberedValue(counterState)
                        counterValue = counterState
                    }
                    val extraRecomposeCounter = counterValue as MutableState<*>
                    // changedInstance compares the measurer by identity; together with
                    // changed(257) it decides whether the measure policy is rebuilt or the
                    // remembered one is reused.
                    val invalid = composerImpl.changedInstance(measurer) or composerImpl.changed(257)
                    var measurePolicyValue = composerImpl.rememberedValue()
                    if (invalid || measurePolicyValue === empty) {
                        // The measure policy receives the recompose counter, measurer, constraint
                        // set and remeasure flag, the same objects the content lambda and the
                        // callback work with.
                        measurePolicyValue = ActiveLadingCardConstraintLayout2(
                            extraRecomposeCounter, measurer, constraintSet, forcedStartRemeasuring, 4
                        )
                        composerImpl.updateRememberedValue(measurePolicyValue)
                    }
                    val constraintMeasurePolicy = measurePolicyValue as MeasurePolicy
                    var remeasuredValue = composerImpl.rememberedValue()
                    if (remeasuredValue === empty) {
                        // Created once from the flag and the constraint set, then passed to the
                        // content lambda as onNeedsRemeasured.
                        remeasuredValue = ActiveLadingCardConstraintLayout3(forcedStartRemeasuring, constraintSet, 4)
                        composerImpl.updateRememberedValue(remeasuredValue)
                    }
                    val onNeedsRemeasured = remeasuredValue as Function0<Unit>
                    val measurerChanged = composerImpl.changedInstance(measurer)
                    var semanticsValue = composerImpl.rememberedValue()
                    // Rebuilt whenever the measurer instance changes, so the semantics block
                    // always refers to the current measurer.
                    if (measurerChanged || semanticsValue === empty) {
                        semanticsValue = ActiveLadingCardConstraintLayout4(measurer, 4)
                        composerImpl.updateRememberedValue(semanticsValue)
                    }
                    // The semantics block is attached to the "routeInfo" modifier. The content
                    // lambda receives the counter, scope, remeasure callback and the screen state,
                    // and the measure policy built above lays it out.
                    RulerKt.MultiMeasureLayout(
                        SemanticsModifierKt.semantics(routeModifier, false, semanticsValue as Function1<Any?, Any?>),
                        Expect_jvmKt.rememberComposableLambda(
                            1200550679,
                            `CrossfadeKt$Crossfade$5$1`(extraRecomposeCounter, scope, onNeedsRemeasured, state, 1),
                            composerImpl
                        ),
                        constraintMeasurePolicy,
                        composerImpl,
                        48
                    )
                    // Closes the ConstraintLayout replace group. The end(true) after it closes the
                    // Column node opened at the top of this branch.
                    composerImpl.end(false)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Freight status button content
            2 -> {
                val composer = arg1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // Full-width Row with children centred vertically: edit icon, freight-status
                // label, flexible spacer, outlined status chip and chevron.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val vertical = Alignment.CenterVertically
                    val element = SizeKt.FillWholeMaxWidth
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
                    val compositeKeyHashCode = composerImpl.compositeKeyHashCode
                    val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composerImpl, element)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(hash, composerImpl, hash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
                    // 24 dp icon in neutral0. Its null content description leaves it out of
                    // accessibility announcements.
                    val painter = ExceptionsKt.painterResource(R.drawable.ic_outline_message_edit, 6, composerImpl)
                    val colorResource = CloseableKt.colorResource(composerImpl, R.color.neutral0)
                    IconKt.Icon_ww6aTOc_2(
                        painter, null, SizeKt.size_3ABfNKs(itself, 24f), colorResource, composerImpl, 432, 0
                    )
                    val s = Dimension.stringResource(composerImpl, R.string.freight_status)
                    val textStyle14Medium = TypeKt.textStyle14Medium
                    val colorResource1 = CloseableKt.colorResource(composerImpl, R.color.neutral0)
                    // A 12 dp start padding separates the label from the icon.
                    TextKt.Text_Nvy7gAk(
                        s,
                        OffsetKt.`padding_qDBjuR0$default`(itself, 12f, 0.0f, 0.0f, 0.0f, 14),
                        colorResource1, 0L, 0L, null, 0L, 0, false, 0, 0,
                        textStyle14Medium, composerImpl, 48, 12582912, 131064
                    )
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the spacer take all the width the other
                    // children leave, which pushes the chip and chevron to the row's end.
                    OffsetKt.Spacer(composerImpl, LayoutWeightElement(1.0f, true))
                    // A RoundedCornerShape of 100 percent gives a pill shape.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape(100)
                    val stroke = ImageKt.BorderStroke_cXLIe8U(1f, CloseableKt.colorResource(composerImpl, R.color.neutral0))
                    // The container is transparent, so only the 1 dp neutral0 border outlines the
                    // chip. Its content is the kind-6 report title.
                    val colors = CardKt.cardColors_ro_MJ88(Color.Transparent, 0L, 0L, composerImpl, 6, 14)
                    CardKt.Card(
                        TestTagKt.testTag(itself, "truckerReportStatusTag"),
                        shape,
                        colors,
                        null,
                        stroke,
                        Expect_jvmKt.rememberComposableLambda(
                            -1214639287,
                            HomeActivityExternalSyntheticLambda7(state, 6),
                            composerImpl
                        ),
                        composerImpl,
                        196614,
                        8
                    )
                    // No modifier is passed, so the chevron gets Icon's default sizing and sits
                    // directly after the chip.
                    IconKt.Icon_ww6aTOc_2(
                        ExceptionsKt.painterResource(R.drawable.ic_chevron_left_medium, 6, composerImpl),
                        null,
                        null,
                        CloseableKt.colorResource(composerImpl, R.color.neutral0),
                        composerImpl,
                        48,
                        4
                    )
                    // Closes the Row node started at the top of this branch.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Freight status row with the last trucker report tag
            3 -> {
                val composer = arg1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // Same row as kind 2, but with 16 dp padding around it, neutral100 for the icon
                // and label, and a chip colored by the last trucker report.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val vertical = Alignment.CenterVertically
                    // Padding is applied before fill-width, so the row spans the full width minus
                    // 16 dp on each side.
                    val modifier = OffsetKt.padding_3ABfNKs(itself, 16f).then(SizeKt.FillWholeMaxWidth)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
                    val compositeKeyHashCode = composerImpl.compositeKeyHashCode
                    val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composerImpl, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(hash, composerImpl, hash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
                    val painter = ExceptionsKt.painterResource(R.drawable.ic_outline_message_edit, 6, composerImpl)
                    val colorResource = CloseableKt.colorResource(composerImpl, R.color.neutral100)
                    IconKt.Icon_ww6aTOc_2(
                        painter, null, SizeKt.size_3ABfNKs(itself, 24f), colorResource, composerImpl, 432, 0
                    )
                    val s = Dimension.stringResource(composerImpl, R.string.freight_status)
                    val textStyle14Medium = TypeKt.textStyle14Medium
                    val colorResource1 = CloseableKt.colorResource(composerImpl, R.color.neutral100)
                    TextKt.Text_Nvy7gAk(
                        s,
                        OffsetKt.`padding_qDBjuR0$default`(itself, 12f, 0.0f, 0.0f, 0.0f, 14),
                        colorResource1, 0L, 0L, null, 0L, 0, false, 0, 0,
                        textStyle14Medium, composerImpl, 48, 12582912, 131064
                    )
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    OffsetKt.Spacer(composerImpl, LayoutWeightElement(1.0f, true))
                    val lastTruckerReport = (state.value as FreightDetailsScreenState).lastTruckerReport
                    // Maps the report to a color resource. SUCCESSFUL gives semanticSuccess,
                    // CARRIED gives semanticInformation, the four failure reasons and GIVE_UP give
                    // semanticError, and WAITING gives neutral80. Each branch has its own group
                    // key, even where the resources match.
                    val statusColor: Long = when (lastTruckerReport) {
                        TruckerReport.SUCCESSFUL -> `Breadcrumb$$ExternalSyntheticOutline0`.m(
                            composerImpl, -1372254669, R.color.semanticSuccess, composerImpl, false
                        )
                        TruckerReport.CARRIED -> `Breadcrumb$$ExternalSyntheticOutline0`.m(
                            composerImpl, -1372252361, R.color.semanticInformation, composerImpl, false
                        )
                        TruckerReport.LOAD_NOT_AVAILABLE,
                        TruckerReport.ADVERTISER_NOT_RESPOND,
                        TruckerReport.OTHER_REASONS,
                        TruckerReport.NOT_SUCCESSFUL -> `Breadcrumb$$ExternalSyntheticOutline0`.m(
                            composerImpl, -1372246095, R.color.semanticError, composerImpl, false
                        )
                        TruckerReport.WAITING -> `Breadcrumb$$ExternalSyntheticOutline0`.m(
                            composerImpl, -1372243827, R.color.neutral80, composerImpl, false
                        )
                        TruckerReport.GIVE_UP -> `Breadcrumb$$ExternalSyntheticOutline0`.m(
                            composerImpl, -1372241711, R.color.semanticError, composerImpl, false
                        )
                        else -> {
                            // Any value not listed opens and closes an empty group and draws a
                            // transparent chip.
                            composerImpl.startReplaceGroup(-1372239848)
                            composerImpl.end(false)
                            Color.Transparent
                        }
                    }
                    val shape = RoundedCornerShapeKt.RoundedCornerShape(100)
                    // The chip has a 1 dp border in the status color, a container of that color at
                    // 0.1 alpha and content in the full color. Example: WAITING gives a faint
                    // neutral80 fill with a neutral80 outline.
                    val stroke = ImageKt.BorderStroke_cXLIe8U(1f, statusColor)
                    val colors = CardKt.cardColors_ro_MJ88(
                        Color.`copy_wmQWz5c$default`(0.1f, statusColor), statusColor, 0L, composerImpl, 0, 12
                    )
                    // The chip's content lambda receives statusColor and the state, so its text
                    // can use the same color as the border.
                    CardKt.Card(
                        TestTagKt.testTag(itself, "truckerReportStatusTag"),
                        shape,
                        colors,
                        null,
                        stroke,
                        Expect_jvmKt.rememberComposableLambda(
                            680899151,
                            PendingFreightCardKtExternalSyntheticLambda3(statusColor, state),
                            composerImpl
                        ),
                        composerImpl,
                        196614,
                        8
                    )
                    // Closes the Row node started at the top of this branch.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Call bottom sheet info row
            4 -> {
                val composer = arg1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // Row with 16 dp padding: an info icon followed by the bottom-sheet text.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val vertical = Alignment.CenterVertically
                    val modifier = OffsetKt.padding_3ABfNKs(itself, 16f)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
                    val compositeKeyHashCode = composerImpl.compositeKeyHashCode
                    val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composerImpl, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(hash, composerImpl, hash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
                    // 24 dp info icon in neutral100 with no content description.
                    val painter = ExceptionsKt.painterResource(R.drawable.ic_info_circle_filled, 6, composerImpl)
                    val colorResource = CloseableKt.colorResource(composerImpl, R.color.neutral100)
                    IconKt.Icon_ww6aTOc_2(
                        painter, null, SizeKt.size_3ABfNKs(itself, 24f), colorResource, composerImpl, 432, 0
                    )
                    // The text comes from state. Fill-width after the 12 dp start padding bounds
                    // it to the row's remaining width, so long text wraps rather than running past
                    // the row.
                    val callBottomSheetText = (state.value as FreightDetailsScreenState).callBottomSheetText
                    val textStyle12Normal = TypeKt.textStyle12Normal
                    val colorResource1 = CloseableKt.colorResource(composerImpl, R.color.neutral100)
                    TextKt.Text_Nvy7gAk(
                        callBottomSheetText,
                        TestTagKt.testTag(
                            OffsetKt.`padding_qDBjuR0$default`(itself, 12f, 0.0f, 0.0f, 0.0f, 14)
                                .then(SizeKt.FillWholeMaxWidth),
                            "callBottomSheetText"
                        ),
                        colorResource1, 0L, 0L, null, 0L, 0, false, 0, 0,
                        textStyle12Normal, composerImpl, 48, 12582912, 131064
                    )
                    // Closes the Row node started at the top of this branch.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Freight tags of the flow row
            5 -> {
                val composer = arg1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // Emits one tag card per tag, in list order, straight into the FlowRow that owns
                // this lambda. An empty tag list emits nothing.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    (state.value as FreightDetailsScreenState).tags.forEachIndexed { index, tag: FreightTag ->
                        val config: TagConfig? = (state.value as FreightDetailsScreenState).tagConfigs
                            .firstOrNull { tag.id == it.id }
                        // Tags without a matching config are skipped, but index still counts them.
                        // Example: tags [a, b, c] with no config for b yield freightTag0 and
                        // freightTag2.
                        if (config != null) {
                            composerImpl.startReplaceGroup(262002605)
                            // Text and background colors are converted from the config's stored
                            // values by UnsignedKt.color. The tag's index also goes to the card
                            // along with the tooltip and icon URL.
                            val color = UnsignedKt.color(config.textColor)
                            val color1 = UnsignedKt.color(config.backgroundColor)
                            val text = tag.text
                            val tooltip = tag.tooltip
                            val iconUrl = config.iconUrl
                            FreightTagKt.FreightTagCard_Y2T6KM0(
                                color,
                                color1,
                                text,
                                TestTagKt.testTag(itself, "freightTag$index"),
                                tooltip,
                                index,
                                iconUrl,
                                composerImpl,
                                0
                            )
                        } else {
                            composerImpl.startReplaceGroup(251532355)
                        }
                        // Closes whichever group this iteration opened, so each tag contributes
                        // exactly one group.
                        composerImpl.end(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Trucker report status title
            6 -> {
                val composer = arg1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The title comes from the last trucker report through
                    // getTruckerReportStatusTitle. 10 dp horizontal and 6 dp vertical padding
                    // place it inside the kind-2 chip.
                    val truckerReportStatusTitle = ExpandableTextKt.getTruckerReportStatusTitle(
                        (state.value as FreightDetailsScreenState).lastTruckerReport,
                        composerImpl
                    )
                    val textStyle12Bold = TypeKt.textStyle12Bold
                    val colorResource = CloseableKt.colorResource(composerImpl, R.color.neutral0)
                    TextKt.Text_Nvy7gAk(
                        truckerReportStatusTitle,
                        TestTagKt.testTag(OffsetKt.padding_VpY3zN4(itself, 10f, 6f), "valueText"),
                        colorResource, 0L, 0L, null, 0L, 0, false, 0, 0,
                        textStyle12Bold, composerImpl, 0, 12582912, 131064
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Logout button
            7 -> {
                val composer = arg1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // Full-width logout item whose icon and text both use semanticError.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val s = Dimension.stringResource(composerImpl, R.string.logout)
                    val painter = ExceptionsKt.painterResource(R.drawable.ic_logout, 6, composerImpl)
                    val colorResource = CloseableKt.colorResource(composerImpl, R.color.semanticError)
                    val colorResource1 = CloseableKt.colorResource(composerImpl, R.color.semanticError)
                    val modifier = TestTagKt.testTag(SizeKt.FillWholeMaxWidth, "logoutButton")
                    // The click handler is remembered with no key, so the first instance built
                    // from this object's state is reused on every recomposition.
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === empty) {
                        onClick = HomeActivityExternalSyntheticLambda8(state, 28)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ProfileBannerKt.ProfileItemButton_0xVawbY(
                        onClick as Function0<Unit>,
                        s,
                        painter,
                        modifier,
                        null,
                        null,
                        0L,
                        colorResource1,
                        colorResource,
                        composerImpl,
                        3078,
                        240
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Wallet balance row
            else -> {
                val composer = arg1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // Row with 16 dp padding: balance title, flexible spacer, formatted amount and
                // currency label. This branch handles kind 8 and every other kind not matched
                // above.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val vertical = Alignment.CenterVertically
                    val modifier = OffsetKt.padding_3ABfNKs(itself, 16f)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
                    val compositeKeyHashCode = composerImpl.compositeKeyHashCode
                    val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composerImpl, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(hash, composerImpl, hash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
                    val s = Dimension.stringResource(composerImpl, R.string.current_balance)
                    val textStyle16Medium = TypeKt.textStyle16Medium
                    val colorResource = CloseableKt.colorResource(composerImpl, R.color.neutral100)
                    TextKt.Text_Nvy7gAk(
                        s,
                        TestTagKt.testTag(itself, "balanceTitleText"),
                        colorResource, 0L, 0L, null, 0L, 0, false, 0, 0,
                        textStyle16Medium, composerImpl, 48, 12582912, 131064
                    )
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Pushes the amount and currency to the row's end. The amount is then grouped
                    // by String.format using the default locale. Example: 1234567 becomes
                    // 1,234,567, and its commas are then replaced by U+066C.
                    OffsetKt.Spacer(composerImpl, LayoutWeightElement(1.0f, true))
                    // Grouped digits with the Arabic thousands separator
                    val balanceText = String.format("%,d", (state.value as WalletScreenState).currentBalance)
                        .replace(',', '\u066c')
                    val textStyle16Normal = TypeKt.textStyle16Normal
                    // A copy of textStyle16Normal with one overridden field, used only for the
                    // amount text. The currency label keeps the base style.
                    val style = TextStyle.`copy_p1EtxEg$default`(
                        textStyle16Normal, 0L, 0L, null, null, 0L, 1, 0L, null, null, 16711679
                    )
                    // Zero and positive balances use neutral80, negative ones semanticError.
                    // Example: -500 is shown as -500 in semanticError.
                    val balanceColor = if ((state.value as WalletScreenState).currentBalance >= 0) {
                        `Breadcrumb$$ExternalSyntheticOutline0`.m(
                            composerImpl, -1707410002, R.color.neutral80, composerImpl, false
                        )
                    } else {
                        `Breadcrumb$$ExternalSyntheticOutline0`.m(
                            composerImpl, -1707407118, R.color.semanticError, composerImpl, false
                        )
                    }
                    TextKt.Text_Nvy7gAk(
                        balanceText,
                        TestTagKt.testTag(itself, "balanceValueText"),
                        balanceColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        style, composerImpl, 48, 0, 131064
                    )
                    val s2 = Dimension.stringResource(composerImpl, R.string.toman)
                    // The currency label repeats the same sign test, so its color always matches
                    // the amount's.
                    val currencyColor = if ((state.value as WalletScreenState).currentBalance >= 0) {
                        `Breadcrumb$$ExternalSyntheticOutline0`.m(
                            composerImpl, -1707394802, R.color.neutral80, composerImpl, false
                        )
                    } else {
                        `Breadcrumb$$ExternalSyntheticOutline0`.m(
                            composerImpl, -1707391918, R.color.semanticError, composerImpl, false
                        )
                    }
                    // A 4 dp start padding keeps the currency label next to the amount.
                    TextKt.Text_Nvy7gAk(
                        s2,
                        TestTagKt.testTag(
                            OffsetKt.`padding_qDBjuR0$default`(itself, 4f, 0.0f, 0.0f, 0.0f, 14),
                            "balanceValuePriceText"
                        ),
                        currencyColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        textStyle16Normal, composerImpl, 48, 12582912, 131064
                    )
                    // Closes the Row node started at the top of this branch.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every kind ends here with Unit, whichever branch ran or was skipped.
        return Unit
    }
}
