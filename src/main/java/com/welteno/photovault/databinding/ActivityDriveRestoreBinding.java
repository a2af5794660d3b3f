/*
 * Gives typed access to the ten required views of the activity_drive_restore layout, under a
 * LinearLayout root. The view ids and field types match those used for the backup screen,
 * including tvBackupStart, tvBackupStatus and tvBackupStop, but the layout is a different one. The
 * inflate overloads inflate this layout and pass it to bind, which resolves every id before
 * calling the private constructor. The first id not found makes bind throw with that id's name, so
 * a returned instance has no null fields.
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

public final class ActivityDriveRestoreBinding implements ViewBinding {
    /**
     * The root bind was given, cast to LinearLayout; any other root type throws ClassCastException
     * in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bannerFooter;

    /**
     * Held as found; its range and progress stay as the XML sets them until the caller updates
     * them.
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
     * These restore-screen views keep the tvBackup* ids, so they must not be renamed in one layout
     * only.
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
     * Private: only bind constructs instances, after every view has passed its null check.
     */
    private ActivityDriveRestoreBinding(@NonNull LinearLayout rootView,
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
    public static ActivityDriveRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes of the XML root are not turned into
        // LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriveRestoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value for bind, while the
        // parent still provides LayoutParams.
        View root = inflater.inflate(R.layout.activity_drive_restore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriveRestoreBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id and report it.
        int id;
        // Lookups follow field order, so if ivCloud and tvFileCount are both absent, ivCloud is
        // the one named.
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

            // Reached only once all ten lookups succeed.
            return new ActivityDriveRestoreBinding((LinearLayout) rootView, bannerFooter,
                    horiProgressBar, ivBack, ivCloud, tvAd, tvBackupStart, tvBackupStatus,
                    tvBackupStop, tvFileCount, txtLoadAd);
        }
        // Names the missing view, e.g. "com.welteno.photovault:id/horiProgressBar", in the
        // error text.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure comes at bind time with a readable name rather than later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
