/*
 * Base for the success toast binding; setMessage stores the text that a subclass shows in its
 * single text view.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutToastSuccessBinding extends ViewDataBinding {

    public String mMessage;
    public abstract void setMessage(String message);

    public LayoutToastSuccessBinding(View root, Object bindingComponent) {
        super(root, bindingComponent);
    }
}
