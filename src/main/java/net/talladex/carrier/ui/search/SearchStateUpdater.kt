/*
 * Applies one incoming event to the view model's UI state through MutableStateFlow.update. That
 * call reruns its lambda if the state changed in the meantime, so each change is built from the
 * latest state. Each branch casts its argument to the type it expects, so an argument of another
 * type throws ClassCastException.
 */
package net.talladex.carrier.ui.search

import kotlinx.coroutines.flow.update
import net.talladex.carrier.ui.model.FreightFilterUiModel
import net.talladex.carrier.util.datastore.RxEvent.EventDestinationSelected
import net.talladex.carrier.util.datastore.RxEvent.EventOriginSelected

/**
 * Updates the search state: variant 0 toggles a filter, variant 1 takes a selected origin
 * and any other variant takes a selected destination.
 */
internal class SearchStateUpdater(private val viewModel: SearchViewModel, private val variant: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (variant) {
            0 -> {
                val filter = it as FreightFilterUiModel
                // Filters match on both key and value. Every entry with that pair flips isSelected
                // and all others are kept. If nothing matches, the result is a new list with the
                // same entries.
                viewModel._uiState.update { state ->
                    state.copy(
                        filterList = state.filterList.map { model ->
                            if (model.key == filter.key && model.value == filter.value) model.copy(isSelected = model.isSelected.not()) else model
                        }
                    )
                }
            }
            1 -> {
                // The origin in the event replaces any previously selected origin.
                val selected = it as EventOriginSelected
                viewModel._uiState.update { state ->
                    state.copy(selectedOrigin = selected.origin)
                }
            }
            else -> {
                // The destination in the event replaces any previously selected destination.
                val selected = it as EventDestinationSelected
                viewModel._uiState.update { state ->
                    state.copy(selectedDestination = selected.destination)
                }
            }
        }
    }
}
