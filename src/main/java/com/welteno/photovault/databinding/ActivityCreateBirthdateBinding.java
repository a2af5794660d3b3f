/*
 * Holds typed references to the views of the activity_create_birthdate layout, so callers reach
 * each view through a field instead of looking it up by ID. The one-argument inflate delegates to
 * the three-argument inflate, which inflates the layout and hands its root to bind. bind looks up
 * all 26 views by ID and builds the object only when every one is found, so each public field is
 * non-null once an instance exists. An instance holds no state beyond these final references, and
 * a missing view ends construction with a NullPointerException naming its ID.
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

public final class ActivityCreateBirthdateBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so the layout's root must be that type.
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

  /**
   * adMedia and adView use the Google Mobile Ads native-ad types MediaView and NativeAdView, so
   * that SDK must be present for this class to load.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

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
  public final RelativeLayout ivDelete;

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
  public final AppCompatButton tvUpdate;

  @NonNull
  public final TextView txtAdLoading;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityCreateBirthdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull ConstraintLayout adHeader,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore, @NonNull NativeAdView adView,
      @NonNull EditText editBirthdate, @NonNull EditText editName, @NonNull EditText editRiminder,
      @NonNull RelativeLayout ivBack, @NonNull RelativeLayout ivDelete,
      @NonNull RelativeLayout laydata, @NonNull RelativeLayout laypass,
      @NonNull RelativeLayout layuser, @NonNull RelativeLayout mainlayout,
      @NonNull RelativeLayout rlMain, @NonNull ConstraintLayout routBannerAdTop,
      @NonNull TextView tvAd, @NonNull AppCompatButton tvUpdate, @NonNull TextView txtAdLoading,
      @NonNull TextView txtHeading) {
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
    this.ivDelete = ivDelete;
    this.laydata = laydata;
    this.laypass = laypass;
    this.layuser = layuser;
    this.mainlayout = mainlayout;
    this.rlMain = rlMain;
    this.routBannerAdTop = routBannerAdTop;
    this.tvAd = tvAd;
    this.tvUpdate = tvUpdate;
    this.txtAdLoading = txtAdLoading;
    this.txtHeading = txtHeading;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given LayoutParams from a parent; the
   * caller decides where to place getRoot().
   */
  @NonNull
  public static ActivityCreateBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent is passed only so the inflater can build LayoutParams for the root, and
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_create_birthdate, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both branches, because attaching happens after inflation
    // rather than inside it.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout and holds these IDs. Lookups
   * run in declaration order, so only the first missing ID is reported, and nothing is constructed
   * unless all 26 are found.
   */
  @NonNull
  public static ActivityCreateBirthdateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // For example, if ad_media is absent, the six lookups before it succeed, id is left as
    // R.id.ad_media, and control skips the return and reaches the throw.
    missingId: {
      id = R.id.ad_advertiser;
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

      id = R.id.ivDelete;
      RelativeLayout ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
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

      id = R.id.tvUpdate;
      AppCompatButton tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.txtAdLoading;
      TextView txtAdLoading = rootView.findViewById(id);
      if (txtAdLoading == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityCreateBirthdateBinding((RelativeLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeader, adHeadline, adMedia, adPrice, adStars, adStore, adView,
          editBirthdate, editName, editRiminder, ivBack, ivDelete, laydata, laypass, layuser,
          mainlayout, rlMain, routBannerAdTop, tvAd, tvUpdate, txtAdLoading, txtHeading);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // com.welteno.photovault:id/ad_media, so the message shows a readable name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind: a caller either gets a fully populated binding
    // or an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
