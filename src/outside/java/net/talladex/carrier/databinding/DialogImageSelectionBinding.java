/*
 * Abstract binding base holding the camera and gallery LinearLayout views in public final fields,
 * which the subclass constructor fills; the binding component is always null.
 */
package net.talladex.carrier.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogImageSelectionBinding extends ViewDataBinding {

  public final LinearLayout llCamera;

  public final LinearLayout llGallery;

  public DialogImageSelectionBinding(View _root, LinearLayout llCamera, LinearLayout llGallery) {
    super(_root, null);
    this.llCamera = llCamera;
    this.llGallery = llGallery;
  }
}
