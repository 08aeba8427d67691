/*
 * Holds a city choice as a numeric id plus a display label that can be parcelled or serialized,
 * with preset origin and destination choices in the companion.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.util.UiText

@Parcelize
@Serializable
data class CityFilter(
    val id: Long,
    val name: UiText
) : Parcelable {
    companion object {
        val DEFAULT = CityFilter(0L, UiText.DynamicString(""))
        /**
         * copy keeps DEFAULT's id 0L and replaces only the label, so all three presets share id 0.
         */
        val DEFAULT_ORIGIN = DEFAULT.copy(name = UiText.StringResource(R.string.nearby_me))
        val DEFAULT_DESTINATION = DEFAULT.copy(name = UiText.StringResource(R.string.all_cities))
    }
}
