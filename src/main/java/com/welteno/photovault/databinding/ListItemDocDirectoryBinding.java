/*
 * Gives typed access to the four views of the list_item_doc_directory layout. Both inflate
 * overloads build the layout and pass its root to bind. bind finds each view by id in a fixed
 * order and either returns a binding holding all of them or throws, so a binding never holds a
 * missing view.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ListItemDocDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvfilecounter;

  @NonNull
  public final TextView tvFolderName;

  private ListItemDocDirectoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayout llMain, @NonNull TextView tvfilecounter,
      @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.llMain = llMain;
    this.tvfilecounter = tvfilecounter;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. Attaching happens below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.list_item_doc_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocDirectoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvfilecounter;
      TextView tvfilecounter = rootView.findViewById(id);
      if (tvfilecounter == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = rootView.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      return new ListItemDocDirectoryBinding((LinearLayout) rootView, imgMore, llMain,
          tvfilecounter, tvFolderName);
    }
    // id still holds the id being looked up when the block is left, so the message names the first
    // missing view. With only tvfilecounter absent, imgMore and llMain are found and dropped, and
    // the message ends in package:id/tvfilecounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
