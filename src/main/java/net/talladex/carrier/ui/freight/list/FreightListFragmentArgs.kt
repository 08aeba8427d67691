/*
 * Holds the arguments of the freight list screen and converts them to and from an Android Bundle
 * under fixed string keys. toBundle always writes the four scalar fields. It writes the two
 * SearchCity filters only when SearchCity implements Parcelable or Serializable, checked by
 * reflection at runtime. fromBundle reads each key only if it is present, and otherwise falls back
 * to the same defaults the constructor declares: null, -1 and false. The key strings must match
 * exactly between the two methods, or a round trip silently returns defaults.
 */
package net.talladex.carrier.ui.freight.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import net.talladex.carrier.domain.model.SearchCity

data class FreightListFragmentArgs(
    val originFilter: SearchCity? = null,
    val destinationFilter: SearchCity? = null,
    val freightIds: String? = null,
    val adIdToGetItsAdvertiserAds: Long = -1,
    val showNewlyAvailable: Boolean = false,
    val showRecommended: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a SearchCity implementing both interfaces goes through
        // putParcelable. If it implements neither, the key is never written and fromBundle later
        // yields null.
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
        // A null freightIds is stored as a null entry, so the key still exists and fromBundle
        // reads null through getString.
        result.putString("freightIds", this.freightIds)
        result.putLong("adIdToGetItsAdvertiserAds", this.adIdToGetItsAdvertiserAds)
        result.putBoolean("showNewlyAvailable", this.showNewlyAvailable)
        result.putBoolean("showRecommended", this.showRecommended)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FreightListFragmentArgs {
            // The class loader is set before any read so that Parcelable SearchCity values can be
            // rebuilt with the app's classes. Unparcelling with a loader that cannot see them can
            // fail.
            bundle.classLoader = FreightListFragmentArgs::class.java.classLoader
            var originFilter: SearchCity? = null
            if (bundle.containsKey("originFilter")) {
                // The type check and exception only happen when the key is present; an absent key
                // simply leaves the filter null.
                if (!Parcelable::class.java.isAssignableFrom(SearchCity::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SearchCity::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SearchCity::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.",
                    )
                }
                // bundle.get returns an untyped value, so the cast turns a stored null into null
                // and throws ClassCastException for a value of another type.
                originFilter = bundle.get("originFilter") as SearchCity?
            }
            var destinationFilter: SearchCity? = null
            if (bundle.containsKey("destinationFilter")) {
                if (!Parcelable::class.java.isAssignableFrom(SearchCity::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SearchCity::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SearchCity::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.",
                    )
                }
                destinationFilter = bundle.get("destinationFilter") as SearchCity?
            }
            val freightIds: String? =
                if (bundle.containsKey("freightIds")) {
                    bundle.getString("freightIds")
                } else {
                    null
                }
            // Because getLong runs whenever the key exists, an explicitly stored -1 and a missing
            // key produce the same result.
            val adIdToGetItsAdvertiserAds: Long =
                if (bundle.containsKey("adIdToGetItsAdvertiserAds")) {
                    bundle.getLong("adIdToGetItsAdvertiserAds")
                } else {
                    -1
                }
            val showNewlyAvailable: Boolean =
                if (bundle.containsKey("showNewlyAvailable")) {
                    bundle.getBoolean("showNewlyAvailable")
                } else {
                    false
                }
            val showRecommended: Boolean =
                if (bundle.containsKey("showRecommended")) {
                    bundle.getBoolean("showRecommended")
                } else {
                    false
                }
            // Arguments are positional, so their order must follow the constructor's parameter
            // order.
            return FreightListFragmentArgs(originFilter, destinationFilter, freightIds,
                    adIdToGetItsAdvertiserAds, showNewlyAvailable, showRecommended)
        }
    }
}
