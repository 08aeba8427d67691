package net.talladex.carrier.data.store

/**
 * Names of the app's stored files.
 */
object Constants {
    object Auth {
        const val ENCRYPTED_PREFERENCES_NAME = "encrypted_preferences.pb"
    }
}
