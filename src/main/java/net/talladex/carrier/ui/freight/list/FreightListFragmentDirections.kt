/*
 * Builds the navigation actions that leave the freight list screen. One reopens the same screen
 * with new filter arguments, and the other opens city selection with a mode. Each public factory
 * wraps its inputs in a private data class implementing NavDirections: actionId names the
 * navigation action resource, and the arguments getter builds a new Bundle each time it is read.
 * The self action uses the same keys and the same Parcelable-before-Serializable order as
 * FreightListFragmentArgs.toBundle, so the reopened screen can decode them with
 * FreightListFragmentArgs.fromBundle.
 */
package net.talladex.carrier.ui.freight.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.search.citySelection.CitySelectionMode

object FreightListFragmentDirections {
    /**
     * Unlike the FreightListFragmentArgs constructor, every parameter here is required; callers
     * must pass null, -1 and false themselves to get the default behaviour.
     */
    fun actionFreightListFragmentSelf(
        originFilter: SearchCity?,
        destinationFilter: SearchCity?,
        freightIds: String?,
        adIdToGetItsAdvertiserAds: Long,
        showNewlyAvailable: Boolean,
        showRecommended: Boolean,
    ): NavDirections =
        ActionFreightListFragmentSelf(originFilter, destinationFilter, freightIds,
            adIdToGetItsAdvertiserAds, showNewlyAvailable, showRecommended)

    fun actionFreightListFragmentToCitySelectionFragment(mode: CitySelectionMode): NavDirections =
        ActionFreightListFragmentToCitySelectionFragment(mode)

    /**
     * As a data class, two self actions with equal arguments compare equal.
     */
    private data class ActionFreightListFragmentSelf(
        val originFilter: SearchCity?,
        val destinationFilter: SearchCity?,
        val freightIds: String?,
        val adIdToGetItsAdvertiserAds: Long,
        val showNewlyAvailable: Boolean,
        val showRecommended: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_freightListFragment_self
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If SearchCity is neither Parcelable nor Serializable, both filters are silently
                // left out rather than raising an error.
                if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
                    result.putParcelable("originFilter", this.originFilter as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
                    result.putSerializable("originFilter", this.originFilter as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
                    result.putParcelable("destinationFilter", this.destinationFilter as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
                    result.putSerializable("destinationFilter", this.destinationFilter as
                            Serializable?)
                }
                result.putString("freightIds", this.freightIds)
                result.putLong("adIdToGetItsAdvertiserAds", this.adIdToGetItsAdvertiserAds)
                result.putBoolean("showNewlyAvailable", this.showNewlyAvailable)
                result.putBoolean("showRecommended", this.showRecommended)
                return result
            }
    }

    /**
     * mode is non-null, so unlike the nullable filters it is cast without a question mark.
     */
    private data class ActionFreightListFragmentToCitySelectionFragment(
        val mode: CitySelectionMode,
    ) : NavDirections {
        override val actionId: Int = R.id.action_freightListFragment_to_citySelectionFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CitySelectionMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CitySelectionMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    // This is thrown when arguments is read during navigation, not when the action
                    // is created by its factory.
                    throw UnsupportedOperationException(CitySelectionMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
