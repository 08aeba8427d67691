package net.talladex.carrier.util

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Sealed class representing a UI text array that can be either a dynamic list of strings
 * or a string array resource.
 *
 * It is serializable and parcelable.
 */
@Serializable
@Parcelize
sealed class UiTextArray : Parcelable {

    /**
     * Represents a text array defined by a string array resource.
     *
     * @param resId The string array resource ID.
     */
    @Serializable
    @Parcelize
    class StringArrayResource(val resId: Int) : UiTextArray() {
        /**
         * Equality depends only on resId, which matches hashCode returning resId itself.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringArrayResource) return false

            if (resId != other.resId) return false

            return true
        }

        override fun hashCode(): Int {
            return resId
        }

        override fun toString(): String = "StringArrayResource(resId=$resId)"
    }

    /**
     * Represents a text array that is dynamically generated.
     *
     * @param value The dynamic string values.
     */
    @Serializable
    @Parcelize
    class DynamicStringArray(val value: List<String>) : UiTextArray() {
        /**
         * Two instances are equal when their lists hold the same strings in the same order.
         * hashCode follows the list, as equal objects require.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DynamicStringArray) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String = "DynamicStringArray(value=$value)"
    }

    /**
     * Returns the resolved list of strings.
     * - If [DynamicStringArray], returns its value directly.
     * - If [StringArrayResource], resolves the string array from the current resources.
     *
     * Example usage:
     * ```
     * val texts = uiTextArray.asStringArray()
     * ```
     *
     * @return The resolved list of strings.
     */
    @Composable
    fun asStringArray(): List<String> {
        // The resource branch reads LocalResources, so this works only during composition. A
        // dynamic list is returned as the same instance.
        return when (this) {
            is DynamicStringArray -> this.value
            is StringArrayResource -> {
                LocalResources.current.getStringArray(resId).toList()
            }

        }
    }
}
