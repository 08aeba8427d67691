/*
 * Draws one dashed horizontal line across the full width at half the height of the draw area, for
 * use as a Canvas onDraw callback; the color and dash effect are fixed when the object is built.
 */
package net.talladex.carrier.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class FreightDetailsHeaderCanvasLambda(
    private val neutral0: Color,
    private val pathEffect: PathEffect
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Both ends sit at half the height, so the 2px stroke is centered vertically and runs from
        // x 0 to the full width.
        drawScope.drawLine(
            color = neutral0,
            start = Offset(
                x = 0f,
                y = drawScope.size.height / 2
            ),
            end = Offset(x = drawScope.size.width, y = drawScope.size.height / 2),
            strokeWidth = 2f,
            pathEffect = pathEffect
        )
    }

}
