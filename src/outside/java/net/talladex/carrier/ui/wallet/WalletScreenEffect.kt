/*
 * Runs as a suspending block on a coroutine scope and reacts to the current value of a shared
 * Compose state holder, with the branch fixed by the integer label passed at construction. For
 * label 0 it reads a WalletScreenState and, when that state reports an error, raises either the
 * handled-error dialog flag or the API-error sheet flag. For any other label it reads a
 * FreightListScreenState and writes Dp(0f) into both held states. The scope argument is not read.
 */
package net.talladex.carrier.ui.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.freight.list.FreightListScreenState

/**
 * Label 0 shows the wallet error dialog or sheet; any other label resets two
 * offsets to zero when the freight list has no active lading.
 */
class WalletScreenEffect(
    private val state: MutableState<*>,
    private val shouldShowHandledErrorDialog: MutableState<Any?>,
    private val shouldShowApiErrorBottomSheet: MutableState<Any?>,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each branch casts state.value to the type its label expects, so a holder of another type
     * throws ClassCastException here, not at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> {
                val holder = state
                val apiErrorBottomSheet = shouldShowApiErrorBottomSheet
                val handledErrorDialog = shouldShowHandledErrorDialog
                if ((holder.value as WalletScreenState).hasError) {
                    // A HandledError sets only the dialog flag and every other error type sets
                    // only the sheet flag, so one run raises at most one of them.
                    if ((holder.value as WalletScreenState).errorType is ApiErrorType.HandledError) {
                        handledErrorDialog.value = true
                    } else {
                        apiErrorBottomSheet.value = true
                    }
                }
            }

            else -> {
                val holder = state
                val apiErrorBottomSheet = shouldShowApiErrorBottomSheet
                val handledErrorDialog = shouldShowHandledErrorDialog
                // The zero offsets are written only while activeLading is null; once a lading is
                // present, both held values keep whatever they had.
                if ((holder.value as FreightListScreenState).activeLading == null) {
                    handledErrorDialog.value = Dp(0f)
                    apiErrorBottomSheet.value = Dp(0f)
                }
            }
        }
    }
}
