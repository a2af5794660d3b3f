/*
 * Binds the views of the activity_password_type layout to typed fields. These include three
 * LinearLayout rows, llPinCode, llKnockCode and llCalculatorCode, plus a back control, a top
 * container and a heading. inflate builds the tree from the layout resource and passes it to bind.
 * bind finds each of the six children by id in a fixed order, then hands them to the private
 * constructor. The fields are final, and getRoot returns the LinearLayout at the top.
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
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityPasswordTypeBinding implements ViewBinding {
  /**
   * Root of the bound tree, available through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final LinearLayout llCalculatorCode;

  @NonNull
  public final LinearLayout llKnockCode;

  @NonNull
  public final LinearLayout llPinCode;

  @NonNull
  public final LinearLayout loutTop;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private and unchecked; bind only calls it after confirming that all six views exist.
   */
  private ActivityPasswordTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivBack, @NonNull LinearLayout llCalculatorCode,
      @NonNull LinearLayout llKnockCode, @NonNull LinearLayout llPinCode,
      @NonNull LinearLayout loutTop, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCalculatorCode = llCalculatorCode;
    this.llKnockCode = llKnockCode;
    this.llPinCode = llPinCode;
    this.loutTop = loutTop;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and the parent
    // still sets layout params. The code below performs any attaching itself.
    View root = inflater.inflate(R.layout.activity_password_type, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordTypeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup records its id first, so a break leaves id on the first absent view. For
    // example, if llKnockCode and lout_top are both missing, the message names llKnockCode.
    missingId: {
      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCalculatorCode;
      // findViewById searches rootView and its descendants; a view of another type under this id
      // throws ClassCastException.
      LinearLayout llCalculatorCode = rootView.findViewById(id);
      if (llCalculatorCode == null) {
        break missingId;
      }

      id = R.id.llKnockCode;
      LinearLayout llKnockCode = rootView.findViewById(id);
      if (llKnockCode == null) {
        break missingId;
      }

      id = R.id.llPinCode;
      LinearLayout llPinCode = rootView.findViewById(id);
      if (llPinCode == null) {
        break missingId;
      }

      id = R.id.lout_top;
      LinearLayout loutTop = rootView.findViewById(id);
      if (loutTop == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityPasswordTypeBinding((LinearLayout) rootView, ivBack, llCalculatorCode,
          llKnockCode, llPinCode, loutTop, txtHeading);
    }
    // Reached only after a break, turning the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
