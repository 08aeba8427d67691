/*
 * One Function0 class serves three callbacks, and classId decides the fixed value invoke writes
 * into the shared int state. An id of 0 writes -1, 1 writes 1, and any other id writes 2. The
 * method always returns Unit.
 */
package net.talladex.carrier.ui.profile.displayMode;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisplayModeBottomSheetLambda implements Function0 {
    public final int classId;
    public final ParcelableSnapshotMutableIntState state;

    public DisplayModeBottomSheetLambda(ParcelableSnapshotMutableIntState parcelableSnapshotMutableIntState, int classId) {
        this.classId = classId;
        this.state = parcelableSnapshotMutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.state.setIntValue(-1);
                break;
            case 1:
                this.state.setIntValue(1);
                break;
            // Any other id, for example 5, lands here as well and writes 2.
            default:
                this.state.setIntValue(2);
                break;
        }
        return Unit.INSTANCE;
    }
}
