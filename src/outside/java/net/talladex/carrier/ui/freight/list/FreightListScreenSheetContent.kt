/*
 * Renders the active lading inside the freight list's bottom sheet and ties it to the sheet's drag
 * position and custom expansion state. When a lading id is present, it keeps the shared fraction
 * state at how far the sheet is open, from 0 to 1. Back presses and header clicks only set flag
 * states, and LaunchedEffects keyed on those flags make the suspend sheet calls. The id and the
 * view model's UI state are then fed to the embedded lading screen.
 */
package net.talladex.carrier.ui.freight.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.composed
import androidx.compose.runtime.collectAsState
import io.sentry.DateUtils
import kotlin.math.max
import kotlin.math.roundToInt
import net.talladex.carrier.domain.enums.LadingFeedbackSource

@Composable
fun ColumnScope.FreightListScreenSheetContent(
    pageState: FreightListScreenState,
    properScreenHeight: Int,
    scaffoldState: BottomSheetScaffoldState,
    fragment: FreightListFragment,
    customSheetState: MutableState<FreightListFragment.CustomBottomSheetValue>,
    shouldRenderActiveLading: MutableState<Boolean>,
    peekHeight: State<Dp>,
    fraction: MutableFloatState
) {
    val appliedId = pageState.activeLading
    // With no active lading nothing is composed, so every effect and the back handler below leave
    // composition as well.
    if (appliedId != null) {
        // Keyed on Unit, this runs once each time this branch enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            freightListSheetRenderEffect(
                customSheetState = customSheetState,
                shouldRenderActiveLading = shouldRenderActiveLading
            )
        }
        if (shouldRenderActiveLading.value) {
            // Compute smooth fraction based on current sheet offset (0 = collapsed, 1 = expanded)
            val density = LocalDensity.current
            val peekPx = with(density) { peekHeight.value.toPx() }
            val offsetPx = scaffoldState.bottomSheetState.anchoredDraggableState.requireOffset().roundToInt()
            // Example: screen 2000 px, peek 200 px and offset 1100 px give 700/1800 ≈ 0.39. An
            // offset of 1800, resting at the peek, gives 0, and an offset of 0 gives 1. Offsets
            // past the peek line would go negative and are clamped to 0.
            fraction.floatValue =
                max((properScreenHeight - offsetPx - peekPx) / (properScreenHeight - peekPx), 0f)

            // Keyed on the fraction, so each new value cancels the running effect and starts a
            // fresh one.
            LaunchedEffect(fraction.floatValue) {
                freightListSheetFractionEffect(fraction, customSheetState)
            }

            val toggleBackHandler = remember { mutableStateOf(false) }
            val shouldHandleHeaderClick = remember { mutableStateOf(false) }
            // Enabled only while the sheet is fully expanded, so in any other state the back press
            // goes to other handlers.
            BackHandler(enabled = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                toggleBackHandler.value = true
            }
            // Collapse sheet with back button.
            LaunchedEffect(toggleBackHandler.value) {
                freightListSheetBackEffect(
                    toggleBackHandler = toggleBackHandler,
                    customSheetState = customSheetState,
                    scaffoldState = scaffoldState
                )
            }

            // Expand sheet one step with header click.
            LaunchedEffect(shouldHandleHeaderClick.value) {
                if (shouldHandleHeaderClick.value) {
                    val bottomSheetState = scaffoldState.bottomSheetState
                    if (customSheetState.value == FreightListFragment.CustomBottomSheetValue.Collapsed) {
                        customSheetState.value = FreightListFragment.CustomBottomSheetValue.HalfExpanded
                        bottomSheetState.partialExpand()
                    } else if (customSheetState.value == FreightListFragment.CustomBottomSheetValue.HalfExpanded) {
                        customSheetState.value = FreightListFragment.CustomBottomSheetValue.FullyExpanded
                        bottomSheetState.expand()
                    }
                    // Resetting to false lets the next click change the key again, because setting
                    // true over true would not restart the effect. FullyExpanded matches neither
                    // branch, so it only clears the flag.
                    shouldHandleHeaderClick.value = false
                }
            }

            // Provide shared VM state to UI
            // Provide this applied freight to the shared VM for the embedded UI
            val sharedVM = fragment.sharedLadingViewModel

            // Called on every recomposition of this branch, with the same id each time unless the
            // active lading changes.
            sharedVM.submitAppliedFreight(appliedId)

            // Embedded lading screen shown inside the sheet.
            DateUtils.LadingScreenContent(
                sharedVM.uiState.collectAsState().value,
                sharedVM,
                { toggleBackHandler.value = true },
                { toggleBackHandler.value = true },
                { fragment.onActiveLadingAction(pageState, it) },
                Modifier.composed { this }.testTag("activeLading"),
                null,
                { shouldHandleHeaderClick.value = true },
                fraction.floatValue,
                1f - fraction.floatValue,
                LadingFeedbackSource.BottomSheet
            )
        }
    }
}
