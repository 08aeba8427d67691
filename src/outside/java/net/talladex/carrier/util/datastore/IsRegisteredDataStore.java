/*
 * Keeps one shared instance, built with the value 7, of a gRPC AbstractStub subclass.
 */
package net.talladex.carrier.util.datastore;

import io.grpc.stub.AbstractStub;

public final class IsRegisteredDataStore extends AbstractStub {
    public static final IsRegisteredDataStore INSTANCE = new IsRegisteredDataStore(7);
    public IsRegisteredDataStore(int i) {
        super(i);
    }
}
