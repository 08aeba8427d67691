/*
 * Turns the view model's forward-navigation request into a call to onNextClick. When
 * shouldGotoNext is set, it passes onNextClick the selected loader's children, the caller's truck
 * type, the edit flag and the plate and card numbers. Afterwards it tells the view model the
 * request has been handled.
 */
package net.talladex.carrier.ui.fleet.trailerType

import androidx.compose.runtime.State

import net.talladex.carrier.domain.model.LoaderTypeTree

// Navigates on once the view model asks for it, then clears the request.
fun goToNextScreen(
    onNextClick: (children: List<LoaderTypeTree>, selectedTruckType: LoaderTypeTree, selectedLoader: LoaderTypeTree, isEdit: Boolean, nextScreen: String?, plateNumber: String?, smartCardNumber: String?) -> Unit,
    selectedTruckType: LoaderTypeTree,
    isEdit: Boolean,
    nextScreen: String,
    plateNumber: String,
    smartCardNumber: String,
    viewModel: TrailerTypeViewModel,
    state: State<TrailerTypeScreenState>
) {
    if (state.value.shouldGotoNext) {
        // selectedLoader is non-null here because selectItem sets it in the same update that turns
        // shouldGotoNext on.
        val loaderList = state.value.selectedLoader!!
        onNextClick(loaderList.children, selectedTruckType, state.value.selectedLoader!!, isEdit, nextScreen, plateNumber, smartCardNumber)
        // Clearing the flag afterwards stops the same selection from navigating again when this
        // runs with unchanged state.
        viewModel.consumeNavigation()
    }
}
