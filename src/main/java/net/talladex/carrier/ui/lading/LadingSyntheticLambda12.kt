/*
 * Writes a value derived from its single argument into a shared state, with classId choosing how
 * the argument is read: ids 0 and 1 store a Boolean as is, 2 stores whether a FocusState is
 * focused, 3 stores whether a text layout has visual overflow, and any other id stores a layout's
 * IntSize. A wrong argument type for the chosen id throws ClassCastException.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

@Suppress("UNCHECKED_CAST")
class LadingSyntheticLambda12(
    private val state: MutableState<*>,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (classId) {
            0 -> {
                (state as MutableState<Boolean>).value = p0 as Boolean
            }
            1 -> {
                (state as MutableState<Boolean>).value = p0 as Boolean
            }
            2 -> {
                (state as MutableState<Boolean>).value = (p0 as FocusState).isFocused
            }
            3 -> {
                (state as MutableState<Boolean>).value = (p0 as TextLayoutResult).hasVisualOverflow
            }
            else -> {
                (state as MutableState<IntSize>).value = (p0 as LayoutCoordinates).size
            }
        }
    }
}
