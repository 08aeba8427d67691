/*
 * Starts banner page syncing in a coroutine scope supplied by the caller, handing over the pager
 * state and the page key held as int snapshot state.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BannersPagerEffect(
    private val pagerState: DefaultPagerState,
    private val currentPageKey: ParcelableSnapshotMutableIntState
) {
    suspend fun run(scope: CoroutineScope) {
        // The function returns without waiting for syncBannerPage, and the launched job is bound
        // to the scope passed in.
        scope.launch {
            syncBannerPage(pagerState, currentPageKey)
        }
    }
}
