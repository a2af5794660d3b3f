/*
 * Highlights the sticker maker card and label in the fake-icon picker, then calls the activity's
 * StickerMakerAlias and shows a short reopen notice. It implements () -> Unit, so it can stand in
 * wherever a no-argument callback is accepted. No state lives here; each view is read and written
 * through activityFackIconBinding, so that binding has to be set and the call has to happen on the
 * main thread.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import org.jetbrains.anko.textColor

/**
 * Keeps FackIconActivity instead of a Context because it needs the activity's binding and its
 * StickerMakerAlias method.
 */
class StickerMakerAliasAction(private val activity: FackIconActivity) : () -> Unit {

    // Highlights the sticker maker card and switches the launcher icon to its alias
    override fun invoke() {
        // Each call sets all twelve cards, so a highlight from another alias action is cleared
        // without the code tracking which one was selected before.
        activity.activityFackIconBinding.llKeepVault.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMessager.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMusic.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMap.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llRadio.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llMicrophone.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llTubio.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llQrCode.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        // llStickerMaker is the single card given selected_card; the remaining eleven get
        // dashboard_card_bg.
        activity.activityFackIconBinding.llStickerMaker.setBackground(ContextCompat.getDrawable(activity, R.drawable.selected_card))
        activity.activityFackIconBinding.llClockIcon.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llCalculatoricon.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        activity.activityFackIconBinding.llCpuIcon.setBackground(ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg))
        // The twelve labels are handled the same way, using Anko's textColor property to pass the
        // int from ContextCompat.getColor to setTextColor.
        activity.activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        activity.activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(
            activity,
            R.color.text_fack_color
        )
        // tvStickerMaker is the only label set to black, matching the highlighted llStickerMaker
        // card.
        activity.activityFackIconBinding.tvStickerMaker.textColor = ContextCompat.getColor(
            activity,
            R.color.black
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
        // Called only once every card and label has been restyled, so the sticker maker choice is
        // already shown when StickerMakerAlias runs.
        activity.StickerMakerAlias()
        // Shown last for Toast.LENGTH_SHORT; the text tells the user to reopen the app, and this
        // method does not reopen it.
        Toast.makeText(
            activity,
            "You need to open app again after click on any fake icon",
            Toast.LENGTH_SHORT
        ).show()
    }

}
