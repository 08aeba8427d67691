/*
 * Shows a success message in the toast's text view. The constructor maps a two-slot array (root
 * and text view), attaches itself to the root and requests a full rebind. setMessage then marks
 * bit 0x1 and requests another. Each executeBindings pass takes and clears the flags under the
 * lock and writes mMessage through ResultKt.setText when either bit is set.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.ResultKt;

public final class LayoutToastSuccessBindingImpl extends LayoutToastSuccessBinding {

    public final android.widget.TextView mboundView1;

    public LayoutToastSuccessBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null));
    }
    private LayoutToastSuccessBindingImpl(View root, Object[] bindings) {
        super(root, null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Only the invalidate-all bit is set here, so the first pass writes the view even
                // before any message is given.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a concurrent setMessage from
            // being lost; its bit reappears for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textCharSequence = null;
        java.lang.String message = mMessage;

        // Example: flags of 0x3 after a message set on a fresh binding give 0x3 & 0x3 = 3, so one
        // write covers both reasons.
        if ((dirtyFlags & 0x3L) != 0) {
            textCharSequence = message;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ResultKt.setText(this.mboundView1, textCharSequence);
        }
    }

    @Override
    public final void setMessage(String message) {
        // The message is stored before the bit is set, so whichever pass clears the bit reads the
        // new value.
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged();
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
