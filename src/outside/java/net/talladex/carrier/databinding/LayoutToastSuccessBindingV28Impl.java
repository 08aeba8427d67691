/*
 * Shows a success message in the toast's text view. The constructor maps the root into a two-slot
 * array without an id table, clears the tags on the root and the text view, attaches itself and
 * requests a first full rebind. setMessage stores the text, marks bit 0x1 and requests another
 * rebind. executeBindings applies the stored message whenever either flag bit is set.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.ResultKt;

public final class LayoutToastSuccessBindingV28Impl extends LayoutToastSuccessBinding {

    public final android.widget.TextView mboundView1;

    public LayoutToastSuccessBindingV28Impl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null));
    }
    private LayoutToastSuccessBindingV28Impl(View root, Object[] bindings) {
        super(root, null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The field initializer's all-ones value is already in place at this point; this
                // replaces it with just the invalidate-all bit 0x2.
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
        // The flags are copied and zeroed under the lock, so hasPendingBindings reports false as
        // soon as this pass has taken them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textCharSequence = null;
        java.lang.String message = mMessage;

        // Example: a binding with flags of 0 gives 0 & 0x3 = 0 and writes nothing. Flags of 0x1
        // give 1, so mMessage, even if null, is passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            textCharSequence = message;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ResultKt.setText(this.mboundView1, textCharSequence);
        }
    }

    @Override
    public final void setMessage(String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind after the flag update makes sure a pass runs to apply the new message;
        // without it the bit would wait for an unrelated rebind.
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
