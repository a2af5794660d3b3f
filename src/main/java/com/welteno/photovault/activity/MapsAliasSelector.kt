/*
 * Marks the Maps card as the chosen disguise on the screen held by FackIconActivity, then asks
 * that activity to apply its Maps alias. Running it writes the background of twelve cards and the
 * text color of twelve labels, then calls MapsAlias() and then shows a toast.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import org.jetbrains.anko.textColor

/**
 * Implements the no-argument function type, so an instance can be stored or passed as a plain ()
 * -> Unit and run by calling it; it holds only the activity whose binding it edits.
 */
class MapsAliasSelector(private val activity: FackIconActivity) : () -> Unit {
    override fun invoke() {
        // Each card is written on every run rather than only the one that was chosen before, so
        // the result never depends on earlier state: if Music was highlighted, this pass resets
        // llMusic to dashboard_card_bg.
        activity.activityFackIconBinding.llKeepVault.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMessager.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMusic.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        // llMap is the only one of the twelve cards given selected_card; every other card gets
        // dashboard_card_bg.
        activity.activityFackIconBinding.llMap.background = ContextCompat.getDrawable(activity, R.drawable.selected_card)
        activity.activityFackIconBinding.llRadio.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMicrophone.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llTubio.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llQrCode.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llStickerMaker.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llClockIcon.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCalculatoricon.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCpuIcon.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        // Each of the twelve labels is recolored in the same way as the cards, so a label left
        // black by another selector returns to text_fack_color here.
        activity.activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvStickerMaker.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvQrCode.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvTubio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMicrophone.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvRadio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // tvMaps alone is set to black, which pairs it with the highlighted llMap card.
        activity.activityFackIconBinding.tvMaps.textColor = ContextCompat.getColor(activity, R.color.black)
        activity.activityFackIconBinding.tvMusic.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvWallpaper.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvKeepVault.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // Runs after the visual update, so the highlight is already applied when the activity's
        // own alias step starts.
        activity.MapsAlias()
        // The toast is shown on every run, even when Maps was already the selected card.
        Toast.makeText(activity, "You need to open app again after click on any fake icon", Toast.LENGTH_SHORT).show()
    }
}
