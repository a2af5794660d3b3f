/*
 * Binds the activity_photo_video_locker layout: the inflate overloads build its view tree, and
 * bind finds five views by id, in order, stopping with a NullPointerException that names the first
 * missing id. The found views and the root, which must be a LinearLayout, go to the private
 * constructor and are kept as final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityPhotoVideoLockerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdata;

  @NonNull
  public final RelativeLayout ivBack;

  /**
   * Typed RelativeLayout here, so in this layout the mainlayout id must be on a RelativeLayout,
   * unlike the LinearLayout with the same id in the lockdata binding.
   */
  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout tvAddImage;

  private ActivityPhotoVideoLockerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdata, @NonNull RelativeLayout ivBack,
      @NonNull RelativeLayout mainlayout, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout tvAddImage) {
    this.rootView = rootView;
    this.createdata = createdata;
    this.ivBack = ivBack;
    this.mainlayout = mainlayout;
    this.recyclerview = recyclerview;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoVideoLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPhotoVideoLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for the root's layout params; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_photo_video_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoVideoLockerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.createdata;
      TextView createdata = rootView.findViewById(id);
      if (createdata == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      RelativeLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      RelativeLayout tvAddImage = rootView.findViewById(id);
      if (tvAddImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout, even after all
      // five views were found.
      return new ActivityPhotoVideoLockerBinding((LinearLayout) rootView, createdata, ivBack,
          mainlayout, recyclerview, tvAddImage);
    }
    // id still holds the id of the failed lookup, because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
