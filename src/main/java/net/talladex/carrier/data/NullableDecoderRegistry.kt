/*
 * Finds a decoder in a Koin-injected map keyed by a source and target type pair, then applies it
 * to a value.
 */
package net.talladex.carrier.data

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.reflect.Type

object NullableDecoderRegistry : KoinComponent {

    private val decoders: Map<Pair<Type, Type>, NullableDecoder<*, *>> by inject()

    private fun <T, R> getDecoder(sourceType: Type, targetType: Type): NullableDecoder<T, R> {
        // A pair with no registered decoder makes this cast throw.
        @Suppress("UNCHECKED_CAST")
        return decoders[sourceType to targetType] as NullableDecoder<T, R>
    }

    fun <T, R> decode(value: T, sourceType: Type, targetType: Type): R {
        val decoder = getDecoder<T, R>(sourceType, targetType)
        return decoder.decode(value)
    }
}
