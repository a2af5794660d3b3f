/*
 * Binds the security-question screen's layout. inflate creates R.layout.activity_security_question
 * and passes its root to bind, which resolves a button, a back container, two LinearLayouts, a
 * RadioGroup, six RadioButtons and an EditText by ID in declaration order. An instance exists only
 * when all twelve lookups succeed, and the first missing ID aborts with an exception naming it.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivitySecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSecurityQuestion;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final LinearLayout layuser;

  @NonNull
  public final RadioButton q1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout relativemain;

  @NonNull
  public final RadioButton rq2;

  @NonNull
  public final RadioButton rq3;

  @NonNull
  public final RadioButton rq4;

  @NonNull
  public final RadioButton rq5;

  @NonNull
  public final RadioButton rq6;

  @NonNull
  public final EditText txtbxSecurityQuestion;

  /**
   * Reached only from bind, which has checked every argument non-null.
   */
  private ActivitySecurityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSecurityQuestion, @NonNull RelativeLayout ivBack,
      @NonNull LinearLayout layuser, @NonNull RadioButton q1, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout relativemain, @NonNull RadioButton rq2, @NonNull RadioButton rq3,
      @NonNull RadioButton rq4, @NonNull RadioButton rq5, @NonNull RadioButton rq6,
      @NonNull EditText txtbxSecurityQuestion) {
    this.rootView = rootView;
    this.btnSecurityQuestion = btnSecurityQuestion;
    this.ivBack = ivBack;
    this.layuser = layuser;
    this.q1 = q1;
    this.radioGroup = radioGroup;
    this.relativemain = relativemain;
    this.rq2 = rq2;
    this.rq3 = rq3;
    this.rq4 = rq4;
    this.rq5 = rq5;
    this.rq6 = rq6;
    this.txtbxSecurityQuestion = txtbxSecurityQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_security_question, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so on a break id holds exactly the ID that failed; q1
    // is checked before radioGroup, so if both are absent the message names q1.
    missingId: {
      id = R.id.btn_security_question;
      AppCompatButton btnSecurityQuestion = rootView.findViewById(id);
      if (btnSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layuser;
      LinearLayout layuser = rootView.findViewById(id);
      if (layuser == null) {
        break missingId;
      }

      id = R.id.q1;
      // The RadioButtons are found through rootView, not through radioGroup, so each only has to
      // sit somewhere under the root for binding to succeed.
      RadioButton q1 = rootView.findViewById(id);
      if (q1 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.relativemain;
      LinearLayout relativemain = rootView.findViewById(id);
      if (relativemain == null) {
        break missingId;
      }

      id = R.id.rq2;
      RadioButton rq2 = rootView.findViewById(id);
      if (rq2 == null) {
        break missingId;
      }

      id = R.id.rq3;
      RadioButton rq3 = rootView.findViewById(id);
      if (rq3 == null) {
        break missingId;
      }

      id = R.id.rq4;
      RadioButton rq4 = rootView.findViewById(id);
      if (rq4 == null) {
        break missingId;
      }

      id = R.id.rq5;
      RadioButton rq5 = rootView.findViewById(id);
      if (rq5 == null) {
        break missingId;
      }

      id = R.id.rq6;
      RadioButton rq6 = rootView.findViewById(id);
      if (rq6 == null) {
        break missingId;
      }

      id = R.id.txtbx_security_question;
      EditText txtbxSecurityQuestion = rootView.findViewById(id);
      if (txtbxSecurityQuestion == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // even when every ID was found.
      return new ActivitySecurityQuestionBinding((LinearLayout) rootView, btnSecurityQuestion,
          ivBack, layuser, q1, radioGroup, relativemain, rq2, rq3, rq4, rq5, rq6,
          txtbxSecurityQuestion);
    }
    // Converts the failed numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
