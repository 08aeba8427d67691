/*
 * Wraps content in a Box and, whenever that Box is positioned, converts its pixel size to Dp with
 * the current density and reports width then height.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Lays out [content] and reports its measured width and height.
 */
@Composable
fun MeasureComposableSize(modifier: Modifier?, onMeasured: (Dp, Dp) -> Unit, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // A null modifier is replaced by the empty Modifier.
    Box((modifier ?: Modifier).onGloballyPositioned {
        with(density) { onMeasured(it.size.width.toDp(), it.size.height.toDp()) }
    }) { content() }
}
