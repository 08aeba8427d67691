/*
 * Builds the typed arguments of the commission call result screen from its navigation Bundle.
 * fromBundle reads the required "appliedFreight" entry, then the required "isCancelable" flag, and
 * returns both in this data class. Any missing key, a null freight value, or a Freight class that
 * implements neither Parcelable nor Serializable throws instead of falling back to a default.
 */
package net.talladex.carrier.ui.callresult.commission

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import net.talladex.carrier.domain.model.Freight

data class CallResultCommissionFragmentArgs(
    val appliedFreight: Freight,
    val isCancelable: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CallResultCommissionFragmentArgs {
            // The class loader must be set before get() so the app's own Freight class can be
            // resolved while the Bundle unparcels.
            bundle.setClassLoader(CallResultCommissionFragmentArgs::class.java.classLoader)
            val __appliedFreight : Freight?
            if (bundle.containsKey("appliedFreight")) {
                if (Parcelable::class.java.isAssignableFrom(Freight::class.java) ||
                    Serializable::class.java.isAssignableFrom(Freight::class.java)) {
                    __appliedFreight = bundle.get("appliedFreight") as Freight?
                } else {
                    throw UnsupportedOperationException(Freight::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected as well, so appliedFreight is never null
                // after this point.
                if (__appliedFreight == null) {
                    throw IllegalArgumentException("Argument \"appliedFreight\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appliedFreight\" is missing and does not have an android:defaultValue")
            }
            val __isCancelable : Boolean
            // Presence is tested explicitly, since getBoolean alone cannot tell a stored false
            // from an absent key.
            if (bundle.containsKey("isCancelable")) {
                __isCancelable = bundle.getBoolean("isCancelable")
            } else {
                throw IllegalArgumentException("Required argument \"isCancelable\" is missing and does not have an android:defaultValue")
            }

            return CallResultCommissionFragmentArgs(__appliedFreight, __isCancelable)
        }
    }
}
