/*
 * Binds the views of the activity_calc layout to typed, final fields so callers can reach them
 * without their own lookups. Callers either call inflate, which inflates the layout and passes its
 * root to bind, or call bind on a tree they already inflated. bind looks up 26 required ids in a
 * fixed order and builds the object only when every one is found. Otherwise it throws, naming the
 * first id it could not find. Each instance is created once per view tree and never rebound, so
 * its fields always point into that one tree.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Instances exist only through bind, so holding one means every view below was found under the
 * same root.
 */
public final class ActivityCalcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to RelativeLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout LLMainPass;

  @NonNull
  public final RelativeLayout acButton;

  @NonNull
  public final RelativeLayout commaButton;

  @NonNull
  public final RelativeLayout divideButton;

  @NonNull
  public final RelativeLayout eightButton;

  @NonNull
  public final RelativeLayout equalsButton;

  /**
   * The only editable view among the bound fields. The others are layouts or plain text views.
   */
  @NonNull
  public final EditText expressionField;

  @NonNull
  public final TextView expressionResult;

  @NonNull
  public final RelativeLayout fiveButton;

  @NonNull
  public final RelativeLayout fourButton;

  @NonNull
  public final RelativeLayout inputArea;

  @NonNull
  public final RelativeLayout minusButton;

  @NonNull
  public final RelativeLayout multiplyButton;

  @NonNull
  public final RelativeLayout nineButton;

  @NonNull
  public final RelativeLayout oneButton;

  /**
   * The field's type comes from an external library. findViewById's generic result is cast on
   * assignment in bind, so a view of another class at otp_view throws ClassCastException there,
   * not a missing-view error.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final RelativeLayout percentageButton;

  @NonNull
  public final RelativeLayout plusButton;

  @NonNull
  public final RelativeLayout sevenButton;

  @NonNull
  public final RelativeLayout sixButton;

  @NonNull
  public final RelativeLayout threeButton;

  @NonNull
  public final RelativeLayout twoButton;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final RelativeLayout valueSwitchButton;

  /**
   * Bound like the others. bind fails if the viewanimator id is absent from the inflated tree.
   */
  @NonNull
  public final ViewAnimator viewanimator;

  @NonNull
  public final RelativeLayout zeroButton;

  private ActivityCalcBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LLMainPass, @NonNull RelativeLayout acButton,
      @NonNull RelativeLayout commaButton, @NonNull RelativeLayout divideButton,
      @NonNull RelativeLayout eightButton, @NonNull RelativeLayout equalsButton,
      @NonNull EditText expressionField, @NonNull TextView expressionResult,
      @NonNull RelativeLayout fiveButton, @NonNull RelativeLayout fourButton,
      @NonNull RelativeLayout inputArea, @NonNull RelativeLayout minusButton,
      @NonNull RelativeLayout multiplyButton, @NonNull RelativeLayout nineButton,
      @NonNull RelativeLayout oneButton, @NonNull OtpTextView otpView,
      @NonNull RelativeLayout percentageButton, @NonNull RelativeLayout plusButton,
      @NonNull RelativeLayout sevenButton, @NonNull RelativeLayout sixButton,
      @NonNull RelativeLayout threeButton, @NonNull RelativeLayout twoButton,
      @NonNull AppCompatTextView txtTitle, @NonNull RelativeLayout valueSwitchButton,
      @NonNull ViewAnimator viewanimator, @NonNull RelativeLayout zeroButton) {
    this.rootView = rootView;
    this.LLMainPass = LLMainPass;
    this.acButton = acButton;
    this.commaButton = commaButton;
    this.divideButton = divideButton;
    this.eightButton = eightButton;
    this.equalsButton = equalsButton;
    this.expressionField = expressionField;
    this.expressionResult = expressionResult;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.inputArea = inputArea;
    this.minusButton = minusButton;
    this.multiplyButton = multiplyButton;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.otpView = otpView;
    this.percentageButton = percentageButton;
    this.plusButton = plusButton;
    this.sevenButton = sevenButton;
    this.sixButton = sixButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.txtTitle = txtTitle;
    this.valueSwitchButton = valueSwitchButton;
    this.viewanimator = viewanimator;
    this.zeroButton = zeroButton;
  }

  /**
   * Returns the exact root that bind received, narrowed to RelativeLayout. No new lookup is done.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, so
   * those attributes on the root element are not applied.
   */
  @NonNull
  public static ActivityCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than the parent. That keeps the root bind receives, and the cast to RelativeLayout,
    // the same in both cases. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_calc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each inflate path ends in bind, so inflate fails the same way as bind when a required id is
    // missing.
    return bind(root);
  }

  @NonNull
  public static ActivityCalcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the order written, and id is updated before each one. For example, if
      // LL_MainPass is found but ac_button is not, the break leaves id equal to R.id.ac_button and
      // the lookups after it are skipped.
      id = R.id.LL_MainPass;
      RelativeLayout LLMainPass = rootView.findViewById(id);
      if (LLMainPass == null) {
        break missingId;
      }

      id = R.id.ac_button;
      RelativeLayout acButton = rootView.findViewById(id);
      if (acButton == null) {
        break missingId;
      }

      id = R.id.comma_button;
      RelativeLayout commaButton = rootView.findViewById(id);
      if (commaButton == null) {
        break missingId;
      }

      id = R.id.divide_button;
      RelativeLayout divideButton = rootView.findViewById(id);
      if (divideButton == null) {
        break missingId;
      }

      id = R.id.eight_button;
      RelativeLayout eightButton = rootView.findViewById(id);
      if (eightButton == null) {
        break missingId;
      }

      id = R.id.equals_button;
      RelativeLayout equalsButton = rootView.findViewById(id);
      if (equalsButton == null) {
        break missingId;
      }

      id = R.id.expression_field;
      EditText expressionField = rootView.findViewById(id);
      if (expressionField == null) {
        break missingId;
      }

      id = R.id.expression_result;
      TextView expressionResult = rootView.findViewById(id);
      if (expressionResult == null) {
        break missingId;
      }

      id = R.id.five_button;
      RelativeLayout fiveButton = rootView.findViewById(id);
      if (fiveButton == null) {
        break missingId;
      }

      id = R.id.four_button;
      RelativeLayout fourButton = rootView.findViewById(id);
      if (fourButton == null) {
        break missingId;
      }

      id = R.id.input_area;
      RelativeLayout inputArea = rootView.findViewById(id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.minus_button;
      RelativeLayout minusButton = rootView.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.multiply_button;
      RelativeLayout multiplyButton = rootView.findViewById(id);
      if (multiplyButton == null) {
        break missingId;
      }

      id = R.id.nine_button;
      RelativeLayout nineButton = rootView.findViewById(id);
      if (nineButton == null) {
        break missingId;
      }

      id = R.id.one_button;
      RelativeLayout oneButton = rootView.findViewById(id);
      if (oneButton == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.percentage_button;
      RelativeLayout percentageButton = rootView.findViewById(id);
      if (percentageButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      RelativeLayout plusButton = rootView.findViewById(id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.seven_button;
      RelativeLayout sevenButton = rootView.findViewById(id);
      if (sevenButton == null) {
        break missingId;
      }

      id = R.id.six_button;
      RelativeLayout sixButton = rootView.findViewById(id);
      if (sixButton == null) {
        break missingId;
      }

      id = R.id.three_button;
      RelativeLayout threeButton = rootView.findViewById(id);
      if (threeButton == null) {
        break missingId;
      }

      id = R.id.two_button;
      RelativeLayout twoButton = rootView.findViewById(id);
      if (twoButton == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.value_switch_button;
      RelativeLayout valueSwitchButton = rootView.findViewById(id);
      if (valueSwitchButton == null) {
        break missingId;
      }

      id = R.id.viewanimator;
      ViewAnimator viewanimator = rootView.findViewById(id);
      if (viewanimator == null) {
        break missingId;
      }

      id = R.id.zero_button;
      RelativeLayout zeroButton = rootView.findViewById(id);
      if (zeroButton == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The root cast happens after the
      // lookups, so a root that is not a RelativeLayout throws ClassCastException even when every
      // child was found.
      return new ActivityCalcBinding((RelativeLayout) rootView, LLMainPass, acButton, commaButton,
          divideButton, eightButton, equalsButton, expressionField, expressionResult, fiveButton,
          fourButton, inputArea, minusButton, multiplyButton, nineButton, oneButton, otpView,
          percentageButton, plusButton, sevenButton, sixButton, threeButton, twoButton, txtTitle,
          valueSwitchButton, viewanimator, zeroButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
