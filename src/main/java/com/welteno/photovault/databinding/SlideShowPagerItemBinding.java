/*
 * Gives typed access to the single image view of the slide_show_pager_item layout, whose root has
 * to be a FrameLayout. inflate builds the layout and passes its root to bind, which returns a
 * binding only when ivPhotos is found.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class SlideShowPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhotos;

  private SlideShowPagerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhotos) {
    this.rootView = rootView;
    this.ivPhotos = ivPhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideShowPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideShowPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. Attachment happens only below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.slide_show_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideShowPagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhotos;
      ImageView ivPhotos = rootView.findViewById(id);
      if (ivPhotos == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SlideShowPagerItemBinding((FrameLayout) rootView, ivPhotos);
    }
    // The only way here is a missing ivPhotos, so the message always names ivPhotos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
