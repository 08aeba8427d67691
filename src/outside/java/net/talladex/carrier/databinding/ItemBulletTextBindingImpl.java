/*
 * Shows mText in the item's TextView. The constructor fills a three-slot array: the root, the text
 * view in slot 1 and the bullet image in slot 2. It then sets flag 0x2 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, and when bit 0 or bit 1 is set it
 * passes the text to ResultKt.setText.
 */
package net.talladex.carrier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.ResultKt;

import net.talladex.carrier.R;

public final class ItemBulletTextBindingImpl extends ItemBulletTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBullet, 2);
    }
    public final android.widget.TextView mboundView1;

    public ItemBulletTextBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
    }
    private ItemBulletTextBindingImpl(View root, Object[] bindings) {
        super(root, null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 0x2 is the invalidate-all bit, so the first pass writes the view even while
                // mText is still null.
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
            // Reading and zeroing the flags in one locked step means a bit set during this pass
            // survives and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textCharSequence = null;
        java.lang.String text = mText;

        // Example: flags of 0x2 give 0x2 & 0x3 = 2, so the view is written; flags of 0 skip both
        // steps. Assigning mText sets no bit, so new text appears only on a pass that has a flag
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            textCharSequence = text;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ResultKt.setText(this.mboundView1, textCharSequence);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
