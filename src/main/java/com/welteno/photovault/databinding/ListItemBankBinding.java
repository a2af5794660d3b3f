/*
 * Binds the list_item_bank layout, whose root is a ConstraintLayout holding a clMain
 * ConstraintLayout, an imgMore ImageView and a tvBankName TextView. Rows are created through
 * inflate, which hands the root to bind; bind looks up the three children in that order and throws
 * on the first one not found.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ListItemBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvBankName;

  private ListItemBankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull ImageView imgMore, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgMore = imgMore;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container while leaving the
    // view unattached; attachToParent true also requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.list_item_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBankBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup: if clMain exists but imgMore does not, the thrown
    // message names imgMore and tvBankName is never checked.
    missingId: {
      id = R.id.clMain;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      return new ListItemBankBinding((ConstraintLayout) rootView, clMain, imgMore, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
