package net.talladex.carrier.util.providers

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the Play services advertising id on the IO dispatcher, because the client call blocks.
 */
class GpsAdIdProviderImpl(private val context: Context) : GpsAdIdProvider {

    // Returns null when the advertising id can't be read
    override suspend fun getGpsAdID(): String? = withContext(Dispatchers.IO) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
    }
}
