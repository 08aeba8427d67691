/*
 * Immutable state for a national code dialog, covering loading, error type, submit outcome and the
 * returned response.
 */
package net.talladex.carrier

import androidx.work.WorkManager
import net.talladex.carrier.data.remote.network.NationalCodeResponse
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.ApiErrorType.Default

/**
 * The defaults describe an idle dialog with no error and no response yet.
 */
data class NationalCodeDialogState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val errorType: ApiErrorType = Default,
    val submitSuccessful: Boolean = false,
    val nationalCodeResponse: NationalCodeResponse? = null
)
