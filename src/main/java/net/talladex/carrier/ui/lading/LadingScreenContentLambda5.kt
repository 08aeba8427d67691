/*
 * Hides a visibility flag and runs a dismiss callback, with the order of the two steps and the
 * handling of a null callback chosen by an integer id.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.MutableState

internal class LadingScreenContentLambda5(
    private val onDismiss: Function0<Unit>?,
    private val isVisible: MutableState<Boolean>,
    private val classId: Int,
) : Function0<Unit> {

    public override fun invoke() {
        when (classId) {
            // Ids 1 and 3 hide first and then call onDismiss, throwing NullPointerException if it
            // is null after the flag is already false.
            1, 3 -> {
                isVisible.value = false
                onDismiss!!.invoke()
            }
            // Id 2 is the only branch that accepts a null onDismiss.
            2 -> {
                isVisible.value = false
                if (onDismiss != null) {
                    onDismiss.invoke()
                }
            }
            else -> {
                // Any other id calls onDismiss before hiding, so if the callback throws, the flag
                // stays true.
                onDismiss!!.invoke()
                isVisible.value = false
            }
        }
    }
}
