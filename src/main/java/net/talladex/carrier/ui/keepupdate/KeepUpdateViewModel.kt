/*
 * Holds the user and device repositories, an IO coroutine scope and the screen state as a flow.
 * Other classes change that state through the public `_uiState`. The success flags and
 * `pendingUpdate` are public mutable fields shared with the helpers in this package.
 */
package net.talladex.carrier.ui.keepupdate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.repo.DeviceRepository
import net.talladex.carrier.domain.repository.IUserRepository

class KeepUpdateViewModel(
    val userRepository: IUserRepository,
    val deviceRepository: DeviceRepository
) : BaseViewModel() {

    val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    val _uiState = MutableStateFlow(KeepUpdateScreenState())
    val uiState = _uiState.asStateFlow()

    var keepUpdateSucceeded: Boolean = false
    var generalConfigSucceeded: Boolean = false
    var pendingUpdate: Update? = null

    /**
     * Reads the config twice, once for the welcome list and once for its version.
     */
    suspend fun shouldNavigateToOnboarding(): Boolean {
        val onboardings = userRepository.getConfig().onBoardings.welcome
        val lastShown = userRepository.getLastShownOnboardingVersion()
        val onboardingVersion = userRepository.getConfig().onBoardings.welcomeOnboardingVersion

        // For example, if the config version is 3 and the last shown version is 3, this returns
        // false; it also returns false when the list is empty.
        if (onboardings.isEmpty() || onboardingVersion <= lastShown) return false

        // Returns false when no profile exists or commission is disabled.
        return userRepository.getProfile()?.isCommissionEnabled == true
    }
}
