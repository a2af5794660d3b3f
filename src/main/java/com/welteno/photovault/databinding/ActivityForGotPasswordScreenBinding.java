/*
 * Binds the views of the activity_for_got_password_screen layout to typed fields. An inflate
 * overload builds the view tree from the layout resource. bind then looks up each required child
 * by id, and the private constructor stores what it found. Callers get an instance only through
 * inflate or bind, then use getRoot for the whole tree and the public fields for the two pin
 * inputs, their toggle images and the done button. Every field is final and set once, so a binding
 * stays tied to the one tree it was built from.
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

public final class ActivityForGotPasswordScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editConfrimPin;

  @NonNull
  public final EditText editNewPin;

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
  public final ImageView showPassBtn1;

  @NonNull
  public final ImageView showPassBtn2;

  @NonNull
  public final AppCompatButton tvDone;

  @NonNull
  public final TextView txtHeading;

  /**
   * Performs no checks of its own; bind has already confirmed that every argument is non-null
   * before it gets here.
   */
  private ActivityForGotPasswordScreenBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editConfrimPin, @NonNull EditText editNewPin, @NonNull ImageView imgLock1,
      @NonNull ImageView imgLock2, @NonNull RelativeLayout ivBack,
      @NonNull LinearLayout layconfirmpin, @NonNull LinearLayout laynewpin,
      @NonNull ImageView showPassBtn1, @NonNull ImageView showPassBtn2,
      @NonNull AppCompatButton tvDone, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.editConfrimPin = editConfrimPin;
    this.editNewPin = editNewPin;
    this.imgLock1 = imgLock1;
    this.imgLock2 = imgLock2;
    this.ivBack = ivBack;
    this.layconfirmpin = layconfirmpin;
    this.laynewpin = laynewpin;
    this.showPassBtn1 = showPassBtn1;
    this.showPassBtn2 = showPassBtn2;
    this.tvDone = tvDone;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForGotPasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForGotPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // A given parent still supplies layout params for that root, and attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_for_got_password_screen, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForGotPasswordScreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // not found. For example, if both editNewPin and tvDone are absent, the message names
    // editNewPin because it is checked first.
    missingId: {
      id = R.id.editConfrimPin;
      // findViewById searches rootView and all its descendants; a view with this id but a
      // different type makes the assignment throw ClassCastException.
      EditText editConfrimPin = rootView.findViewById(id);
      if (editConfrimPin == null) {
        break missingId;
      }

      id = R.id.editNewPin;
      EditText editNewPin = rootView.findViewById(id);
      if (editNewPin == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityForGotPasswordScreenBinding((LinearLayout) rootView, editConfrimPin,
          editNewPin, imgLock1, imgLock2, ivBack, layconfirmpin, laynewpin, showPassBtn1,
          showPassBtn2, tvDone, txtHeading);
    }
    // Reached only through a break, and turns the stored numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
