/*
 * Fans each analytics call out to the two IAnalytics loggers given at construction. Every event
 * method walks the set and invokes the call only on members that also implement the interface
 * declaring that event. A backend lacking, for example, ILocationEventLogger is silently skipped
 * for that event. setUser is the one call made on every member without a check, since it is
 * reached through IAnalytics itself.
 */
package net.talladex.carrier.util.analytics

import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.util.referrer.ReferralType

class AnalyticsEventLogger(
    firebaseAnalytic: IAnalytics,
    adTraceAnalytic: IAnalytics
) : IAnalytics, IAuthEventLogger, IFreightEventLogger, ILocationEventLogger,
    ILoaderTypeEventLogger, IAppScopeEventLogger, IIPCLogger, ISearchEventLogger, ProfileEventLogger {

    /**
     * mutableSetOf keeps insertion order, so the Firebase logger is called before the AdTrace one.
     * Passing the same instance twice leaves a single entry, which is then called once.
     */
    private val list = mutableSetOf<IAnalytics>()

    init {
        list.addAll(
            listOf(
                firebaseAnalytic, adTraceAnalytic
            )
        )
    }

    override fun loginEvent() {
        // takeIf yields null for members lacking the interface, so apply is skipped for them.
        // Inside apply, it still names the forEach element, which is cast to the checked
        // interface. With the two loggers shown, both implement IAuthEventLogger and both receive
        // the login.
        list.forEach { it.takeIf { it is IAuthEventLogger }?.apply { (it as IAuthEventLogger).loginEvent() } }
    }

    override fun register() {
        list.forEach { it.takeIf { it is IAuthEventLogger }?.apply { (it as IAuthEventLogger).register() } }
    }

    override fun verifyEvent() {
        list.forEach { it.takeIf { it is IAuthEventLogger }?.apply { (it as IAuthEventLogger).verifyEvent() } }
    }

    override fun verifyRegisterEvent() {
        list.forEach { it.takeIf { it is IAuthEventLogger }?.apply { (it as IAuthEventLogger).verifyRegisterEvent() } }
    }

    override fun verifyFailedEvent() {
        list.forEach { it.takeIf { it is IAuthEventLogger }?.apply { (it as IAuthEventLogger).verifyFailedEvent() } }
    }

    override fun verifyPerDeviceEvent() {
        list.forEach { it.takeIf { it is IAuthEventLogger }?.apply { (it as IAuthEventLogger).verifyPerDeviceEvent() } }
    }

    override fun logSuccessfulCarried(freightId: Long?) {
        list.forEach { it.takeIf { it is IFreightEventLogger }?.apply { (it as IFreightEventLogger).logSuccessfulCarried(freightId) } }
    }

    override fun setUser(profile: DriverProfile) {
        // No interface filter applies here, so every member gets the profile.
        list.forEach { it.setUser(profile) }
    }

    override fun logLocationAccessGranted() {
        // Of the two loggers shown, only the Firebase one implements ILocationEventLogger, so with
        // them this event reaches Firebase alone.
        list.forEach { it.takeIf { it is ILocationEventLogger }?.apply { (it as ILocationEventLogger).logLocationAccessGranted() } }
    }

    override fun logLoaderTypeSubmitted(loaderTypeId: Long) {
        list.forEach { it.takeIf { it is ILoaderTypeEventLogger }?.apply { (it as ILoaderTypeEventLogger).logLoaderTypeSubmitted(loaderTypeId) } }
    }

    override fun logReferrer(type: ReferralType) {
        // Only the Firebase logger shown implements IAppScopeEventLogger, so the AdTrace logger
        // never sees referrers.
        list.forEach { it.takeIf { it is IAppScopeEventLogger }?.apply { (it as IAppScopeEventLogger).logReferrer(type) } }
    }

    override fun logWhatsAppAdvertiser(applicationId: Long, source: String?) {
        list.forEach { it.takeIf { it is IIPCLogger }?.apply { (it as IIPCLogger).logWhatsAppAdvertiser(applicationId, source) } }
    }

    override fun logCallAdvertiser(applicationId: Long, source: String?) {
        list.forEach { it.takeIf { it is IIPCLogger }?.apply { (it as IIPCLogger).logCallAdvertiser(applicationId, source) } }
    }

    override fun logRetryWhatsAppAdvertiser(applicationId: Long, screenName: String) {
        list.forEach { it.takeIf { it is IIPCLogger }?.apply { (it as IIPCLogger).logRetryWhatsAppAdvertiser(applicationId, screenName) } }
    }

    override fun logRetryCallAdvertiser(applicationId: Long, screenName: String) {
        list.forEach { it.takeIf { it is IIPCLogger }?.apply { (it as IIPCLogger).logRetryCallAdvertiser(applicationId, screenName) } }
    }

    override fun logRefreshTokenRequestFailed(rawResponse: String) {
        // The check uses IAuthEventLogger, so the AdTrace logger is reached too, but it only
        // writes a debug line.
        list.forEach { it.takeIf { it is IAuthEventLogger }?.apply { (it as IAuthEventLogger).logRefreshTokenRequestFailed(rawResponse) } }
    }

    override fun logClickProfileBanner(title: String, hasLink: Boolean) {
        list.forEach { it.takeIf { it is ProfileEventLogger }?.apply { (it as ProfileEventLogger).logClickProfileBanner(title, hasLink) } }
    }

    override fun logAutoSignOut() {
        list.forEach { it.takeIf { it is IAppScopeEventLogger }?.apply { (it as IAppScopeEventLogger).logAutoSignOut() } }
    }

    override fun logSelectedLocationFilters(
        originId: Long?,
        originName: String?,
        destinationId: Long?,
        destinationName: String?
    ) {
        // The nullable filter values are passed on untouched, and each logger decides how to
        // represent a missing value.
        list.forEach { it.takeIf { it is ISearchEventLogger }?.apply { (it as ISearchEventLogger).logSelectedLocationFilters(originId, originName, destinationId, destinationName) } }
    }
}
