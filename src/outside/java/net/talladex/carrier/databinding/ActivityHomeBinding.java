/*
 * Abstract binding base that only forwards the root view and binding component to ViewDataBinding.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {

  public ActivityHomeBinding(View _root, Object _bindingComponent) {
    super(_root, _bindingComponent);
  }
}
