/*
 * Gives typed access to the six views of the list_item_image layout, whose root has to be a
 * FrameLayout. inflate builds the layout and passes its root to bind. bind looks the views up by
 * id in field order and returns a binding only when every one is found; otherwise it throws with
 * the name of the first one missing.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ListItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgLockImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlayvideo;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llPhotos;

  private ListItemImageBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imgLockImage, @NonNull ImageView ivImage, @NonNull ImageView ivPlayvideo,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llPhotos) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgLockImage = imgLockImage;
    this.ivImage = ivImage;
    this.ivPlayvideo = ivPlayvideo;
    this.llDownload = llDownload;
    this.llPhotos = llPhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here. The view is added below instead, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it. The return
    // inside it is reached only when all six lookups succeed.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imgLockImage;
      ImageView imgLockImage = rootView.findViewById(id);
      if (imgLockImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlayvideo;
      ImageView ivPlayvideo = rootView.findViewById(id);
      if (ivPlayvideo == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      LinearLayout llPhotos = rootView.findViewById(id);
      if (llPhotos == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a FrameLayout.
      return new ListItemImageBinding((FrameLayout) rootView, checkbox, imgLockImage, ivImage,
          ivPlayvideo, llDownload, llPhotos);
    }
    // With both ivImage and llPhotos absent, the block is left at ivImage, so the message names
    // ivImage and llPhotos is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
