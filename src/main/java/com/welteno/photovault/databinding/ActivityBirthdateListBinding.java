/*
 * Holds the views of the activity_birthdate_list layout, whose root is a LinearLayout, as final
 * fields. Inflating builds the tree and passes it to bind. bind looks up eleven ids in field
 * order, and only if all are found does it build the instance through the private constructor.
 * Otherwise it throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityBirthdateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdata;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout llAdView;

  /**
   * Bound as a plain RecyclerView; no adapter or layout manager is set here, so the screen's own
   * code must supply both before items appear.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final RelativeLayout tvAddImage;

  @NonNull
  public final TextView tvAdsLoadingBanner;

  @NonNull
  public final TextView tvAselect;

  @NonNull
  public final TextView txtHeading;

  private ActivityBirthdateListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdata, @NonNull RelativeLayout ivBack, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout llAdView, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlAds, @NonNull TextView tvAd, @NonNull RelativeLayout tvAddImage,
      @NonNull TextView tvAdsLoadingBanner, @NonNull TextView tvAselect,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.createdata = createdata;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llAdView = llAdView;
    this.recyclerview = recyclerview;
    this.rlAds = rlAds;
    this.tvAd = tvAd;
    this.tvAddImage = tvAddImage;
    this.tvAdsLoadingBanner = tvAdsLoadingBanner;
    this.tvAselect = tvAselect;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves the same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout itself. Attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_birthdate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdateListBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing; id then names it.
    int id;
    // The variable id is overwritten before each lookup, so at the throw it holds the last id
    // tried. If every id through tvAddImage is found but tvAdsLoadingBanner is not, the message
    // names tvAdsLoadingBanner.
    missingId: {
      id = R.id.createdata;
      TextView createdata = rootView.findViewById(id);
      if (createdata == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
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

      id = R.id.tvAddImage;
      RelativeLayout tvAddImage = rootView.findViewById(id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvAdsLoadingBanner;
      TextView tvAdsLoadingBanner = rootView.findViewById(id);
      if (tvAdsLoadingBanner == null) {
        break missingId;
      }

      id = R.id.tvAselect;
      TextView tvAselect = rootView.findViewById(id);
      if (tvAselect == null) {
        break missingId;
      }

      // The field is named txtHeading while the layout id is txt_heading; the lookup uses the id,
      // so renaming the field does not affect binding.
      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type fails with
      // ClassCastException.
      return new ActivityBirthdateListBinding((LinearLayout) rootView, createdata, ivBack, ivDelete,
          llAdView, recyclerview, rlAds, tvAd, tvAddImage, tvAdsLoadingBanner, tvAselect,
          txtHeading);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // view in the layout rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
