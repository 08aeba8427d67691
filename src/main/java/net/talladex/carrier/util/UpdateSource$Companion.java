package net.talladex.carrier.util;

import kotlinx.serialization.KSerializer;

public final class UpdateSource$Companion {
    public final KSerializer serializer() {
        // Every call after the first returns the same cached instance.
        return (KSerializer) UpdateSource.cachedSerializerDelegate.getValue();
    }
}
