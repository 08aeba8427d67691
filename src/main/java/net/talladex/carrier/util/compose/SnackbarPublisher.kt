package net.talladex.carrier.util.compose

import kotlinx.coroutines.flow.SharedFlow
import net.talladex.carrier.domain.model.SnackBarData

/**
 * Where screens and helpers post messages for the app-wide snackbar.
 */
interface SnackbarPublisher {
    val messages: SharedFlow<SnackBarData>

    suspend fun publish(data: SnackBarData)
}
