/*
 * Calls DateUtils.LadingScreenContent with every captured argument and the given composer. The Int
 * passed to invoke is ignored. The first changed flags get bit 0 set before conversion, the extra
 * flags are converted as they are, and the defaults mask is passed unchanged.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.sentry.DateUtils
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.util.analytics.AnalyticsEventLogger

class LadingSyntheticLambda5(
    private val state: LadingScreenState,
    private val viewModel: SharedLadingViewModel,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val selectAction: (Nothing) -> Any?,
    private val modifier: Modifier,
    private val logger: AnalyticsEventLogger?,
    private val thirdAction: () -> Unit,
    private val startValue: Float,
    private val endValue: Float,
    private val source: LadingFeedbackSource,
    private val changed: Int,
    private val changedExtra: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // Only the first flag word gets bit 0, as in the other blocks here that call a composable
        // again.
        val changedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        val extraChangedFlags = AnchoredGroupPath.updateChangedFlags(changedExtra)
        DateUtils.LadingScreenContent(state, viewModel, firstAction, secondAction, selectAction, modifier, logger, thirdAction, startValue, endValue, source, composer, changedFlags, extraChangedFlags, defaults)
    }
}
