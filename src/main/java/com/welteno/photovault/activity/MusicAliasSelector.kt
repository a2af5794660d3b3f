/*
 * Marks the Music card as the chosen disguise on FackIconActivity's screen, then calls the
 * activity's MusicAlias(). It follows the same order as the other selectors: reset and highlight
 * twelve card backgrounds, recolor twelve labels, call the alias method, then show a fixed toast.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import org.jetbrains.anko.textColor

/**
 * As a () -> Unit, the selector runs its whole sequence through invoke() with no arguments; the
 * activity reference is its only state.
 */
class MusicAliasSelector(private val activity: FackIconActivity) : () -> Unit {
    override fun invoke() {
        // All twelve backgrounds are assigned on each call, so whatever card was highlighted
        // earlier, for example llMap after the Maps selector ran, is cleared without having to
        // track it.
        activity.activityFackIconBinding.llKeepVault.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMessager.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        // llMusic is the single card that gets selected_card in this selector.
        activity.activityFackIconBinding.llMusic.background = ContextCompat.getDrawable(activity, R.drawable.selected_card)
        activity.activityFackIconBinding.llMap.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llRadio.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMicrophone.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llTubio.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llQrCode.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llStickerMaker.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llClockIcon.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCalculatoricon.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCpuIcon.background = ContextCompat.getDrawable(activity, R.drawable.dashboard_card_bg)
        // The labels are reset together so only one of them ends up in the highlight color after
        // this pass.
        activity.activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvStickerMaker.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvQrCode.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvTubio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMicrophone.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvRadio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMaps.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // tvMusic is the one label set to black, matching the highlighted llMusic card.
        activity.activityFackIconBinding.tvMusic.textColor = ContextCompat.getColor(activity, R.color.black)
        activity.activityFackIconBinding.tvWallpaper.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvKeepVault.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // Called only after the UI changes, so the screen already shows Music as chosen when the
        // activity's alias method runs.
        activity.MusicAlias()
        // The same fixed message is shown whichever icon is picked and whether or not it was
        // already active.
        Toast.makeText(activity, "You need to open app again after click on any fake icon", Toast.LENGTH_SHORT).show()
    }
}
