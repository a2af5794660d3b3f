/*
 * Checks single screens one at a time. These are the spy camera's back button, deleting a spy-cam
 * photo (including one the viewer cannot delete) and the URL the invoice viewer loads. They also
 * cover the document demo's tabs and pager kept in step, the consent form's two buttons with the
 * stored acceptance, and the rate prompt, which is asked once and has a web fallback. Each test
 * launches its screen through Flow and drives it with clicks and dialog answers. It then reads the
 * outcome from views, Robolectric shadows, the session store and the intents the app started.
 */
package com.welteno.photovault.disguise

import android.content.DialogInterface
import android.graphics.Bitmap
import com.welteno.photovault.Flow
import com.welteno.photovault.activity.ConsentFormActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.DocumentDemo
import com.welteno.photovault.activity.SplashActivity
import com.welteno.photovault.activity.SpyCamActivity
import com.welteno.photovault.activity.SpyCamPhotoViewActivity
import com.welteno.photovault.activity.ViewInvoiceActivity
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.Sessionmanager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import androidx.appcompat.app.AlertDialog as RateDialog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Test
    fun spyCamBackCloses() {
        val screen = Flow.launch(SpyCamActivity::class.java)
        Flow.click(screen.binding.ivBack)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun spyCamPhotoShowsAndDeletesItsImage() {
        // An 8x8 PNG in the app's private SpyCam directory gives the viewer a real image to decode
        // and a real file to delete.
        val file = File(Flow.app.getFileStreamPath("SpyCam").apply { mkdirs() }, "shot.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = Flow.launch(SpyCamPhotoViewActivity::class.java) { putExtra("Image_uri", file.path) }
        // waitFor keeps the main looper running until the drawable is set, and fails after 20
        // seconds.
        Flow.waitFor { screen.binding.img.drawable != null }
        Flow.click(screen.binding.ivDelete)
        // answer taps the positive button of the confirmation, which is the latest alert dialog.
        Flow.answer()
        assertFalse(file.exists())
        assertTrue(screen.isFinishing)
        // One that can't be deleted (a remote address) stays on screen, and the user is told.
        val remote = Flow.launch(SpyCamPhotoViewActivity::class.java) { putExtra("Image_uri", "https://example.com/shot.png") }
        Flow.click(remote.binding.ivDelete)
        Flow.answer()
        assertFalse(remote.isFinishing)
        assertEquals("Photo couldn't be deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun invoiceOpensItsUriInTheViewer() {
        val screen = Flow.launch(ViewInvoiceActivity::class.java) { putExtra("uri", "https://example.com/bill 1.pdf?a=1") }
        // The uri is form-encoded into the url parameter of the Drive viewer: "bill 1.pdf?a=1"
        // becomes "bill+1.pdf%3Fa%3D1", and ':' and '/' become %3A and %2F.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https%3A%2F%2Fexample.com%2Fbill+1.pdf%3Fa%3D1",
            shadowOf(screen.binding.webView).lastLoadedUrl)
    }

    @Test
    fun documentDemoTabsFollowThePager() {
        val b = Flow.launch(DocumentDemo::class.java).binding
        // The sync runs both ways: selecting tab 2 moves the pager to page 2, and setting page 1
        // selects tab 1.
        b.tabLayout.getTabAt(2)!!.select()
        Flow.idle()
        assertEquals(2, b.viewpager.currentItem)
        b.viewpager.currentItem = 1
        Flow.idle()
        assertEquals(1, b.tabLayout.selectedTabPosition)
    }

    @Test
    fun consentButtons() {
        val first = Flow.launch(ConsentFormActivity::class.java)
        Flow.click(first.binding.btnQuite)
        assertTrue(first.isFinishing)
        // Quit closes the form without starting any screen.
        assertNull(Flow.started())
        Flow.click(Flow.launch(ConsentFormActivity::class.java).binding.btnAcceptContinue)
        // Accept stores the consent flag and goes on to the splash, and a later launch finds the
        // flag and forwards at once.
        assertTrue(Sessionmanager(Flow.app).getBoolean(Constants.isConstenScreenDisplayed))
        assertEquals(SplashActivity::class.java.name, Flow.started()!!.component!!.className)
        Flow.launch(ConsentFormActivity::class.java) // accepted: straight on
        assertEquals(SplashActivity::class.java.name, Flow.started()!!.component!!.className)
    }

    @Test
    fun ratePromptFallsBackWithoutThePlayStore() {
        Flow.launch(DashboardActivity::class.java)
        // Only AppCompat dialogs are counted, through the RateDialog alias, and single() fails
        // unless exactly one prompt showed.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<RateDialog>().single()
        // Clears the dashboard's own starts, so started() returns the intent sent by the rating
        // button.
        shadowOf(Flow.app).clearNextStartedActivities()
        Flow.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // With no Play Store app to take the intent, the button opens the store's web page
        // instead.
        assertEquals("play.google.com", Flow.started()!!.data!!.host)
        Flow.launch(DashboardActivity::class.java) // asked once only
        // A second dashboard shows no new prompt, so there is one prompt in total.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<RateDialog>().size)
    }
}
