/*
 * Runs keep-update steps against the view model's repository, and writes results into the view
 * model's shared state.
 */
package net.talladex.carrier.ui.keepupdate

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class KeepUpdateViewModelKeepUpdateTasks(private val model: KeepUpdateViewModel) {

    suspend fun fetchGeneralConfig() = model.userRepository.fetchGeneralConfig()

    /**
     * A stored referrer is sent as it is; otherwise the state flag asks the screen to fetch one.
     */
    suspend fun installReferrer() {
        val referer = model.userRepository.getInstallReferer()
        if (referer != null)
            model.userRepository.sendInstallReferrer(referer)
        else
            model._uiState.update { it.copy(shouldGetInstallReferrer = true) }
    }

    suspend fun delayedKeepUpdateDone() {
        // Waits 500 ms, then reports completion with `pendingUpdate`, which may still be null.
        delay(500)
        model.userRepository.keepUpdateDone(model.pendingUpdate)
    }
}
