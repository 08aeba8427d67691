/*
 * Holds the serializable event payload types. EventPayload is sealed, so kotlinx.serialization can
 * encode and decode its implementations polymorphically by subtype. LocationResolutionEventPayload
 * is built from the nested threshold, device, disturbance and fix classes.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface EventPayload {
    @Serializable
    data class CallEventPayload(
        val applicationId: Long,
    ) : EventPayload

    @Serializable
    data class LockedFreightMoreInfoEventPayload(
        val freightId: Long,
    ) : EventPayload

    @Serializable
    data class CustomCardEventPayload(
        val id: String,
    ) : EventPayload

    @Serializable
    data class NotificationClickEventPayload(
        val messageId: String,
        val groupKey: String?,
        val notificationId: Int,
        val dailyNotifDay: Int?,
    ) : EventPayload

    /**
     * Nullable members let the payload record a session where no disturbance was seen or a given
     * fix was not obtained.
     */
    @Serializable
    data class LocationResolutionEventPayload(
        val outcome: String,
        val trigger: String = TRIGGER_NEARBY_FREIGHT,
        val sessionDurationMs: Long,
        val reachedSlowWarning: Boolean,
        val disturbance: DisturbancePayload?,
        val trustedLocation: FixPayload?,
        val gpsFix: FixPayload?,
        val networkFix: FixPayload?,
        val thresholds: ThresholdsPayload,
        val device: DeviceContextPayload,
    ) : EventPayload {
        /**
         * These constants are the string values that outcome and trigger are given here; only
         * trigger has a default.
         */
        companion object {
            const val OUTCOME_SUCCEEDED = "succeeded"
            const val OUTCOME_FAILED_DISTURBANCE = "failed_disturbance"
            const val OUTCOME_FAILED_TIMEOUT = "failed_timeout"
            const val TRIGGER_NEARBY_FREIGHT = "nearby_freight"
        }
    }

    /**
     * This class does not implement EventPayload and is serialized only as a field of a location
     * resolution payload.
     */
    @Serializable
    data class ThresholdsPayload(
        val gpsNetworkMaxSeparationMeters: Double,
        val fixMaxAgeMs: Long,
        val minTrustedDistanceMeters: Double,
        val resolutionFailAfterMs: Long,
        val slowWarningAfterMs: Long,
        val gpsFixTimeoutMs: Long,
    )

    @Serializable
    data class DeviceContextPayload(
        val gpsEnabled: Boolean,
        val fineLocationPermissionGranted: Boolean,
        val sdkInt: Int,
    )

    /**
     * Flags and separationMeters are independent, so separationMeters may be null even when a flag
     * is set.
     */
    @Serializable
    data class DisturbancePayload(
        val source: String,
        val gpsNetworkSeparationExceeded: Boolean,
        val gpsFixTimeout: Boolean,
        val networkFixUnavailable: Boolean,
        val separationMeters: Double?,
    )

    /**
     * Units follow the field-name suffixes: meters for accuracy, milliseconds for age and time.
     */
    @Serializable
    data class FixPayload(
        val latitude: Double,
        val longitude: Double,
        val accuracyMeters: Double?,
        val fixAgeMs: Long?,
        val timeMillis: Long,
        val provider: String,
    )
}
