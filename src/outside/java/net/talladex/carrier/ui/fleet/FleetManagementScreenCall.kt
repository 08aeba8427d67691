/*
 * Invokes FleetManagementScreen and passes each of its fourteen constructor values through under
 * the same parameter name. The screen can therefore be held as an object and composed later by
 * calling it with no arguments.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.runtime.Composable
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.util.compose.SnackbarPublisherImpl

/**
 * The three submit callbacks have the function types that FleetManagementScreenContent invokes.
 * There, the trailing Boolean and Strings carry the edit flag, nextScreen, the generated plate
 * number and the smart number. The pop and keep-update callbacks match those used by
 * LoaderSubmitCompletion.
 */
internal class FleetManagementScreenCall(
    private val isEdit: Boolean,
    private val initialPlateNumber: String?,
    private val currentLoader: LoaderType?,
    private val initialSmartCardNumber: String?,
    private val toastText: String?,
    private val onLoaderTypeSelected: (LoaderType, String?, String?, String?) -> Unit,
    private val onBack: () -> Unit,
    private val onLoaderSubmit: (List<LoaderTypeTree>, Boolean, String?, String?, String?) -> Unit,
    private val onTruckSubmit: (LoaderTypeTree, List<LoaderTypeTree>, Boolean, String?, String?, String?) -> Unit,
    private val onTrailerSubmit: (LoaderTypeTree,LoaderTypeTree,List<LoaderTypeTree>,Boolean,String?,String?,String?) -> Unit,
    private val onTruckSubmitPop : () -> Unit,
    private val onTruckSubmitKeepUpdate : () -> Unit,
    private val snackbarPublisher: SnackbarPublisherImpl,
    private val viewModel: FleetManagementViewModel
) {
    /**
     * Adds no state or logic of its own. Every value reaches FleetManagementScreen unchanged, so
     * all behaviour is decided there.
     */
    @Composable
    operator fun invoke() {
        FleetManagementScreen(
            isEdit = isEdit,
            initialPlateNumber = initialPlateNumber,
            currentLoader = currentLoader,
            initialSmartCardNumber = initialSmartCardNumber,
            toastText = toastText,
            onLoaderTypeSelected = onLoaderTypeSelected,
            onBack = onBack,
            onLoaderSubmit = onLoaderSubmit,
            onTruckSubmit = onTruckSubmit,
            onTrailerSubmit = onTrailerSubmit,
            onTruckSubmitPop = onTruckSubmitPop,
            onTruckSubmitKeepUpdate = onTruckSubmitKeepUpdate,
            snackbarPublisher = snackbarPublisher,
            viewModel = viewModel
        )
    }
}
