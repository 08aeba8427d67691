/*
 * Renders one truck type row chosen by its position in the shared screen state, and sends clicks
 * on it to the view model together with the selected-index holder.
 */
package net.talladex.carrier.ui.fleet.truckType

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import coil.ImageLoader

internal class TruckTypeItemContent(
    private val screenState: State<TruckTypeScreenState>,
    private val model: TruckTypeViewModel,
    private val imageLoader: ImageLoader,
    private val selectedIndexState: MutableState<Int?>,
) {

    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within itemList, or this lookup throws.
        val item = screenState.value.itemList[index]
        // Only one row can match selectedIndex, so at most one row shows as selected.
        val isSelected = index == screenState.value.selectedIndex
        val isNew = item.isNew
        val title = item.title
        val iconUrl = item.iconUrl
        // The test tag includes the item key, so key 7 gives the tag truckType7RadioButton.
        TruckTypeItem(
            title = title,
            iconUrl = iconUrl,
            selected = isSelected,
            isNew = isNew,
            onClick = {
                model.selectItem(index, selectedIndexState)
            },
            imageLoader = imageLoader,
            modifier = Modifier.testTag("truckType" + item.key + "RadioButton")
        )
    }
}
