/*
 * Abstract binding base with no view fields, forwarding the root and component to ViewDataBinding.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRatingBinding extends ViewDataBinding {

  public DialogRatingBinding(View _root, Object _bindingComponent) {
    super(_root, _bindingComponent);
  }
}
