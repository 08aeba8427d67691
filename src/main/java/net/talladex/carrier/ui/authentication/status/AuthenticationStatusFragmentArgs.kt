/*
 * Rebuilds the navigation arguments for the authentication status screen from a Bundle as a
 * NavArgs data class holding one flag, isFromAuthWizard. fromBundle returns a complete instance or
 * throws, and never falls back to a default value.
 */
package net.talladex.carrier.ui.authentication.status

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.navigation.NavArgs

data class AuthenticationStatusFragmentArgs(
    val isFromAuthWizard: Boolean,
) : NavArgs {

    companion object {
        /**
         * @return [AuthenticationStatusFragmentArgs] instance populated from the given [bundle].
         * @throws IllegalArgumentException if the required "isFromAuthWizard" argument is missing.
         */
        @MainThread
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenticationStatusFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = AuthenticationStatusFragmentArgs::class.java.classLoader
            val __typed___isFromAuthWizard: Boolean? = when {
                bundle.containsKey("isFromAuthWizard") -> {
                    bundle.getBoolean("isFromAuthWizard")
                }
                else -> {
                    // There is no default for this key, so a missing key fails here instead of
                    // reading as false. A key that holds false is still accepted.
                    throw IllegalArgumentException("Required argument \"isFromAuthWizard\" is missing and does not have an android:defaultValue")
                }
            }
            // The not-null assertion cannot fail, because the only branch that yields no value
            // throws first.
            return AuthenticationStatusFragmentArgs(
                isFromAuthWizard = __typed___isFromAuthWizard!!
            )
        }
    }
}
