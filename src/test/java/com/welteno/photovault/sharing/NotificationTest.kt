/*
 * Tests the dashboard's bell badge and the notification list built from Firestore invitations
 * seeded through Share. Of the four seeded invitations, three concern Me: two unanswered ones
 * addressed to Me, and one that Me sent whose receiver asked to delete an item. The invitation
 * between Sam and Rita does not count. The badge counts those three, and opening the screen marks
 * them open and hides the dot. The second test checks that a destroyed Notification screen stops
 * receiving updates.
 */
package com.welteno.photovault.sharing

import android.widget.TextView
import com.welteno.photovault.Flow
import com.welteno.photovault.Flow.row
import com.welteno.photovault.Flow.rows
import com.welteno.photovault.R
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.Notification
import com.welteno.photovault.activity.ShareWithMe
import com.welteno.photovault.sharing.Share.entry
import com.welteno.photovault.sharing.Share.field
import com.welteno.photovault.sharing.Share.invite
import com.welteno.photovault.sharing.Share.status
import com.welteno.photovault.sharing.Share.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The dashboard's bell and badge, and the notifications: invitations and delete requests. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @Test
    fun badgeCountsUnseenThenBellAcceptsAndRejects() {
        Share.logIn("nMe", "Me")
        Share.user("nSam", "Sam")
        Share.user("nRita", "Rita")
        // nA carries the read role, while nB and nD keep the default write role.
        invite("nA", "nSam", "nMe", "", entry("file:/a.png", "image", "a.png"), roal = "read")
        invite("nB", "nSam", "nMe", "", entry("file:/b.txt", "Document", "b.txt"), entry("file:/c.txt", "Notes", "c.txt"))
        // Status 1 on the video entry marks Rita's pending delete request; the image entry at
        // status 0 is left alone.
        invite("nC", "nMe", "nRita", "accept", entry("file:/v.mp4", "video", "v.mp4", 1), entry("file:/x.png", "image", "x.png"))
        invite("nD", "nSam", "nRita", "", entry("file:/d.png", "image", "d.png"))

        val dashboard = Flow.launch(DashboardActivity::class.java)
        val badge = dashboard.activityDashboardBinding
        // The three are nA, nB and nC; nD involves neither Me as sender nor Me as receiver.
        assertEquals("3", badge.count.text)
        assertTrue(badge.notyDot.isShown)
        Flow.click(badge.notifiction)
        val screen = Flow.next() as Notification
        // Opening the screen sets open on every counted invitation and on no other.
        assertEquals(listOf(true, true, true, false), listOf("nA", "nB", "nC", "nD").map { field(it, "open") })
        assertFalse(badge.notyDot.isShown)

        val list = screen.binding.rcvNotifications
        // There is one row per counted invitation, each named after one item: nB shows b.txt
        // rather than c.txt, and nC shows its pending video rather than x.png.
        assertEquals(listOf("v.mp4", "a.png", "b.txt"), rows(list).map { it.view<TextView>(R.id.tv_documentname).text })
        assertEquals("Rita sent request for delete video", rows(list)[0].view<TextView>(R.id.tv_sendername).text)
        assertEquals("Sam invite to watch image", rows(list)[1].view<TextView>(R.id.tv_sendername).text)

        // Accepting the delete request writes 2 into the requested item's delete_status and leaves
        // the other item at 0.
        Flow.click(row(list, R.id.tv_documentname, "v.mp4").view(R.id.switch_accept))
        assertEquals(2, status("nC", 0))
        assertEquals(0, status("nC", 1))
        assertEquals("Accept request successfully", ShadowToast.getTextOfLatestToast())

        // Rejecting sets request to reject and removes that row at once.
        Flow.click(row(list, R.id.tv_documentname, "b.txt").view(R.id.switch_reject))
        assertEquals("reject", field("nB", "request"))
        assertEquals(listOf("a.png"), rows(list).map { it.view<TextView>(R.id.tv_documentname).text.toString() })

        // Accepting the last invitation leaves the screen and opens ShareWithMe.
        Flow.click(row(list, R.id.tv_documentname, "a.png").view(R.id.switch_accept))
        assertEquals("accept", field("nA", "request"))
        assertTrue(screen.isFinishing)
        assertTrue(Flow.next() is ShareWithMe)
    }

    @Test
    fun closedScreenNoLongerListens() {
        Share.logIn("lMe", "Me")
        val screen = Robolectric.buildActivity(Notification::class.java).setup()
        // The screen is torn down before any data arrives, so a later update must not reach its
        // adapter.
        screen.pause().stop().destroy()
        invite("lA", "lMe", "lRita", "accept", entry("file:/v.mp4", "video", "v.mp4", 1))
        // Lets pending callbacks run; a listener still attached would add a row for lA.
        Flow.idle()
        assertEquals(0, screen.get().adapter.itemCount)
    }
}
