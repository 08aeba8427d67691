package net.talladex.carrier.util.datastore;

import io.grpc.stub.AbstractStub;

public final class RecentSearchDataStore extends AbstractStub {
    /**
     * Single shared instance, constructed with the common store argument.
     */
    public static final RecentSearchDataStore INSTANCE = new RecentSearchDataStore(7);

    public RecentSearchDataStore(int i) {
        super(i);
    }
}
