/*
 * Shares command lists process-wide: publishCommand pushes into the flow and subscribers collect
 * dataFlow, with nothing replayed to late subscribers.
 */
package net.talladex.carrier.util.command

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import net.talladex.carrier.data.remote.network.model.Command

object CommandFlow {
    // Buffered so that tryEmit succeeds without suspending
    private val _dataFlow = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 64)
    val dataFlow: SharedFlow<Any> = _dataFlow

    fun publishCommand(commands: List<Command>) {
        // The Boolean result is ignored, so a list that cannot be buffered is dropped silently.
        _dataFlow.tryEmit(commands)
    }
}
