/*
 * Maps each app event onto a Firebase Analytics event name, with a fresh Bundle of parameters
 * built per call. Event names and parameter keys are fixed strings, so renaming one starts a
 * separate series in Firebase reports. setUser logs no event; it sets the user id and user
 * properties, which Firebase attaches to later events. verifyPerDeviceEvent has no Firebase
 * counterpart and only writes a debug line.
 */
package net.talladex.carrier.util.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.util.referrer.ReferralType
import timber.log.Timber

class FirebaseAnalyticEventLogger(private val fireBaseAnalytic: FirebaseAnalytics) : IAnalytics,
    IAuthEventLogger, IFreightEventLogger, ILocationEventLogger, ILoaderTypeEventLogger,
    IAppScopeEventLogger, IIPCLogger, ISearchEventLogger, ProfileEventLogger {

    override fun loginEvent() {
        val bundle = Bundle()
        // The login method is always recorded as "otp"; no other value is sent from here.
        bundle.putString("method", "otp")
        fireBaseAnalytic.logEvent("login", bundle)
    }

    override fun register() {
        val bundle = Bundle()
        // The empty bundle sends the event with no custom parameters.
        fireBaseAnalytic.logEvent("register", bundle)
    }

    override fun verifyEvent() {
        val bundle = Bundle()
        fireBaseAnalytic.logEvent("verify", bundle)
    }

    override fun verifyRegisterEvent() {
        val bundle = Bundle()
        fireBaseAnalytic.logEvent("verify_register", bundle)
    }

    override fun verifyFailedEvent() {
        val bundle = Bundle()
        fireBaseAnalytic.logEvent("verify_wrong_otp_code", bundle)
    }

    override fun verifyPerDeviceEvent() {
        Timber.d("FirebaseAnalytic.verifyPerDeviceEvent Not implemented")
    }

    override fun logSuccessfulCarried(freightId: Long?) {
        val bundle = Bundle().apply {
            // freightId.toString() on a null Long gives the text "null", so a missing id is
            // reported as that string.
            putString("freight_id", freightId.toString())
        }
        fireBaseAnalytic.logEvent("successful_carried", bundle)
    }

    override fun setUser(profile: DriverProfile) {
        fireBaseAnalytic.setUserId(profile.userId)
        // The loader type key and name are stored as user properties, so they describe the user
        // rather than one event.
        fireBaseAnalytic.setUserProperty("loaderId", profile.truck.loaderType.key)
        fireBaseAnalytic.setUserProperty("loaderName", profile.truck.loaderType.name)
        fireBaseAnalytic.setUserProperty("mobile", profile.mobile)
    }

    override fun logLocationAccessGranted() {
        // There are no parameters, so null is passed in place of a bundle.
        fireBaseAnalytic.logEvent("location_access_granted", null)
    }

    override fun logLoaderTypeSubmitted(loaderTypeId: Long) {
        val bundle = Bundle()
        bundle.putLong("loader_type_id", loaderTypeId)
        fireBaseAnalytic.logEvent("loader_type_submitted", bundle)
    }

    override fun logReferrer(type: ReferralType) {
        val bundle = Bundle()
        // The enum constant's name is sent, so renaming a ReferralType constant changes the
        // reported value.
        bundle.putString("referrer", type.name)
        fireBaseAnalytic.logEvent("app_start_referrer", bundle)
    }

    override fun logWhatsAppAdvertiser(applicationId: Long, source: String?) {
        val bundle = Bundle()
        // source may be null, and putString stores the null as is.
        bundle.putString("source", source)
        bundle.putLong("application_id", applicationId)
        fireBaseAnalytic.logEvent("whatsapp_advertiser", bundle)
    }

    override fun logCallAdvertiser(applicationId: Long, source: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putLong("application_id", applicationId)
        fireBaseAnalytic.logEvent("call_advertiser", bundle)
    }

    override fun logRetryWhatsAppAdvertiser(applicationId: Long, screenName: String) {
        val bundle = Bundle()
        // Retry events reuse the "source" key for the screen name, which lets them be compared
        // with the non-retry advertiser events.
        bundle.putString("source", screenName)
        bundle.putLong("application_id", applicationId)
        fireBaseAnalytic.logEvent("retry_whatsapp_advertiser", bundle)
    }

    override fun logRetryCallAdvertiser(applicationId: Long, screenName: String) {
        val bundle = Bundle()
        bundle.putString("source", screenName)
        bundle.putLong("application_id", applicationId)
        fireBaseAnalytic.logEvent("retry_call_advertiser", bundle)
    }

    override fun logRefreshTokenRequestFailed(rawResponse: String) {
        val bundle = Bundle()
        // The whole raw response text becomes the "response" parameter.
        bundle.putString("response", rawResponse)
        fireBaseAnalytic.logEvent("refresh_token_failed", bundle)
    }

    override fun logClickProfileBanner(title: String, hasLink: Boolean) {
        val bundle = Bundle()
        bundle.putString("title", title)
        // hasLink is sent as the string "true" or "false", not as a boolean parameter.
        bundle.putString("hasLink", hasLink.toString())
        fireBaseAnalytic.logEvent("Account_Management_Banner", bundle)
    }

    override fun logAutoSignOut() {
        fireBaseAnalytic.logEvent("auto_sign_out", null)
    }

    override fun logSelectedLocationFilters(
        originId: Long?,
        originName: String?,
        destinationId: Long?,
        destinationName: String?
    ) {
        val bundle = Bundle()
        // Missing ids and names become empty strings, so an originId of 42 is sent as "42" and a
        // null one as "".
        bundle.putString("search_origin_id", originId?.toString().orEmpty())
        bundle.putString("search_origin_name", originName.orEmpty())
        bundle.putString("search_destination_id", destinationId?.toString().orEmpty())
        bundle.putString("search_destination_name", destinationName.orEmpty())
        fireBaseAnalytic.logEvent("search_selected_params", bundle)
    }
}
