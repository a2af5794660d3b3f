/*
 * Binds the activity_pin layout, whose root is a RelativeLayout, to nineteen typed view fields.
 * These include fields named for the digits zero to nine, backspace and verified controls, and
 * several passcode and answer texts. inflate builds the tree from the layout and passes its root
 * to bind; bind tries each id in a fixed order and, at the first one not found, throws a
 * NullPointerException carrying that id's resource name. Only a full set of nineteen views reaches
 * the private constructor, so every field of an instance is non-null and belongs to the same tree
 * as getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityPinBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root element of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enterpasscode;

  @NonNull
  public final TextView forgotpasscode;

  @NonNull
  public final LinearLayout imgBackspace;

  @NonNull
  public final LinearLayout imgVerified;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final ConstraintLayout roulPasscode;

  @NonNull
  public final AppCompatTextView tvEight;

  @NonNull
  public final AppCompatTextView tvFive;

  @NonNull
  public final AppCompatTextView tvFour;

  @NonNull
  public final AppCompatTextView tvNine;

  /**
   * Unlike the other digit-named fields, this is a LinearLayout rather than an AppCompatTextView,
   * so text methods such as setText are not available on it directly.
   */
  @NonNull
  public final LinearLayout tvOne;

  @NonNull
  public final AppCompatTextView tvSeven;

  @NonNull
  public final AppCompatTextView tvSix;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  @NonNull
  public final AppCompatTextView tvZero;

  @NonNull
  public final AppCompatTextView txtAnswer;

  @NonNull
  public final AppCompatTextView txtForgetPassword;

  @NonNull
  public final AppCompatTextView txtPasscodeText;

  /**
   * Parameters come in the same order bind looks them up; the constructor stores them without
   * checks because bind has already rejected nulls.
   */
  private ActivityPinBinding(@NonNull RelativeLayout rootView, @NonNull TextView enterpasscode,
      @NonNull TextView forgotpasscode, @NonNull LinearLayout imgBackspace,
      @NonNull LinearLayout imgVerified, @NonNull LinearLayout mainlayout,
      @NonNull ConstraintLayout roulPasscode, @NonNull AppCompatTextView tvEight,
      @NonNull AppCompatTextView tvFive, @NonNull AppCompatTextView tvFour,
      @NonNull AppCompatTextView tvNine, @NonNull LinearLayout tvOne,
      @NonNull AppCompatTextView tvSeven, @NonNull AppCompatTextView tvSix,
      @NonNull AppCompatTextView tvThree, @NonNull AppCompatTextView tvTwo,
      @NonNull AppCompatTextView tvZero, @NonNull AppCompatTextView txtAnswer,
      @NonNull AppCompatTextView txtForgetPassword, @NonNull AppCompatTextView txtPasscodeText) {
    this.rootView = rootView;
    this.enterpasscode = enterpasscode;
    this.forgotpasscode = forgotpasscode;
    this.imgBackspace = imgBackspace;
    this.imgVerified = imgVerified;
    this.mainlayout = mainlayout;
    this.roulPasscode = roulPasscode;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
    this.txtAnswer = txtAnswer;
    this.txtForgetPassword = txtForgetPassword;
    this.txtPasscodeText = txtPasscodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since it is passed straight to addView.
   */
  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params. Attaching is done by the
    // explicit addView below, which keeps the returned view as the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after it, with id still set to the id that failed.
    missingId: {
      id = R.id.enterpasscode;
      TextView enterpasscode = rootView.findViewById(id);
      if (enterpasscode == null) {
        break missingId;
      }

      id = R.id.forgotpasscode;
      TextView forgotpasscode = rootView.findViewById(id);
      if (forgotpasscode == null) {
        break missingId;
      }

      id = R.id.imgBackspace;
      LinearLayout imgBackspace = rootView.findViewById(id);
      if (imgBackspace == null) {
        break missingId;
      }

      id = R.id.imgVerified;
      LinearLayout imgVerified = rootView.findViewById(id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.roulPasscode;
      ConstraintLayout roulPasscode = rootView.findViewById(id);
      if (roulPasscode == null) {
        break missingId;
      }

      id = R.id.tvEight;
      AppCompatTextView tvEight = rootView.findViewById(id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tvFive;
      AppCompatTextView tvFive = rootView.findViewById(id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvFour;
      AppCompatTextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvNine;
      AppCompatTextView tvNine = rootView.findViewById(id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.tvOne;
      // Looked up as a LinearLayout; the layout must declare this id on a LinearLayout, or the
      // assignment throws ClassCastException.
      LinearLayout tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      AppCompatTextView tvSeven = rootView.findViewById(id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tvSix;
      AppCompatTextView tvSix = rootView.findViewById(id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tvThree;
      AppCompatTextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      AppCompatTextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvZero;
      AppCompatTextView tvZero = rootView.findViewById(id);
      if (tvZero == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case fields: txt_answer becomes txtAnswer, and
      // txt_passcode_text becomes txtPasscodeText.
      id = R.id.txt_answer;
      AppCompatTextView txtAnswer = rootView.findViewById(id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txtForgetPassword;
      AppCompatTextView txtForgetPassword = rootView.findViewById(id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.txt_passcode_text;
      AppCompatTextView txtPasscodeText = rootView.findViewById(id);
      if (txtPasscodeText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast then needs the root to be a
      // RelativeLayout.
      return new ActivityPinBinding((RelativeLayout) rootView, enterpasscode, forgotpasscode,
          imgBackspace, imgVerified, mainlayout, roulPasscode, tvEight, tvFive, tvFour, tvNine, tvOne,
          tvSeven, tvSix, tvThree, tvTwo, tvZero, txtAnswer, txtForgetPassword, txtPasscodeText);
    }
    // Lookup order decides which id is reported: if both tvZero and txt_answer were missing, the
    // message names tvZero, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
