/*
 * Holds typed references to the seven views of the activity_currency_converter layout, whose root
 * is a LinearLayout. inflate builds the view tree and hands it to bind, which looks each view up
 * by ID and constructs the binding only if none is missing. The instance then just exposes those
 * final fields and the root.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityCurrencyConverterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputtype;

  @NonNull
  public final RelativeLayout ivBack;

  /**
   * mainlayout is a LinearLayout here but a RelativeLayout in the birthdate binding, since each
   * binding takes the type declared in its own layout.
   */
  @NonNull
  public final LinearLayout mainlayout;

  /**
   * spinner1 and spinner2 are only held here; their adapters and selection listeners are left to
   * the caller.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView tryagain;

  @NonNull
  public final TextView txtHeading;

  private ActivityCurrencyConverterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputtype, @NonNull RelativeLayout ivBack, @NonNull LinearLayout mainlayout,
      @NonNull Spinner spinner1, @NonNull Spinner spinner2, @NonNull TextView tryagain,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.inputtype = inputtype;
    this.ivBack = ivBack;
    this.mainlayout = mainlayout;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.tryagain = tryagain;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only supplies
    // LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_currency_converter, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyConverterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run from inputtype to txt_heading; if both spinner2 and tryagain were missing, only
    // spinner2 would be reported, since the block exits on the first null.
    missingId: {
      id = R.id.inputtype;
      EditText inputtype = rootView.findViewById(id);
      if (inputtype == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = rootView.findViewById(id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.tryagain;
      TextView tryagain = rootView.findViewById(id);
      if (tryagain == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCurrencyConverterBinding((LinearLayout) rootView, inputtype, ivBack,
          mainlayout, spinner1, spinner2, tryagain, txtHeading);
    }
    // The resource name, not the raw integer, goes into the exception message so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
