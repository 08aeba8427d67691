/*
 * Animates a shimmer over any element: an infinite transition moves one offset, and that offset
 * places a gradient drawn over a solid background colour. composed gives every element its own
 * transition.
 */
package net.talladex.carrier.util

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Covers the element with [backgroundColor] and a light band sweeping across it, while its
 * content loads.
 */
fun Modifier.shimmerEffect(backgroundColor: Color): Modifier = composed {
    // Runs from 0 to 1000 px in 1200 ms at constant speed, then jumps back to 0.
    val offset = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset"
    )
    // The gradient spans the 500 px that end at the offset and is lightest in its middle. Outside
    // that span the end colour repeats, so at offset 0 the light band sits off the left edge.
    background(backgroundColor).background(
        Brush.linearGradient(
            colors = listOf(Color.LightGray.copy(alpha = 0.6f), Color.LightGray.copy(alpha = 0.2f), Color.LightGray.copy(alpha = 0.6f)),
            start = Offset(offset.value - 500f, 0f),
            end = Offset(offset.value, 0f)
        )
    )
}
