/*
 * Restyles the fake-icon picker so the calculator card and the calender label read as selected,
 * then calls the activity's CalenderAlias and shows a reopen notice. As a () -> Unit object, it
 * fits any place the activity takes a no-argument callback. It keeps no state of its own; all
 * reads and writes go through activityFackIconBinding, so it needs that binding in place and must
 * run on the main thread that owns the views.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import org.jetbrains.anko.textColor

/**
 * Takes FackIconActivity, not a plain Context, because it needs that activity's binding and its
 * CalenderAlias method.
 */
class CalenderAliasAction(private val activity: FackIconActivity) : () -> Unit {

    // Highlights the calculator card and switches the launcher icon to the calender alias
    override fun invoke() {
        // All twelve cards are written on each call, so a card picked by an earlier tap falls back
        // to dashboard_card_bg without anything tracking the old choice.
        activity.activityFackIconBinding.llKeepVault.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMessager.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMusic.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMap.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llRadio.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMicrophone.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llTubio.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llQrCode.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llStickerMaker.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llClockIcon.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        // llCalculatoricon is the only card given selected_card here.
        activity.activityFackIconBinding.llCalculatoricon.setBackground(ContextCompat.getDrawable(activity, R.drawable.selected_card))
        activity.activityFackIconBinding.llCpuIcon.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        // Labels follow the same rule: eleven get text_fack_color and one gets black, set through
        // Anko's textColor property, which passes the int from ContextCompat.getColor to
        // setTextColor.
        activity.activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        // tvCalender is the black label, pairing it with the highlighted llCalculatoricon card.
        activity.activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(
            activity,
            R.color.black
        )
        activity.activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvStickerMaker.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvQrCode.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvTubio.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvMicrophone.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvRadio.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvMaps.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvMusic.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvWallpaper.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvKeepVault.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        // Runs only after every card and label is restyled, so the new selection is already set
        // when the activity's CalenderAlias is called.
        activity.CalenderAlias()
        // Shown last, for Toast.LENGTH_SHORT; its text tells the user to reopen the app, and
        // nothing in this method reopens it.
        Toast.makeText(
            activity,
            "You need to open app again after click on any fake icon",
            Toast.LENGTH_SHORT
        ).show()
    }

}
