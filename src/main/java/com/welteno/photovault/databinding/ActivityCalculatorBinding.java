/*
 * Binds the views of the activity_calculator layout to final fields, following the same
 * inflate-then-bind flow as ActivityCalcBinding but with a different set of 23 required child ids.
 * These include a LinearLayout named mainlayout, and there is no OTP, title or animator view.
 * inflate only inflates the layout and hands the root to bind. bind does every lookup and either
 * returns a fully filled instance or throws for the first missing id.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

/**
 * Only bind constructs this class, so the fields are never null once an instance exists.
 */
public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. A layout whose top element is another type
   * cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Bound as EditText. If the view at expression_field is another class, the assignment in bind
   * fails with ClassCastException.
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

  /**
   * The only LinearLayout among the bound views. bind requires it like every other field.
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final RelativeLayout minusButton;

  @NonNull
  public final RelativeLayout multiplyButton;

  @NonNull
  public final RelativeLayout nineButton;

  @NonNull
  public final RelativeLayout oneButton;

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
  public final RelativeLayout valueSwitchButton;

  @NonNull
  public final RelativeLayout zeroButton;

  /**
   * Argument order must match the call at the end of bind. The parameters are all typed Views, so
   * many of them share RelativeLayout and a swapped pair would still compile.
   */
  private ActivityCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acButton, @NonNull RelativeLayout commaButton,
      @NonNull RelativeLayout divideButton, @NonNull RelativeLayout eightButton,
      @NonNull RelativeLayout equalsButton, @NonNull EditText expressionField,
      @NonNull TextView expressionResult, @NonNull RelativeLayout fiveButton,
      @NonNull RelativeLayout fourButton, @NonNull RelativeLayout inputArea,
      @NonNull LinearLayout mainlayout, @NonNull RelativeLayout minusButton,
      @NonNull RelativeLayout multiplyButton, @NonNull RelativeLayout nineButton,
      @NonNull RelativeLayout oneButton, @NonNull RelativeLayout percentageButton,
      @NonNull RelativeLayout plusButton, @NonNull RelativeLayout sevenButton,
      @NonNull RelativeLayout sixButton, @NonNull RelativeLayout threeButton,
      @NonNull RelativeLayout twoButton, @NonNull RelativeLayout valueSwitchButton,
      @NonNull RelativeLayout zeroButton) {
    this.rootView = rootView;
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
    this.mainlayout = mainlayout;
    this.minusButton = minusButton;
    this.multiplyButton = multiplyButton;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.percentageButton = percentageButton;
    this.plusButton = plusButton;
    this.sevenButton = sevenButton;
    this.sixButton = sixButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.valueSwitchButton = valueSwitchButton;
    this.zeroButton = zeroButton;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout type, so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The caller decides where the
   * returned root goes.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, because attaching is done
    // separately below. That way the root handed to bind is the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    // If attachToParent is true and parent is null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view comes from the freshly inflated root, so the binding never mixes views from
    // different trees.
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // mainlayout is looked up between input_area and minus_button. This follows the order of the
      // field list, not the order of the views in the layout.
      id = R.id.mainlayout;
      LinearLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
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

      id = R.id.value_switch_button;
      RelativeLayout valueSwitchButton = rootView.findViewById(id);
      if (valueSwitchButton == null) {
        break missingId;
      }

      id = R.id.zero_button;
      RelativeLayout zeroButton = rootView.findViewById(id);
      if (zeroButton == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The root cast is the last check, and it can
      // still throw when the root is not a RelativeLayout.
      return new ActivityCalculatorBinding((RelativeLayout) rootView, acButton, commaButton,
          divideButton, eightButton, equalsButton, expressionField, expressionResult, fiveButton,
          fourButton, inputArea, mainlayout, minusButton, multiplyButton, nineButton, oneButton,
          percentageButton, plusButton, sevenButton, sixButton, threeButton, twoButton,
          valueSwitchButton, zeroButton);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of the
    // first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name. The bind path has no null
    // return and no fallback.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
