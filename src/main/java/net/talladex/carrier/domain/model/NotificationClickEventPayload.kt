/*
 * Bundles the ids, optional group key and day of a notification click.
 */
package net.talladex.carrier.domain.model

data class NotificationClickEventPayload (
    val messageId: String,
    val groupKey: String?,
    val notificationId: Int,
    val dailyNotifDay: Int?
)
