/*
 * Binds the share-with-me screen, whose layout R.layout.activity_share_with_me holds a back
 * container, an image view, a nested LinearLayout, a TabLayout, a text view and a ViewPager.
 * inflate creates the tree, and bind resolves the six children by ID. If one is missing, bind
 * throws with that ID's name instead of returning a partial binding.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welteno.photovault.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityShareWithMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; instances come only from bind after all six views were found.
   */
  private ActivityShareWithMeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ivBack,
      @NonNull ImageView ivDelete, @NonNull LinearLayout mainlayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSelect, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.mainlayout = mainlayout;
    this.tabLayout = tabLayout;
    this.tvSelect = tvSelect;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareWithMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareWithMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if any, only
    // supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_share_with_me, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareWithMeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookups stop at the first null; because tabLayout is tried before viewpager, a layout
    // missing both reports tabLayout.
    missingId: {
      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the six children are already known to be non-null.
      return new ActivityShareWithMeBinding((LinearLayout) rootView, ivBack, ivDelete, mainlayout,
          tabLayout, tvSelect, viewpager);
    }
    // Turns the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
