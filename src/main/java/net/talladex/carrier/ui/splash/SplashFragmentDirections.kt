/*
 * Holds the navigation directions that lead away from the splash screen. Each nested action pairs
 * a fixed navigation action id with a freshly built Bundle of its arguments, and the caller hands
 * an instance to the navigation controller. Both actions carry the next fragment, plate number and
 * smart card number. Only the fleet management action also carries a loader and a caller-chosen
 * edit flag.
 */
package net.talladex.carrier.ui.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderType

/**
 * The private constructor means the outer class is never created and only groups the two action
 * types.
 */
class SplashFragmentDirections private constructor() {

    data class ActionSplashFragmentToFleetManagementFragment(
        val nextFragment: String?,
        val isEdit: Boolean,
        val currentLoader: LoaderType?,
        val plateNumber: String?,
        val smartCardNumber: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_splashFragment_to_fleetManagementFragment

        /**
         * A new Bundle is built on every read, so changing the returned Bundle has no effect on
         * the action itself.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("nextFragment", this.nextFragment)
                result.putBoolean("isEdit", this.isEdit)
                // The loader's type is checked at run time, Parcelable first and then
                // Serializable; if it is neither, no currentLoader entry is written at all, and a
                // null loader is stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(LoaderType::class.java)) {
                    result.putParcelable("currentLoader", this.currentLoader as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LoaderType::class.java)) {
                    result.putSerializable("currentLoader", this.currentLoader as Serializable?)
                }
                result.putString("plateNumber", this.plateNumber)
                result.putString("smartCardNumber", this.smartCardNumber)
                return result
            }
    }

    data class ActionSplashFragmentToTruckTypeFragment(
        val nextFragment: String,
        val plateNumber: String?,
        val smartCardNumber: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_splashFragment_to_truckTypeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The loaderList key is written with a null value rather than left out, next to a
                // fixed false edit flag.
                result.putParcelableArray("loaderList", null)
                result.putString("nextFragment", this.nextFragment)
                result.putBoolean("isEdit", false)
                result.putString("plateNumber", this.plateNumber)
                result.putString("smartCardNumber", this.smartCardNumber)
                return result
            }

        // The loader list is always null and the edit flag always false for this action,
        // but both still take part in the text form and the hash.
        override fun toString(): String =
            "ActionSplashFragmentToTruckTypeFragment(loaderList=null, nextFragment=$nextFragment, isEdit=false, " +
                "plateNumber=$plateNumber, smartCardNumber=$smartCardNumber)"

        /**
         * The constant false term adds the same amount to every instance, so hashes still agree
         * with the generated equals. For example, with nextFragment "a" (97) and both numbers
         * null: 97*31+1237 = 4244, then 4244*31 = 131564, then 131564*31 = 4078484.
         */
        override fun hashCode(): Int {
            var result = nextFragment.hashCode() * 31 + false.hashCode()
            result = result * 31 + (plateNumber?.hashCode() ?: 0)
            result = result * 31 + (smartCardNumber?.hashCode() ?: 0)
            return result
        }
    }
}
