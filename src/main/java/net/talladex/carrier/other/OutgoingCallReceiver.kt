/*
 * Turns phone call state into call events linked to the freight whose apply request was stored
 * last. On each broadcast it reads the current call state from TelephonyManager, then works on the
 * IO dispatcher with repositories injected through Koin. Off-hook logs OutgoingCallStart, but only
 * if the call starts soon enough after the stored request. Idle logs CallEnd and clears the stored
 * request. Any other state does nothing.
 */
package net.talladex.carrier.other

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.domain.enums.EventType
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.domain.model.EventPayload
import net.talladex.carrier.domain.repository.IUserRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OutgoingCallReceiver : BroadcastReceiver(),KoinComponent {

    val freightRepository by inject<FreightRepository>()
    val eventRepository by inject<EventRepository>()
    val userRepository by inject<IUserRepository>()

    override fun onReceive(context: Context, intent: Intent) {

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Taken before the coroutine starts, so the start check uses the broadcast's arrival time
        // rather than when the IO work runs.
        val now = Clock.System.now()
        CoroutineScope(Dispatchers.IO).launch{
            if (tm.callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                // With no stored request, nothing is logged. The pair holds the freight id and the
                // request time in epoch milliseconds.
                val lastTimes = freightRepository.getLastApplyRequestTime()?:return@launch
                val freightId = lastTimes.first
                val freightTime = lastTimes.second
                val timetoCallStart = userRepository.getConfig().timeToCallStart
                // The bound is inclusive. For a request at 1000 ms, a call at 31000 ms and a limit
                // of 30000, the gap of 30000 still logs an event.
                if(now.toEpochMilliseconds() - freightTime <= timetoCallStart) {
                    val event = Event(
                        eventType = EventType.OutgoingCallStart,
                        creationTime = now.toLocalDateTime(TimeZone.currentSystemDefault()),
                        payload = EventPayload.CallEventPayload(freightId)
                    )
                    eventRepository.newEvent(event)
                }
            } else if (tm.callState == TelephonyManager.CALL_STATE_IDLE) {
                // Call end does not check the time window, so any idle state with a stored request
                // logs CallEnd.
                val lastTimes = freightRepository.getLastApplyRequestTime()?:return@launch
                val freightId = lastTimes.first
                val event = Event(
                    eventType = EventType.CallEnd,
                    creationTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                    payload = EventPayload.CallEventPayload(freightId)
                )
                eventRepository.newEvent(event)
                // Clearing both values ends the link between this freight and the call.
                freightRepository.saveLastApplyRequestTime(null,null)
            }
        }

    }
}
