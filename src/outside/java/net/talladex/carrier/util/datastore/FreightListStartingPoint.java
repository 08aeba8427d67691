package net.talladex.carrier.util.datastore;

import io.grpc.stub.AbstractStub;

public final class FreightListStartingPoint extends AbstractStub {
    /**
     * Shared instance built once, with the same argument as its sibling stores.
     */
    public static final FreightListStartingPoint INSTANCE = new FreightListStartingPoint(7);
    public FreightListStartingPoint(int i) {
        super(i);
    }
}
