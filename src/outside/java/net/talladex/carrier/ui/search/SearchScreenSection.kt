/*
 * Two composable sections used by the search screens. source shows either an empty state or a
 * paged list of cities whose rows toggle selection through the city selection view model, followed
 * by paging handling. searchAppBarSection builds the authentication app bar: it picks the hint
 * text from the authentication status and routes the search button to one of two callbacks.
 */
package net.talladex.carrier.ui.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusScreenState
import net.talladex.carrier.ui.components.AppBarWithTitleAndHintButton
import net.talladex.carrier.ui.search.citySelection.CitySelectionScreenState
import net.talladex.carrier.ui.search.citySelection.CitySelectionViewModel

@Composable
internal fun source(
    isEmpty: Boolean,
    pagingItems: LazyPagingItems<Origin>,
    model: CitySelectionViewModel,
    function: () -> Unit,
    state: State<CitySelectionScreenState>
) {
    if (isEmpty) {
        SearchCitiesEmptyState(
            mode = state.value.citySelectionMode,
            modifier = Modifier
                .fillMaxSize()
                .testTag("emptyState")
        )
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("searchResultList"),
            state = rememberLazyListState()
        ) {
            // There is one slot per item count. Reading pagingItems[index] also tells Paging which
            // item was accessed, so it can load further pages. Placeholders come back as null and
            // leave an empty slot.
            items(pagingItems.itemCount) { index ->
                val city = pagingItems[index]
                if (city != null) {
                    CitySelectionCell(
                        cityName = city.name,
                        onSelectionClick = {
                            model.toggleCity(city.copy(selected = city.selected.not()))
                        },
                        checked = city.selected,
                        modifier = Modifier,
                    )
                }
            }

            // This is called after the city rows in the same list scope, so anything it adds
            // appears below them. It receives function wrapped in a new lambda.
            searchPagingHandler(pagingItems, { function() })
        }
    }
}

@Composable
internal fun searchAppBarSection(
    onShowHint: (String, String, Boolean, () -> Unit) -> Unit,
    onSearchClick: () -> Unit,
    onTogglePopupClick: () -> Unit,
    state: MutableState<AuthenticationStatusScreenState>,
    shouldShowFullScreenErrorContent: Boolean
) {
    val hintTitle = stringResource(
        id = R.string.hint_for,
        stringResource(id = R.string.authentication)
    )
    // Only UNDER_REVIEW and REJECTED have hint text; every other status gives an empty
    // description.
    val hintDescription = when (state.value.authenticationStatus) {
        AuthenticationStatus.UNDER_REVIEW -> stringResource(R.string.authentication_status_under_review_hint)
        AuthenticationStatus.REJECTED -> stringResource(R.string.authentication_status_rejected_hint)
        else -> ""
    }
    AppBarWithTitleAndHintButton(
        title = stringResource(id = R.string.authentication),
        shouldShowHint = state.value.shouldShowHint,
        onButtonClick = {
            onShowHint(hintTitle, hintDescription, state.value.shouldShowHint) {
                state.value = state.value.copy(shouldShowHint = false)
            }
        },
        onSearchClick = {
            if (shouldShowFullScreenErrorContent) {
                onSearchClick()
            } else {
                onTogglePopupClick()
            }
        }
    )
}
