/*
 * Drives the trailer-feature picker. submitLoaderList stores the loader list and publishes one row
 * per entry, along with the truck and trailer types. selectItem then looks the pick up in that
 * stored list by index and raises shouldFinish, so submitLoaderList has to run first. Observers
 * read uiState, a read-only view of _uiState.
 */
package net.talladex.carrier.ui.fleet.trailerFeature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.domain.repository.IUserRepository

internal class TrailerFeatureViewModel(private val userRepository: IUserRepository) : ViewModel() {
    /**
     * The state starts with no rows, no selection and DEFAULT types; the hint fields start as
     * empty strings, not null.
     */
    internal val _uiState = MutableStateFlow(
        TrailerFeatureScreenState(
            shouldShowHint = false,
            hintImageUrl = "",
            hintFaqPath = "",
            itemList = emptyList(),
            selectedIndex = null,
            selectedTrailerFeature = null,
            selectedTruckType = LoaderTypeTree.DEFAULT,
            selectedTrailerType = LoaderTypeTree.DEFAULT,
            shouldFinish = false
        )
    )
    val uiState: StateFlow<TrailerFeatureScreenState> = _uiState.asStateFlow()

    private var loaderList: List<LoaderTypeTree>? = null

    fun submitLoaderList(
        loaderList: List<LoaderTypeTree>,
        selectedTruckType: LoaderTypeTree,
        selectedTrailerType: LoaderTypeTree
    ) {
        viewModelScope.launch {
            // Kept so selectItem can turn an index back into the full LoaderTypeTree, since each
            // row keeps only the key, the short name and isNew.
            this@TrailerFeatureViewModel.loaderList = loaderList

            _uiState.update {
                it.copy(
                    itemList = loaderList.map { loaderTypeTree ->
                        TrailerFeatureItemState(
                            key = loaderTypeTree.key,
                            title = loaderTypeTree.shortName,
                            isNew = loaderTypeTree.isNew
                        )
                    },
                    selectedTruckType = selectedTruckType,
                    selectedTrailerType = selectedTrailerType
                )
            }
        }
    }

    /**
     * Picks the feature at [index], which finishes the choice.
     */
    fun selectItem(index: Int) {
        _uiState.update {
            // The index must fall within the submitted list, and index 2 picks the third submitted
            // entry; before submitLoaderList has stored a list, or with an index out of range,
            // this throws.
            it.copy(selectedIndex = index, selectedTrailerFeature = loaderList!![index], shouldFinish = true)
        }
    }
}
