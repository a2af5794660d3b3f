/*
 * Restyles the fake-icon screen so the llKeepVault card and the tvKeepVault label read as the
 * chosen option, then calls the activity's EnableOldIcon and shows a short toast. The class wraps
 * one FackIconActivity and is invoked as a no-argument function, reaching every view through
 * activityFackIconBinding. Steps run in a fixed order: all twelve card backgrounds, then all
 * twelve label colors, then EnableOldIcon, then the toast. Since every card and label is rewritten
 * on each call, afterwards only llKeepVault holds selected_card and only tvKeepVault is black,
 * whatever state an earlier action left.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R

/**
 * As a () -> Unit, an instance can stand in for any no-argument callback; it holds its activity
 * and reads the binding anew on every invoke, so views are looked up at call time.
 */
class EnableOldIconAction(private val activity: FackIconActivity) : () -> Unit {
    override fun invoke() {
//-------------------------------All Grid View Zero-----------------------------------------------------------
        activity.activityFackIconBinding.llKeepVault.background = activity.let {
            // llKeepVault is the one card given selected_card here; let merely passes the activity
            // in as the Context for resolving the drawable.
            ContextCompat.getDrawable(
                it,
                R.drawable.selected_card
            )
        }
        // The remaining eleven cards all get dashboard_card_bg, overwriting any highlight a
        // sibling action set, such as selected_card on llCpuIcon or llMessager.
        activity.activityFackIconBinding.llMessager.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llMusic.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llMap.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llRadio.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llMicrophone.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llTubio.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llQrCode.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llStickerMaker.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llClockIcon.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llCalculatoricon.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        activity.activityFackIconBinding.llCpuIcon.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
//-------------------------------All Text View Color Change-----------------------------------------------------------
        activity.activityFackIconBinding.tvCooler.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        // Every label except tvKeepVault is reset to text_fack_color, so a black label left by
        // another action does not survive this one.
        activity.activityFackIconBinding.tvCalender.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        activity.activityFackIconBinding.tvClock.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        activity.activityFackIconBinding.tvStickerMaker.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        activity.activityFackIconBinding.tvQrCode.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        activity.activityFackIconBinding.tvTubio.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        activity.activityFackIconBinding.tvMicrophone.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        activity.activityFackIconBinding.tvRadio.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        activity.activityFackIconBinding.tvMaps.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        activity.activityFackIconBinding.tvMusic.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        activity.activityFackIconBinding.tvWallpaper.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        // tvKeepVault alone turns black, matching the llKeepVault card highlighted above.
        activity.activityFackIconBinding.tvKeepVault.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.black
            )
        )
        // EnableOldIcon runs only after all twenty-four views are restyled; its effect lies in the
        // activity rather than in this class.
        activity.EnableOldIcon()
        // Shows the same reopen-the-app message as the other icon actions, for Toast.LENGTH_SHORT,
        // after EnableOldIcon returns; if EnableOldIcon throws, no toast appears.
        Toast.makeText(
            activity,
            "You need to open app again after click on any fake icon",
            Toast.LENGTH_SHORT
        ).show()
    }

}
