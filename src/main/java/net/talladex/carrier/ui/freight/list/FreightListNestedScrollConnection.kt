/*
 * Passes nested scroll events from the freight list to a Material 3 top app bar scroll behavior,
 * and also collapses a half-expanded custom bottom sheet and keeps a running total of vertical
 * scroll. onPreScroll only changes the sheet state. onPostScroll adds the consumed y to the shared
 * offset before handing the event to the app bar. Both flings go straight to the app bar's own
 * connection.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalMaterial3Api::class)
class FreightListNestedScrollConnection(
    private val customSheetState: MutableState<CustomBottomSheetValue>,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val scrollOffset: MutableFloatState,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // The source is not checked, so both drags and fling-driven scrolls collapse a
        // half-expanded sheet, while a fully expanded sheet is left alone.
        if (customSheetState.value == CustomBottomSheetValue.HalfExpanded) {
            customSheetState.value = CustomBottomSheetValue.Collapsed
        }
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // A consumed y of -40f lowers the shared offset by 40, so the total follows the list's net
        // movement.
        scrollOffset.floatValue += consumed.y
        // The app bar's return value is dropped and Zero is returned.
        scrollBehavior.nestedScrollConnection.onPostScroll(consumed, available, source)
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity =
        scrollBehavior.nestedScrollConnection.run {
            onPreFling(available)
        }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        scrollBehavior.nestedScrollConnection.run {
            onPostFling(consumed, available)
        }
}
