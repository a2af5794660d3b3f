/*
 * Restyles the fake-icon screen so the llCpuIcon card and the tvCooler label read as the chosen
 * option, then calls the activity's CoolerAlias and shows a short toast. The class is a
 * no-argument function object built around one FackIconActivity, whose activityFackIconBinding
 * supplies every view it touches. Each invocation runs in a fixed order: twelve card backgrounds
 * first, then twelve label colors, then the alias call, then the toast. Every card and label is
 * written on each call, so afterwards exactly one card carries selected_card, whatever was
 * highlighted before.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is expected;
 * it keeps the activity it was built with and reads the binding afresh on each invoke.
 */
class CoolerIconAction(private val activity: FackIconActivity) : () -> Unit {
    override fun invoke() {
        // activity.let only hands the activity in as the Context for ContextCompat.getDrawable,
        // which resolves the resource against that context; each of the twelve card assignments
        // repeats this pattern.
        activity.activityFackIconBinding.llKeepVault.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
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
        // llCpuIcon is the single card given selected_card; the eleven cards above all get
        // dashboard_card_bg, which clears any highlight another action left behind.
        activity.activityFackIconBinding.llCpuIcon.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.selected_card
            )
        }
        // tvCooler is the single label set to black, pairing with the llCpuIcon highlight; the
        // eleven labels that follow are reset to text_fack_color.
        activity.activityFackIconBinding.tvCooler.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.black
            )
        )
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
        activity.activityFackIconBinding.tvKeepVault.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        // Called only once every card and label has been restyled; what CoolerAlias changes is
        // handled inside the activity.
        activity.CoolerAlias()
        // The message tells the user to reopen the app after picking a fake icon; the sibling icon
        // actions show the same text, and Toast.LENGTH_SHORT keeps it on screen only briefly.
        Toast.makeText(
            activity,
            "You need to open app again after click on any fake icon",
            Toast.LENGTH_SHORT
        ).show()
    }

}
