/*
 * Holds typed references to the views of the activity_document_lockdata layout, so an activity can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up each
 * of the fifteen required child views by id and feeds them to the private constructor. If any
 * lookup comes back empty it throws instead of returning a partial object, so every public field
 * of a returned instance is non-null. getRoot hands back the top-level LinearLayout, for example
 * to pass to setContentView.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welteno.photovault.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDocumentLockdataBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts its argument to LinearLayout, so a root of another
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView createdata;

    /**
     * faHideIcon, fabDownload, fabShare, ivBack, ivDelete and tvAddImage are all typed as
     * RelativeLayout, so callers get a container here, whatever the names suggest.
     */
    @NonNull
    public final RelativeLayout faHideIcon;

    @NonNull
    public final RelativeLayout fabDownload;

    @NonNull
    public final RelativeLayout fabShare;

    @NonNull
    public final ImageView imgHand;

    @NonNull
    public final RelativeLayout ivBack;

    @NonNull
    public final RelativeLayout ivDelete;

    @NonNull
    public final LinearLayout loutAnumation;

    @NonNull
    public final LinearLayout mainlayout;

    /**
     * The RecyclerView, TabLayout and ViewPager are handed out as found; no adapter or
     * tab-to-pager link is set up here, so the caller must do that.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout tvAddImage;

    @NonNull
    public final TextView tvAselect;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so bind is the only way to get an instance, and every argument has passed its null
     * check first.
     */
    private ActivityDocumentLockdataBinding(@NonNull LinearLayout rootView,
            @NonNull TextView createdata, @NonNull RelativeLayout faHideIcon,
            @NonNull RelativeLayout fabDownload, @NonNull RelativeLayout fabShare,
            @NonNull ImageView imgHand, @NonNull RelativeLayout ivBack,
            @NonNull RelativeLayout ivDelete, @NonNull LinearLayout loutAnumation,
            @NonNull LinearLayout mainlayout, @NonNull RecyclerView recyclerview,
            @NonNull TabLayout tabLayout, @NonNull RelativeLayout tvAddImage,
            @NonNull TextView tvAselect, @NonNull TextView txtTitle, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.createdata = createdata;
        this.faHideIcon = faHideIcon;
        this.fabDownload = fabDownload;
        this.fabShare = fabShare;
        this.imgHand = imgHand;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.loutAnumation = loutAnumation;
        this.mainlayout = mainlayout;
        this.recyclerview = recyclerview;
        this.tabLayout = tabLayout;
        this.tvAddImage = tvAddImage;
        this.tvAselect = tvAselect;
        this.txtTitle = txtTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDocumentLockdataBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes in the XML are not turned into
        // LayoutParams until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null parent, because parent.addView is called on it directly;
     * null with true throws NullPointerException.
     */
    @NonNull
    public static ActivityDocumentLockdataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching: the parent still supplies LayoutParams,
        // and the addView below keeps the returned view the layout root rather than the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.activity_document_lockdata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, since findViewById searches the view and
     * all of its descendants.
     */
    @NonNull
    public static ActivityDocumentLockdataBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id and report it.
        int id;
        // Lookups run in field order and id is set before each one, so if both faHideIcon and
        // viewpager are absent, only faHideIcon is reported.
        missingId: {
            id = R.id.createdata;
            TextView createdata = rootView.findViewById(id);
            if (createdata == null) {
                break missingId;
            }

            id = R.id.faHideIcon;
            RelativeLayout faHideIcon = rootView.findViewById(id);
            if (faHideIcon == null) {
                break missingId;
            }

            id = R.id.fabDownload;
            RelativeLayout fabDownload = rootView.findViewById(id);
            if (fabDownload == null) {
                break missingId;
            }

            id = R.id.fabShare;
            RelativeLayout fabShare = rootView.findViewById(id);
            if (fabShare == null) {
                break missingId;
            }

            id = R.id.img_hand;
            ImageView imgHand = rootView.findViewById(id);
            if (imgHand == null) {
                break missingId;
            }

            id = R.id.ivBack;
            RelativeLayout ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            RelativeLayout ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.lout_anumation;
            LinearLayout loutAnumation = rootView.findViewById(id);
            if (loutAnumation == null) {
                break missingId;
            }

            id = R.id.mainlayout;
            LinearLayout mainlayout = rootView.findViewById(id);
            if (mainlayout == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAddImage;
            RelativeLayout tvAddImage = rootView.findViewById(id);
            if (tvAddImage == null) {
                break missingId;
            }

            id = R.id.tvAselect;
            TextView tvAselect = rootView.findViewById(id);
            if (tvAselect == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast then requires the passed
            // root itself to be a LinearLayout.
            return new ActivityDocumentLockdataBinding((LinearLayout) rootView, createdata,
                    faHideIcon, fabDownload, fabShare, imgHand, ivBack, ivDelete, loutAnumation,
                    mainlayout, recyclerview, tabLayout, tvAddImage, tvAselect, txtTitle, viewpager
                    );
        }
        // Gives the full name, e.g. "com.welteno.photovault:id/createdata", so the message
        // names the absent view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing or renamed id in the layout therefore fails at bind time with the view's name,
        // not later with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
