/*
 * Navigation action from the search dialog to the freight list. It carries two optional city
 * filters, an optional freight id string, an advertiser ad id and two display flags. arguments
 * builds a new Bundle on every read, keyed by the property names. equals compares all six
 * properties, and hashCode combines them in the same order, so equal instances hash equally.
 */
package net.talladex.carrier.ui.search

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import net.talladex.carrier.R
import net.talladex.carrier.domain.model.SearchCity

class ActionSearchDialogFragmentToFreightListFragment(
    val originFilter: SearchCity?,
    val destinationFilter: SearchCity?,
    val freightIds: String?,
    val adIdToGetItsAdvertiserAds: Long,
    val showNewlyAvailable: Boolean,
    val showRecommended: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_searchDialogFragment_to_freightListFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null filter is still written under its key, so the key exists with a null value.
            // If SearchCity implements neither interface, neither branch runs, the key is left out
            // of the Bundle and nothing is thrown.
            if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
                if (originFilter == null) {
                    result.putParcelable("originFilter", null)
                } else {
                    result.putParcelable("originFilter", originFilter as Parcelable)
                }
            } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
                if (originFilter == null) {
                    result.putSerializable("originFilter", null)
                } else {
                    result.putSerializable("originFilter", originFilter as Serializable)
                }
            }
            // The destination filter follows the same interface check and null handling under its
            // own key.
            if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
                if (destinationFilter == null) {
                    result.putParcelable("destinationFilter", null)
                } else {
                    result.putParcelable("destinationFilter", destinationFilter as Parcelable)
                }
            } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
                if (destinationFilter == null) {
                    result.putSerializable("destinationFilter", null)
                } else {
                    result.putSerializable("destinationFilter", destinationFilter as Serializable)
                }
            }
            // A null freightIds is stored as a null string under its key. The Long and Boolean
            // values below are always written.
            result.putString("freightIds", this.freightIds)
            result.putLong("adIdToGetItsAdvertiserAds", this.adIdToGetItsAdvertiserAds)
            result.putBoolean("showNewlyAvailable", this.showNewlyAvailable)
            result.putBoolean("showRecommended", this.showRecommended)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionSearchDialogFragmentToFreightListFragment) {
            return false
        }
        // The filters are compared with !=, so their equality relies on SearchCity's own equals.
        if (this.originFilter != other.originFilter) {
            return false
        }
        if (this.destinationFilter != other.destinationFilter) {
            return false
        }
        if (this.freightIds != other.freightIds) {
            return false
        }
        if (this.adIdToGetItsAdvertiserAds != other.adIdToGetItsAdvertiserAds) {
            return false
        }
        if (this.showNewlyAvailable != other.showNewlyAvailable) {
            return false
        }
        if (this.showRecommended != other.showRecommended) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null properties contribute 0, and each step multiplies the running value by 31 before
        // adding the next hash. For example, take null filters and ids, ad id 5,
        // showNewlyAvailable true (hash 1231) and showRecommended false (hash 1237). The steps
        // give 0, 0, 0, then 5, then 31*5+1231=1386, then 31*1386+1237=44203.
        var result = originFilter?.hashCode() ?: 0
        result = 31 * result + (destinationFilter?.hashCode() ?: 0)
        result = 31 * result + (freightIds?.hashCode() ?: 0)
        result = 31 * result + (adIdToGetItsAdvertiserAds.hashCode())
        result = 31 * result + (showNewlyAvailable.hashCode())
        result = 31 * result + (showRecommended.hashCode())
        return result
    }

    /**
     * Lists all six properties in declaration order, and null values print as "null".
     */
    override fun toString(): String {
        return "ActionSearchDialogFragmentToFreightListFragment(originFilter=$originFilter," +
                " destinationFilter=$destinationFilter, freightIds=$freightIds," +
                " adIdToGetItsAdvertiserAds=$adIdToGetItsAdvertiserAds, showNewlyAvailable=$showNewlyAvailable," +
                " showRecommended=$showRecommended)"
    }
}
