/*
 * Lists the features of a chosen trailer type and finishes the loader choice when one is picked.
 * The feature list and the chosen truck and trailer types are sent to the view model once, and its
 * itemList is rendered as radio rows. A tap calls selectItem with the row's index. When
 * shouldFinish changes, finishTrailerFeature receives the state together with the edit flag, the
 * next screen, and the plate and smart card numbers, and it reports through onFinish.
 */
package net.talladex.carrier.ui.fleet.trailerFeature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.ui.fleet.trailerType.TrailerFeatureItem
import net.talladex.carrier.ui.fleet.truckType.finishTrailerFeature
import org.koin.compose.viewmodel.koinViewModel

/**
 * The features of the chosen trailer type; picking one finishes the choice.
 */
@Composable
internal fun TrailerFeatureScreen(
    trailerFeatureList: List<LoaderTypeTree>,
    selectedTruckType: LoaderTypeTree,
    selectedTrailerType: LoaderTypeTree,
    isEdit: Boolean,
    nextScreen: String,
    plateNumber: String,
    smartCardNumber: String,
    onBack: () -> Unit,
    onFinish: (LoaderTypeTree?, Boolean, String, String, String?) -> Unit,
    viewModel: TrailerFeatureViewModel = koinViewModel()
) {
    val state = viewModel.uiState.collectAsState()
    // Runs once per entry into the composition, so a later change to these arguments is not sent
    // again.
    LaunchedEffect(Unit) { viewModel.submitLoaderList(trailerFeatureList, selectedTruckType, selectedTrailerType) }
    // This effect runs at first composition with the flag's initial value and again on each
    // change, so finishTrailerFeature sees both values.
    LaunchedEffect(state.value.shouldFinish) {
        finishTrailerFeature(state, viewModel, onFinish, isEdit, nextScreen, plateNumber, smartCardNumber)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarWithBackButton(title = stringResource(R.string.trailer_feature), onBackClick = onBack)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A row counts as selected when its index equals selectedIndex. The test tag is built
            // from the item's key; for example, key "X" gives "trailerFeatureXRadioButton".
            itemsIndexed(state.value.itemList) { index, item ->
                TrailerFeatureItem(
                    item.title, index == state.value.selectedIndex, item.isNew, { viewModel.selectItem(index) },
                    Modifier.testTag("trailerFeature" + item.key + "RadioButton")
                )
            }
        }
    }
}
