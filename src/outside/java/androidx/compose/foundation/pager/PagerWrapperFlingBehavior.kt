package androidx.compose.foundation.pager

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * A FlingBehavior wrapper around the pager's snapping behavior.
 *
 * This wrapper delegates the `performFling` call to the original snapping behavior. If, after the
 * fling, the current page offset fraction is not zero but smaller than a small threshold, the pager
 * is snapped exactly onto the current page. The result of the original behavior is returned.
 *
 * @param originalFlingBehavior The default `SnapFlingBehavior` provided by the pager.
 * @param pagerState The current state of the pager.
 */
class PagerWrapperFlingBehavior(
    val originalFlingBehavior: SnapFlingBehavior,
    val pagerState: PagerState,
) : FlingBehavior {

    /**
     * Overrides the core fling logic. It first lets the original FlingBehavior do its work.
     * Then, it snaps onto the current page when only a tiny offset is left.
     */
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        val result = with(originalFlingBehavior) {
            performFling(initialVelocity) { remainingScrollOffset ->
                pagerState.updateTargetPage(this@performFling, remainingScrollOffset)
            }
        }
        val remainingVelocity = result

        val offset = pagerState.scrollPosition.currentPageOffsetFraction
        val threshold = 0.001f
        // Only a leftover between zero and 0.001 of a page snaps; for example 0.0004 snaps, while
        // 0.002 or exactly 0 does not.
        val shouldSnap = offset != 0f && abs(offset) < threshold

        if (shouldSnap) {
            val currentPage = pagerState.currentPage
            if (pagerState.scrollableState.isScrollInProgress) {
                // Throws ClassCastException if the layout info is not a PagerMeasureResult.
                val currentLayout = pagerState.pagerLayoutInfoState.value as PagerMeasureResult
                currentLayout.coroutineScope.launch {
                    pagerState.scroll { }
                }
            }
            // Offset 0 aligns the current page exactly, using the page read before any extra
            // scroll was launched.
            pagerState.snapToItem(0f, currentPage, false)
        }

        // The snap consumes no velocity, so the original behavior's remainder is returned
        // unchanged.
        return remainingVelocity
    }
}
