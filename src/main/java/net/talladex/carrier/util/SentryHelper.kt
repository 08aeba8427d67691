/*
 * Reports API errors to Sentry as single events, skipping handled ones. The level depends on the
 * error kind, and the failing URL is attached as an extra.
 */
package net.talladex.carrier.util

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import net.talladex.carrier.util.network.ApiError

object SentryHelper {

    /**
     * Logs [ApiError]s that should be observed to Sentry service.
     */
    fun sendApiError(error: ApiError, exception: Throwable) {
        if (error !is ApiError.HandledError) {
            // The exception's stack trace is emptied before capture, so the event carries no
            // frames from where it was thrown.
            exception.stackTrace = arrayOf()

            // For an IOException on url "/a" the message reads "IOException-/a"; a null url gives
            // "IOException-null" through string concatenation.
            val messageText = exception::class.java.simpleName + "-" + error.url

            val level = when (error) {
                is ApiError.Parse -> SentryLevel.ERROR
                else -> SentryLevel.WARNING
            }

            val sentryEvent = SentryEvent(exception).also { sentryEvent ->
                sentryEvent.level = level
                sentryEvent.message = Message().also { it.message = messageText }
                sentryEvent.run {
                    val errorUrl = error.url
                    // Extras can be null on a fresh event, so a map is created before the url
                    // entry is written or removed.
                    if (extras == null) {
                        extras = HashMap()
                    }
                    // A null url removes any existing url key instead of storing null.
                    if (errorUrl == null) {
                        extras?.remove("url")
                    } else {
                        extras?.put("url", errorUrl)
                    }
                }
            }
            Sentry.captureEvent(sentryEvent)
        }
    }
}
