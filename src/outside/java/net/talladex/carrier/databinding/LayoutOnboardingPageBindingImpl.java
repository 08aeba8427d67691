/*
 * Onboarding page binding built from views that the caller supplies. It binds no variables, so
 * executeBindings only clears the dirty flags.
 */
package net.talladex.carrier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.talladex.carrier.R;

public final class LayoutOnboardingPageBindingImpl extends LayoutOnboardingPageBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    /**
     * This constructor sets no flag and requests no rebind. mDirtyFlags therefore stays 0, and
     * hasPendingBindings returns false until something sets a bit.
     */
    public LayoutOnboardingPageBindingImpl(View root, ImageView ivImage, TextView tvDescription, TextView tvTitle) {
        super(root, ivImage, tvDescription, tvTitle);
    }
    // dirty flag
    public long mDirtyFlags;
}
