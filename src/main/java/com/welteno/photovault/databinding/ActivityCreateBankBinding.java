/*
 * Gives the bank-entry screen's code typed access to its six EditTexts, eight RelativeLayouts
 * (among them ivBack and ivDelete), the tvUpdate button and the heading. An instance comes from
 * inflate, which builds R.layout.activity_create_bank and passes its root on, or straight from
 * bind over an existing tree. bind looks up all sixteen child views in a fixed order and stops
 * with a NullPointerException at the first id it cannot find. So every public field of a returned
 * instance is non-null, and the root is a LinearLayout.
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

public final class ActivityCreateBankBinding implements ViewBinding {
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

  /**
   * ivBack and ivDelete are typed RelativeLayout rather than an image view, so listeners and
   * visibility changes apply to that container; casting them to an image type would throw.
   */
  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout ivDelete;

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
  public final AppCompatButton tvUpdate;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private, so instances come only from bind. It takes the views in the same order that bind
   * resolves them and only stores the references.
   */
  private ActivityCreateBankBinding(@NonNull LinearLayout rootView, @NonNull EditText editAcNo,
      @NonNull EditText editBankName, @NonNull EditText editBranch, @NonNull EditText editCode,
      @NonNull EditText editName, @NonNull EditText editRemarks, @NonNull RelativeLayout ivBack,
      @NonNull RelativeLayout ivDelete, @NonNull RelativeLayout layCode,
      @NonNull RelativeLayout layacno, @NonNull RelativeLayout laybankName,
      @NonNull RelativeLayout laybranch, @NonNull RelativeLayout layremark,
      @NonNull RelativeLayout layuser, @NonNull AppCompatButton tvUpdate,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.editAcNo = editAcNo;
    this.editBankName = editBankName;
    this.editBranch = editBranch;
    this.editCode = editCode;
    this.editName = editName;
    this.editRemarks = editRemarks;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layCode = layCode;
    this.layacno = layacno;
    this.laybankName = laybankName;
    this.laybranch = laybranch;
    this.layremark = layremark;
    this.layuser = layuser;
    this.tvUpdate = tvUpdate;
    this.txtHeading = txtHeading;
  }

  /**
   * Narrows the root to LinearLayout; bind's cast guarantees that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the XML root are dropped and the root
   * returns unattached.
   */
  @NonNull
  public static ActivityCreateBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent only lends
    // layout params, and addView attaches afterwards, so bind gets the layout root and not the
    // parent. Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_create_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole subtree under rootView for each id, so the order of checks below sets which
   * missing view gets reported. rootView must itself be a LinearLayout, or the final cast throws
   * ClassCastException even when every view was found.
   */
  @NonNull
  public static ActivityCreateBankBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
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

      // ivBack and txt_heading use the same id names as the change-PIN layout. Lookups are scoped
      // to rootView, so the same id in another layout does not interfere here.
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

      // tvUpdate must be an AppCompatButton or a subclass; a plain Button under this id fails the
      // assignment with ClassCastException.
      id = R.id.tvUpdate;
      AppCompatButton tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      return new ActivityCreateBankBinding((LinearLayout) rootView, editAcNo, editBankName,
          editBranch, editCode, editName, editRemarks, ivBack, ivDelete, layCode, layacno,
          laybankName, laybranch, layremark, layuser, tvUpdate, txtHeading);
    }
    // Example: if edit_Name is missing, the four views before it were found, id holds
    // R.id.edit_Name, and the message names that resource. The eleven views after it, from
    // edit_Remarks to txt_heading, are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
