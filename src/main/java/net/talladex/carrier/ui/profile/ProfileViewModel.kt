/*
 * Drives the driver profile screen by holding one ProfileScreenState in a MutableStateFlow and
 * replacing it through copy inside update calls. loadDriverProfile and logout each set their
 * loading flag, await a repository call in viewModelScope, and then write either the result or a
 * mapped ApiErrorType back into the state. A collector started at construction patches the shown
 * score whenever a score balance change arrives between fetches. A display mode change is applied
 * at once through AppCompatDelegate and persisted in a separate coroutine.
 */
package net.talladex.carrier.ui.profile

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.talladex.carrier.util.network.getApiErrorType
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.TruckerRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.DriverProfileBanner
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.network.Resource.Fail
import net.talladex.carrier.util.network.Resource.Success

class ProfileViewModel(
    private val truckerRepository: TruckerRepository,
    val userRepository: IUserRepository,
    private val analyticsEventLogger: AnalyticsEventLogger,
) : BaseViewModel() {
    /**
     * Starts from placeholder values, so any collector receives a complete state straight away,
     * before a fetch has run.
     */
    private val _uiState = MutableStateFlow(
        ProfileScreenState(
            isLoadingProfile = false,
            profileHasError = false,
            profileErrorType = ApiErrorType.Default,
            wasProfileFetchSuccessful = false,
            profile = DriverProfile.DEFAULT,

            isLoadingLogout = false,
            logoutHasError = false,
            logoutErrorType = ApiErrorType.Default,
            isLogoutSuccessful = false,
            displayMode = -1,
            isUpdateAvailable = false,
            shouldShowTransactionHistoryButton = false,
            shouldShowProfileBanner = false,
            profileBanner = DriverProfileBanner.DEFAULT,
            shouldShowSupportButton = false,
            supportImageUrl = "",
        ),
    )
    /**
     * This is the read-only view for the screen, and only this class writes through _uiState.
     */
    val uiState: StateFlow<ProfileScreenState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // This runs for the view model's lifetime. Null emissions are skipped. Otherwise only
            // the score of the currently held profile is patched, and a later successful fetch
            // replaces it with the server's value.
            userRepository.scoreBalanceChangeFlow.collect { newBalance ->
                newBalance?.let {
                    // update retries its lambda if the state changed at the same moment, so a
                    // score patch is applied to the latest state and does not undo a concurrent
                    // fetch result.
                    _uiState.update { state ->
                        state.copy(
                            profile = state.profile.copy(
                                score = it.scoreChange.finalScore,
                            ),
                        )
                    }
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // The flag is set before the suspending call, so progress shows while the request is
            // in flight.
            _uiState.update {
                it.copy(
                    isLoadingLogout = true,
                )
            }

            val result = userRepository.logout()
            when (val resource = result.resource) {
                is Success -> {
                    _uiState.update {
                        it.copy(
                            isLoadingLogout = false,
                            isLogoutSuccessful = true,
                        )
                    }

                    // Local cleanup and the app-wide logout event run only after the server call
                    // succeeds and the state already reports success. On failure, the stored
                    // application is left in place.
                    userRepository.removeActiveApplication()
                    RxBus.publisher.onNext(RxEvent.EventLogout())
                }

                is Fail -> {
                    // The error is reduced to an ApiErrorType for the screen, and
                    // isLogoutSuccessful is forced back to false.
                    _uiState.update {
                        it.copy(
                            isLoadingLogout = false,
                            logoutHasError = true,
                            logoutErrorType = resource.error.getApiErrorType(),
                            isLogoutSuccessful = false,
                        )
                    }
                }

                else -> {}
            }
        }
    }

    fun loadDriverProfile() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoadingProfile = true,
                )
            }

            val result = truckerRepository.getTruckerProfile()
            when (val resource = result.resource) {
                is Success -> {
                    val profile = resource.data.content
                    // Presence must be read before the fallback below. After the fallback the
                    // banner is never null, so a real banner could no longer be told apart from
                    // DriverProfileBanner.DEFAULT.
                    val hasBanner = profile.banner != null
                    val banner: DriverProfileBanner = profile.banner ?: DriverProfileBanner.DEFAULT
                    val supportConfig = userRepository.getConfig().profileHintConfig
                    // With no stored mode, this falls back to -1, the same value the initial state
                    // uses.
                    val displayMode = userRepository.getCurrentDisplayMode() ?: -1
                    userRepository.saveProfile(resource.data.content)
                    _uiState.update {
                        // The transaction history button needs both the config switch and
                        // commission on this profile. For example, isWalletHistoryShow true with
                        // isCommissionEnabled false hides it.
                        it.copy(
                            isLoadingProfile = false,
                            wasProfileFetchSuccessful = true,
                            profileHasError = false,
                            profile = profile,
                            displayMode = displayMode,
                            // Compared against the current app version code
                            isUpdateAvailable = userRepository.getConfig().latestReleaseVersion > 5120401L,
                            shouldShowTransactionHistoryButton = userRepository.getConfig().isWalletHistoryShow && profile.isCommissionEnabled,
                            shouldShowProfileBanner = hasBanner,
                            profileBanner = banner,
                            shouldShowSupportButton = supportConfig.isEnabled,
                            supportImageUrl = supportConfig.imageUrl,
                        )
                    }
                }

                is Fail -> {
                    // Only the loading flag, the error flag and the error type change. A profile
                    // from an earlier successful fetch stays in the state, and so does
                    // wasProfileFetchSuccessful.
                    _uiState.update {
                        it.copy(
                            isLoadingProfile = false,
                            profileHasError = true,
                            profileErrorType = resource.error.getApiErrorType(),
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /** A restricted driver is sent to support instead of the wallet. */
    fun isUserRestricted() = _uiState.value.profile.isDestructive

    /** The display mode picked (-1 the system's, 1 light, 2 dark) applies at once and is kept for the next start. */
    fun changeDisplayMode(displayMode: Int) {
        // The mode is applied before the state update and the save, so the theme switches even if
        // the later save does not complete.
        AppCompatDelegate.setDefaultNightMode(displayMode)
        _uiState.update { it.copy(displayMode = displayMode) }
        // The save runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { userRepository.saveDisplayMode(displayMode) }
    }
}
