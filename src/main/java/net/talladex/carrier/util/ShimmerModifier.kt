/*
 * Builds a shimmer modifier that measures its component and then animates a horizontal gradient
 * band across it without end. The size reported by onGloballyPositioned is kept in state, and that
 * state sets both the animation bounds and the band width. On the first frame the width is zero
 * until layout reports the real size, and recomposition then supplies new bounds. classId 0 draws
 * the band over the content in a sweep that spans one width and takes one second. Any other value
 * paints it as the background in a two-width sweep that takes two seconds.
 */
package net.talladex.carrier.util

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

// Shimmer effect: a translucent gradient of the given color sweeps horizontally across the component.
// classId 0 draws it over the content, any other value draws it as the background.
class ShimmerModifier(
  val classId : Int,
  val colorAlpha : Color
)
 {
  @Composable
  fun apply(
    modifier: Modifier
  ): Modifier {
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition()
    // For classId 0 with a width of 300, startX runs from -300 to 300, so the band starts at
    // -300..0 and ends at 300..600. It enters fully off the left edge and leaves fully off the
    // right. Other classIds run from -600 to 600 instead.
    val startOffsetX = transition.animateFloat(
        initialValue = (if (classId == 0) -1 else -2) * size.width.toFloat(),
        targetValue = (if (classId == 0) 1 else 2) * size.width.toFloat(),
        animationSpec = infiniteRepeatable(tween(if (classId == 0) 1000 else 2000))
    )
    // The band is transparent at both ends, so it fades in and out and peaks at 0.8 alpha in the
    // middle.
    val colors = listOf(Color.Transparent,
colorAlpha.copy(alpha =  0.5f), colorAlpha.copy(alpha =  0.8f), colorAlpha.copy(alpha = 0.5f), Color.Transparent)
    return when(classId){
        0 ->{
            val brush = Brush.horizontalGradient(
                colors = colors,
                startX = startOffsetX.value,
                endX = startOffsetX.value + size.width.toFloat()
            )
            // The content is drawn first so that the gradient rectangle lands on top of it.
            modifier.drawWithContent {
                drawContent()
                drawRect(brush = brush,)
            }.onGloballyPositioned { size = IntSize(it.size.width, it.size.height) }
        }

        else ->{
            val brush = Brush.horizontalGradient(
                colors = colors,
                startX = startOffsetX.value,
                endX = startOffsetX.value + size.width.toFloat()
            )
            // Here the gradient is drawn behind the content instead of over it.
            modifier.background(brush = brush).onGloballyPositioned { size = IntSize(it.size.width, it.size.height) }
        }
    }
}
}
