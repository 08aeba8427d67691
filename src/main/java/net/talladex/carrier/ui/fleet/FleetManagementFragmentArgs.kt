/*
 * Rebuilds the fleet-management screen's arguments from a Bundle, reading each key only when it is
 * present and otherwise using null, or false for isEdit. The loader argument goes through a type
 * check on LoaderType before it is cast out of the bundle. The other values are read with plain
 * typed getters.
 */
package net.talladex.carrier.ui.fleet

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import net.talladex.carrier.domain.model.LoaderType

data class FleetManagementFragmentArgs(
    val nextFragment: String?,
    val isEdit: Boolean,
    val currentLoader: LoaderType?,
    val plateNumber: String?,
    val smartCardNumber: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FleetManagementFragmentArgs {
            // Setting the class loader lets the bundle unpack LoaderType values from the app's own
            // classes.
            bundle.classLoader = FleetManagementFragmentArgs::class.java.classLoader
            val __currentLoader : LoaderType?
            if (bundle.containsKey("currentLoader")) {
                // The check looks at the LoaderType class, not at the stored value. If LoaderType
                // conforms, it passes for every bundle. If not, any bundle with the key throws,
                // even one holding null.
                if (Parcelable::class.java.isAssignableFrom(LoaderType::class.java) || Serializable::class.java.isAssignableFrom(                        LoaderType::class.java                    )
                ) {
                    // A stored value of some other type makes this cast throw ClassCastException.
                    __currentLoader = bundle.get("currentLoader") as LoaderType?
                } else {
                    throw UnsupportedOperationException(LoaderType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __currentLoader = null
            }
            // For example, a bundle holding only plateNumber gives nextFragment null, isEdit
            // false, currentLoader null and smartCardNumber null.
            return FleetManagementFragmentArgs(
                nextFragment = if (bundle.containsKey("nextFragment")) bundle.getString("nextFragment") else null,
                isEdit = if (bundle.containsKey("isEdit")) bundle.getBoolean("isEdit") else false,
                currentLoader = __currentLoader,
                plateNumber = if (bundle.containsKey("plateNumber")) bundle.getString("plateNumber") else null,
                smartCardNumber = if (bundle.containsKey("smartCardNumber")) bundle.getString("smartCardNumber") else null,
            )
        }
    }
}
