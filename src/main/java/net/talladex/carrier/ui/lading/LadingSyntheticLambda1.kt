/*
 * Clears a boolean state and runs a callback, with classId choosing the order of the two steps.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.MutableState

class LadingSyntheticLambda1(
    private val callback: (() -> Unit)?,
    private val state: MutableState<Boolean>,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // Ids other than 1 run the non-null callback first, while the state is still true; a null
        // callback throws before the state is cleared.
        when (classId) {
            0 -> {
                callback!!.invoke()
                state.value = false
            }
            1 -> {
                state.value = false
                // The callback is optional only for this variant.
                callback?.invoke()
            }
            else -> {
                callback!!.invoke()
                state.value = false
            }
        }
    }
}
