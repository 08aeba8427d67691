/*
 * Reports whether the active network is carried over a VPN, asking the ConnectivityManager again
 * on each read so the answer follows network changes.
 */
package net.talladex.carrier.util.providers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkDataProviderImpl constructor(
    private val context: Context
) {

    val isUsingVPN: Boolean
        get() {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network, or no capabilities for it, counts as not using a VPN.
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }
}
