/*
 * Binds the fragment_all_photo_video layout and exposes only its root FrameLayout, through
 * getRoot.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class FragmentAllPhotoVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAllPhotoVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root that the caller must add to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPhotoVideoBinding bind(@NonNull View rootView) {
    // bind performs no findViewById calls, so the only failure is a ClassCastException when the
    // given view is not a FrameLayout.
    return new FragmentAllPhotoVideoBinding((FrameLayout) rootView);
  }
}
