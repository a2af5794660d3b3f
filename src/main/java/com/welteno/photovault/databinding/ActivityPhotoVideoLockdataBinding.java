/*
 * Wraps the views of the activity_photo_video_lockdata layout in one object with typed fields, so
 * callers reach each widget without their own lookups. Either inflate overload builds the layout's
 * view tree and hands its root to bind. bind looks up thirteen views by id in a fixed order and
 * fails with a NullPointerException naming the first id it cannot find. A successful bind passes
 * the root and every found view to the private constructor, so each instance holds non-null
 * references into one view tree, whose root getRoot returns.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

/**
 * Instances are built only through bind, directly or via inflate, and their fields never change
 * after construction.
 */
public final class ActivityPhotoVideoLockdataBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; bind throws ClassCastException if the
   * layout's root element is some other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdata;

  @NonNull
  public final RelativeLayout faHideIcon;

  @NonNull
  public final RelativeLayout fabDownload;

  @NonNull
  public final RelativeLayout fabShare;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout ivDelete;

  @NonNull
  public final LinearLayout llCreateNewDataMsg;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout tvAddImage;

  @NonNull
  public final TextView tvAselect;

  @NonNull
  public final TextView tvStartSlide;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Only stores references; all lookup and null checking is done in bind before this runs.
   */
  private ActivityPhotoVideoLockdataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdata, @NonNull RelativeLayout faHideIcon,
      @NonNull RelativeLayout fabDownload, @NonNull RelativeLayout fabShare,
      @NonNull RelativeLayout ivBack, @NonNull RelativeLayout ivDelete,
      @NonNull LinearLayout llCreateNewDataMsg, @NonNull LinearLayout mainlayout,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout tvAddImage,
      @NonNull TextView tvAselect, @NonNull TextView tvStartSlide,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.createdata = createdata;
    this.faHideIcon = faHideIcon;
    this.fabDownload = fabDownload;
    this.fabShare = fabShare;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llCreateNewDataMsg = llCreateNewDataMsg;
    this.mainlayout = mainlayout;
    this.recyclerview = recyclerview;
    this.tvAddImage = tvAddImage;
    this.tvAselect = tvAselect;
    this.tvStartSlide = tvStartSlide;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoVideoLockdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the root is then added to it.
   */
  @NonNull
  public static ActivityPhotoVideoLockdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can supply the root's layout params
    // while any attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.activity_photo_video_lockdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoVideoLockdataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.createdata;
      // findViewById searches the root and its descendants; because the local is typed, a view
      // found with this id but of another class raises ClassCastException here rather than
      // yielding null.
      TextView createdata = rootView.findViewById(id);
      if (createdata == null) {
        break missingId;
      }

      id = R.id.faHideIcon;
      RelativeLayout faHideIcon = rootView.findViewById(id);
      if (faHideIcon == null) {
        break missingId;
      }

      id = R.id.fabDownload;
      RelativeLayout fabDownload = rootView.findViewById(id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.fabShare;
      RelativeLayout fabShare = rootView.findViewById(id);
      if (fabShare == null) {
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

      id = R.id.llCreateNewDataMsg;
      LinearLayout llCreateNewDataMsg = rootView.findViewById(id);
      if (llCreateNewDataMsg == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      RelativeLayout tvAddImage = rootView.findViewById(id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvAselect;
      TextView tvAselect = rootView.findViewById(id);
      if (tvAselect == null) {
        break missingId;
      }

      id = R.id.tvStartSlide;
      TextView tvStartSlide = rootView.findViewById(id);
      if (tvStartSlide == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityPhotoVideoLockdataBinding((LinearLayout) rootView, createdata, faHideIcon,
          fabDownload, fabShare, ivBack, ivDelete, llCreateNewDataMsg, mainlayout, recyclerview,
          tvAddImage, tvAselect, tvStartSlide, txtTitle);
    }
    // getResourceName gives the full package:type/entry name, so if only tvStartSlide is absent
    // the message names that entry, after the twelve views checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
