/*
 * Binds the subtitle layout R.layout.bvp_include_subtitle, a FrameLayout containing one required
 * CaptionsView found by the subs_box id. inflate creates the tree and calls bind, which either
 * returns the binding or throws a NullPointerException naming subs_box.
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
import com.welteno.photovault.utils.videoplayer.captions.CaptionsView;

public final class BvpIncludeSubtitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptionsView subsBox;

  private BvpIncludeSubtitleBinding(@NonNull FrameLayout rootView, @NonNull CaptionsView subsBox) {
    this.rootView = rootView;
    this.subsBox = subsBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BvpIncludeSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BvpIncludeSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if any, only shapes layout parameters. addView below
    // attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bvp_include_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BvpIncludeSubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subs_box;
      CaptionsView subsBox = rootView.findViewById(id);
      if (subsBox == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; getRoot later
      // returns the same instance.
      return new BvpIncludeSubtitleBinding((FrameLayout) rootView, subsBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
