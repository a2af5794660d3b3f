/*
 * Binds the volume indicator layout R.layout.bvp_include_volume, a RelativeLayout containing a
 * single required AppCompatImageView. inflate creates the tree and bind finds the image by id,
 * returning the binding or throwing a NullPointerException that names the imgVolume id.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class BvpIncludeVolumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgVolume;

  private BvpIncludeVolumeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgVolume) {
    this.rootView = rootView;
    this.imgVolume = imgVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BvpIncludeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BvpIncludeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below attaches the root when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bvp_include_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BvpIncludeVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgVolume;
      AppCompatImageView imgVolume = rootView.findViewById(id);
      if (imgVolume == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other type throws ClassCastException in this cast.
      return new BvpIncludeVolumeBinding((RelativeLayout) rootView, imgVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break, with id still R.id.imgVolume.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
