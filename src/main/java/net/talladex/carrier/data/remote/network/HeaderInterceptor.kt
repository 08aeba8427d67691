/*
 * Adds fixed package-name, OS, version-code and version-name headers to every request before it
 * proceeds. addHeader appends, so any existing values under those names remain.
 */
package net.talladex.carrier.data.remote.network

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.request().newBuilder().apply {
        addHeader("X-Package-Name", "net.talladex.carrier")
        addHeader("X-OS", "android")
        addHeader("X-App-Version", "5120401")
        addHeader("X-Version-Name", "5.12.4-gp")
    }.build().let(chain::proceed)
}
