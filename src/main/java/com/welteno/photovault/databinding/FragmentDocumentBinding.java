/*
 * Binds the fragment_document layout: a root FrameLayout holding a createdate TextView, a
 * mainlayout LinearLayout and a rcvPhoto RecyclerView. inflate builds the tree and passes its root
 * to bind, which resolves the three children once so callers use the final fields instead of
 * repeated findViewById calls.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createdate;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final RecyclerView rcvPhoto;

  private FragmentDocumentBinding(@NonNull FrameLayout rootView, @NonNull TextView createdate,
      @NonNull LinearLayout mainlayout, @NonNull RecyclerView rcvPhoto) {
    this.rootView = rootView;
    this.createdate = createdate;
    this.mainlayout = mainlayout;
    this.rcvPhoto = rcvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when parent is given, so the attach decision stays
    // with the flag checked below.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run createdate, mainlayout, rcvPhoto; the first null breaks out with id still naming
    // that view, so a layout lacking both mainlayout and rcvPhoto reports mainlayout.
    missingId: {
      id = R.id.createdate;
      TextView createdate = rootView.findViewById(id);
      if (createdate == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.rcvPhoto;
      RecyclerView rcvPhoto = rootView.findViewById(id);
      if (rcvPhoto == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so each of these views may be the root or any
      // descendant.
      return new FragmentDocumentBinding((FrameLayout) rootView, createdate, mainlayout, rcvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
