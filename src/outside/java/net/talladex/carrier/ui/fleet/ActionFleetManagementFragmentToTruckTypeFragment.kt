/*
 * Holds the arguments for the fleet management screen's action to the truck type screen and writes
 * them into a new Bundle on each getArguments call. Unlike the two trailer actions, it passes no
 * selected LoaderTypeTree.
 */
package net.talladex.carrier.ui.fleet

import android.os.Bundle
import androidx.navigation.NavDirections
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree

data class ActionFleetManagementFragmentToTruckTypeFragment(
    val loaderList: Array<LoaderTypeTree>?,
    val nextFragment: String?,
    val isEdit: Boolean,
    val plateNumber: String?,
    val smartCardNumber: String?
) : NavDirections {

    override fun getActionId(): Int = R.id.action_fleetManagementFragment_to_truckTypeFragment

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // This compiles only because LoaderTypeTree is Parcelable. A null loaderList becomes a
            // null entry.
            putParcelableArray("loaderList", loaderList)
            putString("nextFragment", nextFragment)
            putBoolean("isEdit", isEdit)
            putString("plateNumber", plateNumber)
            putString("smartCardNumber", smartCardNumber)
        }
    }

}
