/*
 * Maps a layout resource id plus the root view's tag to the matching binding class. A static table
 * turns each of nine layout ids into a small local case number. getDataBinder looks that number
 * up, reads the tag that names the layout folder and variant, and builds the binding, choosing the
 * V28 class when the tag starts with layout-v28. Layout ids outside the table yield null, and
 * collectDependencies adds the library's base-adapters mapper as one more mapper.
 */
package net.talladex.carrier;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import net.talladex.carrier.databinding.ActivityHomeBindingImpl;
import net.talladex.carrier.databinding.DialogApiErrorBindingImpl;
import net.talladex.carrier.databinding.DialogApiErrorBindingV28Impl;
import net.talladex.carrier.databinding.DialogCommissionScoreActivationBindingImpl;
import net.talladex.carrier.databinding.DialogImageSelectionBindingImpl;
import net.talladex.carrier.databinding.DialogRatingBindingImpl;
import net.talladex.carrier.databinding.DialogRatingBindingV28Impl;
import net.talladex.carrier.databinding.ItemBulletTextBindingImpl;
import net.talladex.carrier.databinding.LayoutOnboardingPageBindingImpl;
import net.talladex.carrier.databinding.LayoutOnboardingPageBindingV28Impl;
import net.talladex.carrier.databinding.LayoutToastErrorBindingImpl;
import net.talladex.carrier.databinding.LayoutToastErrorBindingV28Impl;
import net.talladex.carrier.databinding.LayoutToastSuccessBindingImpl;
import net.talladex.carrier.databinding.LayoutToastSuccessBindingV28Impl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_DIALOGAPIERROR = 2;

  private static final int LAYOUT_DIALOGCOMMISSIONSCOREACTIVATION = 3;

  private static final int LAYOUT_DIALOGIMAGESELECTION = 4;

  private static final int LAYOUT_DIALOGRATING = 5;

  private static final int LAYOUT_ITEMBULLETTEXT = 6;

  private static final int LAYOUT_LAYOUTONBOARDINGPAGE = 7;

  private static final int LAYOUT_LAYOUTTOASTERROR = 8;

  private static final int LAYOUT_LAYOUTTOASTSUCCESS = 9;

  /**
   * The initial capacity of 9 matches the nine entries put in the static block. Adding a layout
   * needs both a new constant and a new put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_api_error, LAYOUT_DIALOGAPIERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commission_score_activation, LAYOUT_DIALOGCOMMISSIONSCOREACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_selection, LAYOUT_DIALOGIMAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bullet_text, LAYOUT_ITEMBULLETTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_page, LAYOUT_LAYOUTONBOARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast_error, LAYOUT_LAYOUTTOASTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast_success, LAYOUT_LAYOUTTOASTSUCCESS);
  }

  /**
   * Returns a list with one entry, a new instance of the data binding library's base-adapters
   * mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for an unknown layout id and throws RuntimeException when the root view has no
   * tag. It throws IllegalArgumentException when the tag fits none of the layout's variants. For
   * example, dialog_rating with tag layout-v28/dialog_rating_0 gives DialogRatingBindingV28Impl,
   * and with layout/dialog_rating_0 it gives DialogRatingBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // A layout id missing from the table reads as 0, which fails the check below and falls through
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality. The two tags of a layout differ in
      // their folder prefix, so the order of the two checks does not change which class is built.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPIERROR: {
          if ("layout-v28/dialog_api_error_0".equals(tag)) {
            return new DialogApiErrorBindingV28Impl(view);
          }
          if ("layout/dialog_api_error_0".equals(tag)) {
            return new DialogApiErrorBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_api_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMISSIONSCOREACTIVATION: {
          if ("layout/dialog_commission_score_activation_0".equals(tag)) {
            return new DialogCommissionScoreActivationBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_commission_score_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGESELECTION: {
          if ("layout/dialog_image_selection_0".equals(tag)) {
            return new DialogImageSelectionBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATING: {
          if ("layout-v28/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingV28Impl(view);
          }
          if ("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBULLETTEXT: {
          if ("layout/item_bullet_text_0".equals(tag)) {
            return new ItemBulletTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_bullet_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDINGPAGE: {
          if ("layout/layout_onboarding_page_0".equals(tag)) {
            // Unlike the other cases, this one builds the binding inline. mapBindings fills four
            // slots, with slot 0 as the ConstraintLayout root, and slots 1, 3 and 2 go to the
            // constructor as the image view and the two text views, in that order.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, LayoutOnboardingPageBindingImpl.sViewsWithIds);
            LayoutOnboardingPageBindingImpl binding = new LayoutOnboardingPageBindingImpl(view,
                (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
            // Dirty flags start as all ones. After the root tag is cleared and the root
            // registered, they are set to 1 under the binding's lock, and requestRebind asks for
            // the first binding pass.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized(binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          if ("layout-v28/layout_onboarding_page_0".equals(tag)) {
            return new LayoutOnboardingPageBindingV28Impl(view);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOASTERROR: {
          if ("layout/layout_toast_error_0".equals(tag)) {
            return new LayoutToastErrorBindingImpl(view);
          }
          if ("layout-v28/layout_toast_error_0".equals(tag)) {
            return new LayoutToastErrorBindingV28Impl(view);
          }
          throw new IllegalArgumentException("The tag for layout_toast_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOASTSUCCESS: {
          if ("layout-v28/layout_toast_success_0".equals(tag)) {
            return new LayoutToastSuccessBindingV28Impl(view);
          }
          if ("layout/layout_toast_success_0".equals(tag)) {
            return new LayoutToastSuccessBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_toast_success is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; every known layout id either returns a
    // binding or throws.
    return null;
  }

  /**
   * Handles layouts bound from several root views, checking only the tag of views[0]. An empty
   * array returns null at once, and a known layout whose first view has no tag throws
   * RuntimeException. Every other input also returns null, because no layout here has a multi-view
   * case.
   */
  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
