/*
 * A one-shot completion signal that releases any thread waiting on its latch once a task reports
 * success, failure or cancellation, whichever comes first.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;

public final class zzad implements OnSuccessListener, OnFailureListener, OnCanceledListener {

    /**
     * The id is kept and switched on, but every branch below does the same thing, so both ids
     * behave identically.
     */
    public final int $r8$classId;
    

    public zzad(int i) {
        this.$r8$classId = i;
        // Either id creates a latch with a count of one, so a single countDown releases every
        // waiter on zza.
        switch (this.$r8$classId) {
        	case 1:
        		this.zza = new CountDownLatch(1);
        		break;
        	default:
        		this.zza = new CountDownLatch(1);
        		break;
        }
    }

    public final CountDownLatch zza;

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
    	// The first outcome brings the count to zero, and later outcomes leave it at zero.
    	switch (this.$r8$classId) {
        	case 0:
        		this.zza.countDown();
                return;
        	default:
        		this.zza.countDown();
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
    	switch (this.$r8$classId) {
        	case 0:
        		this.zza.countDown();
                return;
        	default:
        		this.zza.countDown();
                return;
        }

    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
    	switch (this.$r8$classId) {
        	case 0:
        		this.zza.countDown();
                return;
        	default:
        		this.zza.countDown();
                return;
        }

    }

}
