/*
 * Implements a set of three-argument callbacks in one Function3 class, picking the body by classId
 * and casting the single captured object and the three arguments to whatever that body needs. Some
 * bodies release coroutine locks or forward an error. Others handle a text field's pointer drag
 * start, minimum-size measurement and selection requests, or add a route argument to a navigation
 * pattern. The remaining bodies emit Compose content: an error button label, a value text, a call
 * hint row, the freight details block and the driver profile block. The composable bodies read the
 * changed flags from the third argument, run only when ComposerImpl.shouldExecute agrees and
 * otherwise call skipToGroupEnd, and each start of a group or node must be matched by an end in
 * the same order. No state is kept between calls apart from the captured value fixed at
 * construction.
 */
package kotlinx.coroutines.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillWholeMaxWidth
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.`LongPressTextDragObserverKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.HorizontalDivider_9IZ8Weo
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3.Text_Z58ophY
import androidx.compose.material3.Typography
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.emoji2.text.MetadataRepo
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder

import coil.size.Dimension

import kotlin.io.colorResource
import kotlin.painterResource

import kotlinx.serialization.KSerializer

import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType
import net.talladex.carrier.ui.components.freight.FreightCommissionInsuranceRow_3W5pazI
import net.talladex.carrier.ui.freight.details.ExpandableText_cf5BqRc
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetState
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.freight.details.FreightInfoRow
import net.talladex.carrier.ui.home.`AppNavigationKt$$ExternalSyntheticLambda10`
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle16Normal

import okhttp3.internal.Tags

/**
 * classId chooses the body inside invoke and captured is the one value that body reads, so the two
 * must agree: for example classId 2 needs a TextFieldSize and classId 6 needs a MutexImpl, and a
 * mismatch fails with a ClassCastException on the first cast. Any classId outside 0 to 10 falls to
 * the driver profile body, which expects a DriverProfile.
 */
class SemaphoreAndMutexImplLambda0(val classId: Int, val captured: Any?) :
    Function3<Any?, Any?, Any?, Any> {

    /**
     * Builds the mutex-release callback by fixing classId to 6 and capturing the mutex; the owner
     * argument is not stored.
     */
    constructor(impl: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(6, impl)

    /**
     * Arguments are untyped and cast per case, and every case returns Unit except case 2, which
     * returns the layout result, and case 3, which returns a Boolean.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val unit = Unit
        when (classId) {
            0 -> {
                // Ignores all three arguments and gives back one permit of the captured semaphore.
                val impl = captured as SemaphoreAndMutexImpl
                impl.release()
                return unit
            }
            1 -> {
                // Only the second argument, the pointer change, is read; its position is handed to
                // onStart on the captured lambda's f$0.
                val lambda = captured as `LongPressTextDragObserverKt$$ExternalSyntheticLambda0`
                val change = second as PointerInputChange
                lambda.`f$0`.onStart(change.position)
                return unit
            }
            2 -> {
                // Measures the child with its minimum width and height raised to the stored
                // minimum size, which packs width into the high 32 bits and height into the low 32
                // bits of a Long. Example: minSize (100 shl 32) or 40 gives min width 100 and min
                // height 40, and with constraints allowing widths 0 to 80 the width is clamped to
                // 80 by coerceIn so it never leaves the incoming bounds.
                val size = captured as TextFieldSize
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = size.minSize
                            .shr(32)
                            .toInt()
                            .coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = size.minSize
                            .and(0xffffffffL)
                            .toInt()
                            .coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )
                // The layout takes exactly the measured child's size and places it at the top-left
                // corner, so this wrapper adds no space of its own.
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap()
                ) {
                    placeable.placeRelative(0, 0)
                }
            }
            3 -> {
                val node = captured as CoreTextFieldSemanticsModifierNode
                // Handles a selection request with start, end and a flag; when the flag is false
                // the offsets are taken as positions in the transformed text and mapped back to
                // the original text through offsetMapping, and when true they are used as given.
                var intValue = first as Int
                var intValue1 = second as Int
                val booleanValue = third as Boolean
                if (!booleanValue) {
                    intValue = node.offsetMapping.transformedToOriginal(intValue)
                }
                if (!booleanValue) {
                    intValue1 = node.offsetMapping.transformedToOriginal(intValue1)
                }
                val z: Boolean
                z =
                    if (node.enabled) {
                        val selection: TextRange = node.value.selection
                        // A request equal to the current selection changes nothing and returns
                        // false.
                        if (intValue != selection.start || intValue1 != selection.end) {
                            // Both offsets must lie from 0 to the text length inclusive. Example:
                            // for a 5-character text, (0, 5) passes while (-1, 2) or (2, 7) fail
                            // and go to the branch that hides the toolbar and handles.
                            if (Math.min(intValue, intValue1) >= 0 &&
                                Math.max(intValue, intValue1) <= node.value.annotatedString.text.length
                            ) {
                                // A collapsed range such as (3, 3), or a request whose offsets
                                // were already original, hides the floating toolbar and the
                                // handles; a real range made from transformed offsets, such as (1,
                                // 3) with the flag false, turns on selection mode instead.
                                if (booleanValue ||
                                    intValue == intValue1
                                ) {
                                    val manager: TextFieldSelectionManager = node.manager
                                    manager.updateFloatingToolbar(false)
                                    manager.setHandleState(HandleState.None)
                                } else {
                                    node.manager.enterSelectionMode(true)
                                }
                                // The new value keeps the same annotated text and only replaces
                                // the selection, and it goes out through the state's onValueChange
                                // rather than being stored here, so the field updates only once
                                // that callback acts on it.
                                node.state.onValueChange.invoke(
                                    TextFieldValue(
                                        node.value.annotatedString,
                                        TextRange(intValue, intValue1),
                                        null
                                    )
                                )
                                true
                            } else {
                                // An out-of-range request still clears the toolbar and the handles
                                // before reporting failure.
                                val manager_: TextFieldSelectionManager = node.manager
                                manager_.updateFloatingToolbar(false)
                                manager_.setHandleState(HandleState.None)
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                return z
            }
            4 -> {
                // Adds one route argument, given by its element index, name and NavType, to the
                // pattern held in the captured repo.
                val repo = captured as MetadataRepo
                val intValue = first as Int
                val s = second as String
                val type = third as NavType<*>
                // An argument becomes a query parameter when its NavType is a collection type or
                // when the serializer's descriptor marks that element as optional; every other
                // argument becomes a path segment.
                val paramType =
                    if (type is CollectionNavType<*> ||
                        (repo.mMetadataList as KSerializer<*>).descriptor.isElementOptional(intValue)
                    ) RouteBuilder.ParamType.QUERY else RouteBuilder.ParamType.PATH
                when (paramType) {
                    RouteBuilder.ParamType.PATH -> {
                        // Path arguments are appended in call order. Example: root "detail" with
                        // argument "id" becomes "detail/{id}", and a later required "name" makes
                        // it "detail/{id}/{name}".
                        val pathSegment = "{" + s + "}"
                        repo.mRootNode = (repo.mRootNode as String) + "/" + pathSegment
                    }
                    // Query arguments are passed to addQuery with the name as key and the braced
                    // name as value, so "page" is added with value "{page}".
                    RouteBuilder.ParamType.QUERY -> repo.addQuery(s, "{$s}")
                }
                return unit
            }
            5 -> {
                // Passes the first argument, a possibly null Throwable, to the captured
                // one-argument function; the other two arguments are ignored.
                val lambda = captured as Function1<Throwable?, Unit>
                lambda(first as Throwable?)
                return unit
            }
            6 -> {
                // Clears the mutex owner through the atomic field updater before calling unlock
                // with a null owner, so both steps act on the same captured mutex in that order.
                val impl = captured as MutexImpl
                MutexImpl.`owner$volatile$FU`.set(impl, null)
                impl.unlock(null)
                return unit
            }
            7 -> {
                val type = captured as ApiErrorType
                // The composable bodies share one gate: when the two low flag bits of the third
                // argument equal 16, shouldExecute is asked with skipping allowed. Example: 16
                // gives z false and lets an unchanged call be skipped, while 17 gives z true and
                // forces the body to run.
                val composer = second as Composer
                val intValue = third as Int
                val z = intValue and 0x11 != 16
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(intValue and 1, z)) {
                    val groupKey: Int
                    val textId: Int
                    // A handled error gets the understanded label and any other error type gets
                    // retry, and each label is read inside its own replace group with a distinct
                    // key so switching error types swaps the group instead of reusing the old
                    // slots.
                    if (type is ApiErrorType.HandledError) {
                        groupKey = 151064771
                        textId = R.string.understanded
                    } else {
                        groupKey = 151067137
                        textId = R.string.retry
                    }
                    impl.startReplaceGroup(groupKey)
                    val buttonText = Dimension.stringResource(impl, textId)
                    impl.end(false)
                    // The label is drawn in the neutral0 color with the titleMedium style taken
                    // from the current LocalTypography, so a theme change elsewhere restyles it.
                    val titleMedium = (impl.consume(LocalTypography) as Typography).titleMedium
                    Text_Nvy7gAk(
                        buttonText,
                        null,
                        colorResource(impl, R.color.neutral0),
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleMedium,
                        impl,
                        0,
                        0,
                        131066
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val string = captured as AnnotatedString
                // Draws the captured annotated string as one value text; the empty replace group
                // keeps the group layout of this body stable.
                val composer = second as Composer
                val intValue = third as Int
                val z = intValue and 0x11 != 16
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(intValue and 1, z)) {
                    impl.startReplaceGroup(-1601520603)
                    impl.end(false)
                    val textColor = colorResource(impl, R.color.neutral100)
                    // The valueText test tag is what tests use to find this text, and the style is
                    // fixed to textStyle16Medium in the neutral100 color.
                    Text_Z58ophY(
                        string,
                        Modifier.testTag("valueText"),
                        textColor,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        textStyle16Medium,
                        impl,
                        48,
                        100663296,
                        262136
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                // Emits one row with an info icon followed by the state's call bottom sheet text,
                // with 8 dp horizontal and 12 dp vertical padding around the row.
                val state = captured as FreightDetailsBottomSheetState
                val composer = second as Composer
                val intValue = third as Int
                val z = intValue and 0x11 != 16
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(intValue and 1, z)) {
                    val rowModifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp)
                    val rowPolicy =
                        rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, impl, 48)
                    // Folds the 64-bit composite key hash into 32 bits by xoring its high half
                    // into its low half. Example: hash 0x0000000100000002 gives 1 xor 2, which is
                    // 3.
                    val compositeKeyHash =
                        (impl.compositeKeyHashCode xor (impl.compositeKeyHashCode ushr 32))
                            .toInt()
                    val currentCompositionLocalMap: PersistentCompositionLocalMap =
                        impl.currentCompositionLocalScope()
                    val modifier = materializeModifier(impl, rowModifier)
                    val reusableNode = ComposeUiNode.Constructor
                    // Each layout node follows the same order: start a reusable node, create it on
                    // first composition or reuse it otherwise, set the measure policy, composition
                    // locals, key hash and modifier, emit the children, then close with end(true).
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(reusableNode)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(
                        impl,
                        currentCompositionLocalMap,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insertion or when it differs
                    // from the remembered value, so recomposition with an unchanged hash skips the
                    // update.
                    if (impl.inserting ||
                        impl.rememberedValue() != compositeKeyHash
                    ) {
                        impl.updateRememberedValue(compositeKeyHash)
                        impl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier, ComposeUiNode.SetModifier)
                    Icon_ww6aTOc_2(
                        painterResource(R.drawable.ic_info_circle_filled, 6, impl),
                        null,
                        null,
                        colorResource(impl, R.color.neutral100),
                        impl,
                        48,
                        4
                    )
                    // The text fills the rest of the row width after the icon and its 8 dp start
                    // padding, so long hint text wraps inside the row.
                    val callBottomSheetText = state.callBottomSheetText
                    val textColor = colorResource(impl, R.color.neutral100)
                    Text_Nvy7gAk(
                        callBottomSheetText,
                        Modifier
                            .padding(start = 8.dp)
                            .then(FillWholeMaxWidth)
                            .testTag("callBottomSheetText"),
                        textColor,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle12Normal,
                        impl,
                        48,
                        12582912,
                        131064
                    )
                    // Closes the row node opened by startReusableNode; removing it would leave the
                    // composer's groups unbalanced.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                // Builds the freight details block: a column holding a price and distance row, a
                // divider, then a spaced column of cargo, weight, commission and description rows,
                // each shown only when its data is present.
                val state = captured as FreightDetailsScreenState
                val composer = second as Composer
                val intValue = third as Int
                val z = intValue and 0x11 != 16
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(intValue and 1, z)) {
                    val columnModifier = Modifier.padding(vertical = 20.dp).then(FillWholeMaxWidth)
                    val columnPolicy =
                        columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val compositeKeyHash =
                        (impl.compositeKeyHashCode xor (impl.compositeKeyHashCode ushr 32))
                            .toInt()
                    val currentCompositionLocalMap: PersistentCompositionLocalMap =
                        impl.currentCompositionLocalScope()
                    var modifier: Modifier = materializeModifier(impl, columnModifier)
                    val reusableNode = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(reusableNode)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(impl, columnPolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, currentCompositionLocalMap, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting ||
                        impl.rememberedValue() != compositeKeyHash
                    ) {
                        impl.updateRememberedValue(compositeKeyHash)
                        impl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(impl, modifier, setModifier)

                    // The price row shows a coins icon, an optional per-ton label, the price, an
                    // optional price unit and, at the far end, the distance.
                    val priceRowModifier = Modifier
                        .padding(horizontal = 16.dp)
                        .then(FillWholeMaxWidth)
                        .testTag("priceAndDistanceRow")
                    val rowPolicy =
                        rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, impl, 48)
                    val compositeKeyHash_ =
                        (impl.compositeKeyHashCode xor (impl.compositeKeyHashCode ushr 32))
                            .toInt()
                    val currentCompositionLocalMap_: PersistentCompositionLocalMap =
                        impl.currentCompositionLocalScope()
                    modifier = materializeModifier(impl, priceRowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(reusableNode)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, currentCompositionLocalMap_, setResolvedCompositionLocals)
                    if (impl.inserting ||
                        impl.rememberedValue() != compositeKeyHash_
                    ) {
                        impl.updateRememberedValue(compositeKeyHash_)
                        impl.apply(compositeKeyHash_, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier, setModifier)
                    // The coins icon is 24 dp square with 12 dp of space after it and carries no
                    // content description.
                    val coinsPainter = painterResource(R.drawable.ic_coins, 6, impl)
                    val coinsTint = colorResource(impl, R.color.neutral100)
                    Icon_ww6aTOc_2(
                        coinsPainter,
                        null,
                        Modifier.padding(end = 12.dp).size(24.dp),
                        coinsTint,
                        impl,
                        432,
                        0
                    )
                    val isFreeTonnage = state.isFreeTonnage
                    val formattedWeight = state.formattedWeight
                    val distance = state.distance
                    val description = state.description
                    // The per-ton label appears only for free-tonnage freight; the other branch
                    // opens and closes an empty group with its own key so the two outcomes keep
                    // separate slots.
                    if (isFreeTonnage) {
                        impl.startReplaceGroup(1109229212)
                        val perTonText = Dimension.stringResource(impl, R.string.per_ton)
                        val perTonColor = colorResource(impl, R.color.neutral80)
                        Text_Nvy7gAk(
                            perTonText,
                            Modifier.testTag("perTonText"),
                            perTonColor,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle14Medium,
                            impl,
                            48,
                            12582912,
                            131064
                        )
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1078082117)
                        impl.end(false)
                    }
                    val priceText: String
                    // An adaptive price shows the adaptive string instead of a number.
                    if (state.isPriceAdaptive) {
                        impl.startReplaceGroup(-1488226818)
                        priceText = Dimension.stringResource(impl, R.string.adaptive)
                        impl.end(false)
                    } else {
                        // Not adaptive: 1250000 is formatted as "1,250,000" and then each comma is
                        // replaced, giving two U+066C separators.
                        impl.startReplaceGroup(-1488223874)
                        impl.end(false)
                        // Grouped digits with the Arabic thousands separator
                        priceText = String.format("%,d", state.price).replace(',', '\u066c')
                    }
                    val priceColor = colorResource(impl, R.color.neutral80)
                    Text_Nvy7gAk(
                        priceText,
                        Modifier.padding(start = 4.dp).testTag("priceValueText"),
                        priceColor,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle14Medium,
                        impl,
                        48,
                        12582912,
                        131064
                    )
                    // The price unit text appears only when shouldShowPriceUnit is set and comes
                    // from the state's priceUnit resolved in the current composition.
                    if (state.shouldShowPriceUnit) {
                        impl.startReplaceGroup(1110074086)
                        val priceUnitText = state.priceUnit.value.asString(impl)
                        val priceUnitColor = colorResource(impl, R.color.neutral80)
                        Text_Nvy7gAk(
                            priceUnitText,
                            Modifier.padding(start = 4.dp).testTag("priceUnitText"),
                            priceUnitColor,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle14Medium,
                            impl,
                            48,
                            12582912,
                            131064
                        )
                    } else {
                        impl.startReplaceGroup(1078082117)
                    }
                    // This single end(false) closes whichever replace group the if or else above
                    // opened, so both branches must start exactly one group.
                    impl.end(false)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The spacer carries weight 1 with fill on, so it takes all width left in the
                    // row and pushes the distance text to the row's end; the check above it passes
                    // because the weight is above zero.
                    Spacer(impl, LayoutWeightElement(1.0f, true))
                    // Distance text is shown only for a positive distance, formatted through the
                    // distance_formatted_fa resource with the distance as its single argument;
                    // zero or negative hides it.
                    if (distance > 0) {
                        impl.startReplaceGroup(1110527740)
                        val distanceText =
                            Dimension.stringResource(
                                R.string.distance_formatted_fa,
                                arrayOf<Any>(Integer.valueOf(distance)),
                                impl
                            )
                        val distanceColor = colorResource(impl, R.color.neutral60)
                        Text_Nvy7gAk(
                            distanceText,
                            Modifier.testTag("distanceText"),
                            distanceColor,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle12Medium,
                            impl,
                            48,
                            12582912,
                            131064
                        )
                    } else {
                        impl.startReplaceGroup(1078082117)
                    }
                    impl.end(false)
                    // Closes the price row node; the divider that follows belongs to the outer
                    // column.
                    impl.end(true)
                    val dividerColor = colorResource(impl, R.color.neutral20)
                    HorizontalDivider_9IZ8Weo(
                        Modifier.padding(vertical = 12.dp),
                        1f,
                        dividerColor,
                        impl,
                        54,
                        0
                    )
                    // The inner column spaces its children 12 dp apart with start alignment and no
                    // modifier of its own.
                    val arrangedColumnPolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(12.dp),
                        Alignment.Start,
                        impl,
                        6
                    )
                    val compositeKeyHash__ =
                        (impl.compositeKeyHashCode xor (impl.compositeKeyHashCode ushr 32))
                            .toInt()
                    val currentCompositionLocalMap__: PersistentCompositionLocalMap =
                        impl.currentCompositionLocalScope()
                    modifier = materializeModifier(impl, Modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(reusableNode)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, arrangedColumnPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, currentCompositionLocalMap__, setResolvedCompositionLocals)
                    if (impl.inserting ||
                        impl.rememberedValue() != compositeKeyHash__
                    ) {
                        impl.updateRememberedValue(compositeKeyHash__)
                        impl.apply(compositeKeyHash__, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier, setModifier)
                    // Maps the commission type to its label: commission only, commission and
                    // insurance, or an empty label for any other type, and an empty label later
                    // hides the commission row and the dividers that would lead to it.
                    val commissionAndInsuranceType = state.commissionAndInsuranceType
                    val commissionAndInsuranceText: String
                    when (commissionAndInsuranceType) {
                        CommissionAndInsuranceType.CommissionOnly -> {
                            impl.startReplaceGroup(1562493485)
                            commissionAndInsuranceText =
                                Dimension.stringResource(impl, R.string.talladex_commission)
                            impl.end(false)
                        }
                        CommissionAndInsuranceType.CommissionAndInsurance -> {
                            impl.startReplaceGroup(1562499163)
                            commissionAndInsuranceText =
                                Dimension.stringResource(
                                    impl,
                                    R.string.talladex_commission_and_insurance
                                )
                            impl.end(false)
                        }
                        else -> {
                            impl.startReplaceGroup(1192975219)
                            impl.end(false)
                            commissionAndInsuranceText = ""
                        }
                    }
                    // The cargo row appears for a non-blank cargo name, and the divider below it
                    // is drawn only when at least one later row, weight, commission or
                    // description, will be shown.
                    if (!state.cargoName.isBlank()) {
                        impl.startReplaceGroup(1193073987)
                        val cargoName = state.cargoName
                        FreightInfoRow(
                            R.drawable.ic_box,
                            Modifier
                                .padding(horizontal = 16.dp)
                                .then(FillWholeMaxWidth)
                                .testTag("cargoTitleRow"),
                            null,
                            cargoName,
                            impl,
                            54
                        )
                        // Example: cargo present but weight blank, no commission label and blank
                        // description means no divider, so the block never ends with a trailing
                        // line.
                        if (formattedWeight.isBlank() &&
                            commissionAndInsuranceText.length <= 0 &&
                            description.isBlank()
                        ) {
                            impl.startReplaceGroup(1159376119)
                        } else {
                            impl.startReplaceGroup(1193582759)
                            HorizontalDivider_9IZ8Weo(
                                Modifier,
                                1f,
                                colorResource(impl, R.color.neutral20),
                                impl,
                                54,
                                0
                            )
                        }
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1159376119)
                    }
                    impl.end(false)
                    // The weight row appears for a non-blank formatted weight and is followed by a
                    // divider only if a commission label or a description comes after it.
                    if (!formattedWeight.isBlank()) {
                        impl.startReplaceGroup(1193879491)
                        val tonnage = state.formattedWeight
                        FreightInfoRow(
                            R.drawable.ic_weight,
                            Modifier
                                .padding(horizontal = 16.dp)
                                .then(FillWholeMaxWidth)
                                .testTag("tonnageRow"),
                            null,
                            tonnage,
                            impl,
                            54
                        )
                        // Dividers go only between shown rows: each row checks just the rows below
                        // it, and the description, the last row, never adds one.
                        if (commissionAndInsuranceText.length > 0 || !description.isBlank()) {
                            impl.startReplaceGroup(1194357511)
                            HorizontalDivider_9IZ8Weo(
                                Modifier,
                                1f,
                                colorResource(impl, R.color.neutral20),
                                impl,
                                54,
                                0
                            )
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(1159376119)
                            impl.end(false)
                        }
                    } else {
                        impl.startReplaceGroup(1159376119)
                    }
                    impl.end(false)
                    // The commission row shows the label with the amount, the amount before
                    // discount and the discount flag from state, tinted neutral100.
                    if (commissionAndInsuranceText.length > 0) {
                        impl.startReplaceGroup(1194672595)
                        FreightCommissionInsuranceRow_3W5pazI(
                            commissionAndInsuranceText,
                            state.commissionAndInsurance,
                            state.commissionAndInsuranceBeforeDiscount,
                            state.commissionHasDiscount,
                            colorResource(impl, R.color.neutral100),
                            Modifier
                                .padding(horizontal = 16.dp)
                                .then(FillWholeMaxWidth)
                                .testTag("commissionInsuranceRow"),
                            24f,
                            12f,
                            impl,
                            14352384,
                            0
                        )
                        // A divider follows the commission row only when a non-blank description
                        // will be shown below it.
                        if (!description.isBlank()) {
                            impl.startReplaceGroup(1195473511)
                            HorizontalDivider_9IZ8Weo(
                                Modifier,
                                1f,
                                colorResource(impl, R.color.neutral20),
                                impl,
                                54,
                                0
                            )
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(1159376119)
                            impl.end(false)
                        }
                    } else {
                        impl.startReplaceGroup(1159376119)
                    }
                    impl.end(false)
                    // The description row holds a note icon and an expandable text whose label
                    // part is styled apart from the value.
                    if (!description.isBlank()) {
                        impl.startReplaceGroup(1195809334)
                        // The inner replace group covers only building the annotated string and is
                        // closed before the row node starts.
                        impl.startReplaceGroup(1562595630)
                        // Description text with its label part styled separately
                        val builder = StringBuilder(16)
                        ArrayList<Any>()
                        val spanStyles = ArrayList<AnnotatedString.Builder.MutableRange<SpanStyle>>()
                        ArrayList<Any>()
                        val descText = Dimension.stringResource(
                            R.string.description_with_value,
                            arrayOf<Any>(description),
                            impl
                        )
                        val descLabel = Dimension.stringResource(impl, R.string.description)
                        // The styled range starts where the label is found in the full formatted
                        // text and runs one character past the label's end. Example: "Description:
                        // heavy" with label "Description" gives start 0 and end 12, covering
                        // "Description:".
                        val labelStart = descText.indexOf(descLabel)
                        val labelEnd = descLabel.length + labelStart + 1
                        builder.append(descText)
                        val labelStyle = SpanStyle(
                            color = colorResource(impl, R.color.neutral80),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                        spanStyles.add(
                            AnnotatedString.Builder.MutableRange(labelStyle, labelStart, labelEnd)
                        )
                        val text = builder.toString()
                        // Each mutable range becomes a fixed range, with the builder length as the
                        // fallback end for any range left open.
                        val ranges = ArrayList<AnnotatedString.Range<SpanStyle>>(spanStyles.size)
                        val count = spanStyles.size
                        for (idx in 0 until count) {
                            ranges.add(spanStyles[idx].toRange(builder.length))
                        }
                        val annotatedString = AnnotatedString(text, ranges)
                        impl.end(false)
                        val descriptionRowModifier = Modifier
                            .padding(horizontal = 16.dp)
                            .then(FillWholeMaxWidth)
                            .testTag("descriptionRow")
                        // The description row aligns its children to the top, so the icon stays by
                        // the first line when the text expands.
                        val descriptionRowPolicy =
                            rowMeasurePolicy(Arrangement.Start, Alignment.Top, impl, 0)
                        val compositeKeyHash___ =
                            (impl.compositeKeyHashCode xor
                                    (impl.compositeKeyHashCode ushr 32))
                                .toInt()
                        val currentCompositionLocalMap___: PersistentCompositionLocalMap =
                            impl.currentCompositionLocalScope()
                        modifier = materializeModifier(impl, descriptionRowModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(reusableNode)
                        } else {
                            impl.useNode()
                        }
                        AnchoredGroupPath.set_impl(impl, descriptionRowPolicy, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(impl, currentCompositionLocalMap___, setResolvedCompositionLocals)
                        if (impl.inserting ||
                            impl.rememberedValue() != compositeKeyHash___
                        ) {
                            impl.updateRememberedValue(compositeKeyHash___)
                            impl.apply(compositeKeyHash___, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(impl, modifier, setModifier)
                        val notePainter = painterResource(R.drawable.ic_note, 6, impl)
                        val noteTint = colorResource(impl, R.color.neutral100)
                        val iconModifier = Modifier.padding(end = 12.dp).size(24.dp)
                        // The semantics block is created once and kept in the composer's
                        // remembered slot; later recompositions find it there instead of
                        // Composer.Empty and reuse the same instance.
                        var semanticsProperties = impl.rememberedValue()
                        if (semanticsProperties == Composer.Empty) {
                            semanticsProperties = `AppNavigationKt$$ExternalSyntheticLambda10`(2)
                            impl.updateRememberedValue(semanticsProperties)
                        }
                        Icon_ww6aTOc_2(
                            notePainter,
                            null,
                            iconModifier
                                .semantics(
                                    false,
                                    semanticsProperties as (SemanticsPropertyReceiver) -> Unit
                                )
                                .testTag("icon"),
                            noteTint,
                            impl,
                            48,
                            0
                        )
                        // ExpandableText receives the styled description, textStyle14Medium, the
                        // neutral100 color and a fill-max-width modifier.
                        ExpandableText_cf5BqRc(
                            annotatedString,
                            textStyle14Medium,
                            colorResource(impl, R.color.neutral100),
                            FillWholeMaxWidth,
                            impl,
                            3120
                        )
                        // Closes the description row node, and the end(false) below closes the
                        // description branch's replace group.
                        impl.end(true)
                    } else {
                        impl.startReplaceGroup(1159376119)
                    }
                    impl.end(false)
                    impl.end(true)
                    // The last two ends close the inner spaced column and then the outer freight
                    // column, matching the two nodes opened at the start of this body.
                    impl.end(true)
                } else {
                    // Skipping leaves the whole freight block as composed before, so none of the
                    // state reads above happen.
                    impl.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Default body, reached for any classId not listed above: shows the captured
                // driver profile inside a padded column.
                val profile = captured as DriverProfile
                val composer = second as Composer
                val intValue = third as Int
                val z = intValue and 0x11 != 16
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(intValue and 1, z)) {
                    // The column has 16 dp start and end padding and 8 dp top padding and holds
                    // four info rows followed by the authentication row.
                    val columnModifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    val columnPolicy =
                        columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val compositeKeyHash =
                        (impl.compositeKeyHashCode xor (impl.compositeKeyHashCode ushr 32))
                            .toInt()
                    val currentCompositionLocalMap: PersistentCompositionLocalMap =
                        impl.currentCompositionLocalScope()
                    val modifier = materializeModifier(impl, columnModifier)
                    val reusableNode = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(reusableNode)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(impl, columnPolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, currentCompositionLocalMap, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting ||
                        impl.rememberedValue() != compositeKeyHash
                    ) {
                        impl.updateRememberedValue(compositeKeyHash)
                        impl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(impl, modifier, setModifier)
                    // Four AccountInfoRow calls show name, mobile, national code and smart card
                    // number, each with its string resource label and a test tag naming the field.
                    Tags.AccountInfoRow(
                        Dimension.stringResource(impl, R.string.name_and_family),
                        profile.name,
                        Modifier.testTag("name"),
                        impl,
                        384
                    )
                    Tags.AccountInfoRow(
                        Dimension.stringResource(impl, R.string.label_phone_number),
                        profile.mobile,
                        Modifier.testTag("mobile"),
                        impl,
                        384
                    )
                    Tags.AccountInfoRow(
                        Dimension.stringResource(impl, R.string.national_code),
                        profile.nationalCode,
                        Modifier.testTag("nationalCode"),
                        impl,
                        384
                    )
                    Tags.AccountInfoRow(
                        Dimension.stringResource(impl, R.string.smart_number),
                        profile.smartCardNumber,
                        Modifier.testTag("smartCardNumber"),
                        impl,
                        384
                    )
                    // The authentication row spreads its children with SpaceBetween, putting the
                    // title at the start and the status row at the end.
                    val spaceBetween = Arrangement.SpaceBetween
                    val authenticationRowModifier =
                        FillWholeMaxWidth.padding(vertical = 8.dp).testTag("authentication")
                    val rowPolicy =
                        rowMeasurePolicy(spaceBetween, Alignment.CenterVertically, impl, 54)
                    val compositeKeyHash_ =
                        (impl.compositeKeyHashCode xor (impl.compositeKeyHashCode ushr 32))
                            .toInt()
                    val currentCompositionLocalMap_ =
                        impl.currentCompositionLocalScope()
                    val modifier_ = materializeModifier(impl, authenticationRowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(reusableNode)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, currentCompositionLocalMap_, setResolvedCompositionLocals)
                    if (impl.inserting ||
                        impl.rememberedValue() != compositeKeyHash_
                    ) {
                        impl.updateRememberedValue(compositeKeyHash_)
                        impl.apply(compositeKeyHash_, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier_, setModifier)
                    // The title uses the authentication_status string in the neutral80 color with
                    // textStyle14Normal.
                    val titleText = Dimension.stringResource(impl, R.string.authentication_status)
                    val titleColor = colorResource(impl, R.color.neutral80)
                    Text_Nvy7gAk(
                        titleText,
                        Modifier.testTag("title"),
                        titleColor,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle14Normal,
                        impl,
                        48,
                        12582912,
                        131064
                    )
                    // The status row holds an optional icon followed by the status text, centered
                    // vertically.
                    val statusRowPolicy = rowMeasurePolicy(
                        Arrangement.Start,
                        Alignment.CenterVertically,
                        impl,
                        48
                    )
                    val compositeKeyHash__ =
                        (impl.compositeKeyHashCode xor (impl.compositeKeyHashCode ushr 32))
                            .toInt()
                    val currentCompositionLocalMap__: PersistentCompositionLocalMap =
                        impl.currentCompositionLocalScope()
                    val modifier__ = materializeModifier(impl, Modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(reusableNode)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, statusRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, currentCompositionLocalMap__, setResolvedCompositionLocals)
                    if (impl.inserting ||
                        impl.rememberedValue() != compositeKeyHash__
                    ) {
                        impl.updateRememberedValue(compositeKeyHash__)
                        impl.apply(compositeKeyHash__, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier__, setModifier)
                    // A DEFAULT status shows "-" and any other status shows its description
                    // resolved in the current composition.
                    val authenticationStatusText: String
                    if (profile.authStatus.status ==
                        AuthenticationStatus.DEFAULT
                    ) {
                        impl.startReplaceGroup(-589716000)
                        impl.end(false)
                        authenticationStatusText = "-"
                    } else {
                        impl.startReplaceGroup(-1265944191)
                        authenticationStatusText =
                            profile.authStatus.status.description.asString(impl)
                        impl.end(false)
                    }
                    // The tick icon is picked only for ACCEPTED_RMTO; every other status gets the
                    // close icon, even where that icon is not drawn.
                    val iconPainter: Painter
                    if (profile.authStatus.status ==
                        AuthenticationStatus.ACCEPTED_RMTO
                    ) {
                        impl.startReplaceGroup(-1265937757)
                        iconPainter = painterResource(R.drawable.tick_circle, 6, impl)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1265933977)
                        iconPainter = painterResource(R.drawable.ic_circle_close, 6, impl)
                        impl.end(false)
                    }
                    // Tint by status: both accepted states use secondary, UNDER_REVIEW uses
                    // neutral60, REJECTED uses semanticError and any other status uses neutral100;
                    // each choice has its own group key.
                    val tintGroupKey: Int
                    val tintColorId: Int
                    when (profile.authStatus.status) {
                        AuthenticationStatus.ACCEPTED_RMTO,
                        AuthenticationStatus.ACCEPTED_NOT_RMTO -> {
                            tintGroupKey = -1265925353
                            tintColorId = R.color.secondary
                        }
                        AuthenticationStatus.UNDER_REVIEW -> {
                            tintGroupKey = -1265920905
                            tintColorId = R.color.neutral60
                        }
                        AuthenticationStatus.REJECTED -> {
                            tintGroupKey = -1265916581
                            tintColorId = R.color.semanticError
                        }
                        else -> {
                            tintGroupKey = -1265912936
                            tintColorId = R.color.neutral100
                        }
                    }
                    // The chosen color is read inside its replace group, so a status change swaps
                    // the group instead of reusing the slot of a different color.
                    impl.startReplaceGroup(tintGroupKey)
                    val iconTint = colorResource(impl, tintColorId)
                    impl.end(false)
                    // The icon is drawn only for ACCEPTED_RMTO and REJECTED. Example: UNDER_REVIEW
                    // shows no icon and its text in neutral60, while REJECTED shows the close icon
                    // and text both in semanticError.
                    if (profile.authStatus.status != AuthenticationStatus.ACCEPTED_RMTO &&
                        profile.authStatus.status != AuthenticationStatus.REJECTED
                    ) {
                        impl.startReplaceGroup(-596100853)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-588270997)
                        Icon_ww6aTOc_2(
                            iconPainter,
                            null,
                            Modifier.size(24.dp).testTag("icon"),
                            iconTint,
                            impl,
                            432,
                            0
                        )
                        impl.end(false)
                    }
                    // The status text takes the same tint as the icon, so text color follows the
                    // status even when no icon is shown.
                    Text_Nvy7gAk(
                        authenticationStatusText,
                        Modifier.padding(start = 8.dp).testTag("value"),
                        iconTint,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle16Normal,
                        impl,
                        48,
                        12582912,
                        131064
                    )
                    // These three ends close the status row, the authentication row and the outer
                    // column, in the reverse of the order they were opened.
                    impl.end(true)
                    impl.end(true)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
