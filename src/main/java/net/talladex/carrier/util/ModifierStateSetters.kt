// TextSubstitutionValue is internal to Compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.util

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.TextLayoutResult

// Single-argument callbacks that write to or call through a captured state; classId selects the behaviour.
class ModifierStateSetters(
    val classId: Int,
    val state: MutableState<Any?>?
) : (Any?) -> Any? {
    /**
     * Each branch casts input to the type its classId expects, so pairing a classId with the wrong
     * value throws ClassCastException. Every branch except 3 also requires a non-null state; in
     * branch 3 a null state makes the call do nothing.
     */
    override operator fun invoke(input: Any?): Any? {
        when (classId) {
            // Stores the measured IntSize, not the coordinates object; the else branch does the
            // same thing.
            0 -> state!!.value = (input as LayoutCoordinates).size

            1 -> (state!!.value as (Float) -> Unit).invoke(input as  Float)

            // This is the only branch that returns the wrapped function's Float result; every
            // other branch falls through to Unit.
            2 -> return (state!!.value as (Float) -> Float).invoke(input as  Float)

            3 -> (state)?.let {
                it.value = (input as List<*>).let { list ->
                    list
                }
            }

            // Publishes whichever text is currently displayed: the substitution while it is being
            // shown, otherwise the original.
            4 -> state!!.value = (input as TextAnnotatedStringNode.TextSubstitutionValue).run {
                if (isShowingSubstitution) substitution else original
            }

            5 -> (state!!.value as (Offset) -> Unit).invoke(input as Offset )
            6 -> (state!!).value = input as LayoutCoordinates
            7 -> (state!!).value = input as LayoutCoordinates

            8 ->(state!!).value = input as LayoutCoordinates

            9 -> (state!!).value = (input as Boolean)

            10 -> state!!.value = (input as FocusState).isFocused
            11 -> state!!.value = (input as TextLayoutResult).hasVisualOverflow

            // Stores only the bottom edge of the window-relative bounds, as a Float in pixels.
            12 -> state!!.value = (input as LayoutCoordinates).boundsInWindow().bottom
                13 -> (state!!).value = input as Boolean
            else -> state!!.value = (input as LayoutCoordinates).let { coordinates ->
                coordinates.size
            }
        }
        return Unit
    }
}
