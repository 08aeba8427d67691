/*
 * Draws an 80dp wide gradient progress indicator with 4dp horizontal padding for the captured
 * progress value, or keeps the earlier output when the composer allows skipping.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import net.talladex.carrier.ui.components.RetryKt

class FreightRouteAndPricingInfoLambda4(
    val progress: Float
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as ComposerImpl
        // The first argument is true when the low two bits of changed are not 0b10, and the second
        // is the lowest bit; when shouldExecute returns false, skipToGroupEnd keeps what was drawn
        // before.
        if (impl.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            RetryKt.GradientProgressIndicator(
                progress,
                Modifier
                    .padding(horizontal = 4.dp)
                    .width(80.dp)
                    .testTag("indicator"),
                impl,
                48
            )
            return
        }
        impl.skipToGroupEnd()
    }
}
