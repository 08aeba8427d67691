package net.talladex.carrier.ui.fleet.truckType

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

class TruckTypeViewModel(
    private val userRepository: IUserRepository,
    private val loaderRepository: LoaderRepository,
) : ViewModel() {

    private val _uiState: MutableStateFlow<TruckTypeScreenState> = MutableStateFlow(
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
     * Null means no loaders yet, which is different from an empty list.
     */
    private var loaderList: List<LoaderTypeTree>? = null

    init {
        viewModelScope.launch {
            // Hint fields keep their empty defaults until getConfig returns. A missing
            // "TruckTypeHint" key also falls back to an empty string.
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
        // Returns early while loaderList is null, so the current itemList stays unchanged.
        val loaders = loaderList ?: return

        _uiState.update { state ->
            state.copy(
                itemList = loaders.map { l ->
                    TruckTypeItemState(l.key, l.shortName, "", l.isNew)
                },
                shouldLoadIcons = false
            )
        }
    }

    private fun hideLoaderIcons() {
        _uiState.update { it.copy(shouldLoadIcons = false) }
    }

    fun consumeNavigation() {
        // Clears both flags once the screen has acted on them, so the same navigation is not
        // repeated.
        _uiState.value = _uiState.value.copy(
            shouldFinish = false,
            shouldGotoNext = false
        )
    }
}
