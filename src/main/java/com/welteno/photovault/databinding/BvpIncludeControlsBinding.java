/*
 * Binds the player controls layout R.layout.bvp_include_controls: a play/pause ImageButton,
 * duration and position texts and a SeekBar, each found by id under a RelativeLayout root. The
 * root also appears a second time as bvpIncludeRelativelayout, taken directly from the root rather
 * than looked up, so both references point at one view. inflate and bind work as a pair: inflate
 * produces the tree and bind validates it.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class BvpIncludeControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPlayPause;

  /**
   * Same object as rootView, so reading this field or calling getRoot gives the identical
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bvpIncludeRelativelayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView position;

  @NonNull
  public final SeekBar seeker;

  private BvpIncludeControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPlayPause, @NonNull RelativeLayout bvpIncludeRelativelayout,
      @NonNull TextView duration, @NonNull TextView position, @NonNull SeekBar seeker) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.bvpIncludeRelativelayout = bvpIncludeRelativelayout;
    this.duration = duration;
    this.position = position;
    this.seeker = seeker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BvpIncludeControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BvpIncludeControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching. Attaching happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bvp_include_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BvpIncludeControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPlayPause;
      ImageButton btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      // No findViewById here: the root itself is taken, so this step cannot fail, and id still
      // holds R.id.btnPlayPause until the next lookup. A root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout bvpIncludeRelativelayout = (RelativeLayout) rootView;

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.seeker;
      SeekBar seeker = rootView.findViewById(id);
      if (seeker == null) {
        break missingId;
      }

      return new BvpIncludeControlsBinding((RelativeLayout) rootView, btnPlayPause,
          bvpIncludeRelativelayout, duration, position, seeker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
