/*
 * Binds the dialog_folder_lock layout, exposing seven required children of its root LinearLayout:
 * two Buttons, two EditTexts, two LinearLayout containers and a title TextView. Callers get an
 * instance either from inflate, which inflates the layout and hands the root to bind, or by
 * calling bind on a view they already hold. bind walks the children in a fixed order and stops at
 * the first lookup that returns null, so an instance exists only when every field is set.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class DialogFolderLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etConfirmpassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout loutConfirmpassword;

  @NonNull
  public final LinearLayout loutPassword;

  @NonNull
  public final TextView txtTitle;

  private DialogFolderLockBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btSubmit, @NonNull EditText etConfirmpassword, @NonNull EditText etPassword,
      @NonNull LinearLayout loutConfirmpassword, @NonNull LinearLayout loutPassword,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.etConfirmpassword = etConfirmpassword;
    this.etPassword = etPassword;
    this.loutConfirmpassword = loutConfirmpassword;
    this.loutPassword = loutPassword;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFolderLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFolderLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params are taken from parent here; the view joins parent solely through the
    // addView call below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_folder_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFolderLockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all seven checks: a break skips the constructor
    // call and falls through to the throw, with id still set to the view that failed. If
    // etPassword and txtTitle were both missing, only etPassword is reported, because it is
    // checked first.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.etConfirmpassword;
      EditText etConfirmpassword = rootView.findViewById(id);
      if (etConfirmpassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.loutConfirmpassword;
      LinearLayout loutConfirmpassword = rootView.findViewById(id);
      if (loutConfirmpassword == null) {
        break missingId;
      }

      id = R.id.loutPassword;
      LinearLayout loutPassword = rootView.findViewById(id);
      if (loutPassword == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogFolderLockBinding((LinearLayout) rootView, btCancel, btSubmit,
          etConfirmpassword, etPassword, loutConfirmpassword, loutPassword, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
