/*
 * Binds the progress overlay layout R.layout.bvp_include_progress, a RelativeLayout holding two
 * ProgressBars and a position TextView, each required and found by id. inflate builds the tree and
 * passes its root to bind. bind checks material_progress_bar, then position_textview, then
 * progressBarBottom, and returns the populated binding; the first id that finds nothing is
 * reported in a NullPointerException.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class BvpIncludeProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar materialProgressBar;

  @NonNull
  public final TextView positionTextview;

  @NonNull
  public final ProgressBar progressBarBottom;

  private BvpIncludeProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar materialProgressBar, @NonNull TextView positionTextview,
      @NonNull ProgressBar progressBarBottom) {
    this.rootView = rootView;
    this.materialProgressBar = materialProgressBar;
    this.positionTextview = positionTextview;
    this.progressBarBottom = progressBarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BvpIncludeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BvpIncludeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is left to the addView call, so a null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.bvp_include_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BvpIncludeProgressBinding bind(@NonNull View rootView) {
    int id;
    // If only progressBarBottom is absent, the two earlier lookups succeed, id is left at
    // R.id.progressBarBottom, and the break sends control to the message built from that id.
    missingId: {
      id = R.id.material_progress_bar;
      ProgressBar materialProgressBar = rootView.findViewById(id);
      if (materialProgressBar == null) {
        break missingId;
      }

      id = R.id.position_textview;
      TextView positionTextview = rootView.findViewById(id);
      if (positionTextview == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      ProgressBar progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      // All three references are non-null here; the root cast requires a RelativeLayout.
      return new BvpIncludeProgressBinding((RelativeLayout) rootView, materialProgressBar,
          positionTextview, progressBarBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
