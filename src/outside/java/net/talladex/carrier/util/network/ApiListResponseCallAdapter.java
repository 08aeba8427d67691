package net.talladex.carrier.util.network;

import java.lang.reflect.Type;

import net.talladex.carrier.data.remote.network.model.MyListResponse;

import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory$BodyCallAdapter$BodyCallback;
import retrofit2.CompletableFutureCallAdapterFactory$CallCancelCompletableFuture;
import retrofit2.OkHttpCall;

public final class ApiListResponseCallAdapter implements CallAdapter {
    public final int classId;
    public final Type dataType;

    public ApiListResponseCallAdapter(int i, Type type) {
        this.classId = i;
        this.dataType = type;
    }

    @Override
    public final Type responseType() {
        // classId 0 reports MyListResponse as the body type; any other value reports the stored
        // dataType.
        switch (this.classId) {
            case 0:
                return MyListResponse.class;
            default:
                return this.dataType;
        }
    }

    @Override
    public final Object adapt(OkHttpCall call) {
        // classId 0 wraps the call in ApiResponseCall with mode 1. Any other value enqueues the
        // call at once and returns a future that the callback completes.
        switch (this.classId) {
            case 0:
                return new ApiResponseCall(1, call, this.dataType);
            default:
                CompletableFutureCallAdapterFactory$CallCancelCompletableFuture future = new CompletableFutureCallAdapterFactory$CallCancelCompletableFuture(call);
                call.enqueue(new CompletableFutureCallAdapterFactory$BodyCallAdapter$BodyCallback(future, 1));
                return future;
        }
    }
}
