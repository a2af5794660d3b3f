/*
 * Connects the bank-list screen's layout to typed fields: a heading and two text labels, the back
 * and add containers, a delete icon, and the RecyclerView holding the list. Both inflate methods
 * route through bind, which looks up all seven children by id and throws on the first one that is
 * absent, so a returned instance has every field set. getRoot gives the LinearLayout root for the
 * caller to install.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdata;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerViewNotes;

  @NonNull
  public final RelativeLayout tvAddImage;

  @NonNull
  public final TextView tvAselect;

  @NonNull
  public final TextView txtHeading;

  private ActivityBankListBinding(@NonNull LinearLayout rootView, @NonNull TextView createdata,
      @NonNull RelativeLayout ivBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView recyclerViewNotes, @NonNull RelativeLayout tvAddImage,
      @NonNull TextView tvAselect, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.createdata = createdata;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.recyclerViewNotes = recyclerViewNotes;
    this.tvAddImage = tvAddImage;
    this.tvAselect = tvAselect;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent requires a non-null
    // parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the failed view. For example, if
    // recycler_viewNotes is missing, createdata, ivBack and ivDelete pass, the fourth check
    // breaks, and the exception reports that id.
    missingId: {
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

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recycler_viewNotes;
      RecyclerView recyclerViewNotes = rootView.findViewById(id);
      if (recyclerViewNotes == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      RelativeLayout tvAddImage = rootView.findViewById(id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvAselect;
      TextView tvAselect = rootView.findViewById(id);
      if (tvAselect == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityBankListBinding((LinearLayout) rootView, createdata, ivBack, ivDelete,
          recyclerViewNotes, tvAddImage, tvAselect, txtHeading);
    }
    // The resource name in package:type/entry form makes the message name the exact view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
