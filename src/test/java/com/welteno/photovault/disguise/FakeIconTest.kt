/*
 * Checks that each card on the fake icon screen switches which launcher entry the app has. The
 * test opens the screen from the dashboard, then taps music, maps and the vault card in that
 * order, so each step starts from the state the last one left. After each tap it reads the package
 * manager's component states and the launch intent. It also checks the card backgrounds, the text
 * colour and the toast. Finally, a fresh splash launch shows the logo of the live entry.
 */
package com.welteno.photovault.disguise

import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.FackIconActivity
import com.welteno.photovault.activity.SplashActivity
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.Sessionmanager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FakeIconTest {
    private val pm = Flow.app.packageManager
    private fun state(name: String) = pm.getComponentEnabledSetting(ComponentName(Flow.app, name))
    /**
     * Gives the resource a view's background was created from, as Robolectric records it, so the
     * chosen card is the one with selected_card.
     */
    private fun drawn(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun choosingACardSwitchesTheLauncherEntry() {
        Sessionmanager(Flow.app).saveBoolean(Constants.isDefault, true) // as the first start leaves it
        val dashboard = Flow.launch(DashboardActivity::class.java)
        Flow.click(dashboard.activityDashboardBinding.llFackIcon)
        // next() launches the intent that the dashboard click started, so the icon screen is
        // reached the way the framework would reach it.
        val screen = Flow.next() as FackIconActivity
        val b = screen.activityFackIconBinding
        assertEquals(R.drawable.selected_card, drawn(b.llKeepVault))

        Flow.click(b.llMusic)
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state("com.welteno.photovault.MusicAlias"))
        // Once SplashActivity is disabled, the launch intent below resolves to the alias.
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(SplashActivity::class.java.name))
        assertEquals("com.welteno.photovault.MusicAlias", pm.getLaunchIntentForPackage(Flow.app.packageName)!!.component!!.className)
        assertEquals(R.drawable.selected_card, drawn(b.llMusic))
        assertEquals(R.drawable.dashboard_card_bg, drawn(b.llKeepVault))
        assertEquals(ContextCompat.getColor(screen, R.color.black), b.tvMusic.currentTextColor)
        assertEquals("You need to open app again after click on any fake icon", ShadowToast.getTextOfLatestToast())
        val logo = Flow.launch(SplashActivity::class.java).findViewById<ImageView>(R.id.imgLogo) // the entry's screen
        assertEquals(R.mipmap.ic_launcher_music_round, shadowOf(logo.drawable).createdFromResId)

        // Maps replaces music here, and then the vault card undoes the disguise altogether.
        Flow.click(b.llMap)
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state("com.welteno.photovault.MusicAlias"))
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state("com.welteno.photovault.MapsAlias"))
        Flow.click(b.llKeepVault)
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state("com.welteno.photovault.MapsAlias"))
        // The vault card sets the splash back to DEFAULT rather than ENABLED, so its manifest
        // state holds again and it is once more the launch activity.
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, state(SplashActivity::class.java.name))
        assertEquals(SplashActivity::class.java.name, pm.getLaunchIntentForPackage(Flow.app.packageName)!!.component!!.className)
    }
}
