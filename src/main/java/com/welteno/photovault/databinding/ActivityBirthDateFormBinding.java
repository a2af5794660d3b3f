/*
 * Wraps one inflated activity_birth_date_form layout tree and exposes each view it needs as a
 * final field, so callers reach widgets without doing their own lookups. Either inflate method
 * builds the tree from the layout resource and hands it to bind. A caller that already has the
 * tree can call bind directly. bind looks up every required id under the root in a fixed order,
 * and only when all are found does it call the private constructor. The root must be a
 * RelativeLayout, and the fields are set once, so one instance stays tied to one tree.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ActivityBirthDateFormBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; typed as RelativeLayout because bind casts the tree
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final ConstraintLayout adHeader;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * MediaView and NativeAdView come from the Google Mobile Ads native ad library, but bind
   * requires them like any other view, so a layout without them fails to bind.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final EditText editBirthdate;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editRiminder;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout laydata;

  @NonNull
  public final RelativeLayout laypass;

  @NonNull
  public final RelativeLayout layuser;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ConstraintLayout routBannerAdTop;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final AppCompatButton tvDone;

  @NonNull
  public final TextView txtAdLoading;

  /**
   * Private, so every instance goes through bind, which has already checked that each argument is
   * non-null; arguments arrive in the same order as the fields.
   */
  private ActivityBirthDateFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull ConstraintLayout adHeader,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore, @NonNull NativeAdView adView,
      @NonNull EditText editBirthdate, @NonNull EditText editName, @NonNull EditText editRiminder,
      @NonNull RelativeLayout ivBack, @NonNull RelativeLayout laydata,
      @NonNull RelativeLayout laypass, @NonNull RelativeLayout layuser,
      @NonNull RelativeLayout mainlayout, @NonNull RelativeLayout rlMain,
      @NonNull ConstraintLayout routBannerAdTop, @NonNull TextView tvAd,
      @NonNull AppCompatButton tvDone, @NonNull TextView txtAdLoading) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeader = adHeader;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
    this.editBirthdate = editBirthdate;
    this.editName = editName;
    this.editRiminder = editRiminder;
    this.ivBack = ivBack;
    this.laydata = laydata;
    this.laypass = laypass;
    this.layuser = layuser;
    this.mainlayout = mainlayout;
    this.rlMain = rlMain;
    this.routBannerAdTop = routBannerAdTop;
    this.tvAd = tvAd;
    this.tvDone = tvDone;
    this.txtAdLoading = txtAdLoading;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is the view to hand to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthDateFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthDateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Passing false
    // keeps inflate returning the layout root rather than the parent, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_birth_date_form, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthDateFormBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing; id then names it.
    int id;
    // Each id is stored before its lookup. For example, if ad_advertiser is found but ad_app_icon
    // is not, id equals R.id.ad_app_icon when control reaches the throw.
    missingId: {
      id = R.id.ad_advertiser;
      // findViewById searches rootView and its descendants, so nesting depth does not matter; if
      // an id appears more than once, the first match found is the one bound.
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.adHeader;
      ConstraintLayout adHeader = rootView.findViewById(id);
      if (adHeader == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = rootView.findViewById(id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.adView;
      NativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edit_birthdate;
      EditText editBirthdate = rootView.findViewById(id);
      if (editBirthdate == null) {
        break missingId;
      }

      id = R.id.edit_Name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_riminder;
      EditText editRiminder = rootView.findViewById(id);
      if (editRiminder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.laydata;
      RelativeLayout laydata = rootView.findViewById(id);
      if (laydata == null) {
        break missingId;
      }

      id = R.id.laypass;
      RelativeLayout laypass = rootView.findViewById(id);
      if (laypass == null) {
        break missingId;
      }

      id = R.id.layuser;
      RelativeLayout layuser = rootView.findViewById(id);
      if (layuser == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      RelativeLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.routBannerAdTop;
      ConstraintLayout routBannerAdTop = rootView.findViewById(id);
      if (routBannerAdTop == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatButton tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.txtAdLoading;
      TextView txtAdLoading = rootView.findViewById(id);
      if (txtAdLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is another type,
      // even when every id was found.
      return new ActivityBirthDateFormBinding((RelativeLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeader, adHeadline, adMedia, adPrice, adStars, adStore, adView,
          editBirthdate, editName, editRiminder, ivBack, laydata, laypass, layuser, mainlayout,
          rlMain, routBannerAdTop, tvAd, tvDone, txtAdLoading);
    }
    // This line is reached only through a break. It reports the failed id as "package:type/entry",
    // for example "com.welteno.photovault:id/ad_advertiser".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this NullPointerException carrying the resource name rather than by
    // a null return, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
