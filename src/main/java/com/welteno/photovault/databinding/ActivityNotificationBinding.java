/*
 * Binds the views of the activity_notification layout: a back control, the rcvNotifications
 * RecyclerView and a heading text. inflate builds the tree from the layout resource and passes it
 * to bind. bind looks up the three children by id and constructs the binding only when all are
 * found. The fields are final, and getRoot returns the LinearLayout root.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RecyclerView rcvNotifications;

  @NonNull
  public final TextView txtHeading;

  /**
   * Holds references as given; bind guarantees they are non-null.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivBack, @NonNull RecyclerView rcvNotifications,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcvNotifications = rcvNotifications;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Checks the three ids in this order; when one is missing, id is left holding it and the block
    // ends.
    missingId: {
      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvNotifications;
      RecyclerView rcvNotifications = rootView.findViewById(id);
      if (rcvNotifications == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityNotificationBinding((LinearLayout) rootView, ivBack, rcvNotifications,
          txtHeading);
    }
    // Runs only after a break and reports the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
