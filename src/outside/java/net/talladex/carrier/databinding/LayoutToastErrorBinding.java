/*
 * Base for the error toast binding; setError stores the message that a subclass shows in its text
 * view.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutToastErrorBinding extends ViewDataBinding {

    public String mError;
    public abstract void setError(String error);

    public LayoutToastErrorBinding(View root, Object bindingComponent) {
        super(root, bindingComponent);
    }
}
