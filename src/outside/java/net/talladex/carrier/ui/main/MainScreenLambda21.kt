/*
 * Reads a MutableState only at the moment of the call and passes one of its fields to callback;
 * classId picks which state type and which field are read.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.MutableState

import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.freight.list.FreightListScreenState

class MainScreenLambda21(private val callback: Function1<Any?, Any?>,
                                  private val state: MutableState<*>,
                                  private val classId: Int,
) : Function0<Unit> {

    /**
     * The two-argument form always selects the nullable-string case.
     */
    constructor(state: MutableState<*>, callback: Function1<Any?, Any?>) : this(callback, state, 1)

    override fun invoke() {
        when (classId) {
            0 -> callback((state.value as MainScreenState).activeLading)

            1 -> {
                // A null value means there is nothing to pass on, so callback is not called.
                val reason = state.value as String?
                if (reason != null) {
                    callback(reason)
                }
            }

            2 -> callback((state.value as FreightDetailsScreenState).applicationId)

            3 -> callback((state.value as FreightListScreenState).selectedFilter)

            else -> callback((state.value as FreightListScreenState).selectedFilter)
        }
    }
}
