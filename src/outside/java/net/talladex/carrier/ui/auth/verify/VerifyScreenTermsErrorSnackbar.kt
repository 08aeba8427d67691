/*
 * Suspend blocks that publish a fixed message through a SnackbarPublisherImpl when a watched state
 * calls for it. classId 0 and 1 read a Boolean flag and show an Error or Simple snackbar, while
 * other values read a FreightDetailsBottomSheetState.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.domain.enums.SnackBarType
import net.talladex.carrier.domain.model.SnackBarData
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetState
import net.talladex.carrier.util.compose.SnackbarPublisherImpl

/**
 * Publishes [acceptTermsError] as a snackbar when the watched state asks for it.
 */
@Suppress("UNCHECKED_CAST")
internal class VerifyScreenTermsErrorSnackbar(
    private val snackbarPublisher: SnackbarPublisherImpl,
    private val acceptTermsError: String,
    private val hasTermsError: MutableState<*>,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                if (hasTermsError.value as Boolean) {
                    // The flag is cleared only after publish returns, so a later run does not show
                    // the same message again until the flag is set once more.
                    snackbarPublisher.publish(SnackBarData(acceptTermsError, SnackBarType.Error))
                    (hasTermsError as MutableState<Boolean>).value = false
                }
            }

            1 -> {
                if (hasTermsError.value as Boolean) {
                    snackbarPublisher.publish(SnackBarData(acceptTermsError, SnackBarType.Simple))
                    (hasTermsError as MutableState<Boolean>).value = false
                }
            }

            else -> {
                // Nothing is reset here, so each run while shouldShowCallToast holds publishes the
                // message again.
                if ((hasTermsError.value as FreightDetailsBottomSheetState).shouldShowCallToast) {
                    snackbarPublisher.publish(SnackBarData(acceptTermsError, SnackBarType.Simple))
                }
            }
        }
    }
}
