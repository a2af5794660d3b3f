/*
 * Gives typed access to the eight required views of the activity_drive_cloud layout under its
 * LinearLayout root. The inflate overloads inflate that layout and pass the result to bind. bind
 * looks up each view by id, stops at the first one not found and throws with that view's name;
 * otherwise it builds the object through the private constructor. Every public field of a returned
 * binding is therefore non-null.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityDriveCloudBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout, so bind needs a LinearLayout root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bannerFooter;

    @NonNull
    public final ImageView ivBack;

    /**
     * llDriveBackup and llDriveRestore are LinearLayouts, so a caller works with them as
     * containers, not as buttons.
     */
    @NonNull
    public final LinearLayout llDriveBackup;

    @NonNull
    public final LinearLayout llDriveRestore;

    @NonNull
    public final TextView tvAd;

    @NonNull
    public final TextView tvLoginEmail;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView txtLoadAd;

    /**
     * Private, so bind is the only way to build one and each argument has already been checked for
     * null.
     */
    private ActivityDriveCloudBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bannerFooter, @NonNull ImageView ivBack,
            @NonNull LinearLayout llDriveBackup, @NonNull LinearLayout llDriveRestore,
            @NonNull TextView tvAd, @NonNull TextView tvLoginEmail, @NonNull TextView tvLogout,
            @NonNull TextView txtLoadAd) {
        this.rootView = rootView;
        this.bannerFooter = bannerFooter;
        this.ivBack = ivBack;
        this.llDriveBackup = llDriveBackup;
        this.llDriveRestore = llDriveRestore;
        this.tvAd = tvAd;
        this.tvLoginEmail = tvLoginEmail;
        this.tvLogout = tvLogout;
        this.txtLoadAd = txtLoadAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriveCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the XML root's layout_ attributes are not applied until the view is placed
        // in a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriveCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root comes back for bind; attaching
        // is done by the explicit addView.
        View root = inflater.inflate(R.layout.activity_drive_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriveCloudBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id and report it.
        int id;
        // Order matters: with tvLoginEmail and tvLogout both absent, only tvLoginEmail is named.
        missingId: {
            id = R.id.banner_footer;
            FrameLayout bannerFooter = rootView.findViewById(id);
            if (bannerFooter == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llDriveBackup;
            LinearLayout llDriveBackup = rootView.findViewById(id);
            if (llDriveBackup == null) {
                break missingId;
            }

            id = R.id.llDriveRestore;
            LinearLayout llDriveRestore = rootView.findViewById(id);
            if (llDriveRestore == null) {
                break missingId;
            }

            id = R.id.tvAd;
            TextView tvAd = rootView.findViewById(id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tvLoginEmail;
            TextView tvLoginEmail = rootView.findViewById(id);
            if (tvLoginEmail == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.txtLoadAd;
            TextView txtLoadAd = rootView.findViewById(id);
            if (txtLoadAd == null) {
                break missingId;
            }

            // Reached only when all eight views were found.
            return new ActivityDriveCloudBinding((LinearLayout) rootView, bannerFooter, ivBack,
                    llDriveBackup, llDriveRestore, tvAd, tvLoginEmail, tvLogout, txtLoadAd);
        }
        // Reports the resource name, e.g. "com.welteno.photovault:id/ivBack", instead of the
        // raw int.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time, so a renamed id shows up right away with its name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
