/*
 * Abstract binding base that keeps the divider view in a public final field and always passes a
 * null binding component to ViewDataBinding.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogApiErrorBinding extends ViewDataBinding {

  public final View vDivider;

  public DialogApiErrorBinding(View _root, View vDivider) {
    super(_root, null);
    this.vDivider = vDivider;
  }
}
