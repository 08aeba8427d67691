/*
 * A Retrofit CallAdapter with two modes selected by $r8$classId. Mode 0 wraps each call in a
 * LiveDataCallAdapter$adapt$1 and reports MyResponse as the response type. Any other mode enqueues
 * the call at once, returns a future tied to that call, and reports the dataType passed to the
 * constructor.
 */
package net.talladex.carrier.util.network;

import java.lang.reflect.Type;

import net.talladex.carrier.data.remote.network.model.MyResponse;

import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory$BodyCallAdapter$BodyCallback;
import retrofit2.CompletableFutureCallAdapterFactory$CallCancelCompletableFuture;
import retrofit2.OkHttpCall;

public final class LiveDataCallAdapter implements CallAdapter {
    public final /* synthetic */ int $r8$classId;
    public final Type dataType;

    public LiveDataCallAdapter(int i, Type type) {
        this.$r8$classId = i;
        this.dataType = type;
    }

    @Override // retrofit2.CallAdapter
    public final Object adapt(OkHttpCall call) {
        switch (this.$r8$classId) {
            case 0:
                // The call is not sent here; the returned LiveData enqueues it only when it first
                // gets an active observer.
                return new LiveDataCallAdapter$adapt$1(call, this);
            default:
                CompletableFutureCallAdapterFactory$CallCancelCompletableFuture completableFutureCallAdapterFactory$CallCancelCompletableFuture = new CompletableFutureCallAdapterFactory$CallCancelCompletableFuture(call);
                // Unlike mode 0, the request starts right away, before anyone reads the returned
                // future.
                call.enqueue(new CompletableFutureCallAdapterFactory$BodyCallAdapter$BodyCallback(completableFutureCallAdapterFactory$CallCancelCompletableFuture, 1));
                return completableFutureCallAdapterFactory$CallCancelCompletableFuture;
        }
    }

    @Override // retrofit2.CallAdapter
    public final Type responseType() {
        switch (this.$r8$classId) {
            case 0:
                // Mode 0 ignores dataType and always reports MyResponse, so Retrofit converts
                // every response body to that class.
                return MyResponse.class;
            default:
                return this.dataType;
        }
    }
}
