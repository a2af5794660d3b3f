/*
 * Binds the spy-cam list layout, a LinearLayout holding a RelativeLayout under ivBack and a
 * RecyclerView under recyclerSpyCam. inflate builds the tree from R.layout.activity_spycam and
 * passes it to bind. bind checks the two ids in order and either returns the binding or throws,
 * naming the first missing one.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivitySpycamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RecyclerView recyclerSpyCam;

  private ActivitySpycamBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ivBack,
      @NonNull RecyclerView recyclerSpyCam) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerSpyCam = recyclerSpyCam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpycamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpycamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only takes layout params from parent; the single
    // attach happens in addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_spycam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpycamBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Here ivBack must be a RelativeLayout. A view of another type under this id throws
      // ClassCastException on assignment instead of being reported as missing.
      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerSpyCam;
      RecyclerView recyclerSpyCam = rootView.findViewById(id);
      if (recyclerSpyCam == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups pass; a root of another type throws
      // here.
      return new ActivitySpycamBinding((LinearLayout) rootView, ivBack, recyclerSpyCam);
    }
    // id is ivBack or recyclerSpyCam, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
