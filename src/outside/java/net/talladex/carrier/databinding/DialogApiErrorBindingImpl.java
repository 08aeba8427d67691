/*
 * Binds the default dialog_api_error layout, which the mapper chooses for the tag
 * layout/dialog_api_error_0. Six views with ids plus the root fill a seven-slot array. Only the
 * divider in slot 3 is kept, through the base class field; the other views are type-checked and
 * dropped. The constructor then clears the root tag, registers the root, sets one dirty bit and
 * requests a rebind.
 */
package net.talladex.carrier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import net.talladex.carrier.R;

public final class DialogApiErrorBindingImpl extends DialogApiErrorBinding {

  /**
   * Slot numbers 1 to 6 index the array from mapBindings; slot 0 is the ConstraintLayout root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvErrorTitle, 2);
    sViewsWithIds.put(R.id.vDivider, 3);
    sViewsWithIds.put(R.id.ivError, 4);
    sViewsWithIds.put(R.id.tvErrorInfo, 5);
    sViewsWithIds.put(R.id.btnRetry, 6);
  }

  public DialogApiErrorBindingImpl(View root) {
    this(root, mapBindings(root, 7, sViewsWithIds));
  }
  private DialogApiErrorBindingImpl(View root, Object[] bindings) {
    // The divider is cast and handed to the base constructor, which stores it in the public
    // vDivider field.
    super(root, (View) bindings[3]);
    // The casts check that the bound views have the layout's types.
    MaterialButton btnRetry = (MaterialButton) bindings[6];
    ImageView ivClose = (ImageView) bindings[1];
    ImageView ivError = (ImageView) bindings[4];
    TextView tvErrorInfo = (TextView) bindings[5];
    TextView tvErrorTitle = (TextView) bindings[2];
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
   * With no expressions to run, a binding pass just resets mDirtyFlags so hasPendingBindings turns
   * false.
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
