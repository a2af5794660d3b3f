/*
 * Restyles the fake-icon screen by highlighting the llMessager card and turning the tvWallpaper
 * label black, then calls the activity's MassagerAlias and shows a short toast. The class holds
 * one FackIconActivity and is run as a no-argument function, reaching all views through
 * activityFackIconBinding. Each call proceeds in a fixed order: twelve card backgrounds, twelve
 * label colors, MassagerAlias, then the toast. Because every card and label is rewritten each
 * time, the outcome is the same regardless of which action ran before.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R

/**
 * Being a () -> Unit, an instance can be handed to anything that expects a no-argument callback;
 * the activity reference it stores is the only state it keeps.
 */
class MassagerIconAction(private val activity: FackIconActivity) : () -> Unit {
    override fun invoke() {
//-------------------------------All Grid View Zero-----------------------------------------------------------
        activity.activityFackIconBinding.llKeepVault.background = activity.let {
            // let only supplies the activity as the Context for ContextCompat.getDrawable;
            // llKeepVault is cleared to dashboard_card_bg so a highlight from EnableOldIconAction
            // does not remain.
            ContextCompat.getDrawable(
                it,
                R.drawable.dashboard_card_bg
            )
        }
        // llMessager is the single card given selected_card in this action; all eleven other cards
        // get dashboard_card_bg.
        activity.activityFackIconBinding.llMessager.background = activity.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.selected_card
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
        // Like tvCooler above, the labels here are reset to text_fack_color, clearing a black
        // label such as tvCooler or tvKeepVault that a sibling action set.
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
        // tvWallpaper is the only label set to black here; it is the label this action pairs with
        // the llMessager highlight.
        activity.activityFackIconBinding.tvWallpaper.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.black
            )
        )
        // tvKeepVault returns to text_fack_color, undoing the black that EnableOldIconAction gives
        // it.
        activity.activityFackIconBinding.tvKeepVault.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_fack_color
            )
        )
        // MassagerAlias is called only after all twenty-four views are restyled; what it does is
        // handled inside the activity.
        activity.MassagerAlias()
        // Shows the reopen-the-app message shared with the sibling actions for Toast.LENGTH_SHORT;
        // it is skipped if MassagerAlias throws, since nothing here catches the exception.
        Toast.makeText(
            activity,
            "You need to open app again after click on any fake icon",
            Toast.LENGTH_SHORT
        ).show()
    }

}
