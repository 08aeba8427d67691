/*
 * Runs one of four startup or reset actions on a MainFragmentViewModel, chosen by classId. Value 0
 * starts the web-socket and fragment-result listeners, requests basic info and replaces the
 * recent-search stream; 1 clears the loading flag; 2 drops the pending freight-report retry and
 * its error; any other value clears hasPendingFreight. Each reset goes through _uiState.update,
 * which copies the current state with one field changed.
 */
package net.talladex.carrier.ui.main

import androidx.lifecycle.viewModelScope
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.util.datastore.RecentSearchDataStore

internal class MainScreenInitEffect(
    private val viewModel: MainFragmentViewModel,
    private val classId: Int,
) {
    operator fun invoke() {
        when (classId) {
            0 -> viewModel.toMainScreenInitEffect()
            1 -> viewModel.toMainScreenInitEffect1()
            2 -> viewModel.toMainScreenInitEffect2()
            else -> viewModel.toMainScreenInitEffect3()
        }
    }

    private fun MainFragmentViewModel.toMainScreenInitEffect() {
        // Both listeners run in viewModelScope, so they are cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            listenToWebSocket()
        }
        getBasicInfo()
        viewModelScope.launch {
            listenToFragmentResults()
        }
        // Completes the current recent-search stream and starts a fresh one.
        RecentSearchDataStore.channel.onComplete()
        RecentSearchDataStore.channel = BehaviorSubject.create()
    }

    private fun MainFragmentViewModel.toMainScreenInitEffect1() {
        _uiState.update {
            it.copy(isLoading = false)
        }
    }

    private fun MainFragmentViewModel.toMainScreenInitEffect2() {
        pendingFreightReportRetry = null
        _uiState.update {
            it.copy(pendingFreightReportError = null)
        }
    }

    private fun MainFragmentViewModel.toMainScreenInitEffect3() {
        _uiState.update {
            it.copy(hasPendingFreight = false)
        }
    }

}
