/*
 * Applies one of several resets to the freight list view model, selected by classId. Id 0 replaces
 * the paging data with an empty page whose refresh state is a handled NotFound error. Id 1 clears
 * the auth-required flag and id 2 clears the refresh flag. Any other id clears the paging data,
 * reloads the list and sets the refresh flag.
 */
package net.talladex.carrier.ui.freight.list

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import kotlinx.coroutines.flow.update
import net.talladex.carrier.util.network.ApiError

internal class FreightListResetTask(
    val model: FreightListViewModel,
    private val classId: Int,
) {
    suspend fun run() {
        when (classId) {
            0 -> {
                model._dataFlow.update {
                    // Prepend and append report not loading with more pages possible, so only the
                    // refresh state carries the error.
                    PagingData.empty(sourceLoadStates = LoadStates(
                        refresh = LoadState.Error(ApiError.HandledError.NotFound()),
                        prepend = LoadState.NotLoading(endOfPaginationReached = false),
                        append = LoadState.NotLoading(endOfPaginationReached = false)
                    ))
                }
                model._uiState.update { currentState ->
                    currentState.copy()
                }
            }
            1 -> {
                model._uiState.update { currentState ->
                    currentState.copy(isAuthRequired = false)
                }
            }
            2 -> {
                model._uiState.update { currentState ->
                    currentState.copy(isRefresh = false)
                }
            }
            else -> {
                model.clearPagingData()
                model.getFreightList()
                model._uiState.update { currentState ->
                    currentState.copy(isRefresh = true)
                }
            }
        }
    }
}
