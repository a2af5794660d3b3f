/*
 * Binds the spy-cam photo view layout. inflate builds the tree from
 * R.layout.activity_spy_cam_photo_view and passes it to bind. bind fetches five views in a fixed
 * order, img, img_blur, ivBack, ivDelete, ivImage, under a LinearLayout root. These include a
 * ZoomClass and a RoundedImageView, so the binding depends on those types being on the class path.
 * All references are final and set once in the private constructor.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;
import com.welteno.photovault.utils.multitouch.ZoomClass;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySpyCamPhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomClass img;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout ivDelete;

  @NonNull
  public final RoundedImageView ivImage;

  private ActivitySpyCamPhotoViewBinding(@NonNull LinearLayout rootView, @NonNull ZoomClass img,
      @NonNull ImageView imgBlur, @NonNull ImageView ivBack, @NonNull RelativeLayout ivDelete,
      @NonNull RoundedImageView ivImage) {
    this.rootView = rootView;
    this.img = img;
    this.imgBlur = imgBlur;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpyCamPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpyCamPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches once by hand if asked; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_spy_cam_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpyCamPhotoViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // findViewById's generic result is cast to ZoomClass on assignment, so a view of another
      // type under this id throws ClassCastException rather than taking the null path.
      id = R.id.img;
      ZoomClass img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The resource id is img_blur while the field is imgBlur; the field name is the id with its
      // underscore dropped and the next letter capitalised.
      id = R.id.img_blur;
      ImageView imgBlur = rootView.findViewById(id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      RelativeLayout ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // All five views were found. The root must still be a LinearLayout or this cast throws.
      return new ActivitySpyCamPhotoViewBinding((LinearLayout) rootView, img, imgBlur, ivBack,
          ivDelete, ivImage);
    }
    // The message names whichever of the five ids was being checked when the block was left; for
    // example, a missing ivDelete reports ivDelete, not ivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
