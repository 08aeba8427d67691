package net.talladex.carrier.ui.fleet.trailerType

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import net.talladex.carrier.domain.model.LoaderTypeRequiredField
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.domain.model.ResponseState
import net.talladex.carrier.domain.repository.IUserRepository

class TrailerTypeViewModel(private val userRepository: IUserRepository) : ViewModel() {

    /**
     * Holds the last list given to submitLoaderList, and stays null until the first Success with
     * data.
     */
    var loaderList: List<LoaderTypeTree>? = null
    val _uiState = MutableStateFlow<TrailerTypeScreenState>(
        TrailerTypeScreenState(
            shouldShowHint = false,
            hintImageUrl = "",
            hintFaqPath = "",
            itemList = emptyList(),
            selectedIndex = null,
            selectedLoader = null,
            selectedTruckType = LoaderTypeTree.DEFAULT,
            shouldFinish = false,
            shouldGotoNext = false
        )
    )
    val uiState: StateFlow<TrailerTypeScreenState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Loading and Error are ignored, so itemList stays empty until a Success arrives.
            userRepository.getLoaderTypeList(LoaderTypeRequiredField.CURRENT_LOCATION_LON.getName())
                .collect(object :
                    FlowCollector<ResponseState<List<LoaderTypeTree>?>> {
                    override suspend fun emit(value: ResponseState<List<LoaderTypeTree>?>) {
                        when (value) {
                            is ResponseState.Error -> {}
                            is ResponseState.Loading -> {}
                            is ResponseState.Success -> {
                                // A Success with null data changes nothing, and every loaded list
                                // resets the truck type to DEFAULT.
                                value.data?.let { submitLoaderList(it, LoaderTypeTree.DEFAULT) }
                            }
                        }
                    }

                })
        }
    }

    fun consumeNavigation() {
        // Only the two flags change, and the list and selection are kept.
        _uiState.value = _uiState.value.copy(shouldFinish = false, shouldGotoNext = false)
    }

}
