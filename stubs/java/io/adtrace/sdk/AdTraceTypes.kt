// Stand-in types of the AdTrace SDK (not served by any registry): the event, attribution, listener and log level
// that the app names.
package io.adtrace.sdk

class AdTraceEvent(val eventToken: String)

class AdTraceAttribution(
    @JvmField var trackerToken: String? = null,
    @JvmField var trackerName: String? = null,
    @JvmField var network: String? = null,
    @JvmField var campaign: String? = null,
    @JvmField var adgroup: String? = null,
    @JvmField var creative: String? = null,
    @JvmField var clickLabel: String? = null,
    @JvmField var adid: String? = null
)

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdTraceAttribution?)
}

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS }
