/*
 * Shows an error string in the toast's text view. setError stores the string, sets bit 0x1 and
 * requests a rebind. executeBindings swaps the flags out under the lock, and when bit 0 or the
 * invalidate-all bit 0x2 is set it passes mError to ResultKt.setText.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.ResultKt;

public final class LayoutToastErrorBindingImpl extends LayoutToastErrorBinding {

    public final android.widget.TextView mboundView1;

    public LayoutToastErrorBindingImpl(View root) {
        // The array has two slots, one for the root and one for the text view, and no id table is
        // passed.
        this(root, ViewDataBinding.mapBindings(root, 2, null));
    }
    private LayoutToastErrorBindingImpl(View root, Object[] bindings) {
        super(root, null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are read and zeroed together under the lock. A setError that lands during this
        // pass sets its bit again, and its text is drawn on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textCharSequence = null;
        java.lang.String error = mError;

        if ((dirtyFlags & 0x3L) != 0) {
            textCharSequence = error;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ResultKt.setText(this.mboundView1, textCharSequence);
        }
    }

    @Override
    public final void setError(String error) {
        // The field is stored before the bit is set. The pass that clears the bit reads mError
        // only after taking the flags, so that pass sees the new value.
        this.mError = error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged();
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
