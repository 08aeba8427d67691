/*
 * Rebuilds the trailer-feature screen's navigation arguments from a Bundle. fromBundle requires
 * the keys for the feature list, truck type and trailer type, and fails fast with an exception
 * when one is absent or a type value is null. The four optional values fall back to defaults when
 * their keys are missing. The fragment reads the result through its navArgs delegate.
 */
package net.talladex.carrier.ui.fleet.trailerFeature

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import net.talladex.carrier.domain.model.LoaderTypeTree

/**
 * trailerFeatureList is nullable although its key is required: a present key that holds null gives
 * null here, not an exception.
 */
data class TrailerFeatureFragmentArgs(
    val trailerFeatureList: Array<LoaderTypeTree>?,
    val selectedTruckType: LoaderTypeTree,
    val selectedTrailerType: LoaderTypeTree,
    val nextFragment: String? = null,
    val isEdit: Boolean = false,
    val plateNumber: String? = null,
    val smartCardNumber: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrailerFeatureFragmentArgs {
            // The bundle needs the app's class loader to unparcel LoaderTypeTree values; otherwise
            // reading them can fail with a class-not-found error.
            bundle.classLoader = TrailerFeatureFragmentArgs::class.java.classLoader
            // This checks only that the key exists, not that its value is non-null.
            if (!bundle.containsKey("trailerFeatureList")) {
                throw IllegalArgumentException("Required argument \"trailerFeatureList\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast on its own, so a stored array of three items gives a typed
            // array of three, and any element that is not a LoaderTypeTree throws
            // ClassCastException.
            val trailerFeatureList: Array<LoaderTypeTree>? =
                bundle.getParcelableArray("trailerFeatureList")
                    ?.map { it as LoaderTypeTree }
                    ?.toTypedArray()
            if (!bundle.containsKey("selectedTruckType")) {
                throw IllegalArgumentException("Required argument \"selectedTruckType\" is missing and does not have an android:defaultValue")
            }
            // This runs before the value is read and throws if LoaderTypeTree implements neither
            // Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(LoaderTypeTree::class.java) &&
                !Serializable::class.java.isAssignableFrom(LoaderTypeTree::class.java)
            ) {
                throw UnsupportedOperationException(
                    LoaderTypeTree::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type stored under this key fails the cast; only a real null
            // reaches the check below.
            val selectedTruckType = bundle.get("selectedTruckType") as LoaderTypeTree?
            if (selectedTruckType == null) {
                throw IllegalArgumentException("Argument \"selectedTruckType\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("selectedTrailerType")) {
                throw IllegalArgumentException("Required argument \"selectedTrailerType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(LoaderTypeTree::class.java) &&
                !Serializable::class.java.isAssignableFrom(LoaderTypeTree::class.java)
            ) {
                throw UnsupportedOperationException(
                    LoaderTypeTree::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val selectedTrailerType = bundle.get("selectedTrailerType") as LoaderTypeTree?
            if (selectedTrailerType == null) {
                throw IllegalArgumentException("Argument \"selectedTrailerType\" is marked as non-null but was passed a null value.")
            }
            // An absent key and a key stored with null both give null.
            val nextFragment: String? = if (bundle.containsKey("nextFragment")) {
                bundle.getString("nextFragment")
            } else
                null
            // An absent key gives false, so a bundle without isEdit opens the screen in non-edit
            // mode.
            val isEdit: Boolean = if (bundle.containsKey("isEdit")) {
                bundle.getBoolean("isEdit")
            } else
                false
            val plateNumber: String? = if (bundle.containsKey("plateNumber")) {
                bundle.getString("plateNumber")
            } else
                null
            val smartCardNumber: String? = if (bundle.containsKey("smartCardNumber")) {
                bundle.getString("smartCardNumber")
            } else
                null
            // The arguments are positional and must keep the constructor's order.
            return TrailerFeatureFragmentArgs(
                trailerFeatureList,
                selectedTruckType,
                selectedTrailerType,
                nextFragment,
                isEdit,
                plateNumber,
                smartCardNumber
            )
        }
    }
}
