/*
 * Binds the video layout: a RelativeLayout root holding a PlayerView, two ImageViews, a
 * RelativeLayout toolbar and a TextView. inflate builds the tree from R.layout.activity_video and
 * passes it to bind. bind resolves the five ids in order and constructs the binding only when all
 * are present; otherwise it throws, naming the first missing id. The caller gets back a root ready
 * to add or set as content.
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
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView exoplayerviewActivityVideo;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtDelete;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoplayerviewActivityVideo, @NonNull ImageView imgBlur,
      @NonNull ImageView ivBack, @NonNull RelativeLayout toolbar, @NonNull TextView txtDelete) {
    this.rootView = rootView;
    this.exoplayerviewActivityVideo = exoplayerviewActivityVideo;
    this.imgBlur = imgBlur;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params, since attachToRoot is false; the attach, if wanted,
    // happens once in addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The resource id is exoplayerview_activity_video, stored in exoplayerviewActivityVideo. The
      // view found must be a PlayerView or the assignment throws ClassCastException.
      id = R.id.exoplayerview_activity_video;
      PlayerView exoplayerviewActivityVideo = rootView.findViewById(id);
      if (exoplayerviewActivityVideo == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = rootView.findViewById(id);
      if (imgBlur == null) {
        break missingId;
      }

      // In this layout ivBack is an ImageView, while the spy-cam list binding expects a
      // RelativeLayout under the same id name. Each binding checks only its own layout's view
      // type.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = rootView.findViewById(id);
      if (txtDelete == null) {
        break missingId;
      }

      // All five views are non-null here; the root must be a RelativeLayout or this cast throws.
      return new ActivityVideoBinding((RelativeLayout) rootView, exoplayerviewActivityVideo,
          imgBlur, ivBack, toolbar, txtDelete);
    }
    // The message carries the resource name of the id that failed, such as txt_delete when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
