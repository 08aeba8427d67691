/*
 * Builds the search bar's route layout in a ConstraintLayout: origin and destination buttons, a
 * small dot tied to the origin, a larger dot tied to the destination, and a 1.5 dp rounded
 * separator anchored to both dots. Each constraint block sits in a remembered slot and is rebuilt
 * only when a reference it anchors to changes, so the sequence of changed and rememberedValue
 * calls must match on every composition. A change in the scope's helpers, detected by comparing
 * its hash before and after, is reported through onHelpersChanged.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.components.freight.FreightInfoConstraint
import net.talladex.carrier.ui.main.ActiveLadingCardLambda

class SearchAppbarConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val originButtonCallback: () -> Unit,
    private val origin: SearchCity,
    private val destinationButtonCallback: () -> Unit,
    private val destination: SearchCity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // A skipping composer may jump to the group end and reuse the previous layout only when
        // the flags report no change (0b10 in the low two bits).
        if (changedFlags and 0b0011 == 0b0010) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        contentTracker.value = Unit
        // The hash is captured before reset so the check at the end shows whether building this
        // layout altered the helpers.
        val helpersHashCode = scope.helpersHashCode
        // Resetting first lets createRefs hand out the five references from a cleared scope on
        // each composition.
        scope.reset()
        val impl = composer as ComposerImpl
        impl.startReplaceGroup(-1430336190)
        val (originButtonRef, destinationButtonRef, smallDotRef,
            largeDotRef, separatorRef) = scope.createRefs()

        // Constraint blocks are remembered and only rebuilt when the reference they depend on changes
        var originConstraints = impl.rememberedValue()
        // The origin block anchors to no reference, so it is stored on the first composition and
        // reused from then on.
        if (originConstraints == Composer.Empty) {
            originConstraints = SearchAppbarConstrainScope
            impl.updateRememberedValue(originConstraints)
        }
        val originModifier = with(scope) {
            Modifier.constrainAs(originButtonRef, originConstraints as (ConstrainScope) -> Unit)
        }.testTag("originButton")
        SearchButtonSmall(originButtonCallback, origin, originModifier, impl, 0, 0)

        val smallDotPainter = painterResource(R.drawable.ic_circle_full, 6, impl)
        val smallDotTint = colorResource(impl, R.color.neutral100)
        val originRefChanged = impl.changed(originButtonRef)
        var smallDotConstraints = impl.rememberedValue()
        if (originRefChanged || smallDotConstraints == Composer.Empty) {
            smallDotConstraints = ActiveLadingCardLambda(originButtonRef, 7)
            impl.updateRememberedValue(smallDotConstraints)
        }
        val smallDotModifier = with(scope) {
            Modifier.constrainAs(smallDotRef, smallDotConstraints as (ConstrainScope) -> Unit)
        }
        Icon(smallDotPainter, null, smallDotModifier, smallDotTint, impl, 48, 0)

        // This check uses a separate slot from the one above; dropping it would shift every later
        // remembered value and hand the wrong blocks to the later elements.
        val originRefChangedAgain = impl.changed(originButtonRef)
        var destinationConstraints = impl.rememberedValue()
        // The destination block anchors to the origin button, so a new origin reference rebuilds
        // it too.
        if (originRefChangedAgain || destinationConstraints == Composer.Empty) {
            destinationConstraints = ActiveLadingCardLambda(originButtonRef, 8)
            impl.updateRememberedValue(destinationConstraints)
        }
        val destinationModifier = with(scope) {
            Modifier.constrainAs(destinationButtonRef, destinationConstraints as (ConstrainScope) -> Unit)
        }.testTag("destinationButton")
        SearchButtonSmall(destinationButtonCallback, destination, destinationModifier, impl, 0, 0)

        val largeDotPainter = painterResource(R.drawable.ic_round_rectangle_full, 6, impl)
        val largeDotTint = colorResource(impl, R.color.neutral100)
        val destinationRefChanged = impl.changed(destinationButtonRef)
        var largeDotConstraints = impl.rememberedValue()
        if (destinationRefChanged || largeDotConstraints == Composer.Empty) {
            largeDotConstraints = ActiveLadingCardLambda(destinationButtonRef, 9)
            impl.updateRememberedValue(largeDotConstraints)
        }
        Icon(
            largeDotPainter,
            null,
            with(scope) {
                Modifier.constrainAs(largeDotRef, largeDotConstraints as (ConstrainScope) -> Unit)
            },
            largeDotTint,
            impl,
            48,
            0
        )

        // RoundedCornerShape(100) is a 100 percent corner radius; clipping before background draws
        // the fill with fully rounded ends.
        val separatorModifier = Modifier
            .clip(RoundedCornerShape(100))
            .background(colorResource(impl, R.color.neutral100), RectangleShape)
        // Using or rather than || evaluates both changed calls, so both slots are consumed even
        // when the first reports a change, and the later slots stay aligned.
        val dotsChanged = impl.changed(smallDotRef) or impl.changed(largeDotRef)
        var separatorConstraints = impl.rememberedValue()
        if (dotsChanged || separatorConstraints == Composer.Empty) {
            separatorConstraints = FreightInfoConstraint(smallDotRef, largeDotRef, 7)
            impl.updateRememberedValue(separatorConstraints)
        }
        Box(
            with(scope) {
                separatorModifier.constrainAs(separatorRef, separatorConstraints as (ConstrainScope) -> Unit)
            }.width(1.5.dp),
            impl,
            0
        )
        impl.end(false)
        // SideEffect defers onHelpersChanged until this composition is applied instead of calling
        // it mid-composition.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged, impl)
        }
        return
    }
}
