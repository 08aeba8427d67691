/*
 * Callable that writes a Boolean state: classId 0 sets it to true, and any other value sets it to
 * false.
 */
package net.talladex.carrier.ui.terms

import androidx.compose.runtime.MutableState

class TermsScreenLambda3(
    private val state: MutableState<Boolean>,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> state.value = true
            1 -> state.value = false
            else -> state.value = false
        }
    }
}
