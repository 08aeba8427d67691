/*
 * Records a custom card click as an event through eventRepository.
 */
package net.talladex.carrier.ui.main

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import net.talladex.carrier.domain.enums.EventType
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.domain.model.EventPayload
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal suspend fun MainFragmentViewModel.customCardClicked() {
    // The event is stamped with the device's local time and carries the id of the card now in the
    // UI state.
    val event = Event(
        eventType = EventType.CustomCardClicked,
        creationTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
        payload = EventPayload.CustomCardEventPayload(
            id = _uiState.value.customCard.id
        )
    )
    eventRepository.newEvent(event)
}
