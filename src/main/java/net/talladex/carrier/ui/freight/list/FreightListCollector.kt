/*
 * Routes values from the view model's flows into its state, with the handling picked by classId.
 * Id 0 stores the active lading, id 1 replaces the paging data, and any other id rebuilds the
 * filter list. When the filter list is rebuilt, each incoming filter is marked selected if its key
 * and value pair is in a selection set. That set comes from a pending navigation selection, or
 * otherwise from the items already selected in the UI. After the state update, filtersReady is
 * completed once.
 */
package net.talladex.carrier.ui.freight.list

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightFilter
import net.talladex.carrier.ui.model.FreightFilterUiModel

internal class FreightListCollector(
    private val model: FreightListViewModel,
    private val classId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val freight = value as Freight?
                model._uiState.update { it.copy(activeLading = freight) }
            }
            1 -> {
                val pagingData = value as PagingData<FreightListItem>
                model._dataFlow.value = pagingData
            }
            else -> {
                val filters = value as List<FreightFilter>
                model._uiState.update { currentState ->
                    val pendingSelection = model.pendingNavFilterSelection
                    // A pending navigation selection takes priority over the current UI selection.
                    // It is set to null only when a non-empty filter list arrives, so an empty
                    // first emission keeps it for the next one.
                    val currentSelections = when {
                        pendingSelection == null -> {
                            model._uiState.value.filterList
                                .filter { it.isSelected }
                                .map { it.key to it.value }
                                .toSet()
                        }
                        else -> {
                            if (filters.isEmpty()) {
                                pendingSelection.map { it.key to it.value }.toSet()
                            } else {
                                model.pendingNavFilterSelection = null
                                pendingSelection.map { it.key to it.value }.toSet()
                            }
                        }
                    }
                    
                    // Matching uses the whole pair. For example, a filter with key "city" and
                    // value "5" is selected only if ("city", "5") is in currentSelections; a
                    // matching key with a different value stays unselected.
                    val mappedList = filters.map { filter ->
                        FreightFilterUiModel(
                            title = filter.title,
                            key = filter.filter.key,
                            value = filter.filter.value,
                            isSelected = filter.filter.key to filter.filter.value in currentSelections
                        )
                    }

                    currentState.copy(filterList = mappedList)
                }
                
                // Filters count as ready once they arrived or no navigation selection still waits for them.
                if (!model.filtersReady.isCompleted && (filters.isNotEmpty() || model.pendingNavFilterSelection == null)) {
                    model.filtersReady.complete(Unit)
                }
            }
        }
    }
}
