package net.talladex.carrier.util.network;

import net.talladex.carrier.data.NullableDecoderRegistry;

/**
 * Only state is the registry passed in; it is never reassigned.
 */
public final class ApiResultHandlerFactory {
    public final NullableDecoderRegistry registry;

    public ApiResultHandlerFactory(NullableDecoderRegistry nullableDecoderRegistry) {
        this.registry = nullableDecoderRegistry;
    }
}
