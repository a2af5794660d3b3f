/*
 * Binds the views of the activity_log_in layout to typed fields. These cover the user name and
 * password inputs, the login button, the password toggle, the forgot-password and signup texts,
 * and a RoundedImageView named logout. inflate turns the layout resource into a tree and passes it
 * to bind. bind checks for each of the thirteen child views by id in a fixed order, and only when
 * all are present calls the private constructor. The resulting fields are final, and getRoot
 * returns the LinearLayout at the top.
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

public final class ActivityLogInBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final LinearLayout laypass;

  @NonNull
  public final LinearLayout layuser;

  /**
   * Comes from the roundedimageview library, so that library must be present for this class to
   * load.
   */
  @NonNull
  public final RoundedImageView logout;

  @NonNull
  public final LinearLayout relativemain;

  @NonNull
  public final ImageView showPassBtn;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSignup;

  /**
   * Stores references without checking them; bind has already rejected any null.
   */
  private ActivityLogInBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull EditText editPassword, @NonNull EditText editUserName, @NonNull ImageView imgLock,
      @NonNull ImageView imgUser, @NonNull RelativeLayout ivBack, @NonNull LinearLayout laypass,
      @NonNull LinearLayout layuser, @NonNull RoundedImageView logout,
      @NonNull LinearLayout relativemain, @NonNull ImageView showPassBtn,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvSignup) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editPassword = editPassword;
    this.editUserName = editUserName;
    this.imgLock = imgLock;
    this.imgUser = imgUser;
    this.ivBack = ivBack;
    this.laypass = laypass;
    this.layuser = layuser;
    this.logout = logout;
    this.relativemain = relativemain;
    this.showPassBtn = showPassBtn;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignup = tvSignup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root itself rather than the parent, which is
    // what bind expects. The parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first missing id. For
    // example, if edit_password and tv_signup are both absent, the error names edit_password.
    missingId: {
      id = R.id.btn_login;
      // findViewById matches rootView itself or any descendant; a match of the wrong type throws
      // ClassCastException on assignment.
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_UserName;
      EditText editUserName = rootView.findViewById(id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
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

      id = R.id.laypass;
      LinearLayout laypass = rootView.findViewById(id);
      if (laypass == null) {
        break missingId;
      }

      id = R.id.layuser;
      LinearLayout layuser = rootView.findViewById(id);
      if (layuser == null) {
        break missingId;
      }

      id = R.id.logout;
      // Must resolve to a RoundedImageView, not just any ImageView, or the assignment throws
      // ClassCastException.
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

      id = R.id.tv_forgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_signup;
      TextView tvSignup = rootView.findViewById(id);
      if (tvSignup == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new ActivityLogInBinding((LinearLayout) rootView, btnLogin, editPassword, editUserName,
          imgLock, imgUser, ivBack, laypass, layuser, logout, relativemain, showPassBtn,
          tvForgotPassword, tvSignup);
    }
    // Runs only after a break, converting the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
