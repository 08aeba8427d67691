/*
 * Receives sign-in callbacks over Binder and completes the zbi pending result that created it with
 * the Status they carry. zba reads the Status from the request parcel, sends transaction code 102
 * to zbc and 103 to zbd, then writes a no-exception reply. $r8$classId, fixed at construction,
 * decides which of zbc and zbd accepts the Status by calling setResult on zba; the other throws
 * UnsupportedOperationException.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.common.zzb;

public final class zbh extends zzb implements zbr {
    /**
     * Set by zbi.doExecute to the same value it used to choose the transaction code: 0 makes zbc
     * the accepted callback, 1 makes zbd the accepted one.
     */
    public final int $r8$classId;
    public final zbi zba;

    public zbh(zbi signInPendingResult, int i) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 1);
        this.$r8$classId = i;
        this.zba = signInPendingResult;
    }

    /**
     * Unknown codes return false and leave the reply parcel untouched; handled codes return true.
     */
    @Override // com.google.android.gms.internal.common.zzb
    public final boolean zba(int i, Parcel parcel, Parcel parcel2) {
        if (i == 101) {
            com.google.android.gms.internal.auth_api.zbc.zba(parcel, GoogleSignInAccount.CREATOR);
            Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(parcel, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbd(parcel);
            throw new UnsupportedOperationException();
        } else if (i == 102) {
            Status status2 = (Status) com.google.android.gms.internal.auth_api.zbc.zba(parcel, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbd(parcel);
            zbc(status2);
        } else if (i != 103) {
            return false;
        } else {
            Status status3 = (Status) com.google.android.gms.internal.auth_api.zbc.zba(parcel, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbd(parcel);
            zbd(status3);
        }
        // Reached only when zbc or zbd returned normally, because an exception from either
        // propagates first.
        parcel2.writeNoException();
        return true;
    }

    @Override // com.google.android.gms.auth.api.signin.internal.zbr
    public void zbc(Status status) {
        // Example: an instance built with id 0 that receives code 103 reaches zbd, which has no
        // case 0, so it throws.
        switch (this.$r8$classId) {
            case 0:
                this.zba.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.google.android.gms.auth.api.signin.internal.zbr
    public void zbd(Status status) {
        switch (this.$r8$classId) {
            case 1:
                this.zba.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
