/*
 * Helpers for the trailer-feature screen. One forwards the list and the selected types to the view
 * model. The other hands over the selected feature once when the state asks the screen to finish.
 */
package net.talladex.carrier.ui.fleet.trailerFeature

import androidx.compose.runtime.State
import net.talladex.carrier.domain.model.LoaderTypeTree

fun launchSubmitLoaderList(
    viewModel: TrailerFeatureViewModel,
    loaderList: List<LoaderTypeTree>,
    selectedTruckType: LoaderTypeTree,
    selectedTrailerType: LoaderTypeTree
) {
    viewModel.submitLoaderList(loaderList, selectedTruckType, selectedTrailerType)
}

// Effects
fun finishTrailerFeatureIfRequested(
    state: State<TrailerFeatureScreenState>,
    viewModel: TrailerFeatureViewModel,
    onFinish: (LoaderTypeTree) -> Unit
) {
    if (state.value.shouldFinish) {
        onFinish(state.value.selectedTrailerFeature)
        // Clearing shouldFinish stops later calls, such as on recomposition, from passing the same
        // feature to onFinish again.
        viewModel._uiState.value = viewModel._uiState.value.copy(shouldFinish = false)
    }
}
