/*
 * Lists the trailer types of a chosen truck type, and provides the row used by all three
 * loader-choice lists. TrailerTypeScreen sends the list and the truck type to its view model once
 * and renders the view model's items. It then reacts to two flags: shouldGotoNext leads, through
 * goToNextScreen, to onNextClick, and shouldFinish leads, through finishTrailerType, to onFinish.
 * TrailerTypeItem draws a radio row. Feature rows reuse it unchanged, and truck type rows add an
 * icon through its trailing slot.
 */
package net.talladex.carrier.ui.fleet.trailerType

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.ui.fleet.truckType.NewTag
import net.talladex.carrier.ui.fleet.truckType.finishTrailerType
import net.talladex.carrier.ui.theme.textStyle14Normal
import org.koin.compose.viewmodel.koinViewModel

/**
 * The trailer types of the chosen truck type. One with features leads on to them, one without
 * finishes the choice.
 */
@Composable
fun TrailerTypeScreen(
    trailerList: List<LoaderTypeTree>,
    selectedTruckType: LoaderTypeTree,
    isEdit: Boolean,
    nextScreen: String,
    plateNumber: String,
    smartCardNumber: String,
    onBack: () -> Unit,
    onNextClick: (List<LoaderTypeTree>, LoaderTypeTree, LoaderTypeTree, Boolean, String?, String?, String?) -> Unit,
    onFinish: (LoaderTypeTree?, Boolean, String, String, String?) -> Unit,
    viewModel: TrailerTypeViewModel = koinViewModel()
) {
    val state = viewModel.uiState.collectAsState()
    // Runs once per entry into the composition; the view model builds its items from these two
    // arguments.
    LaunchedEffect(Unit) { viewModel.submitLoaderList(trailerList, selectedTruckType) }
    // Both flag effects also run at first composition with the initial values, and again each time
    // their flag changes. The called functions receive the state together with the view model.
    LaunchedEffect(state.value.shouldGotoNext) {
        goToNextScreen(onNextClick, selectedTruckType, isEdit, nextScreen, plateNumber, smartCardNumber, viewModel, state)
    }
    LaunchedEffect(state.value.shouldFinish) {
        finishTrailerType(state, viewModel, onFinish, isEdit, nextScreen, plateNumber, smartCardNumber)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarWithBackButton(title = stringResource(R.string.trailer_type), onBackClick = onBack)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The test tag comes from the item's key, for example "trailerTypeXRadioButton" for
            // key "X".
            itemsIndexed(state.value.itemList) { index, item ->
                TrailerTypeItem(
                    item.title, index == state.value.selectedIndex, item.isNew, { viewModel.selectItem(index) },
                    Modifier.testTag("trailerType" + item.key + "RadioButton")
                )
            }
        }
    }
}

/**
 * One trailer type: its radio button, name and the new tag, then what [trailing] adds (a truck
 * type's icon).
 */
@Composable
fun TrailerTypeItem(
    title: String,
    isSelected: Boolean,
    isNew: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    trailing: @Composable RowScope.() -> Unit = {}
) {
    // The caller's modifier comes first, so its test tag covers the whole row. Because clickable
    // comes before padding, the padded area also responds to taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The radio button has the same handler as the row, so a tap on either one selects the
        // item.
        RadioButton(selected = isSelected, onClick = onClick)
        Text(text = title, style = textStyle14Normal, color = colorResource(R.color.neutral100))
        if (isNew) NewTag()
        // The trailing content goes last in the RowScope, so it can use weight to push itself to
        // the row's end.
        trailing()
    }
}

/**
 * One trailer feature, drawn as a trailer type row is.
 */
@Composable
fun TrailerFeatureItem(title: String, isSelected: Boolean, isNew: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // No trailing content is passed, so the default empty lambda leaves the row without an icon.
    TrailerTypeItem(title, isSelected, isNew, onClick, modifier)
}
