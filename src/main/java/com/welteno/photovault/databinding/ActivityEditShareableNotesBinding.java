/*
 * Gives typed access to the seven required views of the activity_edit_shareable_notes layout: two
 * EditTexts, a ScrollView, two TextViews, an AppCompatButton and a RelativeLayout under a
 * LinearLayout root. The inflate overloads inflate that layout and pass it to bind. bind looks up
 * each view in turn and builds the object through the private constructor, or throws with the name
 * of the first view it cannot find.
 */
package com.welteno.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.welteno.photovault.R;

public final class ActivityEditShareableNotesBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; another root type throws ClassCastException
     * there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNote;

    @NonNull
    public final EditText etTitle;

    /**
     * ivBack is a RelativeLayout here, not an ImageView.
     */
    @NonNull
    public final RelativeLayout ivBack;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvDate;

    /**
     * tvDone is an AppCompatButton, despite its tv prefix.
     */
    @NonNull
    public final AppCompatButton tvDone;

    @NonNull
    public final TextView txtHeading;

    /**
     * Private, so bind alone creates instances, each argument checked for null first.
     */
    private ActivityEditShareableNotesBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etNote, @NonNull EditText etTitle, @NonNull RelativeLayout ivBack,
            @NonNull ScrollView scrollView, @NonNull TextView tvDate,
            @NonNull AppCompatButton tvDone, @NonNull TextView txtHeading) {
        this.rootView = rootView;
        this.etNote = etNote;
        this.etTitle = etTitle;
        this.ivBack = ivBack;
        this.scrollView = scrollView;
        this.tvDate = tvDate;
        this.tvDone = tvDone;
        this.txtHeading = txtHeading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditShareableNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the XML root's layout_ attributes unapplied until the view is added
        // to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditShareableNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind; attaching happens through
        // addView.
        View root = inflater.inflate(R.layout.activity_edit_shareable_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditShareableNotesBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id and report it.
        int id;
        // Checked in field order, so with et_note and tv_date both absent, only et_note is
        // reported.
        missingId: {
            id = R.id.et_note;
            EditText etNote = rootView.findViewById(id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            RelativeLayout ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDone;
            AppCompatButton tvDone = rootView.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.txt_heading;
            TextView txtHeading = rootView.findViewById(id);
            if (txtHeading == null) {
                break missingId;
            }

            // Reached only after all seven views were found.
            return new ActivityEditShareableNotesBinding((LinearLayout) rootView, etNote, etTitle,
                    ivBack, scrollView, tvDate, tvDone, txtHeading);
        }
        // Reports a readable name such as "com.welteno.photovault:id/et_note" rather than the
        // int id.
        String missingId = rootView.getResources().getResourceName(id);
        // A renamed id fails here at bind time with its name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
