/*
 * Holds the single required argument of the account info screen, a DriverProfile, and rebuilds it
 * from a navigation Bundle. fromBundle throws IllegalArgumentException when the key is missing or
 * its value is null. Any instance built through it therefore has a profile.
 */
package net.talladex.carrier.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import net.talladex.carrier.domain.model.DriverProfile

class AccountInfoFragmentArgs(
    val profile: DriverProfile,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountInfoFragmentArgs) return false

        if (profile != other.profile) return false

        return true
    }

    override fun hashCode(): Int {
        return profile.hashCode()
    }

    override fun toString(): String {
        return "AccountInfoFragmentArgs(" +
                "profile=$profile" +
                ")"
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AccountInfoFragmentArgs {
            // The class loader is set before reading, so the stored profile can be unmarshalled
            // with the app's classes.
            bundle.setClassLoader(AccountInfoFragmentArgs::class.java.classLoader)
            val __profile : DriverProfile?
            if (bundle.containsKey("profile")) {
                // The check is on the DriverProfile class. If the class were neither Parcelable
                // nor Serializable, fromBundle would throw even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(DriverProfile::class.java) ||
                    Serializable::class.java.isAssignableFrom(DriverProfile::class.java)
                ) {
                    // The cast is to a nullable type, so a stored null gets through here and is
                    // rejected just below.
                    __profile = bundle.get("profile") as DriverProfile?
                } else {
                    throw UnsupportedOperationException(DriverProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            return AccountInfoFragmentArgs(__profile)
        }
    }
}
