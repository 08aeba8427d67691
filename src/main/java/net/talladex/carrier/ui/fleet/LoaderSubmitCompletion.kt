/*
 * Finishes a loader submission once the view model reports success. It navigates according to
 * nextScreen, shows a success snackbar in edit mode, and then reloads the loader options silently.
 * run returns at once while isLoaderSubmitSuccessful is false, so calling it before success has no
 * effect.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.enums.SnackBarType
import net.talladex.carrier.domain.model.SnackBarData
import net.talladex.carrier.util.compose.SnackbarPublisherImpl

class LoaderSubmitCompletion(
    private val nextScreen: String,
    private val onTruckSubmitKeepUpdate : () -> Unit,
    private val onTruckSubmitPop : () -> Unit,
    private val isEdit: Boolean,
    private val snackbarPublisher: SnackbarPublisherImpl,
    private val toastText: String,
    private val viewModel: FleetManagementViewModel,
    private val state: State<FleetManagementScreenState>
) {
    suspend fun run() {
        if (!state.value.isLoaderSubmitSuccessful) return

        // Only the exact string "KeepUpdate" selects the keep-update callback; any other value
        // pops.
        if (nextScreen == "KeepUpdate") {
            onTruckSubmitKeepUpdate()
        } else {
            onTruckSubmitPop()
        }

        if (isEdit) {
            snackbarPublisher.publish(
                SnackBarData(
                    message = toastText,
                    type = SnackBarType.Success
                )
            )
        }

        // The refetch runs in viewModelScope, not in the caller's coroutine, so run returns
        // without waiting for it.
        viewModel.viewModelScope.launch {
            viewModel.loadStep(
                FleetEvent.ScreenAppearance.FETCH_LOADERS_OPTIONS_SILENT
            )
        }
    }
}
