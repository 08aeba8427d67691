/*
 * Suspend helpers for timed UI steps: one advances a banner pager after a pause and records the
 * page reached, and two identical ones, for trailer and truck types, publish a chosen node into
 * their view model's UI state, then set a follow-up flag after half a second.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeScreenState
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel
import net.talladex.carrier.ui.fleet.truckType.TruckTypeScreenState
import net.talladex.carrier.ui.fleet.truckType.TruckTypeViewModel

private suspend fun autoScrollBanners(state: PagerState, currentPageKey: MutableIntState) {
    delay(5000L)
    // The mod wraps the last page back to the first, so with 3 pages page 2 goes to 0.
    val nextPage = (state.currentPage + 1).mod(state.pageCount)
    state.animateScrollToPage(nextPage)
    // The page key changes only after the scroll animation finishes.
    currentPageKey.intValue = nextPage
}

private suspend fun loadTrailerTypeChildren(viewModel: TrailerTypeViewModel, index: Int) {
    val node = viewModel.loaderList?.get(index)
    // The index is recorded even when loaderList is null, leaving openNode null.
    viewModel._uiState.update {
        it.copy(
            openIndex = index,
            openNode = node
        )
    }
    if (node == null) return

    delay(500)

    // A node with children sets isLoader, and a leaf sets isKaf instead.
    if (node.children.isNotEmpty()) {
        viewModel._uiState.update { it.copy(isLoader = true) }
    } else {
        viewModel._uiState.update { it.copy(isKaf = true) }
    }
}

private suspend fun loadTruckTypeChildren(viewModel: TruckTypeViewModel, index: Int) {
    val node = viewModel.loaderList?.get(index)
    // Same steps as the trailer version, applied to the truck view model.
    viewModel._uiState.update {
        it.copy(
            openIndex = index,
            openNode = node
        )
    }
    if (node == null) return

    delay(500)

    if (node.children.isNotEmpty()) {
        viewModel._uiState.update { it.copy(isLoader = true) }
    } else {
        viewModel._uiState.update { it.copy(isKaf = true) }
    }
}
