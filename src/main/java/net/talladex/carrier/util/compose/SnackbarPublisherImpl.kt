/*
 * Publishes snackbar messages to collectors of messages, either from suspending code or, for plain
 * callers passing string resource ids, by launching on the main dispatcher. Every path ends in
 * publish, which emits into a shared flow with no replay and no extra buffer. Emit therefore
 * suspends until each current subscriber takes the value, and a message sent while nobody collects
 * is lost.
 */
package net.talladex.carrier.util.compose

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.enums.SnackBarType
import net.talladex.carrier.domain.model.SnackBarData
import net.talladex.carrier.util.ResourceProvider

class SnackbarPublisherImpl(private val resourceProvider: ResourceProvider) : SnackbarPublisher {
    private val _messages = MutableSharedFlow<SnackBarData>()
    override val messages = _messages.asSharedFlow()

    override suspend fun publish(data: SnackBarData) {
        _messages.emit(data)
    }

    /**
     * Posts a plain message.
     */
    suspend fun showSnackbar(message: String) {
        // Uses the Simple type and passes no action label or callback.
        publish(SnackBarData(message, SnackBarType.Simple))
    }

    /**
     * Posts an error message with an action button from resources, for callers outside coroutines.
     */
    fun showSnackbar(messageResourceId: Int, actionResourceId: Int, action: () -> Unit) {
        // A new scope is built for each call, so this returns at once while publish suspends on
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            publish(
                SnackBarData(
                    resourceProvider.getString(messageResourceId), SnackBarType.Error,
                    resourceProvider.getString(actionResourceId), action
                )
            )
        }
    }
}
