package net.talladex.carrier.ui.fleet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.components.keyboardAsState
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.util.compose.SnackbarPublisherImpl
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent.get

/**
 * Screen for adding or editing a truck. Navigation to the type pickers and what happens after a
 * successful submit are left to the caller's callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FleetManagementScreen(
    isEditMode: Boolean,
    source: String,
    loaderType: LoaderType,
    loaderId: String,
    plate: String,
    onHintClicked: (String, String, String, String) -> Unit,
    onBackClicked: () -> Unit,
    onTruckTypeClicked: (String, Boolean, LoaderTypeTree?, LoaderTypeTree?, LoaderTypeTree?) -> Unit,
    onTrailerTypeClicked: (String, Boolean, LoaderTypeTree?, LoaderTypeTree?, LoaderTypeTree?, List<LoaderTypeTree>) -> Unit,
    onTrailerFeatureClicked: (String, Boolean, LoaderTypeTree?, LoaderTypeTree?, LoaderTypeTree?, List<LoaderTypeTree>, List<LoaderTypeTree>) -> Unit,
    onTruckSubmitPop: () -> Unit,
    onTruckSubmitKeepUpdate: () -> Unit,
    snackbarPublisher: SnackbarPublisherImpl = koinInject(),
    viewModel: FleetManagementViewModel = koinViewModel()
) {
    // Every plate field and type card is read back from this state, so edits only show once the
    // view model updates it.
    val uiState by viewModel.state.collectAsState()
    var showPlateLetterSheet by remember { mutableStateOf(false) }
    var isSubmitted by remember { mutableStateOf(false) }
    // Remembered so one flow instance lives across recompositions. It has no replay, so a letter
    // emitted before PlateNumber starts collecting is lost.
    val plateLetterFlow by remember { mutableStateOf(MutableSharedFlow<String?>()) }
    val scope = rememberCoroutineScope()
    val imageLoader: ImageLoader = get(ImageLoader::class.java)
    val isKeyboardVisible by keyboardAsState()
    SentryBreadcrumbTracker("FleetManagementScreen")

    // Runs once per entry into composition. Recompositions do not re-run init.
    LaunchedEffect(Unit) {
        viewModel.init(loaderId, plate, loaderType, isEditMode)
    }

    // Resolved outside the effect because stringResource can only be called during composition.
    val truckChangedMessage = stringResource(R.string.truck_changed_successfully)
    // Re-runs whenever the flag changes, but only true shows the snackbar and navigates.
    LaunchedEffect(uiState.isLoaderSubmitSuccessful) {
        if (uiState.isLoaderSubmitSuccessful == true) {
            snackbarPublisher.showSnackbar(truckChangedMessage)
            if (isEditMode) onTruckSubmitPop() else onTruckSubmitKeepUpdate()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.your_truck)) },
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            onHintClicked(
                                uiState.firstNumber,
                                uiState.plateLetter,
                                uiState.middleNumber,
                                uiState.cityCode
                            )
                        }
                    ) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp)
        ) {
            // The trailer picker gets the truck's children as options, and the feature picker also
            // gets the trailer's children. A null parent gives an empty list.
            TruckTrailerComponent(
                truckType = uiState.truckType,
                trailerType = uiState.trailerType,
                trailerFeature = uiState.trailerFeature,
                onTruckTypeClick = {
                    onTruckTypeClicked(
                        source,
                        isEditMode,
                        uiState.truckType,
                        uiState.trailerType,
                        uiState.trailerFeature
                    )
                },
                onTrailerTypeClick = {
                    onTrailerTypeClicked(
                        source,
                        isEditMode,
                        uiState.truckType,
                        uiState.trailerType,
                        uiState.trailerFeature,
                        uiState.truckType?.children.orEmpty()
                    )
                },
                onTrailerFeatureClick = {
                    onTrailerFeatureClicked(
                        source,
                        isEditMode,
                        uiState.truckType,
                        uiState.trailerType,
                        uiState.trailerFeature,
                        uiState.truckType?.children.orEmpty(),
                        uiState.trailerType?.children.orEmpty()
                    )
                },
                imageLoader = imageLoader,
                modifier = Modifier
            )
            // Plate errors are hidden until the user has pressed submit once. isSubmitted is never
            // set back to false.
            PlateNumber(
                firstNumber = uiState.firstNumber,
                plateLetter = uiState.plateLetter,
                middleNumber = uiState.middleNumber,
                cityCode = uiState.cityCode,
                onFirstNumberChange = viewModel::onFirstNumberChange,
                onMiddleNumberChange = viewModel::onMiddleNumberChange,
                onCityCodeChange = viewModel::onCityCodeChange,
                isError = uiState.isPublicPlate,
                isInvalid = isSubmitted && uiState.isPlateInvalid,
                plateLetterFlow = plateLetterFlow,
                onPlateLetterClick = { showPlateLetterSheet = true }
            )
            Spacer(modifier = Modifier.weight(1f))
            // The button is removed while the keyboard is visible and disabled while loading, so
            // submit cannot be pressed in those states.
            if (!isKeyboardVisible) {
                Button(
                    onClick = {
                        isSubmitted = true
                        viewModel.submit()
                    },
                    enabled = !uiState.isLoading,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.submit))
                }
            }
        }
        // The sheet is removed first, then the view model is updated, then the letter is emitted.
        // The emit suspends until PlateNumber's collector receives it, which then moves focus to
        // the middle number.
        if (showPlateLetterSheet) {
            PlateLetterBottomSheet(
                modifier = Modifier,
                selectedLetter = uiState.plateLetter,
                onConfirm = { letter ->
                    showPlateLetterSheet = false
                    viewModel.onPlateLetterChange(letter)
                    scope.launch { plateLetterFlow.emit(letter) }
                },
                onDismiss = { showPlateLetterSheet = false }
            )
        }
    }
}
