/*
 * Starts the fleet screen's work by launching two coroutines in viewModelScope. One seeds the view
 * model with the passed plate, smart card number, current loader and edit flag; the other fetches
 * the loader options.
 */
package net.talladex.carrier.ui.fleet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.LoaderType

internal class FleetManagementScreenInitializer(
    private val initialPlateNumber: String?,
    private val initialSmartCardNumber: String?,
    private val currentLoader: LoaderType?,
    private val viewModel: FleetManagementViewModel,
    private val isEdit: Boolean
) {
    fun run() {
        viewModel.viewModelScope.launch {
            viewModel.submitInitialState(
                initialPlateNumber = initialPlateNumber,
                initialSmartCardNumber = initialSmartCardNumber,
                currentLoader = currentLoader,
                isEdit = isEdit
            )
        }

        // This is a separate launch, so the options fetch does not wait for the seeding call to
        // finish.
        viewModel.viewModelScope.launch {
            viewModel.loadStep(
                FleetEvent.ScreenAppearance.FETCH_LOADERS_OPTIONS
            )
        }
    }
}
