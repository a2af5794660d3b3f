/*
 * Repaints the fake-icon screen so the microphone choice is the only one marked, then asks the
 * activity to apply that choice. Calling the selector sets all twelve card backgrounds and all
 * twelve labels on the activity's binding, calls the activity's MicrophoneAlias, and shows a toast
 * telling the user to reopen the app. The activity is the only state it shares, and it writes
 * views directly, so it must run on the main thread while those views exist.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getDrawable
import com.welteno.photovault.R
import org.jetbrains.anko.textColor

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is expected.
 * It holds a strong reference to the activity, so it should not outlive it.
 */
class MicrophoneAliasSelector(private val activity: FackIconActivity) : () -> Unit {
    override fun invoke() {
        // Highlight the microphone card, reset the others
        activity.activityFackIconBinding.llKeepVault.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        // All cards are reset, not just the last selected one, because the selector keeps no
        // record of the previous choice. Writing all twelve leaves exactly one card with
        // selected_card.
        activity.activityFackIconBinding.llMessager.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMusic.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMap.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llRadio.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMicrophone.background = getDrawable(activity, R.drawable.selected_card)
        activity.activityFackIconBinding.llTubio.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llQrCode.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llStickerMaker.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llClockIcon.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCalculatoricon.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCpuIcon.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        // Microphone label in black, the others in the default color
        activity.activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(activity,
            R.color.text_fack_color)
        activity.activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvStickerMaker.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvQrCode.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvTubio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // Cards and labels are not paired by name (llMessager has no tvMessager), so the black
        // label here and the selected card above are set separately and must be kept in step when
        // either list changes.
        activity.activityFackIconBinding.tvMicrophone.textColor = ContextCompat.getColor(activity, R.color.black)
        activity.activityFackIconBinding.tvRadio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMaps.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMusic.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvWallpaper.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvKeepVault.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // This call comes only after all the repainting, so the highlight is already shown. If it
        // throws, the toast below is skipped.
        activity.MicrophoneAlias()
        Toast.makeText(activity,
            "You need to open app again after click on any fake icon", Toast.LENGTH_SHORT).show()
    }
}
