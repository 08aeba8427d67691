/*
 * Fills the truck type list from loader data when some is given, and otherwise asks the view model
 * to fetch it; both paths run as coroutines on the view model's scope.
 */
package net.talladex.carrier.ui.fleet.truckType

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.LoaderTypeTree

fun startLoaderUpdate(
    loaderList: List<LoaderTypeTree>?,
    model: TruckTypeViewModel,
) {
    if (!loaderList.isNullOrEmpty())
        model.viewModelScope.launch {
        // The raw list is kept on the model next to the row states built from it below.
        model.loaderList = loaderList
        // When any loader lacks an icon, icons are hidden for every item.
        val anyIconBlank = loaderList.any { it.iconUrl.isBlank() }
        // Example: three loaders, one with a blank icon, give three rows that all have an empty
        // iconUrl, and shouldLoadIcons becomes false.
        model._uiState.update {
            return@update it.copy(
                itemList = loaderList.map {
                    return@map TruckTypeItemState(
                        key = it.key,
                        title = it.shortName,
                        iconUrl = if (anyIconBlank) "" else it.iconUrl,
                        isNew = it.isNew
                    )
                },
                shouldLoadIcons = !anyIconBlank
            )
        }

    }
    else model.viewModelScope.launch {
        // Both a null list and an empty list end up here.
        model.fetchLoaderTypes()

    }
}
