/*
 * Records a notification-clicked event through the home view model's event repository. Its payload
 * carries the message id, group key, notification id and the optional daily notification day.
 */
package net.talladex.carrier.ui.home

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import net.talladex.carrier.domain.enums.EventType
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.domain.model.EventPayload

/**
 * kotlin.time.Clock requires the ExperimentalTime opt-in.
 */
@OptIn(ExperimentalTime::class)
class SendNotificationClickEvent(private val messageId: String,
    val groupKey: String,
    val notificationId: Int,
    val dailyNotifDay: Int?,
    val model: HomeViewModel) :
    suspend (CoroutineScope) -> Unit
{
    // The event time is the device's local wall-clock time with no zone kept, so one instant gives
    // different values in different zones.
    override suspend fun invoke(p1: CoroutineScope) {
        model.eventRepository.newEvent(
            Event(
                type = EventType.NotificationClicked,
                time =
                Clock.System.now().toLocalDateTime(
                    TimeZone.currentSystemDefault(),
                ),
                payload = EventPayload.NotificationClickEventPayload(
                    messageId,
                    groupKey,
                    notificationId,
                    dailyNotifDay
                )
            )
        )
    }
}
