/*
 * Binds the dialog_commission_score_activation layout while extending DialogRatingBinding. A
 * caller holding a DialogRatingBinding may therefore receive this class as well as
 * DialogRatingBindingImpl. Four views with ids and the root fill a five-slot array, and the views
 * are only type-checked. The constructor clears the root tag, registers the root, sets one dirty
 * bit and requests a rebind.
 */
package net.talladex.carrier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import net.talladex.carrier.R;

public final class DialogCommissionScoreActivationBindingImpl extends DialogRatingBinding {

  /**
   * Ids take slots 1 to 4 after the ConstraintLayout root in slot 0, so mapBindings is asked for
   * five slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogCardView, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.spring_dots_indicator, 3);
    sViewsWithIds.put(R.id.btnNext, 4);
  }

  public DialogCommissionScoreActivationBindingImpl(View root) {
    this(root, mapBindings(root, 5, sViewsWithIds));
  }
  private DialogCommissionScoreActivationBindingImpl(View root, Object[] bindings) {
    // The binding component passed up is null, as in the other bindings here.
    super(root, null);
    // The casts check that the bound views have the layout's types.
    MaterialButton btnNext = (MaterialButton) bindings[4];
    CardView dialogCardView = (CardView) bindings[1];
    DotsIndicator springDotsIndicator = (DotsIndicator) bindings[3];
    ViewPager2 viewPager = (ViewPager2) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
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

  /**
   * A binding pass has nothing to evaluate and only zeroes the dirty flags.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
