/*
 * Function of a Composer and an int that calls ControlledAnimatedVisibility again with the two
 * captured Dp values, the captured content and the given composer; the incoming int is ignored.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp

internal class LadingScreenContentLambda22(
    private val first: Dp,
    private val second: Dp,
    private val content: ComposableLambdaImpl,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    // Restarts the composition of ControlledAnimatedVisibility with the captured arguments.
    public override fun invoke(composer: Composer, force: Int) {
        // Only the changed mask is stored, and its lowest bit is set before updateChangedFlags;
        // the two Dp values keep their captured order.
        ControlledAnimatedVisibility(
            first,
            second,
            content,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
