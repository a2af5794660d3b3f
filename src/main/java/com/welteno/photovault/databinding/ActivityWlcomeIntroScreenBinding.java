/*
 * Binds the intro screen layout, R.layout.activity_wlcome_intro_screen. inflate produces the view
 * tree, and bind resolves five required children by id: the next and skip texts, an image, the
 * dots LinearLayout and a CustomViewPager. It stores them with the ConstraintLayout root, and
 * callers set getRoot as content and drive the pager and dot indicator through the public fields.
 * The lookups run in field order, and the first absent id aborts binding with a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;
import com.welteno.photovault.utils.CustomViewPager;

public final class ActivityWlcomeIntroScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final CustomViewPager vpIntro;

  private ActivityWlcomeIntroScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull ImageView img, @NonNull LinearLayout layoutDots,
      @NonNull TextView txtSkip, @NonNull CustomViewPager vpIntro) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.img = img;
    this.layoutDots = layoutDots;
    this.txtSkip = txtSkip;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWlcomeIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWlcomeIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, lends layout parameters only. Attaching is a separate step so one method
    // covers both attach choices; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_wlcome_intro_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWlcomeIntroScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, a missing layout_dots leaves id equal to R.id.layout_dots, which
    // getResourceName turns into a package:id/name string for the message.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = rootView.findViewById(id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = rootView.findViewById(id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.vpIntro;
      CustomViewPager vpIntro = rootView.findViewById(id);
      if (vpIntro == null) {
        break missingId;
      }

      return new ActivityWlcomeIntroScreenBinding((ConstraintLayout) rootView, btnNext, img,
          layoutDots, txtSkip, vpIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
