/*
 * Receives an action, sets showState to true and stores the action in functionState, so anything
 * reading the two states sees the flag and the waiting action together.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.MutableState

class HomeActivityOnCreateLambda0(
    private val showState: MutableState<Boolean>,
    private val functionState: MutableState<Function0<Unit>?>,
    private val classId: Int
) : Function1<Function0<Unit>, Unit> {

    override fun invoke(p1: Function0<Unit>) {
        // Both branches write the same values, so classId does not change the result.
        when (classId) {
            0 -> {
                showState.value = true
                // The action is only stored here; something that reads functionState must call it.
                functionState.value = p1
            }
            else -> {
                showState.value = true
                functionState.value = p1
            }
        }
    }

}
