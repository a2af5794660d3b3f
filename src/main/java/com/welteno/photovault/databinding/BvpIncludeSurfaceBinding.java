/*
 * Binds the video surface layout R.layout.bvp_include_surface: a FrameLayout root with a
 * TextureView and two TextViews, backward and forward, all required. inflate builds the tree and
 * hands the root to bind. bind looks up the three ids in that order and returns them packed with
 * the root, or throws a NullPointerException for the first id that is absent.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class BvpIncludeSurfaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView textureview;

  @NonNull
  public final TextView viewBackward;

  @NonNull
  public final TextView viewForward;

  private BvpIncludeSurfaceBinding(@NonNull FrameLayout rootView,
      @NonNull TextureView textureview, @NonNull TextView viewBackward,
      @NonNull TextView viewForward) {
    this.rootView = rootView;
    this.textureview = textureview;
    this.viewBackward = viewBackward;
    this.viewForward = viewForward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BvpIncludeSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BvpIncludeSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout parameters without
    // attaching it; addView below attaches only on request.
    View root = inflater.inflate(R.layout.bvp_include_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BvpIncludeSurfaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, a missing view_forward, after the other two
    // succeed, produces a message built from R.id.view_forward.
    missingId: {
      id = R.id.textureview;
      TextureView textureview = rootView.findViewById(id);
      if (textureview == null) {
        break missingId;
      }

      id = R.id.view_backward;
      TextView viewBackward = rootView.findViewById(id);
      if (viewBackward == null) {
        break missingId;
      }

      id = R.id.view_forward;
      TextView viewForward = rootView.findViewById(id);
      if (viewForward == null) {
        break missingId;
      }

      return new BvpIncludeSurfaceBinding((FrameLayout) rootView, textureview, viewBackward,
          viewForward);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
