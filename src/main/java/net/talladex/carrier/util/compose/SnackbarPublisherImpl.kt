package net.talladex.carrier.util.compose

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import net.talladex.carrier.domain.model.SnackBarData

class SnackbarPublisherImpl {
    private val _messages = MutableSharedFlow<SnackBarData>()
    val messages = _messages.asSharedFlow()

    /**
     * Suspends until every current collector accepts the message. With no collectors, the message
     * is dropped.
     */
    suspend fun publish(data: SnackBarData) {
        _messages.emit(data)
    }
}
