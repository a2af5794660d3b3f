/*
 * Robolectric tests of theme choices. Picking the background at adapter position 3 in the Themes
 * list must show a confirmation toast and become the PIN screen's background drawable. The
 * night-mode switch must flip the "nightMode" flag in the "settings" preferences and AppCompat's
 * default night mode, and Settings must then look dark or light to match. The night test toggles
 * once from Settings and once back from Themes, so it ends with the stored value it started with,
 * whichever that was.
 */
package com.welteno.photovault.disguise

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDelegate
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.CreatePinActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.SettingActivity
import com.welteno.photovault.activity.ThemesActivity
import com.welteno.photovault.adapter.ThemeAdapter
import com.welteno.photovault.utils.ThemeSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    @Test
    fun chosenBackgroundShowsOnThePinScreen() {
        val dashboard = Flow.launch(DashboardActivity::class.java)
        Flow.click(dashboard.activityDashboardBinding.llThemes)
        val themes = Flow.next() as ThemesActivity
        // Gives the list time to lay out; findViewHolderForAdapterPosition returns null for a
        // position that has not been bound yet.
        Flow.idle(100)
        val row = themes.binding.rcTheme.findViewHolderForAdapterPosition(3) as ThemeAdapter.ViewHolder
        Flow.click(row.binding.ivImage)
        assertEquals("Theme selected successfully and it will show on lock screen", ShadowToast.getTextOfLatestToast())
        val pin = Flow.launch(CreatePinActivity::class.java)
        // The background is compared by the resource id that Robolectric records when it loads a
        // drawable.
        assertEquals(R.drawable.screen3, shadowOf(pin.activityPinBinding.mainlayout.background).createdFromResId)
    }

    /** Dark window and layout background, light text: what the Settings screen shows in night mode. */
    private fun looksNight(settings: SettingActivity): Boolean {
        val b = settings.activitySettingBinding
        // Both the window and root backgrounds must have luminance under 0.2, and the policy text
        // must be above 0.5; each cast throws if a background is not a plain ColorDrawable.
        return listOf(settings.window.decorView.background, b.root.background).all { Color.luminance((it as ColorDrawable).color) < 0.2f } &&
            Color.luminance(b.policy.currentTextColor) > 0.5f
    }

    @Test
    fun nightModePersistsAndDarkensTheScreens() {
        val stored = { Flow.app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("nightMode", false) }
        // The starting mode is read first, so the expectations below hold whether night mode
        // starts on or off.
        val before = ThemeSettings.getInstance(Flow.app)!!.nightMode
        // A night-mode change recreates every AppCompat activity still registered, those of earlier tests too.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        Flow.click(settings.get().activitySettingBinding.switchItem)
        // Waits for the switch's handling to settle; the stored flag is read only after the
        // activity is destroyed.
        Flow.idle(500)
        settings.pause().stop().destroy()
        assertEquals(!before, stored())
        // Starting with night mode off, the default must now be MODE_NIGHT_YES, and the reverse if
        // it started on.
        assertEquals(if (before) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // A freshly built Settings must look like night exactly when the flag is now on; it is
        // destroyed so it does not stay registered into the second half.
        Robolectric.buildActivity(SettingActivity::class.java).setup().apply { assertEquals(!before, looksNight(get())) }.destroy()

        val themes = Robolectric.buildActivity(ThemesActivity::class.java).setup() // and back
        Flow.click(themes.get().binding.switchItem)
        Flow.idle(500)
        themes.pause().stop().destroy()
        // Toggling from Themes restores the original stored value, which shows that both switches
        // write the same preference.
        assertEquals(before, stored())
        Robolectric.buildActivity(SettingActivity::class.java).setup().apply { assertEquals(before, looksNight(get())) }.destroy()
    }
}
