/*
 * Wraps the change-PIN screen's layout in an object that holds direct references to its views.
 * Callers reach the three PIN EditTexts, the show-password toggles, the back control and the done
 * button without doing their own lookups. An instance comes from inflate, which builds
 * R.layout.activity_change_pin_code and passes the new root on, or straight from bind over a view
 * tree that already exists. Either way bind resolves all fifteen child views by id in a fixed
 * order and throws at the first one it cannot find. So a returned instance never holds a null
 * view, and its root is a LinearLayout.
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

public final class ActivityChangePinCodeBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editConfrimPin;

  @NonNull
  public final EditText editCurrentPin;

  @NonNull
  public final EditText editNewPin;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgLock1;

  @NonNull
  public final ImageView imgLock2;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final LinearLayout layconfirmpin;

  @NonNull
  public final LinearLayout laynewpin;

  @NonNull
  public final LinearLayout laypass;

  @NonNull
  public final ImageView showPassBtn;

  @NonNull
  public final ImageView showPassBtn1;

  @NonNull
  public final ImageView showPassBtn2;

  @NonNull
  public final AppCompatButton tvDone;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private, so every instance goes through bind, which has already null-checked each argument;
   * the constructor itself only stores the references.
   */
  private ActivityChangePinCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editConfrimPin, @NonNull EditText editCurrentPin,
      @NonNull EditText editNewPin, @NonNull ImageView imgLock, @NonNull ImageView imgLock1,
      @NonNull ImageView imgLock2, @NonNull RelativeLayout ivBack,
      @NonNull LinearLayout layconfirmpin, @NonNull LinearLayout laynewpin,
      @NonNull LinearLayout laypass, @NonNull ImageView showPassBtn,
      @NonNull ImageView showPassBtn1, @NonNull ImageView showPassBtn2,
      @NonNull AppCompatButton tvDone, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.editConfrimPin = editConfrimPin;
    this.editCurrentPin = editCurrentPin;
    this.editNewPin = editNewPin;
    this.imgLock = imgLock;
    this.imgLock1 = imgLock1;
    this.imgLock2 = imgLock2;
    this.ivBack = ivBack;
    this.layconfirmpin = layconfirmpin;
    this.laynewpin = laynewpin;
    this.laypass = laypass;
    this.showPassBtn = showPassBtn;
    this.showPassBtn1 = showPassBtn1;
    this.showPassBtn2 = showPassBtn2;
    this.tvDone = tvDone;
    this.txtHeading = txtHeading;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use
   * linear-layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and LayoutInflater ignores the
   * layout_ attributes on the XML root, having no parent to build layout params from.
   */
  @NonNull
  public static ActivityChangePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent, if given, only
    // supplies layout params here; the attach is done below with addView, so bind receives the
    // layout's own root rather than the parent. A true attachToParent with a null parent fails at
    // addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.activity_change_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so each view may sit at any depth under rootView.
   * rootView must itself be a LinearLayout, or the cast at construction throws ClassCastException
   * after every lookup has passed.
   */
  @NonNull
  public static ActivityChangePinCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editConfrimPin;
      EditText editConfrimPin = rootView.findViewById(id);
      if (editConfrimPin == null) {
        break missingId;
      }

      id = R.id.editCurrentPin;
      EditText editCurrentPin = rootView.findViewById(id);
      if (editCurrentPin == null) {
        break missingId;
      }

      id = R.id.editNewPin;
      EditText editNewPin = rootView.findViewById(id);
      if (editNewPin == null) {
        break missingId;
      }

      // Fields use camel case while several XML ids use underscores (img_lock, show_pass_btn,
      // txt_heading); callers always go through the field names.
      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_lock1;
      ImageView imgLock1 = rootView.findViewById(id);
      if (imgLock1 == null) {
        break missingId;
      }

      id = R.id.img_lock2;
      ImageView imgLock2 = rootView.findViewById(id);
      if (imgLock2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layconfirmpin;
      LinearLayout layconfirmpin = rootView.findViewById(id);
      if (layconfirmpin == null) {
        break missingId;
      }

      id = R.id.laynewpin;
      LinearLayout laynewpin = rootView.findViewById(id);
      if (laynewpin == null) {
        break missingId;
      }

      id = R.id.laypass;
      LinearLayout laypass = rootView.findViewById(id);
      if (laypass == null) {
        break missingId;
      }

      id = R.id.show_pass_btn;
      ImageView showPassBtn = rootView.findViewById(id);
      if (showPassBtn == null) {
        break missingId;
      }

      id = R.id.show_pass_btn1;
      ImageView showPassBtn1 = rootView.findViewById(id);
      if (showPassBtn1 == null) {
        break missingId;
      }

      id = R.id.show_pass_btn2;
      ImageView showPassBtn2 = rootView.findViewById(id);
      if (showPassBtn2 == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatButton tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      return new ActivityChangePinCodeBinding((LinearLayout) rootView, editConfrimPin,
          editCurrentPin, editNewPin, imgLock, imgLock1, imgLock2, ivBack, layconfirmpin, laynewpin,
          laypass, showPassBtn, showPassBtn1, showPassBtn2, tvDone, txtHeading);
    }
    // Reached only through break. Example: with editConfrimPin found but editCurrentPin missing,
    // id still holds R.id.editCurrentPin, so the message names that entry in the full
    // package:type/entry form. The thirteen ids after it are never looked up, so only the first
    // gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
