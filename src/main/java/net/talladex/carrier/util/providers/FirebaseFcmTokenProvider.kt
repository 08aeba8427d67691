package net.talladex.carrier.util.providers

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * Reads this install's push token from Firebase; null when it can't be had.
 */
class FirebaseFcmTokenProvider {
    suspend fun getToken(): String? = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
        null
    }
}
