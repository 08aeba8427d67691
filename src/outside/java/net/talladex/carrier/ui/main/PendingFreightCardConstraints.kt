/*
 * Lays out a pending freight card inside a ConstraintLayout: a status badge across the top, origin
 * and destination rows each led by an icon, a thin vertical line joining the two icons, and the
 * cargo name pinned to the bottom. Each invocation records the scope's helper hash, resets the
 * scope, then declares every reference and constraint again. If the hash after that rebuild
 * differs from the recorded one, onHelpersChanged is scheduled to run once the composition is
 * applied. The file-level suppression lets this code reach the scope's internal helpersHashCode
 * and reset members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.PendingFreightCardType
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * An instance serves as the composable content lambda itself; scope has to be the
 * ConstraintLayoutScope of the enclosing layout, because every constrainAs call below resolves its
 * references against it.
 */
class PendingFreightCardConstraints(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val originCity: String,
    private val originProvince: String,
    private val destinationCity: String,
    private val destinationProvince: String,
    private val cardType: PendingFreightCardType,
    private val cargoName: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The tracker is written first on every pass, before any layout work, and the value
        // written is always Unit, so it carries no data.
        contentTracker.value = Unit

        // Helpers are rebuilt on every pass; remember the previous hash to detect changes
        val helpersHashCode = scope.helpersHashCode
        // Reset drops what the previous pass declared, so the createRef calls below start from an
        // empty set instead of adding to old references.
        scope.reset()

        with(scope) {
            // All references are created before any child is emitted because constraints point
            // forward: the origin icon links to originCityRef, whose Text is declared later.
            val originCityLineRef = createRef()
            val originCityIconRef = createRef()
            val destinationIconRef = createRef()
            val originCityRef = createRef()
            val destinationCityRef = createRef()
            val statusRef = createRef()
            val cargoNameRef = createRef()

            // Original City Icon
            Icon(
                painter = painterResource(id = R.drawable.ic_circle),
                contentDescription = null,
                modifier = Modifier.constrainAs(originCityIconRef) {
                    top.linkTo(originCityRef.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(originCityRef.bottom)

                    width = Dimension.fillToConstraints
                },
                tint = colorResource(id = R.color.neutral100)
            )

            Box(
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.neutral20),
                        shape = RectangleShape
                    )
                    .constrainAs(originCityLineRef) {
                        // The line's height fills the gap from the origin icon's bottom to the
                        // destination icon's top; with a 1dp width and its end on the icon's end,
                        // it runs along the icon's right edge.
                        top.linkTo(originCityIconRef.bottom)
                        bottom.linkTo(destinationIconRef.top)
                        end.linkTo(originCityIconRef.end)

                        height = Dimension.fillToConstraints
                    }
                    .width(1.dp)
            )

            // Destination City Icon
            Icon(
                painter = painterResource(id = R.drawable.ic_round_rectangle),
                contentDescription = null,
                modifier = Modifier.constrainAs(destinationIconRef) {
                    top.linkTo(destinationCityRef.top)
                    bottom.linkTo(destinationCityRef.bottom)
                    start.linkTo(originCityIconRef.start)
                },
                tint = colorResource(R.color.neutral100)
            )

            val testOriginCity = mergeCityAndProvince(
                originCity,
                originProvince
            )
            Text(
                text = testOriginCity,
                modifier = Modifier
                    .constrainAs(originCityRef) {
                        // The origin row sits directly below the badge, 8dp to the right of its
                        // icon, limited to one unwrapped line that is ellipsized when too long.
                        top.linkTo(statusRef.bottom)
                        start.linkTo(originCityIconRef.end, margin = 8.dp)
                        width = Dimension.fillToConstraints
                    }
                    .testTag("originText"),
                color = colorResource(R.color.neutral100),
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = textStyle14Medium
            )

            val testDestinationCity = mergeCityAndProvince(
                destinationCity,
                destinationProvince
            )
            Text(
                text = testDestinationCity,
                modifier = Modifier
                    .constrainAs(destinationCityRef) {
                        // With its top on the origin text and its bottom on the cargo name, the
                        // destination row is centred in the space between those two.
                        top.linkTo(originCityRef.bottom)
                        bottom.linkTo(cargoNameRef.top)
                        start.linkTo(destinationIconRef.end, margin = 8.dp)
                        width = Dimension.fillToConstraints
                    }
                    .testTag("destinationText"),
                color = colorResource(R.color.neutral100),
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = textStyle14Medium
            )

            // Status Badge
            val statusText = when (cardType) {
                // These when expressions have no else branch, so a new card type needs a branch in
                // each of the three mappings before this compiles.
                PendingFreightCardType.Waiting -> stringResource(R.string.waiting_freight)
                PendingFreightCardType.Successful -> stringResource(R.string.agreed_freight)
                PendingFreightCardType.NewlyAvailable -> stringResource(R.string.pending_freight_now_available)
            }
            val statusBackgroundColor = when (cardType) {
                // For example, a Successful card gets a green100 background with green700 text,
                // while Waiting uses neutral20 behind neutral100.
                PendingFreightCardType.Waiting -> colorResource(R.color.neutral20)
                PendingFreightCardType.Successful -> colorResource(R.color.green100)
                PendingFreightCardType.NewlyAvailable -> colorResource(R.color.blue_50)
            }
            val statusTextColor = when (cardType) {
                PendingFreightCardType.Waiting -> colorResource(R.color.neutral100)
                PendingFreightCardType.Successful -> colorResource(R.color.green700)
                PendingFreightCardType.NewlyAvailable -> colorResource(R.color.blue_700)
            }
            // The badge is anchored to the parent's top and stretched between its start and end,
            // making it the top anchor for the origin row.
            StatusBadge(
                statusText,
                statusBackgroundColor,
                statusTextColor,
                Modifier
                    .constrainAs(statusRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .testTag("statusBadge")
            )

            Text(
                text = cargoName,
                modifier = Modifier
                    .constrainAs(cargoNameRef) {
                        // The cargo name hangs from the parent's bottom with an 8dp gap and spans
                        // the width less 12dp at the start and 8dp at the end, showing at most two
                        // lines.
                        start.linkTo(parent.start, margin = 12.dp)
                        end.linkTo(parent.end, margin = 8.dp)
                        bottom.linkTo(parent.bottom, margin = 8.dp)
                        width = Dimension.fillToConstraints
                    }
                    .testTag("cargoNameText"),
                color = colorResource(R.color.neutral100),
                maxLines = 2,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = textStyle14Medium
            )
        }

        // SideEffect defers the callback until this composition is applied, so onHelpersChanged
        // never runs mid-composition and does not run at all if the composition is discarded.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect {
                onHelpersChanged()
            }
        }
    }
}
