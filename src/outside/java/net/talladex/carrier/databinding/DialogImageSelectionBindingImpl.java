/*
 * Binds the dialog_image_selection layout, whose root is a LinearLayout with two LinearLayout
 * children that have ids. It maps a three-slot array and passes slots 1 and 2 to the base fields.
 * It then clears the root tag, registers the root, sets one dirty bit and requests a rebind.
 */
package net.talladex.carrier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import net.talladex.carrier.R;

public final class DialogImageSelectionBindingImpl extends DialogImageSelectionBinding {

  /**
   * llCamera takes slot 1 and llGallery takes slot 2; the order must match the arguments handed to
   * the base constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llCamera, 1);
    sViewsWithIds.put(R.id.llGallery, 2);
  }

  public DialogImageSelectionBindingImpl(View root) {
    this(root, mapBindings(root, 3, sViewsWithIds));
  }
  private DialogImageSelectionBindingImpl(View root, Object[] bindings) {
    super(root
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
}
