package net.talladex.carrier.ui.search

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.Filter
import net.talladex.carrier.domain.model.Route
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.model.FreightFilterUiModel

/**
 * Represents the state of the Search Screen in the UI.
 *
 * This class is used to track various UI components and states related to the search functionality
 * in the app. It includes details about the selected origin and destination, the search result list,
 * loading statuses, and filter options.
 *
 * @property errorType The type of error if any occurred during a search operation.
 * @property selectedOrigin The selected origin city for the search.
 * @property selectedDestination The selected destination city for the search.
 * @property routeList The list of available routes based on the selected origin and destination.
 * @property isLoadingRouteList Indicates whether the route list is currently being loaded.
 * @property loadingRouteListHasError Indicates if there was an error while loading the route list.
 * @property shouldShowHintButton Indicates whether to show the hint button for more info.
 * @property hintImageUrl The URL of the image used in the hint.
 * @property hintFaqPath The path to the FAQ for more details on the hint.
 * @property originHasError Indicates whether there's an error with the origin city selection.
 * @property destinationHasError Indicates whether there's an error with the destination city selection.
 * @property submitSearchSuccess Indicates whether the search submission was successful.
 * @property filterList The list of available filter options that can be selected.
 */

data class SearchScreenState(
    val errorType: ApiErrorType,
    val selectedOrigin: SearchCity?,
    val selectedDestination: SearchCity?,
    val routeList: List<Route>?,
    val isLoadingRouteList: Boolean,
    val loadingRouteListHasError: Boolean,
    val shouldShowHintButton: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String,
    val originHasError: Boolean,
    val destinationHasError: Boolean,
    val submitSearchSuccess: Boolean,
    val filterList : List<FreightFilterUiModel>
){
    /**
     * Recomputed on every read. It keeps only selected entries, in filterList order, each as a
     * Filter of its key and value, and is empty when none is selected.
     */
    val selectedFilter get() = filterList.filter { it.isSelected }.map {
        Filter(it.key,it.value)
    }

    // The two leading terms stand for the isLoading and hasError flags, which are always false
    override fun hashCode(): Int {
        // false.hashCode() is 1237, so these two lines leave result at 1237 * 31 + 1237 = 39584
        // before any field is mixed in.
        var result = false.hashCode()
        result = 31 * result + false.hashCode()
        // All thirteen constructor fields are hashed, so states equal under the generated equals
        // always share a hash.
        result = 31 * result + errorType.hashCode()
        // Null fields contribute 0.
        result = 31 * result + (selectedOrigin?.hashCode() ?: 0)
        result = 31 * result + (selectedDestination?.hashCode() ?: 0)
        // A list hashes by its elements in order, so two states holding equal route lists hash
        // alike.
        result = 31 * result + (routeList?.hashCode() ?: 0)
        result = 31 * result + isLoadingRouteList.hashCode()
        result = 31 * result + loadingRouteListHasError.hashCode()
        result = 31 * result + shouldShowHintButton.hashCode()
        result = 31 * result + hintImageUrl.hashCode()
        result = 31 * result + hintFaqPath.hashCode()
        result = 31 * result + originHasError.hashCode()
        result = 31 * result + destinationHasError.hashCode()
        result = 31 * result + submitSearchSuccess.hashCode()
        result = 31 * result + filterList.hashCode()
        return result
    }

    /**
     * The text leads with isLoading and hasError, which are not properties here; equals ignores
     * them.
     */
    override fun toString(): String =
        "SearchScreenState(isLoading=false, hasError=false, errorType=$errorType, " +
            "selectedOrigin=$selectedOrigin, selectedDestination=$selectedDestination, " +
            "routeList=$routeList, isLoadingRouteList=$isLoadingRouteList, " +
            "loadingRouteListHasError=$loadingRouteListHasError, shouldShowHintButton=$shouldShowHintButton, " +
            "hintImageUrl=$hintImageUrl, hintFaqPath=$hintFaqPath, originHasError=$originHasError, " +
            "destinationHasError=$destinationHasError, submitSearchSuccess=$submitSearchSuccess, " +
            "filterList=$filterList)"
}
