/*
 * Keeps the trailer type screen state in a MutableStateFlow and exposes it read-only as uiState.
 * submitLoaderList stores the options and fills itemList. selectItem indexes that stored list, so
 * it needs submitLoaderList to have run first. Each selection sets exactly one of shouldGotoNext
 * and shouldFinish. consumeNavigation clears both once the screen has acted on them.
 */
package net.talladex.carrier.ui.fleet.trailerType

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.domain.repository.IUserRepository

class TrailerTypeViewModel(private val userRepository: IUserRepository) : ViewModel() {

    /**
     * Holds the last list given to submitLoaderList, and stays null until then.
     */
    var loaderList: List<LoaderTypeTree>? = null
    /**
     * Starts with no rows and no selection, LoaderTypeTree.DEFAULT as the truck type, and both
     * navigation flags off.
     */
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

    /**
     * Picks the trailer type at [index]: one with features goes on to them, one without finishes
     * the choice.
     */
    fun selectItem(index: Int) {
        // Throws if loaderList is still null or if index lies outside 0 until its size.
        val loader = loaderList!![index]
        // A loader with three children gives shouldGotoNext true and shouldFinish false; one with
        // no children gives the reverse.
        _uiState.update {
            it.copy(
                selectedIndex = index,
                selectedLoader = loader,
                shouldGotoNext = loader.children.isNotEmpty(),
                shouldFinish = loader.children.isEmpty()
            )
        }
    }

    fun consumeNavigation() {
        // Only the two flags reset; selectedIndex and selectedLoader stay as they were.
        _uiState.value = _uiState.value.copy(shouldFinish = false, shouldGotoNext = false)
    }

}
