package net.talladex.carrier.firebase

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Makes sure the default Firebase app is up before messaging is used; initializes it from the
 * app's Firebase settings when it is not.
 */
class FirebaseAppTester {
    fun testFirebaseApp(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }
}
