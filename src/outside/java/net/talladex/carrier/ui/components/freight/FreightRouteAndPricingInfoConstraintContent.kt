/*
 * Builds the content of a constraint layout that shows a freight route and its price. The parts
 * are a top price row, a dashed arrow between a GPS icon and a location icon, a distance label,
 * and origin and destination city and province texts split at a vertical guideline halfway across.
 * Each child gets a ref from scope.createRefs and a constraint lambda linking it to the parent,
 * the guideline or other refs, so a ref can be linked to before its own child is emitted.
 * Constraint lambdas sit in remembered slots and are rebuilt only when a ref or value they capture
 * changes. Remembered slots are read by position, so the order of rememberedValue calls must stay
 * the same on every run. The helpers hash is read before scope.reset and compared at the end, and
 * onHelpersChanged is scheduled only when it differs.
 */
package net.talladex.carrier.ui.components.freight

import android.graphics.DashPathEffect
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Visibility
import coil.size.Dimension
import kotlin.ExceptionsKt
import kotlin.io.CloseableKt
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.ui.components.FreightDetailsHeaderDraw
import net.talladex.carrier.ui.main.ActiveLadingCardConstraint
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle18Bold
import net.talladex.carrier.ui.theme.textStyle18Medium
import net.talladex.carrier.ui.theme.textStyle18Normal
import androidx.constraintlayout.compose.Dimension as ConstraintDimension

/**
 * Implements Function2<Composer, Int, Unit> so it can be passed where content taking a composer
 * and change flags is expected; every input is fixed at construction, so showing new values takes
 * a new instance.
 */
class FreightRouteAndPricingInfoConstraintContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: Function0<Unit>,
    val distance: Int,
    val shouldShowCityTextsSingleLine: Boolean,
    val originCity: String,
    val originProvince: String,
    val destinationCity: String,
    val destinationProvince: String,
    val isFreeTonnage: Boolean,
    val isPriceAdaptive: Boolean,
    val price: Int,
    val shouldShowPriceUnit: Boolean,
    val priceUnit: PriceUnit,
) : Function2<Composer, Int, Unit> {
    /**
     * Emits the whole layout in one pass; the casts to (ConstrainScope) -> Unit and (DrawScope) ->
     * Unit are unchecked because rememberedValue returns an untyped slot value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 0b10 and the composer is skipping, the earlier
        // output is kept and nothing below runs, not even the contentTracker write.
        if (changed and 0b0011 == 0b0010) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // Assigning contentTracker on each run that is not skipped lets code reading that state
        // observe the run; it happens before the reset and before any child is emitted.
        contentTracker.value = Unit
        // Captured before reset so it can be compared at the end with the hash produced after the
        // guideline below is created again.
        val helpersHashCode = scope.helpersHashCode
        // Reset clears the scope's previous refs and helpers, so createRefs and
        // createGuidelineFromStart start again from a clean scope on every run.
        scope.reset()
        val impl = composer as ComposerImpl
        // Opens the group that impl.end(false) closes just before the helpers check at the end.
        impl.startReplaceGroup(-1746407890)
        // Nine refs are destructured here; each is bound to exactly one child through constrainAs,
        // and some are linked to by earlier children before their own child is emitted.
        val refs = scope.createRefs()
        val arrowImage = refs.component1()
        val gpsIcon = refs.component2()
        val locationIcon = refs.component3()
        val originCityText = refs.component4()
        val originProvinceText = refs.component5()
        val destinationCityText = refs.component6()
        val destinationProvinceText = refs.component7()
        val priceRow = refs.component8()
        val distanceText = refs.component9()
        // Vertical guideline at half the parent width: origin texts end on it and destination
        // texts start on it, so each city gets one half.
        val guideline = scope.createGuidelineFromStart(0.5f)
        val centerVertically = Alignment.CenterVertically
        // First remembered slot. The price row constraint captures nothing, so it is built once
        // while the slot is empty and reused on every later run.
        var priceRowConstraint = impl.rememberedValue()
        val empty = Composer.Empty
        if (priceRowConstraint === empty) {
            priceRowConstraint = { constrainScope: ConstrainScope ->
                constrainScope.start.linkTo(constrainScope.parent.start)
                constrainScope.end.linkTo(constrainScope.parent.end)
                constrainScope.top.linkTo(constrainScope.parent.top)
            }
            impl.updateRememberedValue(priceRowConstraint)
        }
        // Binds the priceRow ref to this modifier; the test tag is chained after constrainAs so
        // tests can find the row as "priceRow".
        val priceRowModifier = with(scope) {
            Modifier.constrainAs(priceRow, priceRowConstraint as (ConstrainScope) -> Unit)
        }.testTag("priceRow")
        val rowArrangement = Arrangement.Start

        // Price row: a Row layout node emitted inline.
        val priceRowMeasurePolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, impl, 48)
        // The Long composite key hash is folded to an Int by xoring in its upper half: for
        // 0x0000_0001_0000_0002 the shift gives 1, the xor gives 0x0000_0001_0000_0003, and toInt
        // keeps 3.
        val priceRowKeyHash = impl.compositeKeyHashCode
        val priceRowHash = (priceRowKeyHash xor (priceRowKeyHash ushr 32)).toInt()
        val priceRowLocals = impl.currentCompositionLocalScope()
        // Composed modifier parts are resolved against this composer before the result is set on
        // the node.
        val materializedPriceRowModifier = ZIndexModifierKt.materializeModifier(impl, priceRowModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        // An existing node is reused on recomposition and one is created only while inserting; the
        // children emitted up to impl.end(true) become this row's children.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        AnchoredGroupPath.set_impl(impl, priceRowMeasurePolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        AnchoredGroupPath.set_impl(impl, priceRowLocals, setCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash gets its own remembered slot and is pushed to the node only on insert or when
        // it differs from the stored one, so it is not reapplied on every run.
        if (impl.inserting || impl.rememberedValue() != priceRowHash) {
            impl.updateRememberedValue(priceRowHash)
            impl.apply(priceRowHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        AnchoredGroupPath.set_impl(impl, materializedPriceRowModifier, setModifier)
        // With free tonnage a per-ton label comes first in the row, before the price. The else
        // branch opens an empty group so that both paths leave exactly one group for the
        // impl.end(false) below.
        if (isFreeTonnage) {
            impl.startReplaceGroup(1725818816)
            TextKt.Text_Nvy7gAk(Dimension.stringResource(impl, R.string.per_ton),
                Modifier.testTag("perTonText"),
                CloseableKt.colorResource(impl, R.color.neutral80),
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle18Normal,
                impl,
                48,
                12582912,
                131064)
        } else {
            impl.startReplaceGroup(1719692937)
        }
        impl.end(false)
        val priceString: String
        // An adaptive price shows a fixed resource text in place of the number, and price is not
        // read on that path.
        if (isPriceAdaptive) {
            impl.startReplaceGroup(-637053030)
            priceString = Dimension.stringResource(impl, R.string.adaptive)
            impl.end(false)
        } else {
            // The group here is opened and closed at once and the string is built outside it.
            // "%,d" groups digits with the default locale's separator, so the replace acts only
            // where that separator is a comma: 1250000 becomes 1,250,000, then U+066C stands
            // between the groups.
            impl.startReplaceGroup(-637050092)
            impl.end(false)
            // Arabic thousands separator instead of the comma
            priceString = "%,d".format(price).replace(',', '\u066c')
        }
        // The price text is emitted on every run, in bold with a 4dp start gap after the optional
        // per-ton label.
        TextKt.Text_Nvy7gAk(priceString,
            Modifier
                .padding(start = 4.dp)
                .testTag("priceValueText"),
            CloseableKt.colorResource(impl, R.color.neutral80),
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            textStyle18Bold,
            impl,
            48,
            12582912,
            131064)
        // A unit text, resolved through priceUnit.value.asString, is appended after the price only
        // when shouldShowPriceUnit is true; it uses the same empty-group pattern as the per-ton
        // label.
        if (shouldShowPriceUnit) {
            impl.startReplaceGroup(1726643664)
            TextKt.Text_Nvy7gAk(priceUnit.value.asString(impl),
                Modifier
                    .padding(start = 4.dp)
                    .testTag("priceUnitText"),
                CloseableKt.colorResource(impl, R.color.neutral80),
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle18Normal,
                impl,
                48,
                12582912,
                131064)
        } else {
            impl.startReplaceGroup(1719692937)
        }
        impl.end(false)
        // Closes the price row node opened by startReusableNode.
        impl.end(true)

        // Arrow row: a dashed line followed by an arrow head.
        val arrowConstraintChanged = impl.changed(locationIcon) or impl.changed(gpsIcon)
        var arrowConstraint = impl.rememberedValue()
        if (arrowConstraintChanged || arrowConstraint === empty) {
            arrowConstraint = ActiveLadingCardConstraint(locationIcon, gpsIcon, 2)
            impl.updateRememberedValue(arrowConstraint)
        }
        val arrowRowModifier = with(scope) {
            Modifier.constrainAs(arrowImage, arrowConstraint as (ConstrainScope) -> Unit)
        }.testTag("arrowImage")
        // A second Row node with the same start arrangement and vertical centering as the price
        // row, emitted through the same node steps.
        val arrowRowMeasurePolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, impl, 48)
        val arrowRowKeyHash = impl.compositeKeyHashCode
        val arrowRowHash = (arrowRowKeyHash xor (arrowRowKeyHash ushr 32)).toInt()
        val arrowRowLocals = impl.currentCompositionLocalScope()
        val materializedArrowRowModifier = ZIndexModifierKt.materializeModifier(impl, arrowRowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        AnchoredGroupPath.set_impl(impl, arrowRowMeasurePolicy, setMeasurePolicy)
        AnchoredGroupPath.set_impl(impl, arrowRowLocals, setCompositionLocals)
        if (impl.inserting || impl.rememberedValue() != arrowRowHash) {
            impl.updateRememberedValue(arrowRowHash)
            impl.apply(arrowRowHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(impl, materializedArrowRowModifier, setModifier)
        // Dash intervals are 4 pixels on and 4 pixels off with zero phase, drawn by the Canvas
        // below on a 2dp high strip.
        val dashEffect = AndroidPathEffect(DashPathEffect(floatArrayOf(4f, 4f), 0f))
        val dashColor = CloseableKt.colorResource(impl, R.color.neutral80)
        val dashLineModifier = Modifier.height(2.dp)
        if (!(1.0f > 0.0)) {
            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill makes the dashed line take all the row width that the 12dp arrow head
        // leaves free.
        val weightedDashLineModifier = dashLineModifier.then(LayoutWeightElement(1.0f, true))
        // The draw object is remembered and rebuilt when the color or the path effect instance
        // changes.
        val dashDrawChanged = impl.changed(dashColor) or impl.changedInstance(dashEffect)
        var dashDraw = impl.rememberedValue()
        if (dashDrawChanged || dashDraw === empty) {
            dashDraw = FreightDetailsHeaderDraw(dashColor, dashEffect, 1)
            impl.updateRememberedValue(dashDraw)
        }
        ImageKt.Canvas(weightedDashLineModifier, dashDraw as (DrawScope) -> Unit, impl, 0)
        // The arrow head follows the line at 12dp square with no content description.
        IconKt.Icon_ww6aTOc_2(ExceptionsKt.painterResource(R.drawable.arrow_left, 6, impl),
            null,
            Modifier.size(12.dp, 12.dp),
            CloseableKt.colorResource(impl, R.color.neutral80),
            impl,
            432,
            0)
        // Closes the arrow row node.
        impl.end(true)

        // The 18dp GPS icon is placed by a constraint built from the arrow and origin city refs,
        // rebuilt when either of them changes.
        val gpsPainter = ExceptionsKt.painterResource(R.drawable.ic_gps, 6, impl)
        val gpsColor = CloseableKt.colorResource(impl, R.color.neutral80)
        val gpsModifier = Modifier.size(18.dp)
        val gpsConstraintChanged = impl.changed(arrowImage) or impl.changed(originCityText)
        var gpsConstraint = impl.rememberedValue()
        if (gpsConstraintChanged || gpsConstraint === empty) {
            gpsConstraint = ActiveLadingCardConstraint(arrowImage, originCityText, 3)
            impl.updateRememberedValue(gpsConstraint)
        }
        IconKt.Icon_ww6aTOc_2(gpsPainter,
            null,
            with(scope) { gpsModifier.constrainAs(gpsIcon, gpsConstraint as (ConstrainScope) -> Unit) },
            gpsColor,
            impl,
            48,
            0)
        // The location icon mirrors the GPS icon, but its constraint is built from the destination
        // city and price row refs.
        val locationPainter = ExceptionsKt.painterResource(R.drawable.ic_location_filled, 6, impl)
        val locationColor = CloseableKt.colorResource(impl, R.color.neutral80)
        val locationModifier = Modifier.size(18.dp)
        val locationConstraintChanged = impl.changed(destinationCityText) or impl.changed(priceRow)
        var locationConstraint = impl.rememberedValue()
        if (locationConstraintChanged || locationConstraint === empty) {
            locationConstraint = ActiveLadingCardConstraint(destinationCityText, priceRow, 4)
            impl.updateRememberedValue(locationConstraint)
        }
        IconKt.Icon_ww6aTOc_2(locationPainter,
            null,
            with(scope) { locationModifier.constrainAs(locationIcon, locationConstraint as (ConstrainScope) -> Unit) },
            locationColor,
            impl,
            48,
            0)

        val distanceValue = distance
        // The distance text comes from a formatted resource with distance as its only argument.
        val distanceLabel = Dimension.stringResource(R.string.distance_formatted_en, arrayOf<Any>(distanceValue), impl)
        val distanceColor = CloseableKt.colorResource(impl, R.color.neutral80)
        // The lambda captures arrowImage and distanceValue, so both are keys; without
        // distanceValue a stale visibility would survive a new distance. A distance of 0 or less
        // marks the label Gone, so 0 hides it while 15 shows it; the origin city links its top to
        // this label's bottom.
        val distanceConstraintChanged = impl.changed(arrowImage) or impl.changed(distanceValue)
        var distanceConstraint = impl.rememberedValue()
        if (distanceConstraintChanged || distanceConstraint === empty) {
            distanceConstraint = { constrainScope: ConstrainScope ->
                constrainScope.start.linkTo(constrainScope.parent.start)
                constrainScope.end.linkTo(constrainScope.parent.end)
                constrainScope.top.linkTo(arrowImage.bottom)
                constrainScope.visibility = if (distanceValue > 0) Visibility.Visible else Visibility.Gone
            }
            impl.updateRememberedValue(distanceConstraint)
        }
        TextKt.Text_Nvy7gAk(distanceLabel,
            with(scope) {
                Modifier.constrainAs(distanceText, distanceConstraint as (ConstrainScope) -> Unit)
            }.testTag("distanceText"),
            distanceColor,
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
            0,
            12582912,
            131064)

        // City texts are limited to one line when shouldShowCityTextsSingleLine is true and to
        // Int.MAX_VALUE lines otherwise, so long names wrap.
        val originCityColor = CloseableKt.colorResource(impl, R.color.neutral100)
        val singleLine = shouldShowCityTextsSingleLine
        val originCityMaxLines = if (singleLine) 1 else Int.MAX_VALUE
        val originCityModifier = Modifier.defaultMinSize(minWidth = 128.dp)
        val originCityValue = originCity
        // Keys are the captured distanceText, guideline and originCityValue. The text spans from
        // parent start to the guideline with fillToConstraints, so it fills the left half; a blank
        // name such as three spaces makes it Gone.
        val originCityConstraintChanged =
            impl.changed(distanceText) or impl.changed(guideline) or impl.changed(originCityValue)
        var originCityConstraint = impl.rememberedValue()
        if (originCityConstraintChanged || originCityConstraint === empty) {
            originCityConstraint = { constrainScope: ConstrainScope ->
                constrainScope.top.linkTo(distanceText.bottom)
                constrainScope.start.linkTo(constrainScope.parent.start)
                constrainScope.end.linkTo(guideline)
                constrainScope.width = ConstraintDimension.fillToConstraints
                constrainScope.visibility =
                    if (originCityValue.isNotBlank()) Visibility.Visible else Visibility.Gone
            }
            impl.updateRememberedValue(originCityConstraint)
        }
        // Centered alignment keeps wrapped lines centered within the left half.
        TextKt.Text_Nvy7gAk(originCity,
            with(scope) {
                originCityModifier.constrainAs(originCityText, originCityConstraint as (ConstrainScope) -> Unit)
            }.testTag("originCityText"),
            originCityColor,
            0L,
            0L,
            TextAlign.Center,
            0L,
            2,
            false,
            originCityMaxLines,
            0,
            textStyle18Medium,
            impl,
            0,
            12583296,
            109560)

        val originProvinceColor = CloseableKt.colorResource(impl, R.color.neutral80)
        val originProvinceModifier = Modifier.defaultMinSize(minWidth = 128.dp)
        val originProvinceValue = originProvince
        // The province sits 4dp below its city with the same start and end and hides when blank;
        // it is keyed on the city ref and the province value it captures.
        val originProvinceConstraintChanged = impl.changed(originCityText) or impl.changed(originProvinceValue)
        var originProvinceConstraint = impl.rememberedValue()
        if (originProvinceConstraintChanged || originProvinceConstraint === empty) {
            originProvinceConstraint = { constrainScope: ConstrainScope ->
                constrainScope.top.linkTo(originCityText.bottom, margin = 4.dp)
                constrainScope.start.linkTo(originCityText.start)
                constrainScope.end.linkTo(originCityText.end)
                constrainScope.visibility =
                    if (originProvinceValue.isNotBlank()) Visibility.Visible else Visibility.Gone
            }
            impl.updateRememberedValue(originProvinceConstraint)
        }
        TextKt.Text_Nvy7gAk(originProvince,
            with(scope) {
                originProvinceModifier.constrainAs(
                    originProvinceText,
                    originProvinceConstraint as (ConstrainScope) -> Unit
                )
            }.testTag("originProvinceText"),
            originProvinceColor,
            0L,
            0L,
            TextAlign.Center,
            0L,
            0,
            false,
            1,
            0,
            textStyle14Normal,
            impl,
            0,
            12607488,
            113656)

        val destinationCityColor = CloseableKt.colorResource(impl, R.color.neutral100)
        val destinationCityMaxLines = if (singleLine) 1 else Int.MAX_VALUE
        val destinationCityModifier = Modifier.defaultMinSize(minWidth = 128.dp)
        val destinationCityValue = destinationCity
        // The destination city shares the origin city's top and fills from the guideline to parent
        // end, the right half; it reads originCityText, so that ref is a key too.
        val destinationCityConstraintChanged =
            impl.changed(originCityText) or impl.changed(guideline) or impl.changed(destinationCityValue)
        var destinationCityConstraint = impl.rememberedValue()
        if (destinationCityConstraintChanged || destinationCityConstraint === empty) {
            destinationCityConstraint = { constrainScope: ConstrainScope ->
                constrainScope.top.linkTo(originCityText.top)
                constrainScope.end.linkTo(constrainScope.parent.end)
                constrainScope.start.linkTo(guideline)
                constrainScope.width = ConstraintDimension.fillToConstraints
                constrainScope.visibility =
                    if (destinationCityValue.isNotBlank()) Visibility.Visible else Visibility.Gone
            }
            impl.updateRememberedValue(destinationCityConstraint)
        }
        TextKt.Text_Nvy7gAk(destinationCity,
            with(scope) {
                destinationCityModifier.constrainAs(
                    destinationCityText,
                    destinationCityConstraint as (ConstrainScope) -> Unit
                )
            }.testTag("destinationCityText"),
            destinationCityColor,
            0L,
            0L,
            TextAlign.Center,
            0L,
            2,
            false,
            destinationCityMaxLines,
            0,
            textStyle18Medium,
            impl,
            0,
            12583296,
            109560)

        val destinationProvinceColor = CloseableKt.colorResource(impl, R.color.neutral80)
        val destinationProvinceModifier = Modifier.defaultMinSize(minWidth = 128.dp)
        val destinationProvinceValue = destinationProvince
        val destinationProvinceConstraintChanged =
            impl.changed(destinationCityText) or impl.changed(destinationProvinceValue)
        var destinationProvinceConstraint = impl.rememberedValue()
        if (destinationProvinceConstraintChanged || destinationProvinceConstraint === empty) {
            destinationProvinceConstraint = { constrainScope: ConstrainScope ->
                constrainScope.top.linkTo(destinationCityText.bottom, margin = 4.dp)
                constrainScope.start.linkTo(destinationCityText.start)
                constrainScope.end.linkTo(destinationCityText.end)
                constrainScope.visibility =
                    if (destinationProvinceValue.isNotBlank()) Visibility.Visible else Visibility.Gone
            }
            impl.updateRememberedValue(destinationProvinceConstraint)
        }
        TextKt.Text_Nvy7gAk(destinationProvince,
            with(scope) {
                destinationProvinceModifier.constrainAs(
                    destinationProvinceText,
                    destinationProvinceConstraint as (ConstrainScope) -> Unit
                )
            }.testTag("destinationProvinceText"),
            destinationProvinceColor,
            0L,
            0L,
            TextAlign.Center,
            0L,
            0,
            false,
            1,
            0,
            textStyle14Normal,
            impl,
            0,
            12607488,
            113656)
        // Closes the group opened before createRefs.
        impl.end(false)
        // A different helpers hash means the guideline set changed; onHelpersChanged then runs as
        // a side effect after the composition is applied, not while it is running.
        if (scope.helpersHashCode != helpersHashCode) {
            AnchoredGroupPath.SideEffect(onHelpersChanged, impl)
        }
    }
}
