/*
 * Builds navigation actions that leave the call history screen. One action opens freight details
 * and carries a Freight; the other opens a freight list and carries optional city filters, freight
 * ids, an ad id and two flags. Each action has a fixed action id and builds its argument Bundle
 * from its constructor values whenever arguments is read. Equality and hashing depend only on
 * those values, so two actions built from the same values compare equal.
 */
package net.talladex.carrier.ui.calhistory

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import net.talladex.carrier.R
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.SearchCity

/**
 * The private constructor means the nested action classes are the only usable members.
 */
public class CallHistoryFragmentDirections private constructor() {
  public class ActionCallHistoryFragmentToFreightDetailsFragment(
    public val freight: Freight,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_callHistoryFragment_to_freightDetailsFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a Freight that implements both is stored
        // with putParcelable. A Freight that implements neither makes every read of arguments
        // throw.
        if (Parcelable::class.java.isAssignableFrom(Freight::class.java)) {
          result.putParcelable("freight", this.freight as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Freight::class.java)) {
          result.putSerializable("freight", this.freight as Serializable)
        } else {
          throw UnsupportedOperationException(Freight::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The origin name is a constant rather than a constructor value, so every Bundle from this
        // action carries the same string.
        result.putString("parentFragmentName", "CallHistoryFragment")
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionCallHistoryFragmentToFreightDetailsFragment

      // Only freight is compared, because parentFragmentName is the same for every instance.
      if (freight != other.freight) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = freight.hashCode()
      // the fixed parentFragmentName argument also takes part in the hash
      result = 31 * result + "CallHistoryFragment".hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionCallHistoryFragmentToFreightDetailsFragment(freight=$freight" +
        ", parentFragmentName=CallHistoryFragment)"
  }

  /**
   * The filters and freight ids default to null, while the ad id and both flags must always be
   * supplied.
   */
  public class ActionCallHistoryFragmentToFreightListFragment(
    public val originFilter: SearchCity? = null,
    public val destinationFilter: SearchCity? = null,
    public val freightIds: String? = null,
    public val adIdToGetItsAdvertiserAds: Long,
    public val showNewlyAvailable: Boolean,
    public val showRecommended: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_callHistoryFragment_to_freightListFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This branch has no throwing case, unlike the Freight one: if SearchCity were neither
        // type, the filter keys would be left out. A null filter passes through the nullable cast
        // and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
          result.putParcelable("originFilter", this.originFilter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
          result.putSerializable("originFilter", this.originFilter as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SearchCity::class.java)) {
          result.putParcelable("destinationFilter", this.destinationFilter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchCity::class.java)) {
          result.putSerializable("destinationFilter", this.destinationFilter as Serializable?)
        }
        // These keys are written unconditionally, so every Bundle has them, even when freightIds
        // is null.
        result.putString("freightIds", this.freightIds)
        result.putLong("adIdToGetItsAdvertiserAds", this.adIdToGetItsAdvertiserAds)
        result.putBoolean("showNewlyAvailable", this.showNewlyAvailable)
        result.putBoolean("showRecommended", this.showRecommended)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionCallHistoryFragmentToFreightListFragment

      if (originFilter != other.originFilter) return false
      if (destinationFilter != other.destinationFilter) return false
      if (freightIds != other.freightIds) return false
      if (adIdToGetItsAdvertiserAds != other.adIdToGetItsAdvertiserAds) return false
      if (showNewlyAvailable != other.showNewlyAvailable) return false
      if (showRecommended != other.showRecommended) return false

      return true
    }

    public override fun hashCode(): Int {
      // Null references add 0. For example, with all three null, ad id 5, showNewlyAvailable true
      // and showRecommended false, the result goes 0, then 5, then 31*5+1231 = 1386, then
      // 31*1386+1237 = 44203.
      var result = originFilter?.hashCode() ?: 0
      result = 31 * result + (destinationFilter?.hashCode() ?: 0)
      result = 31 * result + (freightIds?.hashCode() ?: 0)
      result = 31 * result + adIdToGetItsAdvertiserAds.hashCode()
      result = 31 * result + showNewlyAvailable.hashCode()
      result = 31 * result + showRecommended.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionCallHistoryFragmentToFreightListFragment(originFilter=$originFilter" +
        ", destinationFilter=$destinationFilter, freightIds=$freightIds" +
        ", adIdToGetItsAdvertiserAds=$adIdToGetItsAdvertiserAds" +
        ", showNewlyAvailable=$showNewlyAvailable, showRecommended=$showRecommended)"
  }
}
