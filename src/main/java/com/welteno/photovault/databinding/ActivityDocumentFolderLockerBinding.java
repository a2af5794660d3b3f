/*
 * Connects the activity_document_folder_locker layout, whose root is a LinearLayout, to four typed
 * views, including a RecyclerView. inflate creates the tree and calls bind. bind looks up each id
 * in order and throws on the first one that is absent. Only after that does it construct the
 * binding, so no field of a returned instance is null.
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

public final class ActivityDocumentFolderLockerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdata;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout tvAddImage;

  /**
   * Private, so instances come only from bind, which must pass the arguments in this order.
   */
  private ActivityDocumentFolderLockerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdata, @NonNull RelativeLayout ivBack,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout tvAddImage) {
    this.rootView = rootView;
    this.createdata = createdata;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentFolderLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentFolderLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, and attaching is left to the
    // next lines. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_folder_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentFolderLockerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If createdata is found but ivBack is missing, id holds R.id.ivBack at the break, and
      // recyclerview and tvAddImage are not looked up.
      id = R.id.createdata;
      TextView createdata = rootView.findViewById(id);
      if (createdata == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      // The view under id tvAddImage is a RelativeLayout, so a different class in the layout
      // throws ClassCastException on this assignment.
      RelativeLayout tvAddImage = rootView.findViewById(id);
      if (tvAddImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityDocumentFolderLockerBinding((LinearLayout) rootView, createdata, ivBack,
          recyclerview, tvAddImage);
    }
    // Uses the resource name, which ends in id/ivBack for the example above, so the exception
    // points at the layout id that must exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
