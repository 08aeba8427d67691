package net.talladex.carrier.util.datastore;

import io.grpc.stub.AbstractStub;

public final class AppStartReferrer extends AbstractStub {

    /**
     * Shared instance, built with the same argument as the other data stores.
     */
    public static final AppStartReferrer INSTANCE = new AppStartReferrer(7);
    public AppStartReferrer(int i) {
        super(i);
    }
}
