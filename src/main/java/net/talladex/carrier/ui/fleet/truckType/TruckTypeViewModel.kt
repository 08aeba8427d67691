/*
 * Drives the truck type screen through a single StateFlow. The init block fills the hint fields
 * from the app config, fetchLoaderTypes stores the loader tree's top-level children in loaderList
 * and maps them to items, and selectItem reads loaderList to record a choice and raise a
 * navigation flag. A fetch must succeed before any selection, and consumeNavigation clears the
 * flag once the screen has acted on it.
 */
package net.talladex.carrier.ui.fleet.truckType

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.data.repo.LoaderRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType

class TruckTypeViewModel(
    private val userRepository: IUserRepository,
    private val loaderRepository: LoaderRepository,
) : ViewModel() {

    /**
     * Starts with no hint, no items, no selection and no flags set.
     */
    internal val _uiState: MutableStateFlow<TruckTypeScreenState> = MutableStateFlow(
        TruckTypeScreenState(
            shouldShowHint = false,
            hintImageUrl = "",
            hintFaqPath = "",
            itemList = emptyList(),
            selectedIndex = null,
            selectedLoader = null,
            shouldLoadIcons = false,
            shouldFinish = false,
            shouldGotoNext = false,
            isLoadingLoaders = false,
            loadersHasError = false,
            loadersErrorType = ApiErrorType.Default
        )
    )

    val uiState = _uiState.asStateFlow()

    /**
     * Children of the last successful fetch; null until then, with positions matching
     * uiState.itemList.
     */
    internal var loaderList: List<LoaderTypeTree>? = null

    init {
        // Runs asynchronously, so hint fields stay empty until getConfig returns; a missing
        // TruckTypeHint key falls back to an empty string.
        viewModelScope.launch {
            val appConfig = userRepository.getConfig()
            val hintConfig = appConfig.hintConfig

            _uiState.update {
                it.copy(
                    shouldShowHint = hintConfig.isEnabled,
                    hintImageUrl =
                        hintConfig.imageUrls["TruckTypeHint"] ?: "",
                    hintFaqPath =
                        hintConfig.faqPaths["TruckTypeHint"] ?: ""
                )
            }
        }
    }

    private fun mapLoaderItems() {
        // Does nothing before a successful fetch; otherwise rebuilds the whole list, one item per
        // loader in the same order.
        val loaders = loaderList ?: return

        _uiState.update { state ->
            state.copy(
                itemList = loaders.map { l ->
                    TruckTypeItemState(title = l.shortName, iconUrl = "", key = l.key, isNew = l.isNew)
                },
                shouldLoadIcons = false
            )
        }
    }

    /**
     * Fetches the server's loader tree when the route brought no list; its top level is the truck
     * types.
     */
    suspend fun fetchLoaderTypes() {
        // Clears an earlier error so a retry shows only the loading state.
        _uiState.update { it.copy(isLoadingLoaders = true, loadersHasError = false) }
        // Any result other than Success or Fail just ends loading and leaves the items unchanged.
        when (val res = loaderRepository.getLoaders().resource) {
            is Resource.Success -> {
                loaderList = res.data.content.children
                _uiState.update { it.copy(isLoadingLoaders = false) }
                mapLoaderItems()
            }
            is Resource.Fail -> _uiState.update {
                it.copy(isLoadingLoaders = false, loadersHasError = true, loadersErrorType = res.error.getApiErrorType())
            }
            else -> _uiState.update { it.copy(isLoadingLoaders = false) }
        }
    }

    /**
     * Picks the truck type at [index]: one with trailer types goes on to them, one without
     * finishes the choice.
     */
    fun selectItem(index: Int, selectedIndexState: MutableState<Int?>) {
        // Throws if no fetch has succeeded or the index is out of range, e.g. index 2 on a
        // two-item list.
        val loader = loaderList!![index]
        selectedIndexState.value = index
        _uiState.update {
            // Exactly one flag is set: a loader with children goes to the next step, a leaf
            // finishes.
            it.copy(
                selectedIndex = index,
                selectedLoader = loader,
                shouldGotoNext = loader.children.isNotEmpty(),
                shouldFinish = loader.children.isEmpty()
            )
        }
    }

    private fun hideLoaderIcons() {
        _uiState.update { it.copy(shouldLoadIcons = false) }
    }

    fun consumeNavigation() {
        // Resets only the navigation flags; the selection stays.
        _uiState.value = _uiState.value.copy(
            shouldFinish = false,
            shouldGotoNext = false
        )
    }
}
