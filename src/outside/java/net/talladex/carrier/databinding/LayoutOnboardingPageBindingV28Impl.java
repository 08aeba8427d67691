/*
 * Onboarding page binding that finds its own views. The constructor maps the root into a four-slot
 * array using the id table, hands the three views to the base class, attaches itself to the root
 * and requests a first rebind. With no variables bound, executeBindings only clears the flags, and
 * that clearing ends the pending state.
 */
package net.talladex.carrier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.talladex.carrier.R;

public final class LayoutOnboardingPageBindingV28Impl extends LayoutOnboardingPageBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }

    public LayoutOnboardingPageBindingV28Impl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
    }
    private LayoutOnboardingPageBindingV28Impl(View root, Object[] bindings) {
        // The base constructor takes the image, then the description, then the title. That is why
        // slot 3 (tvDescription) is passed before slot 2 (tvTitle).
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The all-ones field initializer has already run after super(), so this line
                // replaces it with the single invalidate-all bit.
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
