/*
 * Rebuilds the typed arguments for the trailer-type screen from a navigation Bundle. fromBundle
 * throws IllegalArgumentException when the trailerList or selectedTruckType key is absent. It
 * falls back to null or false for the four optional values when their keys are missing. The
 * fragment's navArgs delegate produces its instance through this method.
 */
package net.talladex.carrier.ui.fleet.trailerType

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import net.talladex.carrier.domain.model.LoaderTypeTree

data class TrailerTypeFragmentArgs(
    val trailerList: Array<LoaderTypeTree>?,
    val selectedTruckType: LoaderTypeTree,
    val nextFragment: String?,
    val isEdit: Boolean = false,
    val plateNumber: String?,
    val smartCardNumber: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrailerTypeFragmentArgs {
            // Setting the class loader first lets the bundle unparcel LoaderTypeTree values, which
            // are read below.
            bundle.classLoader = TrailerTypeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("trailerList")) {
                throw IllegalArgumentException("Required argument \"trailerList\" is missing and does not have an android:defaultValue")
            }
            // The key must exist, but its value may still be null. Each element is cast to
            // LoaderTypeTree, so an element of another type fails with ClassCastException.
            val trailerList: Array<LoaderTypeTree>? =
                bundle.getParcelableArray("trailerList")?.map { it as LoaderTypeTree }?.toTypedArray()
            if (!bundle.containsKey("selectedTruckType")) {
                throw IllegalArgumentException("Required argument \"selectedTruckType\" is missing and does not have an android:defaultValue")
            }
            // Runtime guard that LoaderTypeTree can be stored in a Bundle at all.
            if (!Parcelable::class.java.isAssignableFrom(LoaderTypeTree::class.java) &&
                !Serializable::class.java.isAssignableFrom(LoaderTypeTree::class.java)
            ) {
                throw UnsupportedOperationException(
                    LoaderTypeTree::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Unlike trailerList, a present key holding null is rejected here.
            val selectedTruckType = bundle.get("selectedTruckType") as LoaderTypeTree?
                ?: throw IllegalArgumentException("Argument \"selectedTruckType\" is marked as non-null but was passed a null value.")
            val nextFragment: String? = if (bundle.containsKey("nextFragment")) bundle.getString("nextFragment") else null
            // An absent key gives false, which matches the constructor default.
            val isEdit = if (bundle.containsKey("isEdit")) bundle.getBoolean("isEdit")
            else false
            val plateNumber = if (bundle.containsKey("plateNumber")) bundle.getString("plateNumber")
            else null
            val smartCardNumber = if (bundle.containsKey("smartCardNumber")) bundle.getString("smartCardNumber")
            else null
            return TrailerTypeFragmentArgs(trailerList, selectedTruckType, nextFragment, isEdit, plateNumber, smartCardNumber)
        }
    }
}
