package net.talladex.carrier.data.remote.network.socket

import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.ScoreBalanceChange

/**
 * The server's live channel: score and balance changes, and the driver's active load.
 */
interface SocketHandler {
    fun initializeSocket()
    fun closeSocket()
    fun isInitialized(): Boolean?
    fun observeScoreBalanceChange(onScoreChange: (ScoreBalanceChange) -> Unit)
    fun observeActiveApplication(onFreightStateChanged: (Freight?) -> Unit)
}
