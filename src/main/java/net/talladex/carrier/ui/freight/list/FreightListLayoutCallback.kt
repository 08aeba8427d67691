package net.talladex.carrier.ui.freight.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Stores the measured height of a laid out element, converted to dp
internal class FreightListLayoutCallback(
    private val density: Density,
    private val heightState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The size is in pixels. At density 2.0, a height of 300 px is stored as 150.dp.
        val height = coordinates.size.height
        val dp = with(density) { height.toDp() }
        heightState.value = dp
    }
}
