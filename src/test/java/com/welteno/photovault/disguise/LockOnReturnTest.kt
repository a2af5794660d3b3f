/*
 * Checks the lock that opens when the app comes back from the background. The test drives the
 * process lifecycle by hand, in the order the framework uses for home and then back. For a saved
 * lock type it checks which lock screen the return starts and with which extras. It also checks
 * that only a real switch of the launcher icon lets one return pass without a lock.
 */
package com.welteno.photovault.disguise

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.welteno.photovault.Flow
import com.welteno.photovault.activity.CreatePinActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.FackIconActivity
import com.welteno.photovault.activity.JokeOfTheDayActivity
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.Sessionmanager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LockOnReturnTest {
    private val session = Sessionmanager(Flow.app)

    /** Home, then back to [screen]: the process goes to the background and returns. The screen it starts, if any. */
    private fun leaveAndReturn(screen: ActivityController<*>): Intent? {
        // Clears the starts made while the screen was set up, so started() can only return one
        // made by the return.
        shadowOf(Flow.app).clearNextStartedActivities()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // For home, the screen stops before the process does, and the one-second idle runs any
        // work posted in that gap.
        screen.pause().stop()
        Flow.idle(1000)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        screen.start()
        // For back, the process starts between the screen's onStart and its onResume.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        screen.resume()
        Flow.idle()
        return Flow.started()
    }

    @Test
    fun returningOpensTheLockOfTheSavedType() {
        session.saveString("locktype", "joke_of_the_day")
        val lock = leaveAndReturn(Robolectric.buildActivity(DashboardActivity::class.java).setup())!!
        assertEquals(JokeOfTheDayActivity::class.java.name, lock.component!!.className)
        // The lock intent carries ComeFrom true and allowBack false, and the last line checks that
        // it resolves to a screen that starts.
        assertTrue(lock.getBooleanExtra("ComeFrom", false))
        assertFalse(lock.getBooleanExtra("allowBack", true))
        assertTrue(Flow.launch(lock) is JokeOfTheDayActivity)
    }

    @Test
    fun onlyARealIconChangeSkipsTheLockOnce() {
        session.saveBoolean(Constants.isDefault, true)
        session.saveString("locktype", "pin")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // The dashboard pauses before the icon screen is built and stops after it, the same order
        // as a real switch between activities.
        Flow.click(dashboard.get().activityDashboardBinding.llFackIcon)
        dashboard.pause()
        val icons = Robolectric.buildActivity(FackIconActivity::class.java, Flow.started()).setup()
        dashboard.stop()
        // Choosing the entry that is already in place changes nothing, so the return below still
        // opens CreatePinActivity for the saved type "pin".
        Flow.click(icons.get().activityFackIconBinding.llKeepVault) // the icon that is live already
        val lock = leaveAndReturn(icons)!!
        assertEquals(CreatePinActivity::class.java.name, lock.component!!.className)
        assertFalse(lock.getBooleanExtra("allowBack", true))

        Flow.click(icons.get().activityFackIconBinding.llMusic)
        // A real switch to music lets the next return through with no lock at all.
        assertNull(leaveAndReturn(icons))
        icons.pause().stop().destroy()
        dashboard.start().resume()
        // The skip happens only once: back on the dashboard, the following return opens the pin
        // lock again.
        assertEquals(CreatePinActivity::class.java.name, leaveAndReturn(dashboard)?.component?.className)
    }
}
