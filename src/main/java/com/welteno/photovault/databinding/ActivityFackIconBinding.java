/*
 * Holds direct references to the views of the activity_fack_icon layout, so callers don't have to
 * look them up again. inflate inflates that layout, adds it to a parent when asked, and hands the
 * root to bind. bind finds each view by id in a fixed order and builds the object only if every
 * one is present. The first id that can't be found ends the lookup and is reported by its resource
 * name in a NullPointerException, so a layout edit that drops or renames any of these ids fails at
 * the first bind.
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
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

/**
 * The class is final and the constructor is private, so instances come only from inflate or bind,
 * and every instance has all of its views set.
 */
public final class ActivityFackIconBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a RelativeLayout, so the view with this id must be one; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivBack;

  /**
   * Also a RelativeLayout, as is rlAds; the same type rule applies.
   */
  @NonNull
  public final RelativeLayout llAdView;

  /**
   * This field and the ones down to llTubio are LinearLayouts; a view of another type under any of
   * these ids fails in bind in the same way.
   */
  @NonNull
  public final LinearLayout llCalculatoricon;

  @NonNull
  public final LinearLayout llClockIcon;

  @NonNull
  public final LinearLayout llCpuIcon;

  @NonNull
  public final LinearLayout llKeepVault;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llMessager;

  @NonNull
  public final LinearLayout llMicrophone;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llRadio;

  @NonNull
  public final LinearLayout llStickerMaker;

  @NonNull
  public final LinearLayout llTubio;

  @NonNull
  public final RelativeLayout rlAds;

  /**
   * This field and all the fields after it are TextViews.
   */
  @NonNull
  public final TextView tvAdsLoadingBanner;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvCooler;

  @NonNull
  public final TextView tvKeepVault;

  @NonNull
  public final TextView tvMaps;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvRadio;

  @NonNull
  public final TextView tvStickerMaker;

  @NonNull
  public final TextView tvTubio;

  @NonNull
  public final TextView tvWallpaper;

  /**
   * Takes the views in the order the fields are declared. bind passes them by position, so adding
   * a field means keeping both lists in step.
   */
  private ActivityFackIconBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ivBack,
      @NonNull RelativeLayout llAdView, @NonNull LinearLayout llCalculatoricon,
      @NonNull LinearLayout llClockIcon, @NonNull LinearLayout llCpuIcon,
      @NonNull LinearLayout llKeepVault, @NonNull LinearLayout llMap,
      @NonNull LinearLayout llMessager, @NonNull LinearLayout llMicrophone,
      @NonNull LinearLayout llMusic, @NonNull LinearLayout llQrCode, @NonNull LinearLayout llRadio,
      @NonNull LinearLayout llStickerMaker, @NonNull LinearLayout llTubio,
      @NonNull RelativeLayout rlAds, @NonNull TextView tvAdsLoadingBanner,
      @NonNull TextView tvCalender, @NonNull TextView tvClock, @NonNull TextView tvCooler,
      @NonNull TextView tvKeepVault, @NonNull TextView tvMaps, @NonNull TextView tvMicrophone,
      @NonNull TextView tvMusic, @NonNull TextView tvQrCode, @NonNull TextView tvRadio,
      @NonNull TextView tvStickerMaker, @NonNull TextView tvTubio, @NonNull TextView tvWallpaper) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAdView = llAdView;
    this.llCalculatoricon = llCalculatoricon;
    this.llClockIcon = llClockIcon;
    this.llCpuIcon = llCpuIcon;
    this.llKeepVault = llKeepVault;
    this.llMap = llMap;
    this.llMessager = llMessager;
    this.llMicrophone = llMicrophone;
    this.llMusic = llMusic;
    this.llQrCode = llQrCode;
    this.llRadio = llRadio;
    this.llStickerMaker = llStickerMaker;
    this.llTubio = llTubio;
    this.rlAds = rlAds;
    this.tvAdsLoadingBanner = tvAdsLoadingBanner;
    this.tvCalender = tvCalender;
    this.tvClock = tvClock;
    this.tvCooler = tvCooler;
    this.tvKeepVault = tvKeepVault;
    this.tvMaps = tvMaps;
    this.tvMicrophone = tvMicrophone;
    this.tvMusic = tvMusic;
    this.tvQrCode = tvQrCode;
    this.tvRadio = tvRadio;
    this.tvStickerMaker = tvStickerMaker;
    this.tvTubio = tvTubio;
    this.tvWallpaper = tvWallpaper;
  }

  /**
   * Returns the same root that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActivityFackIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFackIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and lets parent supply the layout params. Attaching
    // is done by hand below, so that bind still gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_fack_icon, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFackIconBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Any break leaves this labelled block, skipping the return and landing on the throw below.
    missingId: {
      // The lookups run in the order below; when several ids are missing, only the first in this
      // order is reported.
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

      id = R.id.llCalculatoricon;
      LinearLayout llCalculatoricon = rootView.findViewById(id);
      if (llCalculatoricon == null) {
        break missingId;
      }

      id = R.id.llClockIcon;
      LinearLayout llClockIcon = rootView.findViewById(id);
      if (llClockIcon == null) {
        break missingId;
      }

      id = R.id.llCpuIcon;
      LinearLayout llCpuIcon = rootView.findViewById(id);
      if (llCpuIcon == null) {
        break missingId;
      }

      id = R.id.llKeepVault;
      LinearLayout llKeepVault = rootView.findViewById(id);
      if (llKeepVault == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayout llMap = rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.llMessager;
      LinearLayout llMessager = rootView.findViewById(id);
      if (llMessager == null) {
        break missingId;
      }

      id = R.id.llMicrophone;
      LinearLayout llMicrophone = rootView.findViewById(id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = rootView.findViewById(id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      LinearLayout llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.llRadio;
      LinearLayout llRadio = rootView.findViewById(id);
      if (llRadio == null) {
        break missingId;
      }

      id = R.id.llStickerMaker;
      LinearLayout llStickerMaker = rootView.findViewById(id);
      if (llStickerMaker == null) {
        break missingId;
      }

      id = R.id.llTubio;
      LinearLayout llTubio = rootView.findViewById(id);
      if (llTubio == null) {
        break missingId;
      }

      id = R.id.rlAds;
      RelativeLayout rlAds = rootView.findViewById(id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.tvAdsLoadingBanner;
      TextView tvAdsLoadingBanner = rootView.findViewById(id);
      if (tvAdsLoadingBanner == null) {
        break missingId;
      }

      id = R.id.tvCalender;
      TextView tvCalender = rootView.findViewById(id);
      if (tvCalender == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvCooler;
      TextView tvCooler = rootView.findViewById(id);
      if (tvCooler == null) {
        break missingId;
      }

      id = R.id.tvKeepVault;
      TextView tvKeepVault = rootView.findViewById(id);
      if (tvKeepVault == null) {
        break missingId;
      }

      id = R.id.tvMaps;
      TextView tvMaps = rootView.findViewById(id);
      if (tvMaps == null) {
        break missingId;
      }

      id = R.id.tvMicrophone;
      TextView tvMicrophone = rootView.findViewById(id);
      if (tvMicrophone == null) {
        break missingId;
      }

      id = R.id.tvMusic;
      TextView tvMusic = rootView.findViewById(id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      TextView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tvRadio;
      TextView tvRadio = rootView.findViewById(id);
      if (tvRadio == null) {
        break missingId;
      }

      id = R.id.tvStickerMaker;
      TextView tvStickerMaker = rootView.findViewById(id);
      if (tvStickerMaker == null) {
        break missingId;
      }

      id = R.id.tvTubio;
      TextView tvTubio = rootView.findViewById(id);
      if (tvTubio == null) {
        break missingId;
      }

      // The last lookup; reaching the return means every view was found.
      id = R.id.tvWallpaper;
      TextView tvWallpaper = rootView.findViewById(id);
      if (tvWallpaper == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityFackIconBinding((LinearLayout) rootView, ivBack, llAdView,
          llCalculatoricon, llClockIcon, llCpuIcon, llKeepVault, llMap, llMessager, llMicrophone,
          llMusic, llQrCode, llRadio, llStickerMaker, llTubio, rlAds, tvAdsLoadingBanner,
          tvCalender, tvClock, tvCooler, tvKeepVault, tvMaps, tvMicrophone, tvMusic, tvQrCode,
          tvRadio, tvStickerMaker, tvTubio, tvWallpaper);
    }
    // getResourceName gives the full name, such as com.welteno.photovault:id/llMap when llMap is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
