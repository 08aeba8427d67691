/*
 * Builds the home activity's Compose content and ties it to HomeViewModel. The nav controller,
 * built over a bottom-sheet navigator, is handed to the activity together with a DeepLinkManager
 * wrapped around it. Snackbar messages flow from the view model into one pending slot and are
 * shown one at a time. Each should-flag of the UI state keys its own effect, which calls the
 * matching activity method. Sentry follows destination changes only between resume and pause.
 */
package net.talladex.carrier.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import net.talladex.carrier.ui.dialogs.DialogHost
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import io.sentry.android.navigation.SentryNavigationListener
import net.talladex.carrier.domain.model.SnackBarData
import net.talladex.carrier.ui.components.findActivity
import net.talladex.carrier.util.navigation.DeepLinkNavigator
import org.koin.androidx.compose.koinViewModel

/**
 * The activity's whole content: the navigation graph with its bottom sheet, and the snackbar host
 * that shows the view model's messages.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(context: Context, viewModelStoreOwner: ViewModelStoreOwner) {
    // The cast throws unless the hosting activity is HomeActivity, which holds the effect methods
    // and the navController and deepLinkManager fields set below.
    val activity = context.findActivity() as HomeActivity
    // Scoped to the owner passed in, not to the nearest one, so the view model lives as long as
    // that owner.
    val viewModel: HomeViewModel = koinViewModel(viewModelStoreOwner = viewModelStoreOwner)
    val snackBarHostState = remember { SnackbarHostState() }
    // Holds the pending message; null means nothing to show.
    val snackBarData = remember { mutableStateOf<SnackBarData?>(null) }
    // With the half-expanded step skipped, a sheet is either fully open or hidden.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // A new sheet state discards the old navigator, so the navigator always wraps the current one.
    val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }
    // Building the controller over the sheet navigator lets graph destinations show as bottom
    // sheets.
    val navController = rememberNavController(bottomSheetNavigator)

    // Sentry records each destination change while the screen is resumed.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on lifecycle and controller, so a new controller disposes the old observer and
    // listener before fresh ones are attached.
    DisposableEffect(lifecycle, navController) {
        val listener = SentryNavigationListener(enableNavigationBreadcrumbs = true, enableNavigationTracing = true)
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> navController.addOnDestinationChangedListener(listener)
                Lifecycle.Event.ON_PAUSE -> navController.removeOnDestinationChangedListener(listener)
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        // The listener is also removed here because disposal can happen while resumed, with no
        // pause event to remove it.
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
            lifecycle.removeObserver(observer)
        }
    }
    // Assigned on every recomposition, so the activity holds the current controller.
    activity.navController = navController
    // The manager is rebuilt only when the controller changes.
    activity.deepLinkManager = remember(navController) { DeepLinkManager(DeepLinkNavigator(activity, navController)) }

    // Each message replaces the pending one; a new value changes the key below, which cancels the
    // snackbar being shown and starts the new one, while a value equal to the pending one changes
    // nothing.
    LaunchedEffect(Unit) {
        viewModel.snackbarMessages.collect { snackBarData.value = it }
    }
    LaunchedEffect(snackBarData.value) {
        snackBarData.value?.let {
            // Suspends until the snackbar is dismissed or its action tapped; with a null
            // actionLabel there is no action button.
            val result = snackBarHostState.showSnackbar(it.message, it.actionLabel)
            if (result == SnackbarResult.ActionPerformed) it.action?.invoke()
            // Clearing the slot restarts the effect with null, which does nothing until the next
            // message.
            snackBarData.value = null
        }
    }

    // Each flag's effect acts, then reports back so the flag clears.
    val state = viewModel.uiState.collectAsState()
    // Each effect runs on first composition and again whenever its flag flips either way; it gets
    // the State object, so the activity reads the latest value when it runs.
    LaunchedEffect(state.value.shouldHandleUpdate) { activity.handleUpdateEffect(state) }
    LaunchedEffect(state.value.shouldHandleStoredDeepLink) { activity.handleStoredDeepLinkEffect(state) }
    LaunchedEffect(state.value.shouldNavigateToLogin) { activity.navigateToLoginEffect(state) }
    LaunchedEffect(state.value.shouldNavigateToLading) { activity.navigateToLadingEffect(state) }
    LaunchedEffect(state.value.shouldNavigateToCallResult) { activity.navigateToCallResultEffect(state) }
    LaunchedEffect(state.value.shouldShowScoreBalanceChangeDialog) { activity.showScoreBalanceChangeDialogEffect(state) }
    LaunchedEffect(state.value.shouldRegisterSMSBroadcastReceiver) { activity.registerSMSBroadcastReceiverEffect(state) }
    LaunchedEffect(state.value.shouldUnregisterSMSBroadcastReceiver) { activity.unregisterSMSBroadcastReceiverEffect(state) }

    // Later children draw on top: dialogs over the navigation graph, the snackbar over both.
    Box(Modifier.fillMaxSize()) {
        AppNavigation(bottomSheetNavigator, navController)
        DialogHost()
        SnackbarHost(snackBarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
