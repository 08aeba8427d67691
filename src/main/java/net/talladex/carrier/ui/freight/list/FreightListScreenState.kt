/*
 * Holds one immutable snapshot of what the freight list screen renders, such as route cities,
 * score messaging, error, loading and toast flags, hint content, screen mode and filter chips. The
 * only logic here turns selected filter UI models into domain Filter objects.
 */
package net.talladex.carrier.ui.freight.list

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.Filter
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.model.FreightFilterUiModel

/**
 * Only searchDataHasError, shouldShowToast and isLoading have defaults, so every other field must
 * be supplied when building the state.
 */
data class FreightListScreenState(
    val selectedOrigin: SearchCity?,
    val selectedDestination: SearchCity?,
    val shouldShowAuthHeader: Boolean,
    val shouldShowScoreLimitMessage: Boolean,
    val scoreLimitMessage: String,
    val score: Int,
    val searchDataHasError: Boolean = false,
    val searchDataErrorType: ApiErrorType,
    val activeLading: Freight?,
    val shouldShowToast: Boolean = false,
    val toastText: String,
    val shouldShowTabs: Boolean,
    val shouldShowPersonalizedFreightDescription: Boolean,
    val personalizedFreightsDescription: String,
    val screenMode: FreightListScreenMode,
    val isLoading: Boolean = false,
    val isDataRefreshing: Boolean,
    val shouldGetLocationPermission: Boolean,
    val shouldShowHint: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String,
    val userScore: Int,
    val filterList: List<FreightFilterUiModel>
) {
    /**
     * Keeps filterList order and builds a new ArrayList on each call, copying only key and value.
     * If none of three chips is selected, the result is empty.
     */
    fun getSelectedFilter(): ArrayList<Filter> {
        return filterList.filter { it.isSelected }
            .mapTo(ArrayList()) { Filter(it.key, it.value) }
    }
}
