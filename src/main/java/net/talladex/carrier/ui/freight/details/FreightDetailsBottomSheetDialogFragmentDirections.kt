/*
 * Builds the navigation action from the freight details bottom sheet to the freight list. It packs
 * six filter and display values into a Bundle under fixed string keys. The data class holds the
 * values, actionId names the action, and arguments builds a new Bundle on every read.
 */
package net.talladex.carrier.ui.freight.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.SearchCity

class FreightDetailsBottomSheetDialogFragmentDirections {

    data class ActionFreightDetailsBottomSheetDialogFragmentToFreightListFragment(
        val originFilter: SearchCity?,
        val destinationFilter: SearchCity?,
        val freightIds: String?,
        val adIdToGetItsAdvertiserAds: Long,
        val showNewlyAvailable: Boolean,
        val showRecommended: Boolean,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_freightDetailsBottomSheetDialogFragment_to_freightListFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The branch picks putParcelable or putSerializable by checking SearchCity's class
                // at runtime. If SearchCity is neither, the key is left out of the Bundle
                // entirely. A null filter is still stored under its key.
                if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
                    bundle.putParcelable("originFilter", originFilter as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
                    bundle.putSerializable("originFilter", originFilter as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
                    bundle.putParcelable("destinationFilter", destinationFilter as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
                    bundle.putSerializable("destinationFilter", destinationFilter as Serializable?)
                }
                // A null freightIds is stored as a null string. The long and boolean values are
                // non-null and are always written.
                bundle.putString("freightIds", freightIds)
                bundle.putLong("adIdToGetItsAdvertiserAds", adIdToGetItsAdvertiserAds)
                bundle.putBoolean("showNewlyAvailable", showNewlyAvailable)
                bundle.putBoolean("showRecommended", showRecommended)
                return bundle
            }
    }
}
