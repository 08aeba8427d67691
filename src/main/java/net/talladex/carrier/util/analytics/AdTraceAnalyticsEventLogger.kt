/*
 * Sends auth and loader type events to the AdTrace SDK, each as an AdTraceEvent built from a fixed
 * token in EventKeys. Methods with no AdTrace counterpart only write a Timber debug line. As a
 * result, carried freight, user profiles and refresh token failures are not reported to AdTrace.
 */
package net.talladex.carrier.util.analytics

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import net.talladex.carrier.domain.model.DriverProfile
import timber.log.Timber

class AdTraceAnalyticsEventLogger : IAnalytics, IAuthEventLogger, IFreightEventLogger,
    ILoaderTypeEventLogger {

    /**
     * Each constant holds the event token passed to AdTraceEvent, so changing a token changes
     * which AdTrace event gets counted.
     */
    enum class EventKeys(val key: String) {
        LOGIN("xsad47"),
        REGISTER("dc2in5"),
        VERIFY("gf6mzh"),
        VERIFY_REGISTER("oc3uhw"),
        VERIFY_OTP_FAILED("797hbi"),
        VERIFY_PER_DEVICE("1e0m66"),
        REQUEST_FREIGHT("outpu6"),
        LOADER_TYPE_SUBMITTED("4ujh5k"),
    }

    override fun loginEvent() {
        AdTrace.trackEvent(AdTraceEvent(EventKeys.LOGIN.key))
    }

    override fun register() {
        AdTrace.trackEvent(AdTraceEvent(EventKeys.REGISTER.key))
    }

    override fun verifyEvent() {
        AdTrace.trackEvent(AdTraceEvent(EventKeys.VERIFY.key))
    }

    override fun verifyRegisterEvent() {
        AdTrace.trackEvent(AdTraceEvent(EventKeys.VERIFY_REGISTER.key))
    }

    override fun verifyFailedEvent() {
        AdTrace.trackEvent(AdTraceEvent(EventKeys.VERIFY_OTP_FAILED.key))
    }

    override fun verifyPerDeviceEvent() {
        AdTrace.trackEvent(AdTraceEvent(EventKeys.VERIFY_PER_DEVICE.key))
    }

    override fun logSuccessfulCarried(freightId: Long?) {
        Timber.d("AdTraceAnalyticsEventLogger.logSuccessfulCarried Not implemented")
    }

    override fun setUser(profile: DriverProfile) {
        Timber.d("AdTraceAnalyticsEventLogger.setUser Not implemented")
    }

    /**
     * loaderTypeId is not attached to the event; only the occurrence is tracked.
     */
    override fun logLoaderTypeSubmitted(loaderTypeId: Long) {
        AdTrace.trackEvent(AdTraceEvent(EventKeys.LOADER_TYPE_SUBMITTED.key))
    }

    override fun logRefreshTokenRequestFailed(rawResponse: String) {
        Timber.d("AdTraceAnalyticsEventLogger.logRefreshTokenRequestFailed Not implemented")
    }
}
