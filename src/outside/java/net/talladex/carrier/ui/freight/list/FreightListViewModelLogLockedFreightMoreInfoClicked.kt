/*
 * Records a click on a locked freight's more-info control as an event with the freight id, stamped
 * with the current date-time in the device's default time zone, and hands it to the event
 * repository.
 */
package net.talladex.carrier.ui.freight.list

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import net.talladex.carrier.domain.enums.EventType
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.domain.model.EventPayload

@OptIn(ExperimentalTime::class)
private suspend fun FreightListViewModel.logLockedFreightMoreInfoClicked(freightId: Long) {
    val event = Event(
        type = EventType.LockedFreightMoreInfoClicked,
        dateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
        payload = EventPayload.LockedFreightMoreInfoEventPayload(freightId)
    )
    eventRepository.newEvent(event)
}
