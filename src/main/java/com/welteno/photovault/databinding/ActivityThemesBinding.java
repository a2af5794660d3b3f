/*
 * Binds the themes layout: a RelativeLayout root with eleven looked-up views. These include a
 * RecyclerView, a DayNightSwitch, several RelativeLayouts and TextViews, among them llAdView,
 * rlAds, tvAd and tvAdsLoadingBanner, which the slide-show layout also has. inflate builds the
 * tree from R.layout.activity_themes and passes it to bind. bind checks every id in a fixed order
 * before constructing, so a binding exists only if all eleven were found. Once built, the fields
 * are final and stay tied to that one tree.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;
import com.vimalcvs.switchdn.DayNightSwitch;

public final class ActivityThemesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dark;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final RecyclerView rcTheme;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final DayNightSwitch switchItem;

  @NonNull
  public final RelativeLayout theme;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdsLoadingBanner;

  @NonNull
  public final TextView txtHeading;

  /**
   * Parameter order must match the argument order in bind, because several parameters share a
   * type, RelativeLayout or TextView, and a swap would still compile.
   */
  private ActivityThemesBinding(@NonNull RelativeLayout rootView, @NonNull TextView dark,
      @NonNull RelativeLayout ivBack, @NonNull RelativeLayout llAdView,
      @NonNull RecyclerView rcTheme, @NonNull RelativeLayout rlAds,
      @NonNull RelativeLayout rlToolbar, @NonNull DayNightSwitch switchItem,
      @NonNull RelativeLayout theme, @NonNull TextView tvAd, @NonNull TextView tvAdsLoadingBanner,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.dark = dark;
    this.ivBack = ivBack;
    this.llAdView = llAdView;
    this.rcTheme = rcTheme;
    this.rlAds = rlAds;
    this.rlToolbar = rlToolbar;
    this.switchItem = switchItem;
    this.theme = theme;
    this.tvAd = tvAd;
    this.tvAdsLoadingBanner = tvAdsLoadingBanner;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params; attaching is left to addView so it
    // happens once. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, starting with dark, so the first absent one
      // in that order is the one reported.
      id = R.id.dark;
      TextView dark = rootView.findViewById(id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.rcTheme;
      RecyclerView rcTheme = rootView.findViewById(id);
      if (rcTheme == null) {
        break missingId;
      }

      id = R.id.rlAds;
      RelativeLayout rlAds = rootView.findViewById(id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      // switchItem must be a DayNightSwitch; any other view type under this id throws
      // ClassCastException on assignment.
      id = R.id.switchItem;
      DayNightSwitch switchItem = rootView.findViewById(id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.theme;
      RelativeLayout theme = rootView.findViewById(id);
      if (theme == null) {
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

      // The resource id is txt_heading, stored in the field txtHeading.
      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; all eleven views are non-null here.
      return new ActivityThemesBinding((RelativeLayout) rootView, dark, ivBack, llAdView, rcTheme,
          rlAds, rlToolbar, switchItem, theme, tvAd, tvAdsLoadingBanner, txtHeading);
    }
    // id names the lookup that failed. For example, if only theme is absent, the first seven
    // checks pass and the message names the theme resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
