/*
 * Calls DateUtils.ControlledAnimatedVisibility_rAjV9yQ with the captured start and end values and
 * content, setting bit 0 on the captured flags and ignoring the changed value passed in.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import io.sentry.DateUtils

class LadingSyntheticLambda16(
    private val startValue: Float,
    private val endValue: Float,
    private val content: ComposableLambdaImpl,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(flags or 1)
        DateUtils.ControlledAnimatedVisibility_rAjV9yQ(startValue, endValue, content, composer, updateChangedFlags)
    }
}
