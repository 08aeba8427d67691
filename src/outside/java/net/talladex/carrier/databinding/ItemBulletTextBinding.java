/*
 * Base for the bullet item binding; it holds the text that a subclass pushes to its view on a
 * rebind.
 */
package net.talladex.carrier.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBulletTextBinding extends ViewDataBinding {

    public String mText;

    public ItemBulletTextBinding(View root, Object bindingComponent) {
        super(root, bindingComponent);
    }
}
