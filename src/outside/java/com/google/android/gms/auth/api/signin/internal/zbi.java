/*
 * Pending result for one of two sign-in calls, chosen by $r8$classId. doExecute builds a zbh
 * callback with a matching id, writes it and the client's options into a parcel, and sends that
 * parcel to the service. The Status later passed to zbh completes this result through setResult.
 * On failure the Status itself serves as the Result, and setFailedResult accepts only a Status
 * whose zzb field is positive.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.zzah;

public final class zbi extends BasePendingResult {
    /**
     * 0 sends transaction 102; any other value sends 103 and gives the callback id 1.
     */
    public final int $r8$classId;

    public zbi(GoogleApiClient googleApiClient, int i) {
        super(googleApiClient);
        this.$r8$classId = i;
        zzah.checkNotNull("GoogleApiClient must not be null", googleApiClient);
        zzah.checkNotNull("Api must not be null", Auth.GOOGLE_SIGN_IN_API);
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        // The id is read, but each variant returns the Status itself as the failed Result.
        int i = this.$r8$classId;
        return status;
    }

    // Writes the callback and the client's options into a parcel and sends it
    // with transaction code 102 or 103, depending on the class id.
    public final void doExecute(Api.Client client) throws RemoteException {
        switch (this.$r8$classId) {
            case 0: {
                zbe signInClient = (zbe) client;
                zbs service = (zbs) signInClient.getService();
                zbh callbacks = new zbh(this, 0);
                Parcelable options = signInClient.zba;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.zab);
                parcel.writeStrongBinder(callbacks);
                // A leading int flag lets the reader tell a missing options object (0 alone) from
                // a present one (1 followed by its fields).
                if (options == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                }
                // The callback above has id 0, so the service's reply on code 102 reaches zbc and
                // then setResult on this object.
                service.zbb(parcel, 102);
                return;
            }
            default: {
                zbe signInClient = (zbe) client;
                zbs service = (zbs) signInClient.getService();
                // Id 1 pairs with code 103 below, so the Status arriving through zbd completes
                // this result.
                zbh callbacks = new zbh(this, 1);
                Parcelable options = signInClient.zba;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.zab);
                parcel.writeStrongBinder(callbacks);
                if (options == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                }
                service.zbb(parcel, 103);
                return;
            }
        }
    }

    public final void setFailedResult(Status status) {
        boolean z = false;
        // Example: a zzb of 0 or less sets z to true and fails checkArgument; a positive value
        // such as 8 passes.
        if (status.zzb <= 0) {
            z = true;
        }
        zzah.checkArgument("Failed result must not be success", !z);
        setResult((Result) createFailedResult(status));
    }
}
