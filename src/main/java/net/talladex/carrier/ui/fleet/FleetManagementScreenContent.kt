/*
 * Builds the fleet screen's body: a scrolling column with the truck/trailer picker, the plate
 * number input and an optional smart number field, above a submit button pinned at the bottom, all
 * inside a loading and error box for the loader options fetch. Screen data is read from the shared
 * State<FleetManagementScreenState>, and each edit is sent to FleetManagementViewModel as a
 * FleetEvent through plateLetterChanged or loadStep in a launched coroutine, so fields change only
 * once the view model writes new state. The confirm dialog and the plate letter sheet are shown or
 * hidden through caller-owned MutableState flags that this class flips. Submitting takes two
 * steps: the button opens a dialog, and only the dialog's action launches SUBMIT_LOADERS, whose
 * failure brings up an error sheet that can retry it.
 */
package net.talladex.carrier.ui.fleet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.ui.components.AppTextField
import net.talladex.carrier.ui.components.BoxWithLoading
import net.talladex.carrier.ui.components.Keyboard
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.dialogs.AppDialog
import net.talladex.carrier.ui.theme.textStyle12Normal

/**
 * All inputs come in through the constructor, so invoke needs only the scaffold padding. The two
 * visibility flags and the shared letter flow are owned by whoever builds this object; this class
 * only sets them or emits into them.
 */
internal class FleetManagementScreenContent(
    private val model: FleetManagementViewModel,
    private val isEdit: Boolean,
    private val state: State<FleetManagementScreenState>,
    private val scope: CoroutineScope,
    private val keyboardState: State<Keyboard>,
    private val onLoaderSubmit: (List<LoaderTypeTree>, Boolean, String?, String?, String?) -> Unit,
    private val nextScreen: String?,
    private val onTruckSubmit: (LoaderTypeTree, List<LoaderTypeTree>, Boolean, String?, String?, String?) -> Unit,
    private val onTrailerSubmit: (LoaderTypeTree, LoaderTypeTree, List<LoaderTypeTree>, Boolean, String?, String?, String?) -> Unit,
    private val imageLoader: ImageLoader,
    private val eventFlowState: MutableState<MutableSharedFlow<String?>>,
    private val isLetterSheetVisible: MutableState<Boolean>,
    private val isDialogVisible: MutableState<Boolean>
) {
    /**
     * Reads of state.value during composition subscribe this composition to the state, so each
     * update from the view model recomposes the parts that read it.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val isLoadingLoaders = state.value.isLoadingLoaders
        val loadersHasError = state.value.loadersHasError
        val loadersErrorType = state.value.loadersErrorType
        // BoxWithLoading gets the loading flag, error flag and error type from state. Its retry
        // runs FETCH_LOADERS_OPTIONS again, which is also the step
        // FleetManagementScreenInitializer starts with. The retry runs in viewModelScope, so
        // leaving this composition does not cancel it.
        BoxWithLoading(
            isLoading = isLoadingLoaders,
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            hasLoadingError = loadersHasError,
            apiError = loadersErrorType,
            onRetry = remember(model) {
                {
                    model.viewModelScope.launch {
                        model.loadStep(
                            FleetEvent.ScreenAppearance.FETCH_LOADERS_OPTIONS
                        )
                    }
                    // The trailing Unit makes the remembered lambda return Unit rather than the
                    // Job that launch returns.
                    Unit
                }
            }
        ) {
            // The outer column splits the screen in two. The weighted scrolling part takes all the
            // height that is left, so the divider and submit button stay fixed at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) limits this column to the height that remains above the button area,
                // and verticalScroll needs that limit to scroll instead of growing. The 32 dp
                // spacing separates the picker, plate and smart number blocks.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // Hides the truck/trailer picker whenever keyboardState is Opened, which
                    // leaves room for the plate and smart number fields while typing. The picker
                    // animates back for any other keyboard state.
                    AnimatedVisibility(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        visible = keyboardState.value != Keyboard.Opened
                    ) {
                        val truckType = state.value.truckType
                        val trailerType = state.value.trailerType
                        val trailerFeature = state.value.trailerFeature
                        // The three submit actions are remembered with state and model among their
                        // keys. They read state.value only when tapped, so each tap sends the
                        // current loaders, types and smart number, not values captured when the
                        // lambda was created.
                        val onLoaderSubmitAction = remember(
                            onLoaderSubmit,
                            state,
                            isEdit,
                            nextScreen,
                            model
                        ) {
                            {
                                // Passes the whole loaders list, the edit flag, nextScreen, a
                                // plate string from generatePlateNumber(withLetter = true) and the
                                // current smart number. The handler therefore receives the plate
                                // typed so far along with the choices.
                                onLoaderSubmit(
                                    state.value.loaders,
                                    isEdit,
                                    nextScreen,
                                    model.generatePlateNumber(withLetter = true),
                                    state.value.smartNumber
                                )
                            }
                        }
                        val onTruckSubmitAction =
                            remember(
                                state,
                                onTruckSubmit,
                                isEdit,
                                nextScreen,
                                model
                            ) {
                                {
                                    val truck = state.value.truckType
                                    // Does nothing until a truck type has been chosen. After that
                                    // it passes the truck and its children, so the options for the
                                    // next step come from that truck's subtree.
                                    if (truck != null) {
                                        onTruckSubmit(
                                            truck,
                                            truck.children,
                                            isEdit,
                                            nextScreen,
                                            model.generatePlateNumber(withLetter = true),
                                            state.value.smartNumber
                                        )
                                    }
                                }
                            }
                        val onTrailerSubmitAction =
                            remember(state, onTrailerSubmit, isEdit, nextScreen, model) {
                                {
                                    val trailer = state.value.trailerType
                                    // Acts only once a trailer type exists and passes that
                                    // trailer's children as the choices. truckType must also be
                                    // non-null at this point, because it is unwrapped with !!.
                                    if (trailer != null) {
                                        onTrailerSubmit(
                                            state.value.truckType!!,
                                            trailer,
                                            trailer.children,
                                            isEdit,
                                            nextScreen,
                                            model.generatePlateNumber(withLetter = true),
                                            state.value.smartNumber
                                        )
                                    }
                                }
                            }

                        // Each tile moves one level down the LoaderTypeTree. The truck tile sends
                        // the full loader list, the trailer tile sends the chosen truck's
                        // children, and the feature tile sends the chosen trailer's children.
                        TruckTrailerComponent(
                            modifier = Modifier.testTag("truckTrailerComponent"),
                            truckType = truckType,
                            trailerType = trailerType,
                            trailerFeature = trailerFeature,
                            onTruckTypeClick = onLoaderSubmitAction,
                            onTrailerTypeClick = onTruckSubmitAction,
                            onTrailerFeatureClick = onTrailerSubmitAction,
                            imageLoader = imageLoader
                        )
                    }

                    val plateFirstNumber = state.value.plateFirstNumber
                    val plateMiddleNumber = state.value.plateMiddleNumber
                    val plateCityCode = state.value.plateCityCode
                    val isPlateNumberPublic = state.value.isPlateNumberPublic
                    val isPlateNumberInvalid = state.value.isPlateNumberInvalid
                    val plateLetter = state.value.plateLetter

                    // The three plate text callbacks differ only in the ChangeType they send. Each
                    // keystroke launches plateLetterChanged in viewModelScope. The values shown
                    // come from state, so a field changes only after the view model writes the new
                    // part back.
                    val onFirstNumberChanged =
                        remember(model) {
                            {
                                it: String ->
                                model.viewModelScope.launch {
                                    model
                                        .plateLetterChanged(
                                            it,
                                            FleetEvent.ChangeType.PLATE_ONE
                                        )
                                }
                                Unit
                            }
                        }
                    val onCityCodeChanged =
                        remember(model) {
                            { it: String ->
                                model.viewModelScope.launch {
                                    model
                                        .plateLetterChanged(
                                            it,
                                            FleetEvent.ChangeType.PLATE_CITY_CODE
                                        )
                                }
                                Unit
                            }
                        }
                    val onMiddleNumberChanged =
                        remember(model) {
                            { it: String ->
                                model.viewModelScope.launch {
                                    model
                                        .plateLetterChanged(
                                            it,
                                            FleetEvent.ChangeType.PLATE_TWO
                                        )
                                }
                                Unit
                            }
                        }
                    // Opening the letter picker is purely local: this sets the shared flag, and
                    // the sheet near the end of this method is composed while the flag stays true.
                    val onLetterClick = remember { { isLetterSheetVisible.value = true } }
                    // PlateNumber sits outside AnimatedVisibility, so it stays visible while the
                    // keyboard is open. plateLetterFlow is the same shared flow the letter sheet
                    // emits into, so a picked letter reaches PlateNumber directly as well as
                    // through state.plateLetter.
                    PlateNumber(
                        modifier = Modifier.testTag("plateNumber"),
                        firstNumber = plateFirstNumber,
                        plateLetter = plateLetter,
                        middleNumber = plateMiddleNumber,
                        cityCode = plateCityCode,
                        onFirstNumberChange = onFirstNumberChanged,
                        onCityCodeChange = onCityCodeChanged,
                        onMiddleNumberChange = onMiddleNumberChanged,
                        isError = isPlateNumberPublic,
                        isInvalid = isPlateNumberInvalid,
                        plateLetterFlow = eventFlowState.value,
                        onPlateLetterClick = onLetterClick
                    )

                    // The smart number block is composed only after a truck type is chosen, and it
                    // is skipped when that truck's key equals 14. With no truck, nothing renders
                    // here.
                    val truckType = state.value.truckType
                    val isTruckKey14 = truckType != null && truckType.key == 14L
                    truckType?.let {
                        if (!isTruckKey14) {
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Smart number edits take the same path as the plate parts, using
                                // ChangeType.SMART_NUMBER, and isSmartNumberInvalid from state is
                                // passed as isError.
                                AppTextField(
                                    modifier =
                                    Modifier
                                        .testTag("smartNumberField"),
                                    label = stringResource(R.string.fleet_smart_number),
                                    value = state.value.smartNumber,
                                    onValueChange = remember(model) {
                                        {
                                            model.viewModelScope.launch {
                                                model.plateLetterChanged(
                                                    it,
                                                    FleetEvent.ChangeType.SMART_NUMBER
                                                )
                                            }
                                            Unit
                                        }
                                    },
                                    painter = painterResource(R.drawable.ic_user_information),
                                    placeholder =
                                    stringResource(
                                        R.string.smart_number_placeholder
                                    ),
                                    keyBoardType = KeyboardType.Number,
                                    isError = state.value.isSmartNumberInvalid
                                )
                                // Pairs a 14 dp warning icon with the smart card note, both tinted
                                // neutral80. The icon has a null content description, so only the
                                // text is announced.
                                Row(
                                    modifier =
                                        Modifier
                                            .padding(top = 8.dp)
                                            .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Icon(
                                        modifier = Modifier.size(14.dp),
                                        painter = painterResource(R.drawable.ic_warn),
                                        contentDescription = null,
                                        tint = colorResource(R.color.neutral80)
                                    )
                                    Text(
                                        modifier = Modifier.padding(start = 4.dp),
                                        text =
                                        stringResource(
                                            R.string.fleet_smart_card_number_warning
                                        ),
                                        style = textStyle12Normal,
                                        color = colorResource(R.color.neutral80),
                                        textAlign = TextAlign.Start
                                    )
                                }
                            }
                        }
                    }
                }

                // This bottom area sits outside the scrolling column, so the divider and button
                // stay in place while the form scrolls.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HorizontalDivider(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                        color = colorResource(R.color.neutral20)
                    )
                    // The button only opens the confirm dialog; nothing is sent until the dialog's
                    // action runs. isSaveButtonEnabled from state keeps the button disabled until
                    // the view model allows a save.
                    PrimaryButton(
                        modifier =
                        Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .testTag("submitButton"),
                        text = stringResource(R.string.submit_changes),
                        onClick = remember { { isDialogVisible.value = true } },
                        enabled = state.value.isSaveButtonEnabled
                    )
                }

                // The dialog is composed only while isDialogVisible is true. Dismissing it clears
                // the flag without submitting.
                if (isDialogVisible.value) {
                    AppDialog(
                        onDismissRequest =
                        remember {
                            {
                                isDialogVisible.value = false
                            }
                        },
                        properties = DialogProperties()
                    ) {
                        // Confirming launches SUBMIT_LOADERS and closes the dialog at once,
                        // without waiting for the result. A failure returns through
                        // loaderSubmitHasError below, and success is handled where
                        // isLoaderSubmitSuccessful is read, as in LoaderSubmitCompletion.
                        DialogContent(
                            dialogType = DialogType.SUBMIT_CHANGES,
                            onActionClick = {
                                model.viewModelScope.launch {
                                    model.loadStep(
                                        FleetEvent.ScreenAppearance.SUBMIT_LOADERS
                                    )
                                }
                                isDialogVisible.value = false
                            }
                        )
                    }
                }
            }
            // The letter sheet is composed while the flag is true and opens with the letter
            // currently held in state.
            if (isLetterSheetVisible.value) {
                val plateLetterValue = state.value.plateLetter
                val modifier =
                    Modifier
                        .testTag("plateLetterBottomSheet")
                // Picking a letter does three things in order: it sends the letter to the view
                // model, emits it on the shared flow and closes the sheet. Unlike the other edits,
                // the view model call is launched in the passed scope rather than viewModelScope.
                val onLetterChanged =
                    remember(scope, model) {
                        {
                            letter: String ->
                            scope.launch {
                                model.plateLetterChanged(
                                    letter,
                                    FleetEvent.ChangeType.PLATE_LETTER
                                )
                            }
                            // tryEmit does not suspend. If the flow cannot take the letter
                            // immediately, it returns false and the letter is not delivered this
                            // way; the result is ignored, so the sheet still closes.
                            eventFlowState.value
                                .tryEmit(letter)
                            isLetterSheetVisible.value = false
                            Unit
                        }
                    }
                // Dismissing closes the sheet and leaves the letter unchanged.
                val onDismiss = remember { { isLetterSheetVisible.value = false } }
                PlateLetterBottomSheet(
                    modifier = modifier,
                    selectedLetter = plateLetterValue,
                    onDismiss = onDismiss,
                    onConfirm = onLetterChanged
                )
            }
            // The sheet is shown while loaderSubmitHasError is set in state, and nothing local
            // hides it. Dismiss asks the view model through DISMISS_LOADER_ERROR_REQUEST, and the
            // sheet stays until state changes. Retry sends SUBMIT_LOADERS again.
            if (state.value.loaderSubmitHasError) {
                ApiErrorBottomSheet(
                    errorType = state.value.loaderSubmitErrorType,
                    onDismiss = remember(
                        model
                    ) { { model.viewModelScope.launch { model.loadStep(FleetEvent.ScreenAppearance.DISMISS_LOADER_ERROR_REQUEST) } } },
                    onRetry = remember(model) {
                        { model.viewModelScope.launch { model.loadStep(FleetEvent.ScreenAppearance.SUBMIT_LOADERS) } }
                    }
                )
            }
        }
        // When not editing, an empty BackHandler consumes the system back press, so back does
        // nothing on this screen. In edit mode, back is left to other handlers.
        if (!isEdit) {
            BackHandler {
                // Do nothing
            }
        }
    }
}
