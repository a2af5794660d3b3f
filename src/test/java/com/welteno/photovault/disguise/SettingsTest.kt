/*
 * Robolectric tests of the Settings screen. The first test opens Settings from the dashboard's
 * settings button and checks that the version label matches the installed package's versionName.
 * It then clicks each row in turn and checks the screen class, URI scheme or host, or intent
 * action that the row starts. The second test builds Settings, Themes and the icon-disguise screen
 * directly and checks that each keeps exactly one view in its ad container after being paused and
 * resumed twice.
 */
package com.welteno.photovault.disguise

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.ChangePinCodeActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.DisguiseScreenActivity
import com.welteno.photovault.activity.FackIconActivity
import com.welteno.photovault.activity.SettingActivity
import com.welteno.photovault.activity.ThemesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun eachRowOpensWhatItNames() {
        val dashboard = Flow.launch(DashboardActivity::class.java)
        Flow.click(dashboard.activityDashboardBinding.setting)
        val b = (Flow.next() as SettingActivity).activitySettingBinding
        assertEquals(Flow.app.packageManager.getPackageInfo(Flow.app.packageName, 0).versionName, b.txtVersionName.text.toString())
        // open clears Robolectric's queue of started activities before clicking, so Flow.started
        // reports the intent this row fired and not one left over from an earlier row.
        fun open(row: View): Intent {
            shadowOf(Flow.app).clearNextStartedActivities()
            Flow.click(row)
            return Flow.started()!!
        }
        assertEquals(DisguiseScreenActivity::class.java.name, open(b.disguise).component!!.className)
        assertEquals(ChangePinCodeActivity::class.java.name, open(b.pin).component!!.className)
        assertEquals(ThemesActivity::class.java.name, open(b.locktheme).component!!.className)
        // The contact row is checked only by its mailto scheme, and the share row by ACTION_SEND
        // with text ending in this package's id.
        assertEquals("mailto", open(b.contect).data!!.scheme)
        val share = open(b.shareapp)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + Flow.app.packageName))
        assertEquals("play.google.com", open(b.palystore).data!!.host)
        assertEquals(Intent.ACTION_VIEW, open(b.policy).action)
        assertEquals(Intent.ACTION_VIEW, open(b.terms).action)
    }

    @Test
    fun comingBackKeepsOneBanner() {
        for (screen in listOf(SettingActivity::class.java, ThemesActivity::class.java, FackIconActivity::class.java)) {
            // Two pause and resume cycles: a screen that added a banner on every resume would end
            // with three children, so a count of 1 catches it.
            val shown = Robolectric.buildActivity(screen).setup().pause().resume().pause().resume().get()
            // screen.name is the assertion message, so a failure names the screen that broke.
            assertEquals(screen.name, 1, shown.findViewById<ViewGroup>(R.id.llAdView).childCount)
        }
    }
}
