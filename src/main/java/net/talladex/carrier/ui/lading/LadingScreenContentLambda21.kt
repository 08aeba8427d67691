/*
 * Yields a Dp computed afresh on each call from three Dp values captured at construction.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.ui.unit.Dp

internal class LadingScreenContentLambda21(
    private val base: Dp,
    private val min: Dp,
    private val max: Dp,
) : Function0<Dp> {

    // Linear interpolation from base towards max.
    public override fun invoke(): Dp {
        // Result is base + (max − base) × min, all in raw floats: base 8, max 24 and min 0.5 give
        // 8 + 16 × 0.5 = 16.
        return Dp(
            value = (max.value - base.value) * min.value + base.value,
        )
    }
}
