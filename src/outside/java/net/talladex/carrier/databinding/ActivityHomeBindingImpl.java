/*
 * Binds the activity_home layout, which has no binding expressions. The public constructor maps
 * the root and five views with ids into a six-slot array. The private constructor checks their
 * types, clears the root tag, registers the root, marks one dirty bit and requests a rebind.
 */
package net.talladex.carrier.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import net.talladex.carrier.R;

public final class ActivityHomeBindingImpl extends ActivityHomeBinding {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
   * use slots 1 to 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootView, 1);
    sViewsWithIds.put(R.id.tvEnvBadge, 2);
    sViewsWithIds.put(R.id.navHost, 3);
    sViewsWithIds.put(R.id.navHostFragment, 4);
    sViewsWithIds.put(R.id.composeView, 5);
  }

  public ActivityHomeBindingImpl(View root) {
    this(root, mapBindings(root, 6, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(View root, Object[] bindings) {
    super(root, null);
    // The casts check that the bound views have the layout's types.
    ComposeView composeView = (ComposeView) bindings[5];
    FrameLayout navHost = (FrameLayout) bindings[3];
    FragmentContainerView navHostFragment = (FragmentContainerView) bindings[4];
    ConstraintLayout rootView = (ConstraintLayout) bindings[1];
    TextView tvEnvBadge = (TextView) bindings[2];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // After the root's layout tag is cleared just above, setRootTag links the root view to this
    // binding.
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true while any dirty bit is set, reading the flags under the same lock that guards the
   * writes in the constructor and executeBindings.
   */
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
   * There are no expressions to evaluate, so a binding pass only resets the flags to 0, after
   * which hasPendingBindings returns false.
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
