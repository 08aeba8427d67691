/*
 * Shows an error string in the toast's single text view. The constructor builds a two-slot array
 * from the root, clears the tags on the root and the text view, and requests a full first rebind.
 * After that, each setError marks bit 0x1 and requests another rebind. executeBindings copies
 * mError into the view whenever bit 0 or bit 1 is set.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.ResultKt;

public final class LayoutToastErrorBindingV28Impl extends LayoutToastErrorBinding {

    public final android.widget.TextView mboundView1;

    public LayoutToastErrorBindingV28Impl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null));
    }
    private LayoutToastErrorBindingV28Impl(View root, Object[] bindings) {
        super(root, null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Starting with only 0x2 makes the first pass write the view even if setError was
                // never called; in that case it passes null.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textCharSequence = null;
        java.lang.String error = mError;

        // Example: after setError the flags are 0x1, and 0x1 & 0x3 = 1, so the new text is
        // written. With flags of 0, both steps are skipped and the view keeps its text.
        if ((dirtyFlags & 0x3L) != 0) {
            textCharSequence = error;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ResultKt.setText(this.mboundView1, textCharSequence);
        }
    }

    @Override
    public final void setError(String error) {
        this.mError = error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting the bit alone would leave the view stale until some other rebind. requestRebind
        // schedules the executeBindings pass that applies the change.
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
