/*
 * A LiveData that sends its Retrofit call the first time it becomes active. The constructor used
 * fixes $r8$classId, which picks the callback enqueued. Id 0 builds an ap callback from this
 * LiveData and a LiveDataCallAdapter, and id 1 builds a cf callback from this LiveData and a
 * ConstructorConstructor$6. The started flag is the state that limits each instance to a single
 * enqueue.
 */
package net.talladex.carrier.util.network;

import androidx.lifecycle.LiveData;

import com.google.gson.internal.ConstructorConstructor$6;
import com.uxcam.internals.ap;
import com.uxcam.internals.cf;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.CallAdapter;
import retrofit2.OkHttpCall;

public final class LiveDataCallAdapter$adapt$1 extends LiveData {
    public final /* synthetic */ int $r8$classId;
    public final OkHttpCall $call;
    public final CallAdapter this$0;
    /**
     * Starts false in both constructors and is never reset, so it records whether the call has
     * been enqueued.
     */
    public final AtomicBoolean started;

    public LiveDataCallAdapter$adapt$1(OkHttpCall okHttpCall, LiveDataCallAdapter liveDataCallAdapter) {
        this.$r8$classId = 0;
        this.started = new AtomicBoolean(false);
        this.$call = okHttpCall;
        this.this$0 = liveDataCallAdapter;
    }

    @Override // androidx.lifecycle.LiveData
    public final void onActive() {
        switch (this.$r8$classId) {
            case 0:
                // compareAndSet lets only the first activation enqueue. Later activations, such as
                // an observer leaving and coming back, return without sending the request again.
                if (this.started.compareAndSet(false, true)) {
                    ap callback = new ap(this, 27, (LiveDataCallAdapter) this.this$0);
                    this.$call.enqueue(callback);
                    return;
                }
                return;
            default:
                if (this.started.compareAndSet(false, true)) {
                    // This is the same single-start rule as id 0; only the callback type and its
                    // partner object differ.
                    cf callback2 = new cf(this, (ConstructorConstructor$6) this.this$0, false);
                    this.$call.enqueue(callback2);
                    return;
                }
                return;
        }
    }

    public LiveDataCallAdapter$adapt$1(OkHttpCall okHttpCall, ConstructorConstructor$6 constructorConstructor$6) {
        this.$r8$classId = 1;
        this.started = new AtomicBoolean(false);
        this.$call = okHttpCall;
        this.this$0 = constructorConstructor$6;
    }
}
