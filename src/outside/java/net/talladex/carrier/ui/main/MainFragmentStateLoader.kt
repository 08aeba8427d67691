/*
 * Private suspend extension functions that refresh one screen's view model each, by reading that
 * view model's repositories and copying the values into its `_uiState` flow with `update`. There
 * is also a helper that loads a raw-resource Lottie animation into a shared `MutableState` result
 * holder. The loaders share no state with each other and can run in any order.
 */
package net.talladex.carrier.ui.main

import android.content.Context

import androidx.compose.runtime.MutableState

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.lottieComposition

import kotlinx.coroutines.flow.update

import net.talladex.carrier.ui.auth.referrer.ReferrerViewModel
import net.talladex.carrier.ui.calhistory.CallHistoryViewModel
import net.talladex.carrier.ui.callresult.CallResultViewModel
import net.talladex.carrier.ui.freight.list.FreightListViewModel
import net.talladex.carrier.ui.wallet.WalletViewModel

class MainFragmentStateLoader {

    /**
     * The logout button shows only when a profile exists and its `isDestructive` flag is true; a
     * null profile gives false.
     */
    private suspend fun MainFragmentViewModel.loadMainState() {
        _uiState.update {
            it.copy(
                isLogoutButtonVisible = userRepository.getProfile()?.isDestructive ?: false,
            )
        }
    }

    /**
     * Makes one load attempt at most. A success completes the holder's result and ends the loop. A
     * failure is recorded, reported on the next pass with a retry count of 1, and then the loop
     * stops. If the holder is already successful on entry, nothing is loaded.
     */
    private suspend fun loadComposition(
        context: Context,
        res: LottieCompositionSpec.RawRes,
        lottieCompositionResultImpl: MutableState<LottieCompositionResultImpl>,
        onRetryError: suspend (retryCount: Int, exception: Throwable?) -> Unit
    ) {
        var i = 0
        var exception: Throwable? = null
        // Completion runs under a lock on the result object, so a result that is already complete
        // is not overwritten and its deferred is completed only once.
        suspend fun LottieCompositionResultImpl.complete(composition: LottieComposition) {
            synchronized(this) {
                if (isComplete) return@synchronized
                value = composition
                compositionDeferred.complete(composition)
            }
        }

        while (!lottieCompositionResultImpl.value.isSuccess) {
            // After a failed attempt the error is reported once and loading stops.
            if (i != 0) {
                // Here `i` is nonzero only after the catch block has run, which always sets
                // `exception`, so the non-null assertion holds.
                onRetryError(i, exception!!)
                break
            }

            try {
                // Normalises the folder name: "fonts/" already ends with a slash and is kept,
                // "fonts" would become "fonts/", and a blank name gives null.
                val fontAssetsFolder = "fonts/".let {
                    when {
                        it.isBlank() -> null
                        it.endsWith('/') -> it
                        else -> "$it/"
                    }
                }
                // Normalises the extension: ".ttf" is kept as it is, while "ttf" would become
                // ".ttf".
                val fontFileExtension = ".ttf".let {
                    if (it.isBlank() || it.startsWith(".")) it else ".$it"
                }
                val result = lottieComposition(
                    context,
                    res,
                    null,
                    fontAssetsFolder,
                    fontFileExtension,
                    "__LottieInternalDefaultCacheKey__"
                )
                lottieCompositionResultImpl.value.complete(result)
            } catch (e: Throwable) {
                exception = e
                i++
            }
        }

        val impl = lottieCompositionResultImpl.value
        // Completes exceptionally only when no success arrived and an error was recorded, so a
        // completed result is never replaced.
        if (!impl.isComplete && exception != null) impl.completeExceptionally(exception)
    }

    private suspend fun ReferrerViewModel.loadReferrerState() {
        _uiState.update {
            val loginInfo = authRepository.getLoginInfo()
            it.copy(referrerCodeBannerUrl = loginInfo.referrerCodeBannerUrl)
        }
    }

    private suspend fun CallHistoryViewModel.loadCallHistoryState() {
        _uiState.update {
            // The description is shown only while the user has not dismissed it and the configured
            // text is non-empty.
            val showHint = !userRepository.isAllCallsDescriptionDismissed() &&
                    userRepository.getConfig().applicationsScreenDescription.isNotEmpty()
            val applicationsScreenDescription = userRepository.getConfig().applicationsScreenDescription
            val hintConfig = userRepository.getConfig().hintConfig
            val show = hintConfig.isEnabled
            // Missing "MyCallsHint" entries fall back to empty strings for both the image and the
            // FAQ path.
            val descriptionImage = hintConfig.imageUrls["MyCallsHint"] ?: ""
            val faqPath = hintConfig.faqPaths["MyCallsHint"] ?: ""
            it.copy(
                callHistoryDescription = applicationsScreenDescription,
                showApplicationsScreenDescription = showHint,
                showHint = show,
                hintDescriptionImage = descriptionImage,
                hintDescriptionFaqPath = faqPath
            )
        }
    }

    private suspend fun CallResultViewModel.loadCallResultState() {
        _uiState.update {
            val hasRequestedPermissionBefore =
                freightRepository.hasRequestedNotificationPermissionBefore()
            it.copy(
                hasRequestedPermissionBefore = hasRequestedPermissionBefore
            )
        }
    }

    private suspend fun FreightListViewModel.loadFreightListState() {
        _uiState.update {
            val activeApplication = userRepository.getActiveApplication()
            it.copy(
                activeApplication = activeApplication
            )
        }
    }

    /**
     * Derives `walletKredit` by dividing the profile's wallet balance by 10 inside the state
     * update.
     */
    private suspend fun WalletViewModel.loadWalletState() {
        _uiState.update {
            val wallet = userRepository.getProfile()?.walletBalance
            it.copy(
                walletKredit = wallet!! / 10,
            )
        }
    }

}
