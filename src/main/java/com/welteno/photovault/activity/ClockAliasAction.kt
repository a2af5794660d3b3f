/*
 * Marks the clock card and clock label as selected in the fake-icon picker, then calls the
 * activity's ClockAlias and shows a short reopen notice. Being a () -> Unit, it can be handed to
 * any code that expects a no-argument callback. It stores nothing itself; every view is reached
 * through activityFackIconBinding, so that binding must already exist and the call must happen on
 * the main thread.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import org.jetbrains.anko.textColor

/**
 * Holds FackIconActivity rather than a Context because it uses the activity's binding and its
 * ClockAlias method.
 */
class ClockAliasAction(private val activity: FackIconActivity) : () -> Unit {

    // Highlights the clock card and switches the launcher icon to its alias
    override fun invoke() {
        // Every one of the twelve cards is set on each call, which clears a highlight left by a
        // different alias action without any record of the previous choice.
        activity.activityFackIconBinding.llKeepVault.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMessager.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMusic.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMap.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llRadio.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMicrophone.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llTubio.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llQrCode.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llStickerMaker.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        // llClockIcon alone receives selected_card; the other eleven cards receive
        // dashboard_card_bg.
        activity.activityFackIconBinding.llClockIcon.setBackground(ContextCompat.getDrawable(activity, R.drawable.selected_card))
        activity.activityFackIconBinding.llCalculatoricon.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llCpuIcon.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        // Labels are reset the same way, with Anko's textColor property handing the color int from
        // ContextCompat.getColor to setTextColor.
        activity.activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        // tvClock is the one label turned black, matching the highlighted llClockIcon card.
        activity.activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(
            activity,
            R.color.black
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
        // Comes after all the restyling, so the picker already shows the clock choice when
        // ClockAlias is called.
        activity.ClockAlias()
        // Displayed last with Toast.LENGTH_SHORT; the message asks the user to open the app again,
        // which this method does not do itself.
        Toast.makeText(
            activity,
            "You need to open app again after click on any fake icon",
            Toast.LENGTH_SHORT
        ).show()
    }

}
