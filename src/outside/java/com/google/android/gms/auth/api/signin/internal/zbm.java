/*
 * Runs a sign-out style reset: it calls zbb on the object from zzab.zba(context) and throws if any
 * GoogleApiClient exists. Otherwise, while holding the GoogleApiManager.zac lock, it bumps that
 * manager's zam counter and places message 10 at the front of its handler's queue.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.zzab;

import java.util.Iterator;

public abstract class zbm {
    public static final Logger zba = new Logger("GoogleSignInCommon", new String[0]);

    public static void zbh(final Context context) {
        zzab.zba(context).zbb();
        Iterator it = GoogleApiClient.getAllClients().iterator();
        // Only the first client is checked; if any client exists, the method throws before it
        // reaches the manager.
        if (it.hasNext()) {
            ((GoogleApiClient) it.next()).getClass();
            throw new UnsupportedOperationException();
        }
        synchronized (GoogleApiManager.zac) {
            GoogleApiManager googleApiManager = GoogleApiManager.zad;
            // zad can be null, and then nothing is counted or posted.
            if (googleApiManager != null) {
                // The counter is raised before message 10 is queued, and putting that message at
                // the front means the handler sees it ahead of messages already waiting.
                googleApiManager.zam.incrementAndGet();
                Handler handler = googleApiManager.zar;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
