/*
 * Defines a closed set of app events passed between components, each subtype naming what happened
 * and carrying its payload. Objects stand for signals without data, data classes carry freight,
 * cities, ids, bundles or lists, and the last three nested classes declare no members here.
 * Receivers branch with a when over these subtypes.
 */
package net.talladex.carrier.util.datastore

import android.os.Bundle

import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.domain.model.SpecialApplyRes

sealed class RxEvent {
    /**
     * The freight may be null, so receivers must handle an event without one.
     */
    data class EventActiveLadingAdded(val freight: Freight?): RxEvent()

    object EventAppStart : RxEvent()

    data class EventApplicationResponseReceived(val specialApplyRes: SpecialApplyRes): RxEvent()

    object EventAuthenticatedWithNationalCode: RxEvent()

    data class EventAvailabilityNotifEnabled(val freightId: Long): RxEvent()

    data class EventCall(val bundle: Bundle) : RxEvent()

    data class EventDestinationSelected(val destination: SearchCity): RxEvent()

    data class EventDismissedAbuseReportForApplication(val applicationId: Long): RxEvent()

    data class EventGrantActiveLadingPermission(val appliedFreight: Freight): RxEvent()

    /**
     * Unlike the plain objects here, a data object's toString prints its name.
     */
    data object EventLogin : RxEvent()

    /**
     * shouldLogout is true when the event is built with no argument.
     */
    data class EventLogout(val shouldLogout: Boolean = true) : RxEvent()

    object EventMusicPlayed: RxEvent()

    data class EventOriginSelected(val origin: SearchCity): RxEvent()

    /**
     * Elements are typed Any, so collectors must cast them before use.
     */
    data class EventReceivedMusicListFromNetwork(val musics: List<Any>) : RxEvent()

    data class EventSentAbuseReportForApplication(val applicationId: Long): RxEvent()

    data class EventSmsRetrieved(val smsRetrievedEvent: SmsRetrievedEvent) : RxEvent()

    abstract class EventTrailerFeatureSelected: RxEvent()

    sealed class EventTrailerTypeSelected: RxEvent()

    sealed class EventTruckTypeSelected: RxEvent()
}
