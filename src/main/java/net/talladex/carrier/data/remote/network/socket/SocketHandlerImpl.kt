/*
 * Keeps one socket.io connection, authenticated with the stored user's token, and turns its
 * "scoreChange" and "activeApplication" events into domain models through Gson and each response
 * type's DECODER. Registered callbacks receive these models. initializeSocket starts the work on
 * an IO coroutine. A mutex makes concurrent initialisations run one after another, and each run
 * closes any previous socket, builds a new one, attaches listeners and only then connects.
 * Callbacks run on whatever thread the socket library delivers events on.
 */
package net.talladex.carrier.data.remote.network.socket

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.socket.client.Socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CopyOnWriteArrayList

import net.talladex.carrier.data.remote.network.model.freight.NullableBalanceChangeRes
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes
import net.talladex.carrier.data.remote.network.model.freight.NullableScoreChangeRes
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.domain.model.BalanceChange
import net.talladex.carrier.domain.model.DriverReportDialogInfo
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.ScoreBalanceChange
import net.talladex.carrier.domain.model.ScoreChange
import io.socket.client.IO
import net.talladex.carrier.di.API_URL
import okhttp3.HttpUrl.Companion.toHttpUrl

class SocketHandlerImpl(val preferencesRepository: PreferencesRepository) : SocketHandler {
    /**
     * This stays null until an initialisation finds a signed-in user.
     */
    var mSocket: Socket? = null
    /**
     * SupervisorJob keeps one failed initialisation from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val gson = Gson()

    /**
     * A copy-on-write list lets observers be added while an event is being dispatched without a
     * ConcurrentModificationException, because iteration walks a snapshot.
     */
    private val scoreBalanceChangeObservers = CopyOnWriteArrayList<(ScoreBalanceChange) -> Unit>()
    private val activeApplicationChangeObservers = CopyOnWriteArrayList<(Freight?) -> Unit>()
    private val initMutex = Mutex()

    /**
     * Setting socket listeners
     */
    fun setupSocketListeners() {
        // If the event has no arguments, args[0] throws, and the outer catch logs the error, so no
        // observer is called.
        mSocket?.on("scoreChange") { args ->
            val scoreJson = args[0].toString()
            try {
                val response: NullableScoreChangeRes =
                    gson.fromJson(
                        scoreJson,
                        object : TypeToken<NullableScoreChangeRes>() {}.type
                    )
                val scoreChange = NullableScoreChangeRes.DECODER.decode(response)

                // Falls back to the default balance change when it is missing or unreadable
                val balanceChange = if (args.size == 2 && args[1] != null) {
                    val balanceJson = args[1].toString()
                    try {
                        val response2: NullableBalanceChangeRes =
                            gson.fromJson(
                                balanceJson,
                                object : TypeToken<NullableBalanceChangeRes>() {}.type
                            )
                        NullableBalanceChangeRes.DECODER.decode(response2)
                    } catch (e: Exception) {
                        BalanceChange.DEFAULT
                    }
                } else {
                    BalanceChange.DEFAULT
                }
                // Every observer gets the same combined value, always with the default driver
                // report dialog info.
                scoreBalanceChangeObservers.forEach {
                    it(ScoreBalanceChange(scoreChange, balanceChange, DriverReportDialogInfo.DEFAULT))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mSocket?.on("activeApplication") { args ->
            try {
                // Both the literal text "null" and a missing or empty payload mean there is no
                // active application, so observers receive null.
                val stringRes = args[0]?.toString() ?: ""
                val model = if (stringRes == "null" || stringRes.isEmpty()) {
                    null
                } else {
                    gson.fromJson<NullableFreightRes>(
                        args[0]?.toString(),
                        object : TypeToken<NullableFreightRes?>() {}.type
                    )
                }
                val freight = model?.let { NullableFreightRes.DECODER.decode(it) }

                activeApplicationChangeObservers.forEach {
                    it(freight)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Close the socket connection.
     */
    override fun closeSocket() {
        mSocket?.close()
    }

    /**
     * This returns null before any socket exists, which is distinct from false for a created but
     * inactive socket.
     */
    override fun isInitialized(): Boolean? {
        return mSocket?.isActive
    }

    override fun observeScoreBalanceChange(observer: (ScoreBalanceChange) -> Unit) {
        scoreBalanceChangeObservers.add(observer)
    }

    override fun observeActiveApplication(observer: (Freight?) -> Unit) {
        activeApplicationChangeObservers.add(observer)
    }

    /**
     * Connects to the socket setting's address (default: the API host) with the signed-in user's
     * token; without a user nothing connects.
     */
    private suspend fun socketInitializer() = initMutex.withLock {
        // Without a stored token the method returns early and leaves any existing socket
        // untouched.
        val token = preferencesRepository.getUser()?.token?.token ?: return@withLock
        // Closing the old socket first stops its listeners from firing alongside the new one.
        mSocket?.close()
        val url = System.getProperty("carrier.socketUrl") ?: API_URL.toHttpUrl().newBuilder().encodedPath("/").build().toString()
        mSocket = IO.socket(url, IO.Options.builder().setAuth(mapOf("token" to token)).build())
        // Listeners are attached before connect, so events sent right after connecting are not
        // lost.
        setupSocketListeners()
        mSocket?.connect()
    }

    override fun initializeSocket() {
        // This returns at once, and the connection is made later on the IO scope.
        scope.launch { socketInitializer() }
    }
}
