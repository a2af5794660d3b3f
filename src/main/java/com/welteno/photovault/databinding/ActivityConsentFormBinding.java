/*
 * Holds typed references to the consent screen's three TextViews (btnAcceptContinue, btnQuite and
 * txtProvacyPolicy) under a LinearLayout root. inflate builds R.layout.activity_consent_form and
 * hands the new root to bind. bind looks each view up by id and throws a NullPointerException
 * naming the first id it cannot find, so a returned instance never holds a null view.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityConsentFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAcceptContinue;

  @NonNull
  public final TextView btnQuite;

  @NonNull
  public final TextView txtProvacyPolicy;

  private ActivityConsentFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAcceptContinue, @NonNull TextView btnQuite,
      @NonNull TextView txtProvacyPolicy) {
    this.rootView = rootView;
    this.btnAcceptContinue = btnAcceptContinue;
    this.btnQuite = btnQuite;
    this.txtProvacyPolicy = txtProvacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always receives the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_consent_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three views are typed TextView. A layout whose view under one of these ids is not a
   * TextView or a subclass fails the assignment from findViewById with ClassCastException.
   */
  @NonNull
  public static ActivityConsentFormBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAccept_continue;
      TextView btnAcceptContinue = rootView.findViewById(id);
      if (btnAcceptContinue == null) {
        break missingId;
      }

      id = R.id.btnQuite;
      TextView btnQuite = rootView.findViewById(id);
      if (btnQuite == null) {
        break missingId;
      }

      id = R.id.txtProvacyPolicy;
      TextView txtProvacyPolicy = rootView.findViewById(id);
      if (txtProvacyPolicy == null) {
        break missingId;
      }

      return new ActivityConsentFormBinding((LinearLayout) rootView, btnAcceptContinue, btnQuite,
          txtProvacyPolicy);
    }
    // Example: with btnAccept_continue present and btnQuite missing, id is R.id.btnQuite here, and
    // txtProvacyPolicy is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
