/*
 * Binds the rating dialog layout. The constructor maps the root into a six-slot array using the id
 * table, attaches this binding to the root, marks a full rebind and requests one. The class binds
 * no variables, so executeBindings only clears the flags. hasPendingBindings reports true until
 * that first pass has run.
 */
package net.talladex.carrier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.talladex.carrier.R;

public final class DialogRatingBindingV28Impl extends DialogRatingBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each layout id maps to its slot in the mapBindings array. Slot 0 is the root, so the ids
        // fill slots 1 to 5 and the array needs six slots.
        sViewsWithIds.put(R.id.dialogCardView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.btnPositive, 5);
    }

    public DialogRatingBindingV28Impl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
    }
    private DialogRatingBindingV28Impl(View root, Object[] bindings) {
        super(root, null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
