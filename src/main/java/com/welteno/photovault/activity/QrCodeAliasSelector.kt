/*
 * Marks the QR code choice as the only selected one on the fake-icon screen, then asks the
 * activity to apply it. Calling the selector sets all twelve card backgrounds and all twelve
 * labels on the activity's binding, calls the activity's QrCodeAlias, and shows a toast telling
 * the user to reopen the app. It shares no state except the activity. Because it writes views
 * directly, it must run on the main thread while those views exist.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getDrawable
import com.welteno.photovault.R
import org.jetbrains.anko.textColor

/**
 * As a () -> Unit, an instance can be handed to any no-argument callback slot. It keeps a strong
 * reference to the activity, so it should not be held beyond that activity's life.
 */
class QrCodeAliasSelector(private val activity: FackIconActivity) : () -> Unit {
    override fun invoke() {
        // Highlight the QR code card, reset the others
        activity.activityFackIconBinding.llKeepVault.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        // No record of the previous choice is kept, so every card is written on each call. This
        // guarantees that llQrCode is the only one left with selected_card.
        activity.activityFackIconBinding.llMessager.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMusic.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMap.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llRadio.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMicrophone.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llTubio.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llQrCode.background = getDrawable(activity, R.drawable.selected_card)
        activity.activityFackIconBinding.llStickerMaker.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llClockIcon.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCalculatoricon.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCpuIcon.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        // QR code label in black, the others in the default color
        activity.activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(activity,
            R.color.text_fack_color)
        activity.activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvStickerMaker.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // Label and card names do not match one to one (tvWallpaper, llCpuIcon), so this black
        // label and the selected card above are chosen independently and have to be edited
        // together.
        activity.activityFackIconBinding.tvQrCode.textColor = ContextCompat.getColor(activity, R.color.black)
        activity.activityFackIconBinding.tvTubio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMicrophone.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvRadio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMaps.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMusic.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvWallpaper.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvKeepVault.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // Called only after both loops of repainting have finished, so the selection is visible
        // first. An exception here would also skip the toast.
        activity.QrCodeAlias()
        Toast.makeText(activity,
            "You need to open app again after click on any fake icon", Toast.LENGTH_SHORT).show()
    }
}
