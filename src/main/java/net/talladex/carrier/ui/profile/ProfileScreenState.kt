/*
 * Holds one immutable snapshot of the profile screen, with separate loading, error and success
 * flags for the profile fetch and for logout, plus display options taken from config.
 */
package net.talladex.carrier.ui.profile

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.DriverProfileBanner

/**
 * Every field is non-null, and absent data is held as a DEFAULT object, an empty string or -1.
 */
data class ProfileScreenState(
    val isLoadingProfile: Boolean,
    val profileHasError: Boolean,
    val profileErrorType: ApiErrorType,
    val wasProfileFetchSuccessful: Boolean,
    val profile: DriverProfile,

    val isLoadingLogout: Boolean,
    val logoutHasError: Boolean,
    val logoutErrorType: ApiErrorType,
    val isLogoutSuccessful: Boolean,
    val displayMode: Int,
    val isUpdateAvailable: Boolean,
    val shouldShowTransactionHistoryButton: Boolean,
    val shouldShowProfileBanner: Boolean,
    val profileBanner: DriverProfileBanner,
    val shouldShowSupportButton: Boolean,
    val supportImageUrl: String,
)
