/*
 * Describes the one navigation action from the trailer-feature screen to fleet management. It
 * packs the action's five values into a Bundle under fixed keys, and arguments builds a new Bundle
 * each time it is read. currentLoader is stored as Parcelable or Serializable, depending on which
 * interface LoaderType implements.
 */
package net.talladex.carrier.ui.fleet.trailerFeature

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderType

object TrailerFeatureFragmentDirections {
    data class ActionTrailerFeatureFragmentToFleetManagementFragment(
        val nextFragment: String?,
        val isEdit: Boolean,
        val currentLoader: LoaderType?,
        val plateNumber: String?,
        val smartCardNumber: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_trailerFeatureFragment_to_fleetManagementFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // A null string is still stored under its key, so a reader that checks containsKey
                // sees the key as present and gets null.
                bundle.putString("nextFragment", this.nextFragment)
                bundle.putBoolean("isEdit", this.isEdit)
                // Parcelable is tried first. If LoaderType implements neither interface, the
                // currentLoader key is left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(LoaderType::class.java)) {
                    bundle.putParcelable("currentLoader", this.currentLoader as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LoaderType::class.java)) {
                    bundle.putSerializable("currentLoader", this.currentLoader as Serializable?)
                }
                bundle.putString("plateNumber", this.plateNumber)
                bundle.putString("smartCardNumber", this.smartCardNumber)
                return bundle
            }
    }
}
