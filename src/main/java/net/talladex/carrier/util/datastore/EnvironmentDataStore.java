package net.talladex.carrier.util.datastore;

import io.grpc.stub.AbstractStub;

public final class EnvironmentDataStore extends AbstractStub {
    /**
     * Shared instance; always use it rather than constructing new ones.
     */
    public static final EnvironmentDataStore INSTANCE = new EnvironmentDataStore(7);

    public EnvironmentDataStore(int i) {
        super(i);
    }
}
