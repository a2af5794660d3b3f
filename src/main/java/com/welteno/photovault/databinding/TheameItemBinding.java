/*
 * Gives typed access to the three views of the theame_item layout, whose root has to be a
 * FrameLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * imgSelect, ivImage and tvNone in that order and either returns a binding holding all three or
 * throws.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class TheameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvNone;

  private TheameItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSelect,
      @NonNull ImageView ivImage, @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.ivImage = ivImage;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TheameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view stays unattached and its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheameItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early skips the constructor, so a binding is only built with all
    // three views present.
    missingId: {
      id = R.id.imgSelect;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNone;
      TextView tvNone = rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      return new TheameItemBinding((FrameLayout) rootView, imgSelect, ivImage, tvNone);
    }
    // With imgSelect found but ivImage absent, id is R.id.ivImage and the message names it; tvNone
    // is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
