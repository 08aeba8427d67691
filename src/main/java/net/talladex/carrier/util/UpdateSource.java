package net.talladex.carrier.util;

import coil.size.Dimension;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.koin.java.KoinJavaComponent$$ExternalSyntheticLambda0;

@Serializable
public enum UpdateSource {
    TalladexWebSite,
    Store;

    private static final EnumEntries<UpdateSource> entries = EnumEntriesKt.enumEntries(values());
    public static final UpdateSource$Companion Companion = new UpdateSource$Companion();
    /**
     * The serializer is built on first use. With PUBLICATION mode, racing threads may each build
     * one, but only the first result is kept.
     */
    static final Lazy cachedSerializerDelegate = Dimension.lazy(LazyThreadSafetyMode.PUBLICATION, new KoinJavaComponent$$ExternalSyntheticLambda0(2));

    public static KSerializer createCachedSerializer() {
        return createSerializer();
    }

    private static final KSerializer createSerializer() {
        // Simple enum serialization writes constant names, so renaming a constant changes the
        // stored or sent values.
        return EnumsKt.createSimpleEnumSerializer("net.talladex.carrier.util.UpdateSource", values());
    }

    public static EnumEntries<UpdateSource> getEntries() {
        return entries;
    }
}
