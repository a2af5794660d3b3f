/*
 * Binds the views of the activity_notes_list layout to typed fields. These are the createdata
 * text, the back control, the notes RecyclerView and the tvAddImage container. inflate builds the
 * tree from the layout resource and passes it to bind. bind finds the four children by id and
 * hands them to the private constructor. The fields are final, and getRoot returns the
 * LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityNotesListBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdata;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RecyclerView recyclerViewNotes;

  @NonNull
  public final RelativeLayout tvAddImage;

  /**
   * Called only from bind once every lookup has succeeded.
   */
  private ActivityNotesListBinding(@NonNull LinearLayout rootView, @NonNull TextView createdata,
      @NonNull RelativeLayout ivBack, @NonNull RecyclerView recyclerViewNotes,
      @NonNull RelativeLayout tvAddImage) {
    this.rootView = rootView;
    this.createdata = createdata;
    this.ivBack = ivBack;
    this.recyclerViewNotes = recyclerViewNotes;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of the parent; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_notes_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Four ids are checked in order; the first absent one ends the block and is the one reported.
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

      id = R.id.recycler_viewNotes;
      // Throws ClassCastException if the view under this id is not a RecyclerView.
      RecyclerView recyclerViewNotes = rootView.findViewById(id);
      if (recyclerViewNotes == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      RelativeLayout tvAddImage = rootView.findViewById(id);
      if (tvAddImage == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityNotesListBinding((LinearLayout) rootView, createdata, ivBack,
          recyclerViewNotes, tvAddImage);
    }
    // Reached only after a break; it names the missing id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
