/*
 * Wraps a task listener or a success continuation together with the executor it must run on. zzd
 * receives a task, checks its state against the kind of listener this instance holds (chosen by
 * $r8$classId), and posts the matching callback to the executor. With id 4 it instead chains a
 * continuation to a second task and also listens for that task's result, forwarding it through the
 * three listener methods.
 */
package com.google.android.gms.tasks;

import com.uxcam.internals.aa$ab;

import io.socket.client.Manager$1;

import java.util.concurrent.Executor;

public final class zzh implements zzq, OnSuccessListener, OnFailureListener, OnCanceledListener {

    // Selects which kind of listener this instance dispatches to.
    public final int $r8$classId;
    

    /**
     * Each listener constructor puts a fresh lock object in zzb and the listener in zzc. The id it
     * sets picks the branch zzd runs.
     */
    public zzh(Executor executor, OnSuccessListener onSuccessListener) {
		this.$r8$classId = 3;
		this.zzb = new Object();
        this.zza = executor;
        this.zzc = onSuccessListener;
	}

	public zzh(Executor executor, OnFailureListener onFailureListener) {
		this.$r8$classId = 2;
		this.zzb = new Object();
        this.zza = executor;
        this.zzc = onFailureListener;
	}

	public zzh(Executor executor, OnCompleteListener onCompleteListener) {
		this.$r8$classId = 1;
		this.zzb = new Object();
        this.zza = executor;
        this.zzc = onCompleteListener;
	}

	public zzh(Executor executor, OnCanceledListener onCanceledListener) {
		this.$r8$classId = 0;
		this.zzb = new Object();
        this.zza = executor;
        this.zzc = onCanceledListener;
	}

	/**
	 * With id 4, zzb holds the continuation rather than a lock, and zzc holds the target task.
	 */
	public zzh(Executor executor, SuccessContinuation continuation, zzw task) {
	    this.$r8$classId = 4;
	    this.zza = executor;
        this.zzb = continuation;
        this.zzc = task;
	}

	public final Object zzc;
    public final Object zzb;

    public final Executor zza;
    
    @Override // com.google.android.gms.tasks.zzq
    public final void zzd(zzw task) {
        switch (this.$r8$classId) {
        	case 0:
        		// A cancel listener is posted only when the task's zzd flag is set.
        		boolean canceled = task.zzd;
                if (canceled) {
                    // The empty block takes and releases the zzb lock, so posting waits for any
                    // other holder of that lock.
                    synchronized (this.zzb) {
                    }
                    this.zza.execute(new aa$ab(1, this));
                }
                return;
        	case 1:
    	        synchronized (this.zzb) {
    	        }
    	        this.zza.execute(new Manager$1(1, this, task));
    	        return;
        	case 2:
        		// A failure listener runs only if the task did not succeed and zzd is clear. For
        		// example, a canceled task has zzd set and posts nothing.
        		if (!task.isSuccessful()) {
                    if (!task.zzd) {
                        synchronized (this.zzb) {
                        }
                        this.zza.execute(new Manager$1(2, this, task));
                        return;
                    }
                    return;
                }
        		return;
        	case 3:
        		// A success listener runs only if the task succeeded.
        		if (!task.isSuccessful()) {
                    return;
                }
                synchronized (this.zzb) {
                }
                this.zza.execute(new Manager$1(3, this, task));
                return;
                default:
                    // Id 4 posts unconditionally and takes no lock, since zzb holds the
                    // continuation.
                    this.zza.execute(new Manager$1(4, this, task));
        }
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        // These forward to the zzw stored in zzc, which only the three-argument constructor
        // supplies. With any other constructor, zzc holds a listener and the cast throws
        // ClassCastException.
        zzw task = (zzw) this.zzc;
        task.zzc();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        zzw task = (zzw) this.zzc;
        task.zza(exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        zzw task = (zzw) this.zzc;
        task.zzb(obj);
    }

}
