package net.talladex.carrier.ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import coil.RealImageLoader
import coil.request.ImageRequest
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeDialogState
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeViewModel
import net.talladex.carrier.ui.fleet.truckType.TruckTypeItemState
import net.talladex.carrier.ui.fleet.truckType.TruckTypeScreenState
import net.talladex.carrier.ui.fleet.truckType.TruckTypeViewModel

/**
 * Runs only when the state asks for update handling; the callbacks set Compose flags and store the
 * offered update in updateCallBack for the UI to read.
 */
private suspend fun HomeActivity.checkForUpdate(
    state: MutableState<HomeActivityState>,
    shouldShowForceUpdateDialog: MutableState<Boolean>,
    updateCallBack: MutableState<Any?>,
    shouldShowUpdateDialog: MutableState<Boolean>
) {
    if (state.value.shouldHandleUpdate) {
        val update = state.value.update
        // Both the update and its source must be non-null for the updater call; if either is null
        // the call is skipped, but the error-consume launch below still runs.
        val source = update?.source

            if (update != null && source != null) {
                // The forced callback raises the force-update flag and the regular one raises the
                // plain update flag; both store what they receive.
                appUpdater.handleUpdate(
                    activity = this,
                    update = update,
                    source = source,
                    forceUpdateCallback = {
                        shouldShowForceUpdateDialog.value = true
                        updateCallBack.value = it
                    },
                    regularUpdateCallback = { availableUpdate ->
                        shouldShowUpdateDialog.value = true
                        updateCallBack.value = availableUpdate
                    }
                )
            }

        // Launched in the view model's scope, so this function returns without waiting for it.
        viewModel.viewModelScope.launch {
            handleConsumeError(
                viewModel = viewModel
            )
        }
    }
}

/**
 * Starts two sibling coroutines; only the second Job is returned, so callers hold no handle on the
 * first.
 */
private suspend fun observeDataStores(
    scope: CoroutineScope,
    node: Any,
    coordinator: Any,
    migration: Any,
    composer: Any
): Job {
    // Job 1: را فوراً شروع کن (مستقل از Job 2)
    scope.launch {
        observeDataStoreData(
            viewModelDataStoreOne = node,
            viewModelDataStoreTwo = coordinator,
            viewModelDataStoreThree = migration
        )
    }

    // Job 2: مستقل شروع کن
    return scope.launch {
        cachedPageEventJob(
            viewModelDataStoreOne = node,
            viewModelDataStoreTwo = composer
        )
    }
}

/**
 * Acts only when the dialog state has an error: with the destructive flag set in state it
 * dismisses, starts error consumption and confirms; otherwise it only raises
 * showDestructiveDialog.
 */
private suspend fun checkNationalCode(
    onDismiss: () -> Unit,
    model: NationalCodeViewModel,
    onConfirm: () -> Unit,
    state: MutableState<NationalCodeDialogState>,
    showDestructiveDialog: MutableState<Boolean>
) {

    if (state.value.hasError) {
        if (state.value.shouldShowDestructiveDialog) {

            // The launch below does not block, so onConfirm can run before handleConsumeErrors
            // finishes.
            onDismiss.invoke()

            model.viewModelScope.launch {
                handleConsumeErrors(
                    viewModel = model
                )
            }

            onConfirm.invoke()

        } else {
            showDestructiveDialog.value = true
        }
    }
}

/**
 * Builds a Coil request for the icon URL whose listener gets the shared counter and view model,
 * then runs it in the loader's scope without awaiting it.
 */
private suspend fun loadTruckTypeIcon(
    context: Context,
    item: TruckTypeItemState,
    loader: RealImageLoader,
    model: TruckTypeViewModel,
    ref: IntRef
) {
    val request = ImageRequest.Builder(context)
        .data(item.iconUrl)
        .listener(
            requestListener(
                ref = ref,
                viewModel = model
            )
        )
        .build()

    loader.scope.async {
        loader.execute(request)
    }
}

private suspend fun CoroutineScope.loadTruckTypeIcons(
    context: Context,
    state: MutableState<TruckTypeScreenState>,
    loader: RealImageLoader,
    model: TruckTypeViewModel
) {
    if (state.value.shouldLoadIcons) {
        // The counter starts at the item count, e.g. 4 for four items, and the same IntRef goes to
        // every listener.
        val ref: IntRef = IntRef().apply {
            element = state.value.itemList.size
        }

        // One child coroutine per item, started in the receiver scope.
        state.value.itemList.map { item ->
            async {
                loadTruckTypeIcon(
                    context = context,
                    loader = loader,
                    model = model,
                    ref = ref,
                    item = item
                )
            }
        }

    }
}
