/*
 * Runs the splash screen's startup sync. Two server requests run in parallel on an IO scope, their
 * results are stored through the user repository, and loading, error or ready states are published
 * through uiState. Success flags persist between calls, so calling keepUpdate again repeats only
 * the request that has not yet succeeded. The install-referrer entry points send the referrer
 * first and then start the same sync, while a separate suspend check decides whether the welcome
 * onboarding is due.
 */
package net.talladex.carrier.ui.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.repo.DeviceRepository
import net.talladex.carrier.CommandType
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.GeneralConfig
import net.talladex.carrier.domain.model.KeepUpdate
import net.talladex.carrier.data.remote.network.model.user.NullableDriverProfileRes
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.UpdateSource
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType

class SplashViewModel(
    val userRepository: IUserRepository,
    val deviceRepository: DeviceRepository
) : BaseViewModel() {

    /**
     * Every coroutine in this class, including the delayed completion call, runs in this scope on
     * the IO dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    private val _uiState = MutableStateFlow(SplashScreenState())
    val uiState = _uiState.asStateFlow()

    /**
     * In the shown code these flags are only ever set to true, so a request that succeeded once is
     * not sent again on retry.
     */
    private var generalConfigSucceeded = false
    private var keepUpdateSucceeded = false
    /**
     * Holds the update found in the latest successful keepUpdate response and is handed to
     * keepUpdateDone.
     */
    private var pendingUpdate: Update? = null

    /**
     * Returns true only when the welcome image is non-empty, the config's onboarding version is
     * newer than the last one shown, and the profile has commission enabled. For example, current
     * 3 and last 2 go on to the profile check, while 2 and 2 return false; a null profile also
     * gives false.
     */
    suspend fun shouldNavigateToOnboarding(): Boolean {
        val config = userRepository.getConfig()
        val welcomeImage = config.onBoardings.welcome
        val lastVersion = userRepository.getLastShownOnboardingVersion()
        val currentVersion = userRepository.getConfig().onBoardings.welcomeOnboardingVersion

        if (welcomeImage.isEmpty() || currentVersion <= lastVersion) return false

        val profile = userRepository.getProfile()

        return profile?.isCommissionEnabled == true
    }

    fun keepUpdate() {
        coroutineScope.launch {
            val device = deviceRepository.getDevice()

            // Replaces the whole state with plain loading, which clears any earlier error.
            updateWorking()

            // Only the requests that have not succeeded yet are retried
            val keepUpdateResultDeferred = if (!keepUpdateSucceeded) {
                async { userRepository.keepUpdate(device) }
            } else null

            val generalConfigResultDeferred = if (!generalConfigSucceeded) {
                async { userRepository.fetchGeneralConfig() }
            } else null


            // Both requests start before either is awaited, so they run at the same time; a
            // skipped request yields null and falls into the else branch of its when.
            val keepUpdateResult = keepUpdateResultDeferred?.await()
            val generalConfigResult = generalConfigResultDeferred?.await()

            when (keepUpdateResult?.resource) {
                is Resource.Success -> {

                    keepUpdateSucceeded = true

                    val config =
                        (keepUpdateResult.resource.data.content as KeepUpdate).config

                    userRepository.saveConfig(config)

                    // If an active application is held, it is removed and saved again as a copy
                    // after the new config is stored.
                    val freight = userRepository.activeApplicationFlow.value
                    if (freight != null) {
                        userRepository.removeActiveApplication()
                        userRepository.saveActiveApplication(freight.copy())
                    }

                    // Cleared before the commands are read, so only an update from this response
                    // survives; if both update commands appear, the later one in the list wins.
                    pendingUpdate = null

                    for (cmd in keepUpdateResult.resource.commands.orEmpty()) {
                        when (cmd.id) {
                            // The driver's profile is stored before the splash reads it to pick the next
                            // route, so a truck saved since the last sync counts.
                            CommandType.KeepUpdate.value -> cmd.commandData?.profile?.let {
                                userRepository.saveProfile(NullableDriverProfileRes.DECODER.decode(it))
                            }
                            CommandType.UpdateWithTalladexSite.value -> {
                                cmd.commandData?.update?.let {
                                    pendingUpdate = it.apply {
                                        source = UpdateSource.TalladexWebSite
                                    }
                                }
                            }

                            CommandType.UpdateWithStore.value -> {
                                cmd.commandData?.updateWithBazar?.let {
                                    pendingUpdate = it.apply {
                                        source = UpdateSource.Store
                                    }
                                }
                            }
                        }
                    }
                }


                else -> {}
            }

            when (generalConfigResult?.resource) {
                is Resource.Success -> {
                    generalConfigSucceeded = true
                    val generalConfig =
                        (generalConfigResult.resource.data.content as GeneralConfig)

                    userRepository.saveGeneralConfig(generalConfig)
                }

                else -> {}
            }

            // Both flags may have been set across several calls: if the first call stores
            // keepUpdate but the config fails, an error is shown, and a retry that sends only the
            // config request completes on success.
            if (keepUpdateSucceeded && generalConfigSucceeded) {

                updateLoadComplete()
                coroutineScope.launch {
                    // The ready state is published first, and keepUpdateDone receives the pending
                    // update 500 ms later in its own coroutine.
                    delay(500)
                    userRepository.keepUpdateDone(pendingUpdate)
                }

            } else {
                // A keepUpdate failure takes precedence over a config failure; otherwise the
                // state's errorType is kept, which updateWorking has reset to SplashScreenState's
                // default.
                val errorType = when {
                    keepUpdateResult?.resource is Resource.Fail -> {
                        val exception = (keepUpdateResult.resource).error
                        exception.getApiErrorType()
                    }

                    generalConfigResult?.resource is Resource.Fail -> {
                        val exception = (generalConfigResult.resource).error
                        exception.getApiErrorType()
                    }

                    else -> _uiState.value.errorType
                }
                updateError(errorType)
            }
        }
    }

    /**
     * With a saved referrer it is sent and the sync starts; without one, the state is copied with
     * its fifth constructor field set to true and all other fields kept.
     */
    fun sendInstallReferrer() {
        coroutineScope.launch {
            val referrer = userRepository.getInstallReferer()
            if (referrer != null) {
                userRepository.sendInstallReferrer(referrer)
                keepUpdate()
            } else _uiState.update {
                SplashScreenState(
                    it.isLoading,
                    it.hasError,
                    it.errorType,
                    it.shouldNavigateToNextScreen,
                    true
                )
            }
        }
    }

    /**
     * Keeps the referrer Play reported, sends it, and goes on loading.
     */
    fun sendInstallReferrerToServer(referrer: String) {
        // The referrer is saved before it is sent, and keepUpdate launches its own coroutine, so
        // this one does not wait for the sync.
        coroutineScope.launch {
            userRepository.saveInstallReferrer(referrer)
            userRepository.sendInstallReferrer(referrer)
            keepUpdate()
        }
    }

    /**
     * Each state helper builds a fresh SplashScreenState, so any field it does not name returns to
     * its default, including the field set by sendInstallReferrer.
     */
    private fun updateWorking() {
        _uiState.update {
            SplashScreenState(
                isLoading = true
            )
        }
    }

    private fun updateError(errorType: ApiErrorType) {
        _uiState.update {
            SplashScreenState(
                isLoading = false,
                hasError = true,
                errorType = errorType
            )
        }
    }

    private fun updateLoadComplete() {
        _uiState.update {
            SplashScreenState(
                isLoading = false,
                shouldNavigateToNextScreen = true,
            )
        }
    }
}
