/*
 * Draws a horizontal line through the vertical middle of the drawing area, from the left edge to
 * the right edge, in the given colour and path effect.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CenterLineDrawer(
    private val color: Color,
    private val pathEffect: AndroidPathEffect
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // For a 200 by 40 area the line runs from (0, 20) to (200, 20), 2 px wide with square-cut
        // ends.
        scope.drawLine(
            color = color,
            start = Offset(0f, scope.size.height / 2),
            end = Offset(scope.size.width, scope.size.height / 2),
            strokeWidth = 2f,
            cap = StrokeCap.Butt,
            pathEffect = pathEffect
        )
    }
}
