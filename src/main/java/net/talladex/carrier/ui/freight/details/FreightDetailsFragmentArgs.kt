/*
 * Carries the navigation arguments for freight details: a Freight and the name of the parent
 * fragment. fromBundle rebuilds them from a Bundle, checking keys and values in a fixed order and
 * throwing on the first failure, so a returned instance never holds a null field.
 */
package net.talladex.carrier.ui.freight.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import net.talladex.carrier.domain.model.Freight

data class FreightDetailsFragmentArgs(
    val freight: Freight,
    val parentFragmentName: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FreightDetailsFragmentArgs {
            // The class loader has to be set before any value is read, or the bundle may be unable
            // to unmarshal the Freight it holds.
            bundle.classLoader = FreightDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("freight")) {
                throw IllegalArgumentException("Required argument \"freight\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Freight::class.java) && !Serializable::class.java.isAssignableFrom(Freight::class.java)) {
                throw UnsupportedOperationException(Freight::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A present key that holds null throws IllegalArgumentException, and a value of
                // another type fails the cast with ClassCastException.
                val freight = bundle.get("freight") as Freight? ?: throw IllegalArgumentException("Argument \"freight\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("parentFragmentName")) {
                    throw IllegalArgumentException("Required argument \"parentFragmentName\" is missing and does not have an android:defaultValue")
                } else {
                    // The parent fragment name is checked only after the freight has been read, so
                    // a bundle missing both keys reports the freight first.
                    return FreightDetailsFragmentArgs(freight, bundle.getString("parentFragmentName") ?: throw IllegalArgumentException("Argument \"parentFragmentName\" is marked as non-null but was passed a null value."))
                }
            }
        }
    }
}
