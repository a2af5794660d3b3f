/*
 * Holds the helpers the lock tests share and checks the first run and the start after it. enter
 * taps digits on the PIN keypad and then confirms, and firstRunDone writes the session keys a
 * finished first run leaves, so tests can start past setup. The first test walks the intro, the
 * PIN, its confirmation and the security question to the dashboard. The second seeds the session
 * and unlocks from the PIN screen.
 */
package com.welteno.photovault.lock

import com.welteno.photovault.Flow
import com.welteno.photovault.activity.CreatePinActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.SecurityQuestionActivity
import com.welteno.photovault.activity.WlcomeIntroScreenActivity
import com.welteno.photovault.utils.Sessionmanager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Types [pin] on the PIN keypad and taps OK. */
fun CreatePinActivity.enter(pin: String) = with(activityPinBinding) {
    // Keypad views indexed by digit; the pin may hold only the characters 0 to 9.
    val keys = listOf(tvZero, tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven, tvEight, tvNine)
    pin.forEach { Flow.click(keys[it - '0']) }
    // imgVerified acts as OK, so each call submits one whole entry.
    Flow.click(imgVerified)
}

/** A user who went through the first run with PIN 135790. */
fun Sessionmanager.firstRunDone(locktype: String = "pin") = apply {
    saveString("password", "135790")
    saveString("SecurityAnswer", "Rex")
    // Index 2 matches the third radio button that the first-run test picks with getChildAt(2).
    saveInteger("SecurityQuestion", 2)
    saveString("locktype", locktype)
}

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val session = Sessionmanager(Flow.app)

    @Test
    fun firstRunSetsPinAndQuestionThenShowsTheDashboard() {
        val intro = Flow.start() as WlcomeIntroScreenActivity
        // Three Next taps page through the intro, and the third leads to the PIN screen.
        repeat(3) { Flow.click(intro.binding.btnNext) }
        val pin = Flow.next() as CreatePinActivity
        pin.enter("135790")
        // The first entry only asks for confirmation; the PIN is stored after the second, matching
        // entry.
        assertEquals("Confirm your passcode", pin.activityPinBinding.txtPasscodeText.text.toString())
        pin.enter("135790")
        val question = Flow.next() as SecurityQuestionActivity
        Flow.click(question.binding.radioGroup.getChildAt(2))
        question.binding.txtbxSecurityQuestion.setText("Rex")
        Flow.click(question.binding.btnSecurityQuestion)
        val dashboard = Flow.next() as DashboardActivity
        assertTrue(Flow.texts(dashboard).containsAll(listOf("Photos & videos", "Documents", "Notes", "Settings")))
        assertEquals(listOf("135790", "pin", "Rex"), listOf("password", "locktype", "SecurityAnswer").map { session.getString(it) })
        assertEquals(2, session.getInteger("SecurityQuestion"))
    }

    @Test
    fun secondStartOpensThePinLock() {
        session.firstRunDone()
        val lock = Flow.start() as CreatePinActivity
        assertEquals("Enter your passcode", lock.activityPinBinding.txtPasscodeText.text.toString())
        // A PIN one digit off shows a toast and keeps the lock open.
        lock.enter("135791")
        assertTrue(ShadowToast.showedToast("Incorrect passcode"))
        assertFalse(lock.isFinishing)
        lock.enter("135790")
        assertTrue(Flow.next() is DashboardActivity)
        // The splash moves on once, whenever its ads fetch answers.
        Flow.launch(Flow.app.packageManager.getLaunchIntentForPackage(Flow.app.packageName)!!)
        // Runs 3000 ms of scheduled work so the splash can move on, then counts the started
        // activities in a row: the relaunch must start exactly one.
        Flow.idle(3000)
        assertEquals(1, generateSequence { Flow.started() }.count())
    }
}
