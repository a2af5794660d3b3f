/*
 * Wraps the video player screen layout. inflate builds the view tree from
 * R.layout.activity_video_player and hands its root to bind. bind looks up five required child
 * views by id and returns an object holding them as final fields next to the ConstraintLayout
 * root. Callers use getRoot as the content view and use the public fields to reach the blur image,
 * back icon, toolbar, delete text and BetterVideoPlayer without repeating lookups. If any id finds
 * no view, construction stops with a NullPointerException naming that id.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;
import com.welteno.photovault.utils.videoplayer.BetterVideoPlayer;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final BetterVideoPlayer videoPlayer;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   */
  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBlur, @NonNull ImageView ivBack, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView txtDelete, @NonNull BetterVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.imgBlur = imgBlur;
    this.ivBack = ivBack;
    this.rlToolbar = rlToolbar;
    this.txtDelete = txtDelete;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and attaching is
    // a separate step below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first view not found.
    // For example, if ivBack is absent, the block exits right after img_blur succeeds and the
    // message names R.id.ivBack.
    missingId: {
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

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = rootView.findViewById(id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      BetterVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, imgBlur, ivBack,
          rlToolbar, txtDelete, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
