/*
 * Holds typed references to the eight views of the activity_create_notes layout, whose root is a
 * LinearLayout. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and passes the root to bind. bind looks up each view by ID in a fixed order and builds
 * the object only when all are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityCreateNotesBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to LinearLayout, so the layout
   * must have that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etTitle;

  /**
   * ivBack is an ImageView here, while the birthdate binding types ivBack as a RelativeLayout;
   * each binding types a field by the view declared in its own layout.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout ivDelete;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatButton tvDone;

  @NonNull
  public final TextView txtHeading;

  private ActivityCreateNotesBinding(@NonNull LinearLayout rootView, @NonNull EditText etNote,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull RelativeLayout ivDelete,
      @NonNull ScrollView scrollView, @NonNull TextView tvDate, @NonNull AppCompatButton tvDone,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.scrollView = scrollView;
    this.tvDate = tvDate;
    this.tvDone = tvDone;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent; parent only
    // supplies LayoutParams, and addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNotesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Example: if tv_date is missing, the five lookups before it succeed, id holds R.id.tv_date,
    // and the throw below reports that ID's resource name.
    missingId: {
      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      RelativeLayout ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatButton tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view, so every field is non-null; the cast
      // fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityCreateNotesBinding((LinearLayout) rootView, etNote, etTitle, ivBack,
          ivDelete, scrollView, tvDate, tvDone, txtHeading);
    }
    // Converts the numeric ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
