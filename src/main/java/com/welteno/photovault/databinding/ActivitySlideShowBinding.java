/*
 * Binds the slide-show layout. inflate builds the view tree from R.layout.activity_slide_show and
 * passes its root to bind. bind looks up five views by id and stores them in final fields, so
 * callers reach them without their own lookups. The constructor is private, so every instance
 * comes from bind, called either directly on an existing tree or through inflate. bind throws
 * instead of returning a partial binding, unless the root is a ConstraintLayout and all five ids
 * resolve.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welteno.photovault.R;

public final class ActivitySlideShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdsLoadingBanner;

  @NonNull
  public final ViewPager vpSlideShow;

  private ActivitySlideShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llAdView, @NonNull RelativeLayout rlAds, @NonNull TextView tvAd,
      @NonNull TextView tvAdsLoadingBanner, @NonNull ViewPager vpSlideShow) {
    this.rootView = rootView;
    this.llAdView = llAdView;
    this.rlAds = rlAds;
    this.tvAd = tvAd;
    this.tvAdsLoadingBanner = tvAdsLoadingBanner;
    this.vpSlideShow = vpSlideShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_ attributes get no parent to build layout
    // params from, and the root is attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params, so the one attach
    // happens in addView below. Passing attachToParent as true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_slide_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideShowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.rlAds;
      RelativeLayout rlAds = rootView.findViewById(id);
      if (rlAds == null) {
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

      id = R.id.vpSlideShow;
      ViewPager vpSlideShow = rootView.findViewById(id);
      if (vpSlideShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      // Only a tree where all five lookups succeeded gets this far.
      return new ActivitySlideShowBinding((ConstraintLayout) rootView, llAdView, rlAds, tvAd,
          tvAdsLoadingBanner, vpSlideShow);
    }
    // id still holds the last id assigned, which is the one that failed. For example, if rlAds is
    // absent, llAdView passed, so the message carries the resource name of rlAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
