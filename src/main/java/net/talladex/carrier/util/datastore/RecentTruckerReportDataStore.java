package net.talladex.carrier.util.datastore;

import io.grpc.stub.AbstractStub;

public final class RecentTruckerReportDataStore extends AbstractStub {

    /**
     * Single shared instance, constructed with the common store argument.
     */
    public static final RecentTruckerReportDataStore INSTANCE = new RecentTruckerReportDataStore(7);

    public RecentTruckerReportDataStore(int i) {
        super(i);
    }
}
