// Stand-in for the AdTrace attribution SDK, which no registry serves: it keeps the configuration and the
// tracked events in memory and sends nothing anywhere.
package io.adtrace.sdk

object AdTrace {
    var config: AdTraceConfig? = null
        private set
    val trackedEvents = mutableListOf<String>()

    @JvmStatic
    fun onCreate(config: AdTraceConfig) {
        this.config = config
    }

    @JvmStatic
    fun trackEvent(event: AdTraceEvent) {
        trackedEvents += event.eventToken
    }

    @JvmStatic
    fun onResume() {}

    @JvmStatic
    fun onPause() {}
}
