/*
 * Packages the arguments for moving from the fleet management screen to the trailer feature
 * screen. The constructor holds the values, getActionId names the navigation action, and
 * getArguments copies every value into a fresh Bundle under fixed keys on each call.
 */
package net.talladex.carrier.ui.fleet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree

/**
 * As with any Kotlin data class, equals and hashCode compare trailerFeatureList by array
 * reference, not by its contents.
 */
data class ActionFleetManagementFragmentToTrailerFeatureFragment(
    val trailerFeatureList: Array<LoaderTypeTree>?, val selectedTruckType: LoaderTypeTree,
    val selectedTrailerType: LoaderTypeTree, val nextFragment: String?, val isEdit: Boolean,
    val plateNumber: String?, val smartCardNumber: String?
) : NavDirections {

    override fun getActionId(): Int = R.id.action_fleetManagementFragment_to_trailerFeatureFragment

    override fun getArguments(): Bundle {
        return Bundle().apply {
            putParcelableArray("trailerFeatureList", trailerFeatureList)
            // Chooses at runtime how a LoaderTypeTree is stored: as Parcelable if the class
            // implements it, else as Serializable, else it throws UnsupportedOperationException.
            // Because putParcelableArray above accepts Array<LoaderTypeTree>, the class is a
            // Parcelable, so the first branch is taken.
            if (Parcelable::class.java.isAssignableFrom(
                    LoaderTypeTree::class.java
                )
            ) putParcelable("selectedTruckType", selectedTruckType as Parcelable) else if (Serializable::class.java.isAssignableFrom(
                    LoaderTypeTree::class.java
                )
            ) putSerializable("selectedTruckType", selectedTruckType as Serializable) else throw UnsupportedOperationException(
                LoaderTypeTree::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
            // Same branch as for selectedTruckType, applied to selectedTrailerType.
            if (Parcelable::class.java.isAssignableFrom(
                    LoaderTypeTree::class.java
                )
            ) putParcelable("selectedTrailerType", selectedTrailerType as Parcelable) else if (Serializable::class.java.isAssignableFrom(
                    LoaderTypeTree::class.java
                )
            ) putSerializable("selectedTrailerType", selectedTrailerType as Serializable) else throw UnsupportedOperationException(
                LoaderTypeTree::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
            // Null strings are stored as null entries under their keys rather than left out.
            putString("nextFragment", nextFragment)
            putBoolean("isEdit", isEdit)
            putString("plateNumber", plateNumber)
            putString("smartCardNumber", smartCardNumber)
        }
    }
}
