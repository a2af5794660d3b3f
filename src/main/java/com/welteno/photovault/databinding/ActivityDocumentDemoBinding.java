/*
 * Connects the activity_document_demo layout, whose root is a LinearLayout, to six typed views,
 * including a TabLayout and a ViewPager. inflate builds the tree and passes it to bind. bind
 * resolves each id in order and throws on the first missing one. A binding is built only when all
 * six are found.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welteno.photovault.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDocumentDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both ivBack and ivDelete are RelativeLayouts under their ids, so any type change in the layout
   * must be matched here and in bind.
   */
  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout ivDelete;

  /**
   * A LinearLayout found by id below the root; it is the same object as rootView only when the
   * root carries this id.
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAselect;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only caller. The argument order must match bind's call, since swapped
   * arguments of the same type still compile.
   */
  private ActivityDocumentDemoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivBack, @NonNull RelativeLayout ivDelete,
      @NonNull LinearLayout mainlayout, @NonNull TabLayout tabLayout, @NonNull TextView tvAselect,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.mainlayout = mainlayout;
    this.tabLayout = tabLayout;
    this.tvAselect = tvAselect;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned rather than the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_document_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If ivBack and ivDelete are found but mainlayout is not, id stays R.id.mainlayout and the
      // later lookups are skipped.
      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      RelativeLayout ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findViewById casts to TabLayout here and to ViewPager below, so a view of another class
      // under either id throws ClassCastException instead of breaking.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAselect;
      TextView tvAselect = rootView.findViewById(id);
      if (tvAselect == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityDocumentDemoBinding((LinearLayout) rootView, ivBack, ivDelete, mainlayout,
          tabLayout, tvAselect, viewpager);
    }
    // Reports the id by resource name, such as one ending in id/mainlayout for the example above,
    // instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
