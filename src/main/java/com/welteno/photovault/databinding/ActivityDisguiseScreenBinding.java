/*
 * Connects the activity_disguise_screen layout, whose root is a LinearLayout, to eleven typed view
 * fields. inflate builds the tree and calls bind. bind looks up each id in a fixed order and
 * throws on the first one that is absent. Only after all lookups succeed does it construct the
 * binding, so every field of a returned instance is non-null.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityDisguiseScreenBinding implements ViewBinding {
  /**
   * getRoot returns this object, typed as LinearLayout through the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calculator;

  @NonNull
  public final ImageView calculator1;

  @NonNull
  public final ImageView currency;

  @NonNull
  public final ImageView currency1;

  /**
   * The view under id ivBack is a RelativeLayout. If its class changes in the layout, this type
   * and the lookup in bind must change with it.
   */
  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final ImageView joke;

  @NonNull
  public final ImageView joke1;

  @NonNull
  public final LinearLayout llCalculator;

  @NonNull
  public final LinearLayout llcurrency;

  @NonNull
  public final LinearLayout lljoke;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private, so instances come only from bind. Seven parameters are ImageViews and three are
   * LinearLayouts, so the order must match the call in bind, because swapped arguments of one type
   * still compile.
   */
  private ActivityDisguiseScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calculator, @NonNull ImageView calculator1, @NonNull ImageView currency,
      @NonNull ImageView currency1, @NonNull RelativeLayout ivBack, @NonNull ImageView joke,
      @NonNull ImageView joke1, @NonNull LinearLayout llCalculator, @NonNull LinearLayout llcurrency,
      @NonNull LinearLayout lljoke, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.calculator = calculator;
    this.calculator1 = calculator1;
    this.currency = currency;
    this.currency1 = currency1;
    this.ivBack = ivBack;
    this.joke = joke;
    this.joke1 = joke1;
    this.llCalculator = llCalculator;
    this.llcurrency = llcurrency;
    this.lljoke = lljoke;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisguiseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisguiseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, while the
    // parent, if given, still supplies layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_disguise_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisguiseScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If calculator and calculator1 are found but currency is missing, id holds R.id.currency at
    // the break and the later lookups never run.
    missingId: {
      id = R.id.calculator;
      // A view of a different class under this id throws ClassCastException on assignment, not
      // through the missing-view path.
      ImageView calculator = rootView.findViewById(id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.calculator1;
      ImageView calculator1 = rootView.findViewById(id);
      if (calculator1 == null) {
        break missingId;
      }

      id = R.id.currency;
      ImageView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency1;
      ImageView currency1 = rootView.findViewById(id);
      if (currency1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.joke;
      ImageView joke = rootView.findViewById(id);
      if (joke == null) {
        break missingId;
      }

      id = R.id.joke1;
      ImageView joke1 = rootView.findViewById(id);
      if (joke1 == null) {
        break missingId;
      }

      id = R.id.llCalculator;
      LinearLayout llCalculator = rootView.findViewById(id);
      if (llCalculator == null) {
        break missingId;
      }

      id = R.id.llcurrency;
      LinearLayout llcurrency = rootView.findViewById(id);
      if (llcurrency == null) {
        break missingId;
      }

      id = R.id.lljoke;
      LinearLayout lljoke = rootView.findViewById(id);
      if (lljoke == null) {
        break missingId;
      }

      // The layout id txt_heading is stored in field txtHeading.
      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which it checks only after every
      // lookup has passed.
      return new ActivityDisguiseScreenBinding((LinearLayout) rootView, calculator, calculator1,
          currency, currency1, ivBack, joke, joke1, llCalculator, llcurrency, lljoke, txtHeading);
    }
    // The resource name, in package:type/entry form, ends in id/currency for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
