/*
 * Renders a single list or pager item from its index, with kind picking one of four layouts: a
 * clickable banner image, a trailer feature row, a trailer type row, or a city search result. The
 * untyped first, second and third slots are cast per kind. Click handling goes to remembered
 * BannersAction objects or, for cities, to a remembered lambda. Kinds 1 and 2 pass the same
 * isClicked flag to the action of every row, so the first tap on any row blocks the rest.
 */
package net.talladex.carrier.ui.main

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import coil.ImageLoader
import coil.compose.AsyncImage

import net.talladex.carrier.data.remote.network.model.Banner
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureItem
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureScreenState
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeItem
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeScreenState
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel
import net.talladex.carrier.ui.search.citySelection.CitySelectionAction
import net.talladex.carrier.ui.search.citySelection.CitySelectionViewModel
import net.talladex.carrier.ui.search.citySelection.SearchCityItem
import net.talladex.carrier.ui.search.citySelection.SearchCityItemState

class BannersItemContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : @Composable Any.(Int) -> Unit {
    @Composable
    override fun invoke(p1: Any, p2: Int){
        when(kind){
            0 -> {
                val realItems = first as List<Banner>
                val context = second as Context
                val imageLoader = third as ImageLoader
                val page = p2
                // realCount must be above zero, since Int % 0 throws ArithmeticException. With 3
                // banners, page 7 gives 7 % 3 = 1, and page -1 gives ((-1 % 3) + 3) % 3 = (-1 + 3)
                // % 3 = 2, so negative pages count back from the last banner.
                val realCount = realItems.size
                // The pager pages endlessly, so the page is wrapped into the banner list
                val realPage = if (page < 0) ((page % realCount) + realCount) % realCount else page % realCount
                // The click action is keyed on the list, the wrapped page and the context, so it
                // is rebuilt only when one of them changes. The cast to () -> Unit holds because
                // kind 0 returns Unit.
                val onBannerClicked = remember(realItems, realPage, context) {
                    BannersAction(realItems, realPage, context, 0) as () -> Unit
                }
                AsyncImage(
                    model = realItems[realPage].imageUrl,
                    imageLoader = imageLoader,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .clickable(onClick = onBannerClicked)
                        .fillMaxWidth()
                        .testTag("banner$realPage")
                )
            }
            1 -> {
                val screenStateFeature = first as State<TrailerFeatureScreenState>
                val viewModelFeature = second as TrailerFeatureViewModel
                val isClickedFeature = third as MutableState<Boolean>
                val indexFeature = p2
                // itemList is read directly by index, so it must have at least p2 + 1 entries or
                // an IndexOutOfBoundsException is thrown.
                val itemFeature = screenStateFeature.value.itemList[indexFeature]
                // Only the view model and index are keys; the isClicked state captured on first
                // composition stays in the action after that.
                val onItemClickedFeature = remember(viewModelFeature, indexFeature) {
                    BannersAction(viewModelFeature, indexFeature, isClickedFeature, 2) as () -> Unit
                }
                TrailerFeatureItem(
                    title = itemFeature.title,
                    isSelected = screenStateFeature.value.selectedIndex?.equals(indexFeature) ?: false,
                    isNew = itemFeature.isNew,
                    onItemClicked = onItemClickedFeature,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .testTag("trailerFeature${itemFeature.key}RadioButton")
                )
            }
            2 -> {
                val screenStateType = first as State<TrailerTypeScreenState>
                val viewModelType = second as TrailerTypeViewModel
                val isClickedType = third as MutableState<Boolean>
                val indexType = p2
                // Same layout as kind 1, using the trailer type state, the trailer type view model
                // and action kind 3.
                val itemType = screenStateType.value.itemList[indexType]
                val onItemClickedType = remember(viewModelType, indexType) {
                    BannersAction(viewModelType, indexType, isClickedType, 3) as () -> Unit
                }
                TrailerTypeItem(
                    title = itemType.title,
                    isSelected = screenStateType.value.selectedIndex?.equals(indexType) ?: false,
                    isNew = itemType.isNew,
                    onItemClicked = onItemClickedType,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .testTag("trailerType${itemType.key}RadioButton")
                )
            }
            else -> {
                val pagingCitiesItems = first as LazyPagingItems<SearchCityItemState>
                val viewModelCity = second as CitySelectionViewModel
                val navigateUpCity = third as () -> Unit
                val indexCity = p2
                // LazyPagingItems.get also reports the access to Paging so that nearby pages can
                // load. It returns null while that position is still a placeholder.
                val itemCity = pagingCitiesItems.get(indexCity)
                // A placeholder renders nothing, so the slot stays empty until the item arrives.
                if (itemCity == null) {
                    return@invoke
                }
                // True only for the final loaded position, for example index 19 when itemCount is
                // 20.
                val isLastItem = indexCity == pagingCitiesItems.itemCount - 1
                // The handler passes each event to the view model and then calls navigateUp, so
                // the view model gets the selection before the screen is left. It is rebuilt only
                // if the view model or the callback changes.
                val onEventCity = remember(viewModelCity, navigateUpCity) {
                    { event: CitySelectionAction ->
                        viewModelCity.onEvent(event)
                        navigateUpCity()
                    }
                }
                SearchCityItem(
                    onEvent = onEventCity,
                    searchItem = itemCity,
                    modifier = Modifier.testTag("searchResultItem_$indexCity"),
                    isLastItem = isLastItem
                )
            }
        }
    }

}
