/*
 * Builds a LadingState from a NullableLadingState, using LadingState.DEFAULT's id or name wherever
 * the input value is null and keeping any non-null value, zero included.
 */
package net.talladex.carrier.data.model

import android.content.Context
import net.talladex.carrier.data.NullableDecoder

object LadingStateDecoder : NullableDecoder<NullableLadingState, LadingState> {
    override fun decode(context: Context, data: NullableLadingState): LadingState {
        return LadingState(
            id = data.id ?: LadingState.DEFAULT.id,
            name = data.name ?: LadingState.DEFAULT.name
        )
    }
}
