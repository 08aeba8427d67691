/*
 * Builds the freight list as one LazyColumn whose contents are chosen from the screen state and
 * the paged FreightListItem list. Optional header items come first. Then comes one item per paged
 * entry, drawn according to its subtype, and finally a closing item once a personalized list has
 * loaded its last page. Taps leave through callbacks: onFreightClick receives the item and its
 * index, while onFreightAction receives either the item or its lock reason.
 * PersonalizedFreightsLastItem draws that closing item: a title chosen by screen mode and a button
 * that calls the callback it is given.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.ui.freight.list.headers.AuthenticationHeader
import net.talladex.carrier.ui.freight.list.headers.ScoreLimitMessageHeader

/**
 * The rows of the freight list: the optional headers, then the paged rows: a card per freight, a section header, or the no-nearby-loads
 * notice with its section; the last item offers the other freights once a personalized list ends.
 */
@Composable
fun FreightListContent(
    nestedScrollConnection: NestedScrollConnection,
    listState: LazyListState,
    state: State<FreightListScreenState>,
    onRetry: () -> Unit,
    freights: LazyPagingItems<FreightListItem>,
    onFreightClick: (Any, Int) -> Unit,
    coroutineScope: CoroutineScope,
    viewModel: FreightListViewModel,
    onFreightAction: (Any) -> Unit,
    onShowFreights: () -> Unit,
    headerHeightPx: Int,
    density: Density,
    headerOffsetPx: MutableState<Float>,
    isHeaderVisible: MutableState<Boolean>,
    lastScrollPosition: MutableState<Int>,
    onAuthClick: () -> Unit
) {
    // The nested-scroll connection lets an enclosing layout react to this list's scrolling. The
    // list state comes from the caller, so the caller holds the scroll position.
    LazyColumn(Modifier.nestedScroll(nestedScrollConnection).padding(horizontal = 16.dp).testTag("freightList"), listState) {
        // The optional headers come first: the request to verify the driver's identity, then the
        // score-limit message.
        if (state.value.shouldShowAuthHeader)
            // The headers are read from state.value inside the list content, so a change in the
            // state adds or removes them on the next composition.
            item { AuthenticationHeader(onAuthClick, Modifier.padding(top = 16.dp).fillMaxWidth().testTag("authenticationHeader")) }
        if (state.value.shouldShowScoreLimitMessage)
            item { ScoreLimitMessageHeader(state.value.scoreLimitMessage, state.value.score, Modifier.padding(top = 16.dp).fillMaxWidth().testTag("freightScoreHeader")) }
        // Keys come from the freight id, the header's key or the notice's title. LazyColumn
        // requires unique keys, so a repeated title or a clash between kinds throws. itemKey uses
        // an index-based key for placeholders.
        items(
            freights.itemCount,
            key = freights.itemKey {
                when (it) {
                    is FreightListItem.FreightItemState -> it.model.id
                    is FreightListItem.HeaderItemState -> it.key
                    is FreightListItem.NoNearbyFreightItemState -> it.title
                }
            }
        ) { index ->
            when (val item = freights[index]) {
                is FreightListItem.FreightItemState -> {
                    // the first card of a personalized list has no top padding
                    val topPadding = if (state.value.screenMode.isPersonalized() && index == 0) 0.dp else 16.dp
                    // FreightCard takes its arguments positionally. A null call history becomes an
                    // empty string. Both action callbacks go through onFreightAction, one with the
                    // item and one with its lockReason, so the receiver tells them apart by type.
                    // Only the last index gets navigationBarsPadding: with 20 items, index 19
                    // does.
                    FreightCard(
                        item.shouldShowAbuseReportButton, item.shouldShowTime, item.timeText, item.tags, item.tagConfigs,
                        item.originCity, item.originProvince, item.destinationCity, item.destinationProvince,
                        item.price, item.isPriceAdaptive, item.isFreeTonnage, item.shouldShowPriceUnit, item.priceUnit, item.distance,
                        item.cargoName, item.formattedWeight, item.commissionAndInsuranceType, item.commissionAndInsurance,
                        item.commissionHasDiscount, item.commissionAndInsuranceBeforeDiscount, item.description,
                        item.callHistoryText.orEmpty(), item.isCallButtonEnabled, item.callButtonText, item.showPriceComparison,
                        item.priceComparison, item.priceComparisonTooltip, item.isLocked, item.lockReason.subTitle,
                        { onFreightClick(item, index) }, { onFreightAction(item) }, { onFreightAction(item.lockReason) },
                        Modifier.padding(top = topPadding)
                            .then(if (index == freights.itemCount - 1) Modifier.navigationBarsPadding() else Modifier)
                            .testTag("freightListItem$index")
                    )
                }
                is FreightListItem.HeaderItemState ->
                    SectionLayout(item.title, item.subTitle, Modifier.padding(top = 16.dp).fillMaxWidth().testTag("section"))
                is FreightListItem.NoNearbyFreightItemState -> {
                    // The notice and its section share one item. The notice has an 8dp top
                    // padding, and the section gets none, so it sits directly beneath it.
                    NoNearbyFreightsLayout(Modifier.padding(top = 8.dp).fillMaxWidth().testTag("noNearbyFreights"))
                    SectionLayout(item.title, item.subTitle, Modifier.fillMaxWidth().testTag("section"))
                }
                // A placeholder that has not loaded yet draws nothing.
                null -> Unit
            }
        }
        // The closing item needs all of the following: personalized mode, no append load running,
        // the end of pagination reached and at least one item. An empty list, or one that is still
        // appending, therefore gets no closing item.
        if (state.value.screenMode.isPersonalized() && freights.loadState.append is LoadState.NotLoading &&
            freights.loadState.append.endOfPaginationReached && freights.itemCount > 0
        ) {
            item { PersonalizedFreightsLastItem(state.value.screenMode, onShowFreights, Modifier) }
        }
    }
}

/**
 * The end-of-list block of a personalized list. Its button calls gotoNearbyMeFreightList.
 */
@Composable
fun PersonalizedFreightsLastItem(
    screenMode: FreightListScreenMode,
    gotoNearbyMeFreightList: () -> Unit,
    modifier: Modifier
) {
    // The column's padding and tag are fixed here and are not affected by the modifier parameter.
    Column(
        modifier = Modifier
            .padding(top = 52.dp, bottom = 56.dp)
            .fillMaxWidth()
            .testTag("personalizedFreightsLastItem"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Modes other than these two show an empty title, while the button is still shown.
        val lastItemString = when (screenMode) {
            FreightListScreenMode.AvailableFreights -> stringResource(R.string.you_view_all_available_freights)
            FreightListScreenMode.RecommendedFreights -> stringResource(R.string.you_viewed_all_recommended_freights)
            else -> ""
        }
        Text(
            text = lastItemString,
            modifier = Modifier.testTag("titleText"),
            color = colorResource(R.color.neutral100),
            style = textStyle16Medium
        )

        // The modifier parameter applies to this button only, not to the column.
        PrimaryButton(
            stringResource(R.string.view_other_freights),
            { gotoNearbyMeFreightList() },
            Modifier.then(modifier),
            textStyle14Medium,
            PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}
