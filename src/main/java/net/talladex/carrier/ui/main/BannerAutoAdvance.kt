package net.talladex.carrier.ui.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

// Waits five seconds, then scrolls to the next banner, wrapping around after the last one.
internal suspend fun advanceBannerPage(pagerState: PagerState, currentPageKey: MutableIntState) {
    delay(5_000L)
    // mod wraps the last page to 0; a pageCount of 0 throws ArithmeticException.
    val next = (pagerState.currentPage + 1).mod(pagerState.pageCount)
    pagerState.animateScrollToPage(next)
    currentPageKey.intValue = next
}
