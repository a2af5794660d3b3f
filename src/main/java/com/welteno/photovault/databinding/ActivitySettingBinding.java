/*
 * Binds the settings screen. inflate builds R.layout.activity_setting, and bind looks up nineteen
 * child views: mostly LinearLayout rows, plus text views, relative containers, an image view and a
 * DayNightSwitch. It returns a binding whose final fields expose them. Lookups run in field order
 * and stop at the first missing view, which is reported by resource name in a
 * NullPointerException. getRoot exposes the root LinearLayout for the caller to attach or display.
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
import com.vimalcvs.switchdn.DayNightSwitch;

/**
 * Immutable holder: the nineteen view references and the root are each assigned once in the
 * constructor.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contect;

  @NonNull
  public final LinearLayout disguise;

  @NonNull
  public final LinearLayout escape;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final ImageView ivlogout;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout locktheme;

  @NonNull
  public final LinearLayout palystore;

  @NonNull
  public final LinearLayout pin;

  @NonNull
  public final TextView policy;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final LinearLayout shareapp;

  @NonNull
  public final DayNightSwitch switchItem;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdsLoadingBanner;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtVersionName;

  @NonNull
  public final LinearLayout version;

  /**
   * Private; bind is the only path in, and it passes views already confirmed non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contect,
      @NonNull LinearLayout disguise, @NonNull LinearLayout escape, @NonNull RelativeLayout ivBack,
      @NonNull ImageView ivlogout, @NonNull RelativeLayout llAdView,
      @NonNull LinearLayout locktheme, @NonNull LinearLayout palystore, @NonNull LinearLayout pin,
      @NonNull TextView policy, @NonNull RelativeLayout rlAds, @NonNull LinearLayout shareapp,
      @NonNull DayNightSwitch switchItem, @NonNull TextView terms, @NonNull TextView tvAd,
      @NonNull TextView tvAdsLoadingBanner, @NonNull TextView txtHeading,
      @NonNull TextView txtVersionName, @NonNull LinearLayout version) {
    this.rootView = rootView;
    this.contect = contect;
    this.disguise = disguise;
    this.escape = escape;
    this.ivBack = ivBack;
    this.ivlogout = ivlogout;
    this.llAdView = llAdView;
    this.locktheme = locktheme;
    this.palystore = palystore;
    this.pin = pin;
    this.policy = policy;
    this.rlAds = rlAds;
    this.shareapp = shareapp;
    this.switchItem = switchItem;
    this.terms = terms;
    this.tvAd = tvAd;
    this.tvAdsLoadingBanner = tvAdsLoadingBanner;
    this.txtHeading = txtHeading;
    this.txtVersionName = txtVersionName;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to create the root's
    // layout params while still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root in both modes; a
    // null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // If the layout lacks a view, id still holds the ID last assigned and control skips to the
    // error below; for example, with both pin and version missing, pin is tried ninth and is the
    // one reported.
    missingId: {
      id = R.id.contect;
      LinearLayout contect = rootView.findViewById(id);
      if (contect == null) {
        break missingId;
      }

      id = R.id.disguise;
      LinearLayout disguise = rootView.findViewById(id);
      if (disguise == null) {
        break missingId;
      }

      id = R.id.escape;
      LinearLayout escape = rootView.findViewById(id);
      if (escape == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivlogout;
      ImageView ivlogout = rootView.findViewById(id);
      if (ivlogout == null) {
        break missingId;
      }

      id = R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.locktheme;
      LinearLayout locktheme = rootView.findViewById(id);
      if (locktheme == null) {
        break missingId;
      }

      id = R.id.palystore;
      LinearLayout palystore = rootView.findViewById(id);
      if (palystore == null) {
        break missingId;
      }

      id = R.id.pin;
      LinearLayout pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = rootView.findViewById(id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.rlAds;
      RelativeLayout rlAds = rootView.findViewById(id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.shareapp;
      LinearLayout shareapp = rootView.findViewById(id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.switchItem;
      // findViewById's generic return is cast to the declared type on assignment, so a widget with
      // this ID but of another class throws ClassCastException here instead of breaking out.
      DayNightSwitch switchItem = rootView.findViewById(id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvAdsLoadingBanner;
      TextView tvAdsLoadingBanner = rootView.findViewById(id);
      if (tvAdsLoadingBanner == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtVersionName;
      TextView txtVersionName = rootView.findViewById(id);
      if (txtVersionName == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast requires the inflated
      // root to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, contect, disguise, escape, ivBack,
          ivlogout, llAdView, locktheme, palystore, pin, policy, rlAds, shareapp, switchItem, terms,
          tvAd, tvAdsLoadingBanner, txtHeading, txtVersionName, version);
    }
    // getResourceName gives the package-qualified name of the failed ID, so the message names the
    // absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
