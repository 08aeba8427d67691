/*
 * Binds the default dialog_rating layout, which the mapper chooses for the tag
 * layout/dialog_rating_0. Five views with ids and the ConstraintLayout root fill a six-slot array;
 * the views are type-checked but not kept in fields. The constructor clears the root tag,
 * registers the root, sets dirty bit 1 and requests a rebind. executeBindings only clears the
 * flags.
 */
package net.talladex.carrier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.ScaleRatingBar;

import net.talladex.carrier.R;

public final class DialogRatingBindingImpl extends DialogRatingBinding {

  /**
   * Slots 1 to 5 follow the root in slot 0, which is why mapBindings is asked for six.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogCardView, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvContent, 3);
    sViewsWithIds.put(R.id.ratingBar, 4);
    sViewsWithIds.put(R.id.btnPositive, 5);
  }

  public DialogRatingBindingImpl(View root) {
    this(root, mapBindings(root, 6, sViewsWithIds));
  }
  private DialogRatingBindingImpl(View root, Object[] bindings) {
    super(root, null);
    // The casts check that the bound views have the layout's types.
    MaterialButton btnPositive = (MaterialButton) bindings[5];
    CardView dialogCardView = (CardView) bindings[1];
    ScaleRatingBar ratingBar = (ScaleRatingBar) bindings[4];
    TextView tvContent = (TextView) bindings[3];
    TextView tvTitle = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Setting the flag under the lock makes hasPendingBindings report true until the requested
    // pass runs executeBindings and clears it.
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
}
