/*
 * Describes the two navigation actions that leave the trailer-type screen: one back to fleet
 * management and one forward to trailer features. Each data class pairs an action id from the
 * navigation graph with a Bundle built from its properties. The key strings in these bundles are
 * the contract with the destination screens. The fragment creates one of these and hands it to
 * NavController.navigate.
 */
package net.talladex.carrier.ui.fleet.trailerType

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree

class TrailerTypeFragmentDirections {

    data class ActionTrailerTypeFragmentToFleetManagementFragment(
        val nextFragment: String?,
        val isEdit: Boolean = false,
        val currentLoader: LoaderType?,
        val plateNumber: String?,
        val smartCardNumber: String?
    ) : NavDirections {
        /**
         * Resource id of the graph action to the fleet management destination.
         */
        override val actionId: Int
            get() = R.id.action_trailerTypeFragment_to_fleetManagementFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so later property values are
                // never out of step with it.
                val result = Bundle()
                result.putString("nextFragment", this.nextFragment)
                result.putBoolean("isEdit", this.isEdit)
                // currentLoader is stored as Parcelable if LoaderType implements it, otherwise as
                // Serializable. If LoaderType implements neither, no currentLoader entry is
                // written at all. This differs from the LoaderTypeTree checks in the other action,
                // which throw.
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

    data class ActionTrailerTypeFragmentToTrailerFeatureFragment(
        val trailerFeatureList: Array<LoaderTypeTree>?,
        val selectedTruckType: LoaderTypeTree,
        val selectedTrailerType: LoaderTypeTree,
        val nextFragment: String?,
        val isEdit: Boolean = false,
        val plateNumber: String?,
        val smartCardNumber: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_trailerTypeFragment_to_trailerFeatureFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The array cast depends on LoaderTypeTree being Parcelable. A null list is stored
                // as a null array under the key.
                result.putParcelableArray("trailerFeatureList", this.trailerFeatureList as Array<Parcelable>?)
                // Uses the same Parcelable-then-Serializable choice as above. Here, though, a type
                // implementing neither throws UnsupportedOperationException when arguments is
                // read.
                if (Parcelable::class.java.isAssignableFrom(LoaderTypeTree::class.java)) {
                    result.putParcelable("selectedTruckType", this.selectedTruckType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(LoaderTypeTree::class.java)) {
                        throw UnsupportedOperationException(
                            LoaderTypeTree::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable("selectedTruckType", this.selectedTruckType as Serializable)
                }
                // Repeats the same check for the trailer type, so both selections use the same
                // storage form.
                if (Parcelable::class.java.isAssignableFrom(LoaderTypeTree::class.java)) {
                    result.putParcelable("selectedTrailerType", this.selectedTrailerType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(LoaderTypeTree::class.java)) {
                        throw UnsupportedOperationException(
                            LoaderTypeTree::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable("selectedTrailerType", this.selectedTrailerType as Serializable)
                }
                // These four values are relayed unchanged from this screen's own arguments, so the
                // later screens keep the flow's context.
                result.putString("nextFragment", this.nextFragment)
                result.putBoolean("isEdit", this.isEdit)
                result.putString("plateNumber", this.plateNumber)
                result.putString("smartCardNumber", this.smartCardNumber)
                return result
            }
    }
}
