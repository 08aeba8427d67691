/*
 * Turns one-shot flags in the truck, trailer type and trailer feature screen states into callback
 * calls. Each function checks its flag, passes the current selection and the caller's edit and
 * screen arguments to the callback, and then asks the view model to clear that flag. The flag is
 * cleared only after the callback has run and only when the flag was set, so calling a function
 * while its flag is false does nothing. If a flag were left set, the next call would fire the
 * callback again.
 */
package net.talladex.carrier.ui.fleet.truckType

import androidx.compose.runtime.State
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureScreenState
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeScreenState
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel

/**
 * Passes the children of the selected loader as the trailer types for the next step. The non-null
 * smartCardNumber is passed on as the callback's nullable argument.
 */
fun navigateTruckTypeNext(
    truckTypeScreenState: State<TruckTypeScreenState>,
    model: TruckTypeViewModel,
    onNextClick: (
        trailerTypes: List<LoaderTypeTree>,
        selectedTruckType: LoaderTypeTree?,
        isEdit: Boolean,
        nextScreen: String,
        plateNumber: String,
        smartCardNumber: String?
    ) -> Unit,
    isEdit: Boolean,
    nextScreen: String,
    plateNumber: String,
    smartCardNumber: String
) {
    // selectedLoader must be non-null whenever shouldGotoNext is true; otherwise the double-bang
    // assertions throw before the callback runs.
    if (truckTypeScreenState.value.shouldGotoNext) onNextClick(
        truckTypeScreenState.value.selectedLoader!!.children,
        truckTypeScreenState.value.selectedLoader!!,
        isEdit,
        nextScreen,
        plateNumber,
        smartCardNumber
    )
        .also { model.consumeNavigation() }
}

/**
 * Unlike the other three functions, this one resets the flag by writing into the model's state
 * itself instead of calling a consume method.
 */
internal fun finishTrailerFeature(
    trailerFeatureScreenState: State<TrailerFeatureScreenState>,
    model: TrailerFeatureViewModel,
    onFinish: (
        selectedTrailerFeature: LoaderTypeTree?,
        isEdit: Boolean,
        nextScreen: String,
        plateNumber: String,
        smartCardNumber: String?
    ) -> Unit,
    isEdit: Boolean,
    nextScreen: String,
    plateNumber: String,
    smartCardNumber: String
) {
    if (trailerFeatureScreenState.value.shouldFinish) onFinish(
        trailerFeatureScreenState.value.selectedTrailerFeature,
        isEdit,
        nextScreen,
        plateNumber,
        smartCardNumber
    )
        .also {
            // Copies the current state with only shouldFinish changed, so every other field keeps
            // its value.
            model._uiState.value = model._uiState.value.copy(shouldFinish = false)
        }
}

fun finishTrailerType(
    trailerTypeUiState: State<TrailerTypeScreenState>,
    model: TrailerTypeViewModel,
    onFinish: (
        selectedTrailerType: LoaderTypeTree?,
        isEdit: Boolean,
        nextScreen: String,
        plateNumber: String,
        smartCardNumber: String?
    ) -> Unit,
    isEdit: Boolean,
    nextScreen: String,
    plateNumber: String,
    smartCardNumber: String
) {
    // The selection may be null here and is passed through unchecked, unlike in
    // navigateTruckTypeNext.
    if (trailerTypeUiState.value.shouldFinish) onFinish(
        trailerTypeUiState.value.selectedLoader,
        isEdit,
        nextScreen,
        plateNumber,
        smartCardNumber
    ).also { model.consumeNavigation() }
}

fun finishTruckType(
    truckTypeScreenState: State<TruckTypeScreenState>,
    model: TruckTypeViewModel,
    onFinish: (
        selectedTruckType: LoaderTypeTree?,
        isEdit: Boolean,
        nextScreen: String,
        plateNumber: String,
        smartCardNumber: String?
    ) -> Unit,
    isEdit: Boolean,
    nextScreen: String,
    plateNumber: String,
    smartCardNumber: String
) {
    if (truckTypeScreenState.value.shouldFinish) onFinish(
        truckTypeScreenState.value.selectedLoader,
        isEdit,
        nextScreen,
        plateNumber,
        smartCardNumber
    )
        .also {
            model.consumeNavigation()
        }
}
