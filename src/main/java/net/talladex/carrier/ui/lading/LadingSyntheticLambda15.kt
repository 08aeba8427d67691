/*
 * Supplies a Dp between start and end by fraction; for example, start 8, end 24 and fraction 0.25
 * give Dp(12).
 */
package net.talladex.carrier.ui.lading

import androidx.compose.ui.unit.Dp

class LadingSyntheticLambda15(
    private val start: Float,
    private val fraction: Float,
    private val end: Float,
) : () -> Dp {
    override fun invoke(): Dp {
        // Linear interpolation from start to end.
        return Dp((end - start) * fraction + start)
    }
}
