/*
 * Loads the trailer options into the view model. It keeps the full list for later selection and
 * maps each entry to a row built from its shortName, key and isNew. It also records the chosen
 * truck type in the state.
 */
package net.talladex.carrier.ui.fleet.trailerType

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import net.talladex.carrier.domain.model.LoaderTypeTree

fun TrailerTypeViewModel.submitLoaderList(
    loaderList: List<LoaderTypeTree>,
    selectedTruckType: LoaderTypeTree
) {
    viewModelScope.launch {
        // selectItem indexes this stored list, so its order must match itemList, which map keeps
        // in the same order.
        this@submitLoaderList.loaderList = loaderList
        val itemList = loaderList.map {
            TrailerTypeItemState(it.shortName, it.key, it.isNew)
        }
        _uiState.update { state ->
            state.copy(itemList = itemList, selectedTruckType = selectedTruckType)
        }
    }
}
