/*
 * Turns a navigation Bundle into the typed arguments of the call result dialog: fromBundle reads
 * "appliedFreight" and then "isCancelable" and packs them into this immutable data class. Both
 * keys are required. A missing key, a null freight, or a Freight type that is neither Parcelable
 * nor Serializable ends in an exception rather than a default value.
 */
package net.talladex.carrier.ui.callresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import net.talladex.carrier.domain.model.Freight

data class CallResultDialogFragmentArgs(
    val appliedFreight: Freight,
    val isCancelable: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CallResultDialogFragmentArgs {
            // The class loader is set before any read so the Bundle can find the app's Freight
            // class when it unparcels the value.
            bundle.setClassLoader(CallResultDialogFragmentArgs::class.java.classLoader)
            val __appliedFreight : Freight?
            if (bundle.containsKey("appliedFreight")) {
                // The check runs on Freight's class itself, not on the stored value, so a Freight
                // type that is neither Parcelable nor Serializable fails whenever the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(Freight::class.java) ||
                    Serializable::class.java.isAssignableFrom(Freight::class.java)) {
                    __appliedFreight = bundle.get("appliedFreight") as Freight?
                } else {
                    throw UnsupportedOperationException(Freight::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__appliedFreight == null) {
                    throw IllegalArgumentException("Argument \"appliedFreight\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appliedFreight\" is missing and does not have an android:defaultValue")
            }
            val __isCancelable : Boolean
            // containsKey is checked first because getBoolean would otherwise return false for a
            // missing key.
            if (bundle.containsKey("isCancelable")) {
                __isCancelable = bundle.getBoolean("isCancelable")
            } else {
                throw IllegalArgumentException("Required argument \"isCancelable\" is missing and does not have an android:defaultValue")
            }

            return CallResultDialogFragmentArgs(__appliedFreight, __isCancelable)
        }
    }
}
