/*
 * Navigation action from the search dialog to city selection. actionId names the action, and
 * arguments packs the single mode value into a Bundle under the key "mode". Equality, hash and
 * string form depend only on mode, so two instances with the same mode compare equal.
 */
package net.talladex.carrier.ui.search

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import net.talladex.carrier.R
import net.talladex.carrier.ui.search.citySelection.CitySelectionMode

class ActionSearchDialogFragmentToCitySelectionFragment(
    val mode: CitySelectionMode,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_searchDialogFragment_to_citySelectionFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is picked at runtime by checking which interface the CitySelectionMode
            // class implements, and Parcelable is checked before Serializable.
            if (Parcelable::class.java.isAssignableFrom(CitySelectionMode::class.java)) {
                result.putParcelable("mode", mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CitySelectionMode::class.java)) {
                result.putSerializable("mode", mode as Serializable)
            } else {
                // Reached only when CitySelectionMode implements neither interface. The exception
                // is raised each time arguments is read, not when the object is constructed.
                throw UnsupportedOperationException(CitySelectionMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionSearchDialogFragmentToCitySelectionFragment) {
            return false
        }
        if (this.mode != other.mode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String =
        "ActionSearchDialogFragmentToCitySelectionFragment(mode=${mode})"
}
