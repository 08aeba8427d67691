/*
 * Builds navigation actions from the profile screen. Each action pairs a destination action id
 * with a Bundle of arguments created on every read of arguments. Equality and hashing depend only
 * on those arguments, so two actions carrying equal profiles compare equal.
 */
package net.talladex.carrier.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.DriverProfile

class ProfileFragmentDirections {

    class ActionProfileFragmentToAccountInfoFragment(
        val profile: DriverProfile) : NavDirections {

        override val actionId: Int
            get() = R.id.action_profileFragment_to_accountInfoFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check runs on the DriverProfile class at runtime. If the class is Parcelable
                // it goes in as a parcel, and Serializable is the fallback.
                if (Parcelable::class.java.isAssignableFrom(DriverProfile::class.java)) {
                    bundle.putParcelable("profile", profile as Parcelable)
                } else {
                    // If DriverProfile is neither Parcelable nor Serializable, reading arguments
                    // throws instead of building a Bundle without the profile.
                    if (!Serializable::class.java.isAssignableFrom(DriverProfile::class.java)) {
                        throw UnsupportedOperationException(
                            DriverProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("profile", profile as Serializable)
                }
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionProfileFragmentToAccountInfoFragment) {
                return false
            }
            return profile == other.profile
        }

        /**
         * Agrees with equals, because both use only profile.
         */
        override fun hashCode(): Int = profile.hashCode()

        override fun toString(): String = "ActionProfileFragmentToAccountInfoFragment(profile=$profile)"
    }

    class ActionProfileFragmentToAuthenticationStatusFragment : NavDirections {

        override val actionId: Int
            get() = R.id.action_profileFragment_to_authenticationStatusFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The flag is always false on this route, so the destination always receives
                // isFromAuthWizard = false.
                bundle.putBoolean("isFromAuthWizard", false)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionProfileFragmentToAuthenticationStatusFragment) {
                return false
            }
            // The action has no fields, so any two instances are equal.
            return true
        }

        // Hash code of the constant "false" flag
        override fun hashCode(): Int = 1237

        override fun toString(): String = "ActionProfileFragmentToAuthenticationStatusFragment(isFromAuthWizard=false)"
    }
}
