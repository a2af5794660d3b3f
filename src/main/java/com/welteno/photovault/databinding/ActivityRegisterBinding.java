/*
 * Wraps the register screen's inflated layout in an object whose final fields point at its button,
 * four edit texts, image views, nested layouts and a text view. Both inflate overloads inflate
 * R.layout.activity_register and hand the root to bind. bind looks up each child by ID in a fixed
 * order and builds the instance only when every lookup succeeds. Callers take getRoot for display
 * and read the fields afterward, and no reference changes after construction.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one reference per required child view plus the root; each reference is non-null because
 * bind refuses to construct an instance otherwise.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editRePassword;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgReLock;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout layRepass;

  @NonNull
  public final RelativeLayout layemail;

  @NonNull
  public final RelativeLayout laypass;

  @NonNull
  public final LinearLayout layuser;

  @NonNull
  public final RoundedImageView logout;

  @NonNull
  public final LinearLayout relativemain;

  @NonNull
  public final ImageView showPassBtn;

  @NonNull
  public final ImageView showRePassBtn;

  @NonNull
  public final TextView tvSignin;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the root is stored apart from relativemain, which is a child found by ID.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSignup, @NonNull EditText editEmail,
      @NonNull EditText editPassword, @NonNull EditText editRePassword,
      @NonNull EditText editUserName, @NonNull ImageView imgEmail, @NonNull ImageView imgLock,
      @NonNull ImageView imgReLock, @NonNull ImageView imgUser, @NonNull RelativeLayout ivBack,
      @NonNull RelativeLayout layRepass, @NonNull RelativeLayout layemail,
      @NonNull RelativeLayout laypass, @NonNull LinearLayout layuser,
      @NonNull RoundedImageView logout, @NonNull LinearLayout relativemain,
      @NonNull ImageView showPassBtn, @NonNull ImageView showRePassBtn, @NonNull TextView tvSignin) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editRePassword = editRePassword;
    this.editUserName = editUserName;
    this.imgEmail = imgEmail;
    this.imgLock = imgLock;
    this.imgReLock = imgReLock;
    this.imgUser = imgUser;
    this.ivBack = ivBack;
    this.layRepass = layRepass;
    this.layemail = layemail;
    this.laypass = laypass;
    this.layuser = layuser;
    this.logout = logout;
    this.relativemain = relativemain;
    this.showPassBtn = showPassBtn;
    this.showRePassBtn = showRePassBtn;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, which the one-argument inflate leaves without a parent.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-derived layout params and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachToRoot is
    // false so the call returns the layout's own root, which bind needs, rather than the parent;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Labeled block: each failed lookup leaves id set to the ID just tried and jumps past the
    // return; for example, if both edit_password and tvSignin are absent, the third lookup breaks
    // first and the error names edit_password.
    missingId: {
      id = R.id.btn_signup;
      // findViewById searches rootView and all its descendants, so a view with this ID nested
      // anywhere in the tree satisfies the check.
      AppCompatButton btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.edit_Email;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_re_password;
      EditText editRePassword = rootView.findViewById(id);
      if (editRePassword == null) {
        break missingId;
      }

      id = R.id.edit_UserName;
      EditText editUserName = rootView.findViewById(id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = rootView.findViewById(id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_re_lock;
      ImageView imgReLock = rootView.findViewById(id);
      if (imgReLock == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layRepass;
      RelativeLayout layRepass = rootView.findViewById(id);
      if (layRepass == null) {
        break missingId;
      }

      id = R.id.layemail;
      RelativeLayout layemail = rootView.findViewById(id);
      if (layemail == null) {
        break missingId;
      }

      id = R.id.laypass;
      RelativeLayout laypass = rootView.findViewById(id);
      if (laypass == null) {
        break missingId;
      }

      id = R.id.layuser;
      LinearLayout layuser = rootView.findViewById(id);
      if (layuser == null) {
        break missingId;
      }

      id = R.id.logout;
      RoundedImageView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.relativemain;
      LinearLayout relativemain = rootView.findViewById(id);
      if (relativemain == null) {
        break missingId;
      }

      id = R.id.show_pass_btn;
      ImageView showPassBtn = rootView.findViewById(id);
      if (showPassBtn == null) {
        break missingId;
      }

      id = R.id.show_re_pass_btn;
      ImageView showRePassBtn = rootView.findViewById(id);
      if (showRePassBtn == null) {
        break missingId;
      }

      id = R.id.tvSignin;
      TextView tvSignin = rootView.findViewById(id);
      if (tvSignin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // ClassCastException rather than the missing-view error, and only after all nineteen IDs
      // were found.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnSignup, editEmail,
          editPassword, editRePassword, editUserName, imgEmail, imgLock, imgReLock, imgUser, ivBack,
          layRepass, layemail, laypass, layuser, logout, relativemain, showPassBtn, showRePassBtn,
          tvSignin);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full resource name
    // for the message, and itself throws if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking any one of the nineteen required views is never bound
    // partially.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
