/*
 * Throws NoConnectivityException when the active network does not report internet capability, so
 * the request is never sent. Otherwise the request proceeds as a rebuilt copy.
 */
package net.talladex.carrier.data.remote.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import net.talladex.carrier.util.network.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

class InternetConnectionInterceptor(private val context: Context) : Interceptor {
    /**
     * The connectivity service is fetched from the given Context on first use and then reused for
     * every check.
     */
    private val mConnectionManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun isInternetAvailable(): Boolean = mConnectionManager.run {
        // The false fallback treats no active network, or no capabilities for it, as offline.
        this.activeNetwork?.let {
            this.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        } ?: false
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        if (isInternetAvailable())
            return this.proceed(
                this.request().newBuilder().build()
            )

        throw NoConnectivityException()

    }
}
