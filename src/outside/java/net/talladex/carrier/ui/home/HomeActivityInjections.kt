/*
 * Resolves the home activity's dependencies from its Koin scope. The receiver, updater and
 * snackbar publisher are fetched by class with no qualifier and no parameters.
 */
package net.talladex.carrier.ui.home

import net.talladex.carrier.util.AppUpdater
import net.talladex.carrier.util.SMSBroadcastReceiver
import net.talladex.carrier.util.compose.SnackbarPublisherImpl
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

internal fun HomeActivity.resolveSmsBroadcastReceiver(): SMSBroadcastReceiver =
    getKoinScope().get(SMSBroadcastReceiver::class, null, null)

internal fun HomeActivity.resolveAppUpdater(): AppUpdater =
    getKoinScope().get(AppUpdater::class, null, null)
internal fun HomeActivity.resolveSnackbarPublisher(): SnackbarPublisherImpl =
    getKoinScope().get(SnackbarPublisherImpl::class, null, null)
/**
 * The view model is bound to the activity's viewModelStore, so the same instance is returned again
 * across configuration changes.
 */
internal fun HomeActivity.resolveHomeViewModel(): HomeViewModel =
    resolveViewModel(
        vmClass = HomeViewModel::class,
        viewModelStore = viewModelStore,
        extras = defaultViewModelCreationExtras,
        scope = getKoinScope(),
        parameters = null,
    )
