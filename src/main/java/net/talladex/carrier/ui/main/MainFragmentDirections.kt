/*
 * Describes the navigation action from the main screen to the freight list and packs its optional
 * filters and flags into a Bundle. Callers build ActionMainFragmentToFreightListFragment with any
 * subset of its six arguments, and defaults fill the rest. Navigation reads actionId and arguments
 * from it. Equality and hashing cover all six fields, so two actions built from the same values
 * are interchangeable.
 */
package net.talladex.carrier.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.SearchCity

class MainFragmentDirections {
    /**
     * With no arguments the action carries null filters, a null id list, ad id 0 and both flags
     * false; arguments still writes these defaults under their keys.
     */
    class ActionMainFragmentToFreightListFragment(
        val originFilter: SearchCity? = null,
        val destinationFilter: SearchCity? = null,
        val freightIds: String? = null,
        val adIdToGetItsAdvertiserAds: Long = 0,
        val showNewlyAvailable: Boolean = false,
        val showRecommended: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_mainFragment_to_freightListFragment

        override val arguments: Bundle get() {
            val bundle = Bundle()
            // The test looks at the SearchCity class, not the value, so the same branch runs on
            // every call. A null filter is stored as a null entry under its key. If SearchCity
            // were neither Parcelable nor Serializable, the key would be left out.
            if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
                bundle.putParcelable("originFilter", this.originFilter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
                bundle.putSerializable("originFilter", this.originFilter as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
                bundle.putParcelable("destinationFilter", this.destinationFilter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
                bundle.putSerializable("destinationFilter", this.destinationFilter as Serializable?)
            }
            // The remaining keys are always written, even at their defaults; for example, an ad id
            // of 0 is stored as 0L rather than omitted.
            bundle.putString("freightIds", this.freightIds)
            bundle.putLong("adIdToGetItsAdvertiserAds", this.adIdToGetItsAdvertiserAds)
            bundle.putBoolean("showNewlyAvailable", this.showNewlyAvailable)
            bundle.putBoolean("showRecommended", this.showRecommended)
            return bundle
        }

        override fun hashCode(): Int {
            // Folds each field in with a multiplier of 31, and null fields count as 0. With all
            // defaults: the filters, ids and the Long 0 each give 0, false gives 1237, and the
            // result is 31 * 1237 + 1237 = 39584.
            var result = originFilter?.hashCode() ?: 0
            result = 31 * result + (destinationFilter?.hashCode() ?: 0)
            result = 31 * result + (freightIds?.hashCode() ?: 0)
            result = 31 * result + adIdToGetItsAdvertiserAds.hashCode()
            result = 31 * result + showNewlyAvailable.hashCode()
            result = 31 * result + showRecommended.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionMainFragmentToFreightListFragment(originFilter=$originFilter, destinationFilter=$destinationFilter, freightIds=$freightIds, adIdToGetItsAdvertiserAds=$adIdToGetItsAdvertiserAds, showNewlyAvailable=$showNewlyAvailable, showRecommended=$showRecommended)"

        /**
         * Compares the same six fields that hashCode combines, so equal actions always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMainFragmentToFreightListFragment) return false

            if (originFilter != other.originFilter) return false
            if (destinationFilter != other.destinationFilter) return false
            if (freightIds != other.freightIds) return false
            if (adIdToGetItsAdvertiserAds != other.adIdToGetItsAdvertiserAds) return false
            if (showNewlyAvailable != other.showNewlyAvailable) return false
            if (showRecommended != other.showRecommended) return false

            return true
        }
    }
}
