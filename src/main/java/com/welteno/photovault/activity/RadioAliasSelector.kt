/*
 * Marks the Radio card as the chosen disguise in FackIconActivity and then calls that activity's
 * RadioAlias(). Each call rewrites the backgrounds of all twelve cards and the colors of all
 * twelve labels, leaving only Radio highlighted, before calling the alias method and showing a
 * toast.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import org.jetbrains.anko.textColor

/**
 * Because it is a function object, the same instance can be run many times; each run repeats the
 * full reset and gives the same final screen state.
 */
class RadioAliasSelector(private val activity: FackIconActivity) : () -> Unit {
    override fun invoke() {

        // Every card is reset here, including ones never highlighted, so the outcome is the same
        // no matter which selector ran before, for example Music.
        activity.activityFackIconBinding.llKeepVault.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMessager.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMusic.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMap.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        // llRadio is the only card set to selected_card; the other eleven get dashboard_card_bg.
        activity.activityFackIconBinding.llRadio.background = ContextCompat.getDrawable(activity, R.drawable.selected_card)
        activity.activityFackIconBinding.llMicrophone.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llTubio.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llQrCode.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llStickerMaker.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llClockIcon.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCalculatoricon.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCpuIcon.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        // Twelve labels are recolored; eleven receive text_fack_color and one receives black.
        activity.activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvStickerMaker.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvQrCode.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvTubio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMicrophone.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // tvRadio is made black so the label matches the highlighted llRadio card.
        activity.activityFackIconBinding.tvRadio.textColor = ContextCompat.getColor(activity, R.color.black)
        activity.activityFackIconBinding.tvMaps.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMusic.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvWallpaper.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvKeepVault.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // Called after the highlight is applied.
        activity.RadioAlias()
        // Shown after RadioAlias() returns, with the same text used by the other selectors.
        Toast.makeText(activity, "You need to open app again after click on any fake icon", Toast.LENGTH_SHORT).show()
    }
}
