/*
 * Converts NullableStates to States, replacing each null field with the value in States.DEFAULT
 * and keeping present values, including false and zero, as given.
 */
package net.talladex.carrier.data.model

import android.content.Context
import net.talladex.carrier.data.NullableDecoder

object NullableStatesDecoder : NullableDecoder<NullableStates, States> {

    override fun decode(context: Context, states: NullableStates) = States(
        hasActiveFreight = states.hasActiveFreight ?: States.DEFAULT.hasActiveFreight,
        messages = states.messages ?: States.DEFAULT.messages,
        ready = states.ready ?: States.DEFAULT.ready
    )
}
