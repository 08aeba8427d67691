package net.talladex.carrier.ui.onboarding

import androidx.compose.foundation.pager.PagerState

/** Animates to the next pager page. */
suspend fun advanceToNextPage(pagerState: PagerState) {
    // Suspends until the scroll animation finishes or another scroll cancels it.
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
