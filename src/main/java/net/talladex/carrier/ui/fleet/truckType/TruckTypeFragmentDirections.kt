/*
 * Defines the two navigation actions that leave the truck-type screen. Each action is a data class
 * that pairs a resource action id with a Bundle, and the Bundle is rebuilt each time arguments is
 * read. A caller builds one of these objects, and the navigation controller reads actionId and
 * arguments from it to reach either the fleet-management destination or the trailer-type
 * destination. The Bundle keys must match the names that those destinations read back.
 */
package net.talladex.carrier.ui.fleet.truckType

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree

/**
 * The constructor is private, so the class is never instantiated; it only groups the nested action
 * classes.
 */
class TruckTypeFragmentDirections private constructor() {

    data class ActionTruckTypeFragmentToFleetManagementFragment(
        val nextFragment: String?,
        val isEdit: Boolean,
        val currentLoader: LoaderType?,
        val plateNumber: String?,
        val smartCardNumber: String?
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_truckTypeFragment_to_fleetManagementFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("nextFragment", nextFragment)
                result.putBoolean("isEdit", isEdit)
                // The interface check runs at runtime, so currentLoader is stored as a Parcelable
                // or a Serializable depending on what LoaderType implements. If LoaderType is
                // neither, no currentLoader key is written and no error is raised.
                if (Parcelable::class.java.isAssignableFrom(LoaderType::class.java)) {
                    result.putParcelable("currentLoader", currentLoader as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LoaderType::class.java)) {
                    result.putSerializable("currentLoader", currentLoader as Serializable?)
                }
                result.putString("plateNumber", plateNumber)
                result.putString("smartCardNumber", smartCardNumber)
                return result
            }
    }

    data class ActionTruckTypeFragmentToTrailerTypeFragment(
        val trailerList: Array<LoaderTypeTree>?,
        val selectedTruckType: LoaderTypeTree,
        val nextFragment: String?,
        val isEdit: Boolean,
        val plateNumber: String?,
        val smartCardNumber: String?
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_truckTypeFragment_to_trailerTypeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null trailerList is still written under its key, with a null value.
                result.putParcelableArray("trailerList", trailerList)
                // trailerList is passed to putParcelableArray, so LoaderTypeTree must already be
                // Parcelable, and this first branch is the one taken. selectedTruckType is
                // non-null, so it is always written.
                if (Parcelable::class.java.isAssignableFrom(LoaderTypeTree::class.java)) {
                    result.putParcelable("selectedTruckType", selectedTruckType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoaderTypeTree::class.java)) {
                    result.putSerializable("selectedTruckType", selectedTruckType as Serializable)
                } else {
                    throw UnsupportedOperationException(LoaderTypeTree::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // These values are passed on unchanged, so the next screen receives the same
                // nextFragment, isEdit, plate number and smart card number.
                result.putString("nextFragment", nextFragment)
                result.putBoolean("isEdit", isEdit)
                result.putString("plateNumber", plateNumber)
                result.putString("smartCardNumber", smartCardNumber)
                return result
            }
    }
}
