/*
 * Binds the trash layout: a LinearLayout root with three RelativeLayouts, ivBack, ivDelete and
 * ivRestore, a RecyclerView for the list, and two TextViews. inflate builds the tree from
 * R.layout.activity_trash and passes it to bind. bind looks up the six views in field order and
 * passes them to the private constructor, so every field refers to a view in that same tree. A
 * missing id or a wrongly typed view makes bind throw instead of returning.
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

public final class ActivityTrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout ivDelete;

  @NonNull
  public final RelativeLayout ivRestore;

  @NonNull
  public final RecyclerView recyclerviewTrashList;

  @NonNull
  public final TextView tvAselect;

  @NonNull
  public final TextView txtTitle;

  private ActivityTrashBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ivBack,
      @NonNull RelativeLayout ivDelete, @NonNull RelativeLayout ivRestore,
      @NonNull RecyclerView recyclerviewTrashList, @NonNull TextView tvAselect,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivRestore = ivRestore;
    this.recyclerviewTrashList = recyclerviewTrashList;
    this.tvAselect = tvAselect;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, addView below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // ivBack, ivDelete and ivRestore are all typed RelativeLayout, so each id must resolve to a
      // RelativeLayout, or assignment throws ClassCastException.
      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      RelativeLayout ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRestore;
      RelativeLayout ivRestore = rootView.findViewById(id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.recyclerviewTrashList;
      RecyclerView recyclerviewTrashList = rootView.findViewById(id);
      if (recyclerviewTrashList == null) {
        break missingId;
      }

      id = R.id.tvAselect;
      TextView tvAselect = rootView.findViewById(id);
      if (tvAselect == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // A binding exists only once all six lookups return views; the root must also be a
      // LinearLayout for this cast.
      return new ActivityTrashBinding((LinearLayout) rootView, ivBack, ivDelete, ivRestore,
          recyclerviewTrashList, tvAselect, txtTitle);
    }
    // With six checks, id is whichever one first returned null; for example, a missing tvAselect
    // after the four views before it were found reports tvAselect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
