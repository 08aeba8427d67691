/*
 * Hosts the fleet screen. It collects the view model's state, runs one-time setup, and hands the
 * submit-success flag to LoaderSubmitCompletion. The toolbar is built here and the body by
 * FleetManagementScreenContent. The coroutine scope, keyboard state, image loader, letter event
 * flow and the sheet and dialog visibility flags are all created here and passed to the content,
 * so those pieces work on one shared copy. Only onBack is wired here directly: the submit
 * callbacks go to the content and the pop or keep-update callbacks go to the completion step.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import coil.ImageLoader
import kotlinx.coroutines.flow.MutableSharedFlow
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.components.keyboardAsState
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.util.compose.SnackbarPublisherImpl
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FleetManagementScreen(
    isEdit: Boolean,
    nextScreen: String,
    initialPlateNumber: String?,
    currentLoader: LoaderType?,
    initialSmartCardNumber: String?,
    toastText: String,
    onBack: () -> Unit,
    onLoaderSubmit: (List<LoaderTypeTree>, Boolean, String?, String?, String?) -> Unit,
    onTruckSubmit: (LoaderTypeTree, List<LoaderTypeTree>, Boolean, String?, String?, String?) -> Unit,
    onTrailerSubmit: (LoaderTypeTree, LoaderTypeTree, List<LoaderTypeTree>, Boolean, String?, String?, String?) -> Unit,
    onTruckSubmitPop: () -> Unit,
    onTruckSubmitKeepUpdate: () -> Unit,
    snackbarPublisher: SnackbarPublisherImpl = koinInject(),
    viewModel: FleetManagementViewModel = koinViewModel()
) {
    // The State object itself, not its current value, is passed on, so the completion step and the
    // content read the latest value whenever they look.
    val state = viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val keyboardState = keyboardAsState()
    val imageLoader: ImageLoader = koinInject()
    // Remembered so one flow instance lives across recompositions; its one-slot buffer keeps the
    // letter picked in the sheet until PlateNumber's collector takes it.
    val eventFlowState = remember { mutableStateOf(MutableSharedFlow<String?>(extraBufferCapacity = 1)) }
    // Hoisted here and remembered so the letter sheet and the dialog stay open or closed across
    // recompositions.
    val isLetterSheetVisible = remember { mutableStateOf(false) }
    val isDialogVisible = remember { mutableStateOf(false) }
    SentryBreadcrumbTracker("FleetManagementScreen")

    // Keyed on Unit, so setup runs once when the screen enters composition. The initial plate,
    // smart card, loader and edit values it captures are not re-read if they change later.
    LaunchedEffect(Unit) {
        FleetManagementScreenInitializer(initialPlateNumber, initialSmartCardNumber, currentLoader, viewModel, isEdit).run()
    }
    // Re-runs whenever the flag changes, but only true navigates.
    LaunchedEffect(state.value.isLoaderSubmitSuccessful) {
        LoaderSubmitCompletion(
            nextScreen, onTruckSubmitKeepUpdate, onTruckSubmitPop, isEdit, snackbarPublisher, toastText, viewModel, state
        ).run()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.your_truck)) },
                navigationIcon = {
                    if (state.value.shouldShowBackButton) {
                        IconButton(onClick = onBack) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }
            )
        }
    ) { innerPadding ->
        FleetManagementScreenContent(
            viewModel, isEdit, state, scope, keyboardState, onLoaderSubmit, nextScreen, onTruckSubmit, onTrailerSubmit,
            imageLoader, eventFlowState, isLetterSheetVisible, isDialogVisible
        )(innerPadding)
    }
}
