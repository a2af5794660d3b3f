/*
 * Connects the activity_dashboard layout to typed fields, so callers reach its views without doing
 * their own lookups. Both inflate overloads build the view tree and hand it to bind. bind finds
 * every listed id under the root, casts the root to ConstraintLayout and passes everything to the
 * private constructor. It also accepts a tree that was inflated elsewhere. If any id is absent,
 * bind throws before an object exists, so every field of a returned binding is non-null.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * getRoot returns this same object, typed as ConstraintLayout because bind casts the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView counterBackground;

  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llBirthdate;

  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llFackIcon;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final LinearLayout llShareWithMe;

  @NonNull
  public final LinearLayout llThemes;

  @NonNull
  public final LinearLayout llTrash;

  @NonNull
  public final LinearLayout loutTop;

  /**
   * This is held apart from rootView. findViewById also matches the root itself, so the two fields
   * are the same object only when the root carries this id.
   */
  @NonNull
  public final ConstraintLayout mainlayout;

  @NonNull
  public final RelativeLayout notifiction;

  @NonNull
  public final RelativeLayout notyDot;

  @NonNull
  public final LinearLayout rlFackIcon;

  @NonNull
  public final LinearLayout rlNotesDocument;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout setting;

  /**
   * Private, so bind is the only way to get an instance. The arguments must stay in the same order
   * as the call in bind, since many share the LinearLayout type and a swap would still compile.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView counterBackground, @NonNull RoundedImageView imgLogo,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llBirthdate, @NonNull LinearLayout llCloud,
      @NonNull LinearLayout llDocument, @NonNull LinearLayout llFackIcon,
      @NonNull LinearLayout llIcon, @NonNull LinearLayout llMain, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llPhotos, @NonNull LinearLayout llShareWithMe,
      @NonNull LinearLayout llThemes, @NonNull LinearLayout llTrash, @NonNull LinearLayout loutTop,
      @NonNull ConstraintLayout mainlayout, @NonNull RelativeLayout notifiction,
      @NonNull RelativeLayout notyDot, @NonNull LinearLayout rlFackIcon,
      @NonNull LinearLayout rlNotesDocument, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout setting) {
    this.rootView = rootView;
    this.count = count;
    this.counterBackground = counterBackground;
    this.imgLogo = imgLogo;
    this.llBank = llBank;
    this.llBirthdate = llBirthdate;
    this.llCloud = llCloud;
    this.llDocument = llDocument;
    this.llFackIcon = llFackIcon;
    this.llIcon = llIcon;
    this.llMain = llMain;
    this.llNotes = llNotes;
    this.llPhotos = llPhotos;
    this.llShareWithMe = llShareWithMe;
    this.llThemes = llThemes;
    this.llTrash = llTrash;
    this.loutTop = loutTop;
    this.mainlayout = mainlayout;
    this.notifiction = notifiction;
    this.notyDot = notyDot;
    this.rlFackIcon = rlFackIcon;
    this.rlNotesDocument = rlNotesDocument;
    this.scrollView = scrollView;
    this.setting = setting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped until the root is added to a container.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for. The parent only supplies layout
    // params, and adding happens below, so bind receives the inflated root rather than the parent
    // that LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if count and
    // counterBackground are found but imgLogo is not, id stays R.id.imgLogo and no later id is
    // looked up.
    missingId: {
      id = R.id.count;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type. A view of another class under this id throws ClassCastException here instead of
      // breaking out.
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.counterBackground;
      ImageView counterBackground = rootView.findViewById(id);
      if (counterBackground == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      RoundedImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.llBank;
      LinearLayout llBank = rootView.findViewById(id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.llBirthdate;
      LinearLayout llBirthdate = rootView.findViewById(id);
      if (llBirthdate == null) {
        break missingId;
      }

      id = R.id.llCloud;
      LinearLayout llCloud = rootView.findViewById(id);
      if (llCloud == null) {
        break missingId;
      }

      id = R.id.llDocument;
      LinearLayout llDocument = rootView.findViewById(id);
      if (llDocument == null) {
        break missingId;
      }

      id = R.id.llFackIcon;
      LinearLayout llFackIcon = rootView.findViewById(id);
      if (llFackIcon == null) {
        break missingId;
      }

      id = R.id.llIcon;
      LinearLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      // The layout id ll_main is stored in field llMain; lout_top, noty_dot, rl_fack_icon and
      // rl_notes_document below are renamed the same way.
      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout llNotes = rootView.findViewById(id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      LinearLayout llPhotos = rootView.findViewById(id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.llShareWithMe;
      LinearLayout llShareWithMe = rootView.findViewById(id);
      if (llShareWithMe == null) {
        break missingId;
      }

      id = R.id.llThemes;
      LinearLayout llThemes = rootView.findViewById(id);
      if (llThemes == null) {
        break missingId;
      }

      id = R.id.llTrash;
      LinearLayout llTrash = rootView.findViewById(id);
      if (llTrash == null) {
        break missingId;
      }

      id = R.id.lout_top;
      LinearLayout loutTop = rootView.findViewById(id);
      if (loutTop == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      ConstraintLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.notifiction;
      RelativeLayout notifiction = rootView.findViewById(id);
      if (notifiction == null) {
        break missingId;
      }

      id = R.id.noty_dot;
      RelativeLayout notyDot = rootView.findViewById(id);
      if (notyDot == null) {
        break missingId;
      }

      id = R.id.rl_fack_icon;
      LinearLayout rlFackIcon = rootView.findViewById(id);
      if (rlFackIcon == null) {
        break missingId;
      }

      id = R.id.rl_notes_document;
      LinearLayout rlNotesDocument = rootView.findViewById(id);
      if (rlNotesDocument == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting;
      RelativeLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      // This is reached only when all lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout, and any other root class throws ClassCastException after the lookups.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, count, counterBackground,
          imgLogo, llBank, llBirthdate, llCloud, llDocument, llFackIcon, llIcon, llMain, llNotes,
          llPhotos, llShareWithMe, llThemes, llTrash, loutTop, mainlayout, notifiction, notyDot,
          rlFackIcon, rlNotesDocument, scrollView, setting);
    }
    // Resolves the numeric id to its package:type/entry name, which ends in id/imgLogo in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Naming the id turns a missing or renamed view in the layout into an immediate failure here,
    // rather than a null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
