/*
 * Queues events in memory, saves the queue after each change, and sends it in batches to the event
 * API with a retry limit per event. Only one send loop runs at a time: callers claim the
 * isSendingEvents flag through tryStartSending under the pendingEvents lock. Each pass empties the
 * queue, drops expired events, sends the rest, puts them back on failure, and repeats every 10
 * seconds while events remain.
 */
package net.talladex.carrier.data.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.data.remote.network.model.event.EventReq
import net.talladex.carrier.data.remote.network.model.freight.FreightCallEventReq
import net.talladex.carrier.data.remote.network.route.EventApi
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.util.network.ApiError
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.network.Resource

class EventRepository(
    private val eventApi: EventApi,
    private val apiFactory: ApiResultHandlerFactory,
    private val preferencesRepository: PreferencesRepository
) {


    /**
     * SupervisorJob keeps one failed coroutine from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var isSendingEvents = false
    /**
     * Also serves as the lock for isSendingEvents.
     */
    val pendingEvents = mutableListOf<Event>()

    init {
        scope.launch {
            if (tryStartSending()) sendEvents()
        }
    }

    /**
     * Returns true only to the caller that changes the flag from false to true.
     */
    private fun tryStartSending(): Boolean = synchronized(pendingEvents) {
        if (isSendingEvents) false else { isSendingEvents = true; true }
    }

    private fun removeNullElements(list: MutableList<Event>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove()
            }
        }
    }


    suspend fun sendEvents(){
        // Retries go up before the filter, so with maxRetryCount 3 an event is sent on passes 1 to
        // 3 and dropped on pass 4. The queue is emptied here, so events added later wait for the
        // next pass.
        val eventsToSend = synchronized(pendingEvents) {
            removeNullElements(pendingEvents)
            pendingEvents.forEach {
                it.retries += 1
            }
            pendingEvents.filter {
                it.retries <= it.eventType.maxRetryCount
            }.let { pendingEvents.clear();it }
        }

        val pending = synchronized(pendingEvents) { pendingEvents.toList() }
        // Saves what is left, so dropped events and events being sent are not stored.
        preferencesRepository.savePendingEvents(pending)

        if (eventsToSend.isEmpty()){
            synchronized(pendingEvents) { isSendingEvents=false }
            return
        }
        val requests= eventsToSend.map {
            EventReq(
                eventType = it.eventType.id,
                creationTime = it.creationTime.toString(),
                payload = it.payload
            )
        }
        isSendingEvents=true
        var loop=true
        val handler = object : ApiResultHandler<SimpleResult>() {
            override suspend fun createCall(): ApiResponse<SimpleResult> =
                eventApi.sendEvents(requests)
        }
        handler.fetchFromNetwork()
        val resp = handler.getResult()
                when (resp.resource) {
                    is Resource.Success -> {

                    }

                    is Resource.Fail -> {
                        val err = resp.resource.error
                        // Connectivity failures don't count as an attempt and stop the retry loop
                        if (err is ApiError.Timeout || err is ApiError.IOTimeout || err is ApiError.NoConnection) {
                            // Undoing the increment means connectivity failures use up no retries.
                            // The loop then stops, and the events wait in the queue for the next
                            // newEvent.
                            eventsToSend.forEach { it.retries -= 1 }
                            loop=false
                        }
                        synchronized(pendingEvents) {
                            // Every failure puts the batch back in the queue. A success puts
                            // nothing back.
                            pendingEvents.addAll(eventsToSend)
                        }
                        val pending = synchronized(pendingEvents) { pendingEvents.toList() }
                        preferencesRepository.savePendingEvents(pending)
                    }

                    else -> {}
                }
        if (!loop){
            isSendingEvents=false
            return

        }
        if (synchronized(pendingEvents) { pendingEvents.isEmpty().also { if (it) isSendingEvents=false } }){
            return
        }

        // Reached when events remain, either failed ones or ones added during the send.
        delay(10*1000)
        sendEvents()
        isSendingEvents=false

    }

    /**
     * Keeps only real Event instances by checking each element as Any? at runtime.
     */
    fun withoutNullElements(list: List<Event>): List<Event> = buildList {
        for (element in list as List<Any?>) {
            add(element as? Event ?: continue)
        }
    }

    suspend fun newEvent(event: Event) {
        synchronized(pendingEvents){
            pendingEvents.add(event)
        }
        val pending = synchronized(pendingEvents) { pendingEvents.toList() }
        preferencesRepository.savePendingEvents(pending)
        // If a loop is already running, the event stays queued for that loop. Otherwise this call
        // suspends until the loop ends.
        if (!tryStartSending())return
        sendEvents()
    }

    suspend fun submitRetriedCallEvent2(
        freightId:Long,
        contactTypeId:Int,
    ) {
        val handler = object : ApiResultHandler<SimpleResult>() {
            override suspend fun createCall(): ApiResponse<SimpleResult> =
                eventApi.submitRetriedCallEvent2(
                    freightId,
                    FreightCallEventReq(
                        contactTypeId
                    )
                )
        }
        handler.fetchFromNetwork()
        // The result is not used, and this call is not queued or retried.
        handler.getResult()
    }



}
