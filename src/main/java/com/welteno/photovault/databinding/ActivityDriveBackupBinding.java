/*
 * Gives typed access to the ten required views of the activity_drive_backup layout: a FrameLayout,
 * a ProgressBar, two ImageViews and six TextViews under a LinearLayout root. The inflate overloads
 * build the tree from that layout and pass it to bind. bind resolves each id in turn and only then
 * calls the private constructor, so a returned object never holds a null field. A missing id ends
 * bind with an exception naming that id.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityDriveBackupBinding implements ViewBinding {
    /**
     * The root bind received, cast to LinearLayout; a root of another type throws
     * ClassCastException in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bannerFooter;

    /**
     * Only the reference is held; the bar's range and progress stay as the XML sets them until the
     * caller changes them.
     */
    @NonNull
    public final ProgressBar horiProgressBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCloud;

    @NonNull
    public final TextView tvAd;

    /**
     * tvBackupStart and tvBackupStop are plain TextViews; no click handling is attached here.
     */
    @NonNull
    public final TextView tvBackupStart;

    @NonNull
    public final TextView tvBackupStatus;

    @NonNull
    public final TextView tvBackupStop;

    @NonNull
    public final TextView tvFileCount;

    @NonNull
    public final TextView txtLoadAd;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ActivityDriveBackupBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bannerFooter, @NonNull ProgressBar horiProgressBar,
            @NonNull ImageView ivBack, @NonNull ImageView ivCloud, @NonNull TextView tvAd,
            @NonNull TextView tvBackupStart, @NonNull TextView tvBackupStatus,
            @NonNull TextView tvBackupStop, @NonNull TextView tvFileCount,
            @NonNull TextView txtLoadAd) {
        this.rootView = rootView;
        this.bannerFooter = bannerFooter;
        this.horiProgressBar = horiProgressBar;
        this.ivBack = ivBack;
        this.ivCloud = ivCloud;
        this.tvAd = tvAd;
        this.tvBackupStart = tvBackupStart;
        this.tvBackupStatus = tvBackupStatus;
        this.tvBackupStop = tvBackupStop;
        this.tvFileCount = tvFileCount;
        this.txtLoadAd = txtLoadAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriveBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the XML root's layout_ attributes are not applied as LayoutParams at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriveBackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned and bound; the
        // parent is still used to build LayoutParams.
        View root = inflater.inflate(R.layout.activity_drive_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriveBackupBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id and report it.
        int id;
        // Checks follow field order, so if both tvAd and txtLoadAd are absent, the exception names
        // tvAd.
        missingId: {
            id = R.id.banner_footer;
            FrameLayout bannerFooter = rootView.findViewById(id);
            if (bannerFooter == null) {
                break missingId;
            }

            id = R.id.horiProgressBar;
            ProgressBar horiProgressBar = rootView.findViewById(id);
            if (horiProgressBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCloud;
            ImageView ivCloud = rootView.findViewById(id);
            if (ivCloud == null) {
                break missingId;
            }

            id = R.id.tvAd;
            TextView tvAd = rootView.findViewById(id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tvBackupStart;
            TextView tvBackupStart = rootView.findViewById(id);
            if (tvBackupStart == null) {
                break missingId;
            }

            id = R.id.tvBackupStatus;
            TextView tvBackupStatus = rootView.findViewById(id);
            if (tvBackupStatus == null) {
                break missingId;
            }

            id = R.id.tvBackupStop;
            TextView tvBackupStop = rootView.findViewById(id);
            if (tvBackupStop == null) {
                break missingId;
            }

            id = R.id.tvFileCount;
            TextView tvFileCount = rootView.findViewById(id);
            if (tvFileCount == null) {
                break missingId;
            }

            id = R.id.txtLoadAd;
            TextView txtLoadAd = rootView.findViewById(id);
            if (txtLoadAd == null) {
                break missingId;
            }

            // Only reached once all ten views were found.
            return new ActivityDriveBackupBinding((LinearLayout) rootView, bannerFooter,
                    horiProgressBar, ivBack, ivCloud, tvAd, tvBackupStart, tvBackupStatus,
                    tvBackupStop, tvFileCount, txtLoadAd);
        }
        // Turns the int id into a readable name such as
        // "com.welteno.photovault:id/banner_footer" for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing id surfaces here at bind time, not later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
