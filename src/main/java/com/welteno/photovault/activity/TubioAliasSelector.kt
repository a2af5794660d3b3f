/*
 * Makes the Tubio choice the only one marked on the fake-icon screen, then asks the activity to
 * apply it. Calling the selector writes all twelve card backgrounds and all twelve label colors on
 * the activity's binding, calls the activity's TubioAlias, and shows a toast asking the user to
 * reopen the app. The activity is its only shared state. Since it writes views directly, it must
 * run on the main thread while those views exist.
 */
package com.welteno.photovault.activity

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getDrawable
import com.welteno.photovault.R
import org.jetbrains.anko.textColor

/**
 * Being a () -> Unit, an instance fits any no-argument callback. It holds a strong reference to
 * the activity, so it should not be kept longer than that activity.
 */
class TubioAliasSelector(private val activity: FackIconActivity) : () -> Unit {
    override fun invoke() {
        // Highlight the Tubio card, reset the others
        activity.activityFackIconBinding.llKeepVault.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        // Every card is rewritten because the selector does not know which one was selected
        // before. Resetting all twelve leaves only llTubio with selected_card.
        activity.activityFackIconBinding.llMessager.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMusic.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMap.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llRadio.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llMicrophone.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llTubio.background = getDrawable(activity, R.drawable.selected_card)
        activity.activityFackIconBinding.llQrCode.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llStickerMaker.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llClockIcon.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCalculatoricon.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        activity.activityFackIconBinding.llCpuIcon.background = getDrawable(activity, R.drawable.dashboard_card_bg)
        // Tubio label in black, the others in the default color
        activity.activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(activity,
            R.color.text_fack_color)
        activity.activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvStickerMaker.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvQrCode.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // Labels and cards are not named in matching pairs (tvCooler, llMessager), so this black
        // label and the selected card above are separate settings that must change together.
        activity.activityFackIconBinding.tvTubio.textColor = ContextCompat.getColor(activity, R.color.black)
        activity.activityFackIconBinding.tvMicrophone.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvRadio.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMaps.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvMusic.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvWallpaper.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        activity.activityFackIconBinding.tvKeepVault.textColor = ContextCompat.getColor(activity, R.color.text_fack_color)
        // Runs after all the repainting, so the highlight appears first. If this throws, the toast
        // below does not show.
        activity.TubioAlias()
        Toast.makeText(activity,
            "You need to open app again after click on any fake icon", Toast.LENGTH_SHORT).show()
    }
}
