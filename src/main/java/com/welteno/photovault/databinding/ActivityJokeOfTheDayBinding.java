/*
 * Binds the views of the activity_joke_of_the_day layout to typed fields, covering the refresh and
 * back controls, the tvJok text and the heading. inflate builds the tree from the layout resource
 * and hands it to bind. bind finds each child by id and passes them all to the private
 * constructor. Once built, the fields never change, and getRoot returns the LinearLayout that
 * holds them all.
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

import com.welteno.photovault.R;

public final class ActivityJokeOfTheDayBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout ivrefresh;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView tvJok;

  @NonNull
  public final TextView txtHeading;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityJokeOfTheDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRefresh,
      @NonNull ImageView ivBack, @NonNull RelativeLayout ivrefresh,
      @NonNull LinearLayout mainlayout, @NonNull TextView tvJok, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.ivBack = ivBack;
    this.ivrefresh = ivrefresh;
    this.mainlayout = mainlayout;
    this.tvJok = tvJok;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJokeOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps only the params it can build itself and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJokeOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind needs; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_joke_of_the_day, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJokeOfTheDayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first one checked is
    // reported.
    missingId: {
      id = R.id.imgRefresh;
      // Throws ClassCastException if the view found under this id is not an ImageView.
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivrefresh;
      RelativeLayout ivrefresh = rootView.findViewById(id);
      if (ivrefresh == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.tvJok;
      TextView tvJok = rootView.findViewById(id);
      if (tvJok == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails.
      return new ActivityJokeOfTheDayBinding((LinearLayout) rootView, imgRefresh, ivBack, ivrefresh,
          mainlayout, tvJok, txtHeading);
    }
    // Builds the exception text from the name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
