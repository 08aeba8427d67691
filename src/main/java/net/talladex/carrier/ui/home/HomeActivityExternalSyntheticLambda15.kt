/*
 * Builds a no-argument function whose effect is fixed by classId at construction. Every branch
 * writes to one or both of the two MutableState holders. Some branches also run a callback stored
 * in the second holder.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.MutableState

class HomeActivityExternalSyntheticLambda15(private val state: MutableState<Any?>, private val state1: MutableState<Any?>, private val classId: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when(classId){
            0 ->{
                state.value = false;
                // The cast requires state1 to hold a Function0 or null; any other value throws
                // ClassCastException before the callback step.
                val callback = state1.value as Function0<*>?;
                if (callback != null) {
                    callback.invoke();
                    return Unit;
                }
                return Unit;
            }
            1 ->{
                state.value = false;
                state1.value = false;
                return Unit;
            }
            2 ->{
                state.value = true;
                state1.value = true;
                return Unit;
            }
            3 ->{
                state.value = false;
                // Clearing state1 drops the stored callback, so a later classId 0 call on the same
                // states finds null and runs nothing.
                state1.value = null;
                return Unit;
            }
        }

        // Reached for any classId outside 0 to 3 and behaves exactly like case 0.
        state.value = false;
        val pendingCallback = state1.value as Function0<*>?;
        if (pendingCallback != null) {
            pendingCallback.invoke();
        }
        return Unit;
    }
}
