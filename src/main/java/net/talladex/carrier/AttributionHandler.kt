/*
 * Turns attribution updates from the AdTrace SDK into the app's own Attribution model and either
 * sends them at once or keeps them in the user repository. When the user is logged in, the value
 * is sent with the device's ANDROID_ID. When the user is not logged in, the value is saved. The
 * send callbacks remove or re-save the stored copy. sendPendingAttribution later reads that stored
 * copy and sends it again, so the repository's saved attribution acts as the hand-off between the
 * two paths.
 */
package net.talladex.carrier

import android.content.Context
import android.provider.Settings
import io.adtrace.sdk.AdTraceAttribution
import io.adtrace.sdk.OnAttributionChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.Attribution
import net.talladex.carrier.domain.repository.IUserRepository

class AttributionHandler(val context: Context, private val userRepository: IUserRepository) :
    OnAttributionChangedListener {
    /**
     * Runs every repository call off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onAttributionChanged(attribution: AdTraceAttribution?) {
        // A null update is ignored, so nothing is saved or sent.
        attribution ?: return
        val newAttribution = Attribution(
            trackerName = attribution.trackerName,
            trackerToken = attribution.trackerToken,
            network = attribution.network,
            campaign = attribution.campaign,
            adgroup = attribution.adgroup,
            creative = attribution.creative,
            clickLabel = attribution.clickLabel,
            adid = attribution.adid
        )
        scope.launch {
            // Not logged in: keep the value stored so sendPendingAttribution can send it once a
            // session exists.
            if (userRepository.isUserLogin()) {
                sendAttribution(newAttribution)
            } else {
                scope.launch {
                    userRepository.saveAttribution(newAttribution)
                }
            }
        }
    }

    private fun sendAttribution(attribution: Attribution) {
        // The `!!` throws a NullPointerException if the secure setting returns null. The first
        // callback clears the stored attribution; the second saves this one again so it stays
        // pending.
        userRepository.sendAttribution(
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )!!, attribution,
            {
                scope.launch {
                    userRepository.removeAttribution()
                }
            }, {
                scope.launch {
                    userRepository.saveAttribution(attribution)
                }
            })
    }

    suspend fun sendPendingAttribution() {
        // Returns without sending anything when the repository holds no saved attribution.
        sendAttribution(userRepository.getAttribution() ?: return)
    }
}
