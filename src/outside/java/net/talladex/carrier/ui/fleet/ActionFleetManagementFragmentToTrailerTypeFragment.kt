/*
 * Carries the arguments for the fleet management screen's action to the trailer type screen.
 * getArguments rebuilds a Bundle from the constructor values on each call, storing
 * selectedTruckType as whichever of Parcelable or Serializable LoaderTypeTree implements.
 */
package net.talladex.carrier.ui.fleet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree

/**
 * Equality and hashCode treat trailerList by array reference, as for any Kotlin data class holding
 * an Array.
 */
data class ActionFleetManagementFragmentToTrailerTypeFragment(
    val trailerList: Array<LoaderTypeTree>?, val selectedTruckType: LoaderTypeTree,
    val nextFragment: String?, val isEdit: Boolean, val plateNumber: String?,
    val smartCardNumber: String?
) :
    NavDirections {

    override fun getActionId(): Int = R.id.action_fleetManagementFragment_to_trailerTypeFragment

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // A null trailerList is put into the Bundle as a null entry under the same key.
            putParcelableArray("trailerList", trailerList)
            // If LoaderTypeTree implements neither interface, this throws
            // UnsupportedOperationException and no Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(
                    LoaderTypeTree::class.java
                )
            ) putParcelable("selectedTruckType", selectedTruckType as Parcelable) else if (Serializable::class.java.isAssignableFrom(
                    LoaderTypeTree::class.java
                )
            ) putSerializable("selectedTruckType", selectedTruckType as Serializable) else throw UnsupportedOperationException(
                LoaderTypeTree::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
            putString("nextFragment", nextFragment)
            putBoolean("isEdit", isEdit)
            putString("plateNumber", plateNumber)
            putString("smartCardNumber", smartCardNumber)
        }
    }
}
