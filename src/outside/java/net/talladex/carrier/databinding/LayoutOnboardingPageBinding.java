/*
 * Base for the onboarding page binding. It holds the image, title and description views, which
 * subclasses pass in already resolved, and it gives the superclass no binding component.
 */
package net.talladex.carrier.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutOnboardingPageBinding extends ViewDataBinding {

    public final ImageView ivImage;
    public final TextView tvDescription;
    public final TextView tvTitle;
    public LayoutOnboardingPageBinding(View root, ImageView ivImage,
        TextView tvDescription, TextView tvTitle) {
        super(root, null);
        this.ivImage = ivImage;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
}
