/*
 * Binds the activity_photoviewr layout to nine typed view fields plus its LinearLayout root.
 * inflate builds the view tree from the layout and passes the root to bind. bind looks up each id
 * in order and throws a NullPointerException naming the first one absent; only when all nine are
 * present does it call the private constructor. Two fields, img and ivImage, have types outside
 * the Android framework, ZoomClass and RoundedImageView, so the layout must declare exactly those
 * classes for these ids.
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
import com.welteno.photovault.utils.multitouch.ZoomClass;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPhotoviewrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  /**
   * Must be a ZoomClass in the layout, because bind assigns the found view to this type.
   */
  @NonNull
  public final ZoomClass img;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView info;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final ImageView share;

  /**
   * Field names follow the ids with underscores turned into camel case: txt_delete becomes
   * txtDelete, and img_blur becomes imgBlur.
   */
  @NonNull
  public final TextView txtDelete;

  private ActivityPhotoviewrBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull ZoomClass img, @NonNull ImageView imgBlur, @NonNull ImageView info,
      @NonNull RelativeLayout ivBack, @NonNull RoundedImageView ivImage, @NonNull ImageView rotate,
      @NonNull ImageView share, @NonNull TextView txtDelete) {
    this.rootView = rootView;
    this.delete = delete;
    this.img = img;
    this.imgBlur = imgBlur;
    this.info = info;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.rotate = rotate;
    this.share = share;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoviewrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityPhotoviewrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photoviewr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoviewrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      // The assignment casts the found view, so a view with this id but of another class throws
      // ClassCastException instead of reaching the null check.
      ZoomClass img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = rootView.findViewById(id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = rootView.findViewById(id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = rootView.findViewById(id);
      if (txtDelete == null) {
        break missingId;
      }

      return new ActivityPhotoviewrBinding((LinearLayout) rootView, delete, img, imgBlur, info,
          ivBack, ivImage, rotate, share, txtDelete);
    }
    // Builds the message from the resource name of the id that failed, such as the txt_delete
    // entry when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
