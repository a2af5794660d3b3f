/*
 * Connects the bank-detail screen's layout to typed fields, so an activity can reach each text
 * input, container and the done button without doing its own lookups. A caller either inflates the
 * layout through one of the inflate methods or hands an existing root to bind. Both paths end in
 * bind, which finds every required child by id and builds the immutable holder. If any child is
 * missing, bind stops at the first absent one and throws, so a returned instance has every field
 * set. getRoot then gives the LinearLayout that the caller installs as its content.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityBankDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind gets it by casting the view it was given, so the layout's root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAcNo;

  @NonNull
  public final EditText editBankName;

  @NonNull
  public final EditText editBranch;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editRemarks;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout layCode;

  @NonNull
  public final RelativeLayout layacno;

  @NonNull
  public final RelativeLayout laybankName;

  @NonNull
  public final RelativeLayout laybranch;

  @NonNull
  public final RelativeLayout layremark;

  @NonNull
  public final RelativeLayout layuser;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdsLoadingBanner;

  @NonNull
  public final AppCompatButton tvDone;

  /**
   * Private so that bind is the only way to build an instance, and only after every child view has
   * been found.
   */
  private ActivityBankDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText editAcNo,
      @NonNull EditText editBankName, @NonNull EditText editBranch, @NonNull EditText editCode,
      @NonNull EditText editName, @NonNull EditText editRemarks, @NonNull RelativeLayout ivBack,
      @NonNull RelativeLayout layCode, @NonNull RelativeLayout layacno,
      @NonNull RelativeLayout laybankName, @NonNull RelativeLayout laybranch,
      @NonNull RelativeLayout layremark, @NonNull RelativeLayout layuser,
      @NonNull RelativeLayout llAdView, @NonNull RelativeLayout rlAds, @NonNull TextView tvAd,
      @NonNull TextView tvAdsLoadingBanner, @NonNull AppCompatButton tvDone) {
    this.rootView = rootView;
    this.editAcNo = editAcNo;
    this.editBankName = editBankName;
    this.editBranch = editBranch;
    this.editCode = editCode;
    this.editName = editName;
    this.editRemarks = editRemarks;
    this.ivBack = ivBack;
    this.layCode = layCode;
    this.layacno = layacno;
    this.laybankName = laybankName;
    this.laybranch = laybranch;
    this.layremark = layremark;
    this.layuser = layuser;
    this.llAdView = llAdView;
    this.rlAds = rlAds;
    this.tvAd = tvAd;
    this.tvAdsLoadingBanner = tvAdsLoadingBanner;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing the parent only supplies layout params for the root,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bank_detail, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup runs in order and breaks out at the first null. For example, if edit_Name is
    // absent, the first four checks pass, the break leaves id at R.id.edit_Name, and the error
    // below names that view.
    missingId: {
      id = R.id.edit_AcNo;
      EditText editAcNo = rootView.findViewById(id);
      if (editAcNo == null) {
        break missingId;
      }

      id = R.id.edit_BankName;
      EditText editBankName = rootView.findViewById(id);
      if (editBankName == null) {
        break missingId;
      }

      id = R.id.edit_Branch;
      EditText editBranch = rootView.findViewById(id);
      if (editBranch == null) {
        break missingId;
      }

      id = R.id.edit_Code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_Name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_Remarks;
      EditText editRemarks = rootView.findViewById(id);
      if (editRemarks == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layCode;
      RelativeLayout layCode = rootView.findViewById(id);
      if (layCode == null) {
        break missingId;
      }

      id = R.id.layacno;
      RelativeLayout layacno = rootView.findViewById(id);
      if (layacno == null) {
        break missingId;
      }

      id = R.id.laybankName;
      RelativeLayout laybankName = rootView.findViewById(id);
      if (laybankName == null) {
        break missingId;
      }

      id = R.id.laybranch;
      RelativeLayout laybranch = rootView.findViewById(id);
      if (laybranch == null) {
        break missingId;
      }

      id = R.id.layremark;
      RelativeLayout layremark = rootView.findViewById(id);
      if (layremark == null) {
        break missingId;
      }

      id = R.id.layuser;
      RelativeLayout layuser = rootView.findViewById(id);
      if (layuser == null) {
        break missingId;
      }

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

      id = R.id.tvDone;
      // The done control is looked up as an AppCompatButton, so the view with this id must be that
      // type or a subclass, or the cast on assignment fails.
      AppCompatButton tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found; the cast of rootView throws if the
      // root is not a LinearLayout.
      return new ActivityBankDetailBinding((LinearLayout) rootView, editAcNo, editBankName,
          editBranch, editCode, editName, editRemarks, ivBack, layCode, layacno, laybankName,
          laybranch, layremark, layuser, llAdView, rlAds, tvAd, tvAdsLoadingBanner, tvDone);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
