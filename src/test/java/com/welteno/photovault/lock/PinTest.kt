/*
 * Covers the ways a PIN is set or changed: on the keypad, through the security question when it is
 * forgotten, by switching the lock type to PIN code, and on the change-PIN form. Tests that need
 * an existing PIN seed 135790 with firstRunDone. Each test then checks the toast for every refused
 * input and, at the end, the stored password.
 */
package com.welteno.photovault.lock

import com.welteno.photovault.Flow
import com.welteno.photovault.activity.ChangePinCodeActivity
import com.welteno.photovault.activity.CreatePinActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.ForGotPasswordScreenActivity
import com.welteno.photovault.activity.PasswordTypeActivity
import com.welteno.photovault.activity.SecurityQuestionActivity
import com.welteno.photovault.activity.SettingActivity
import com.welteno.photovault.utils.Sessionmanager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PinTest {
    private val session = Sessionmanager(Flow.app)

    @Test
    fun newPinMustHaveSixDigitsAndBeConfirmed() {
        val pin = Flow.launch(CreatePinActivity::class.java)
        // Five digits are refused before any confirmation step; the first six-digit entry then
        // waits for its confirmation.
        pin.enter("12345")
        assertTrue(ShadowToast.showedToast("The PIN must have 6 digits"))
        pin.enter("123456")
        pin.enter("123457")
        assertTrue(ShadowToast.showedToast("The passcodes do not match"))
        // A differing confirmation stores nothing, yet the first entry is kept, so the next 123456
        // confirms it.
        assertNull(session.getString("password"))
        pin.enter("123456")
        assertEquals("123456", session.getString("password"))
    }

    @Test
    fun forgotPinIsResetThroughTheSecurityQuestion() {
        session.firstRunDone()
        // With allowBack false, back does nothing, so the lock cannot be left without the PIN.
        val lock = Flow.launch(CreatePinActivity::class.java) { putExtra("allowBack", false) }
        lock.onBackPressed()
        assertFalse(lock.isFinishing)
        Flow.click(lock.activityPinBinding.forgotpasscode)
        val question = Flow.next() as SecurityQuestionActivity
        // The answer check is case-sensitive: lowercase rex is refused where Rex was stored.
        question.binding.txtbxSecurityQuestion.setText("rex")
        Flow.click(question.binding.btnSecurityQuestion)
        assertTrue(ShadowToast.showedToast("Your security answer is wrong"))
        question.binding.txtbxSecurityQuestion.setText("Rex")
        Flow.click(question.binding.btnSecurityQuestion)
        val reset = Flow.next() as ForGotPasswordScreenActivity
        fun save(pin: String, confirm: String) = with(reset.binding) {
            editNewPin.setText(pin); editConfrimPin.setText(confirm); Flow.click(tvDone)
        }
        // Seven digits are refused with the same message the keypad gives for five.
        save("2468013", "2468013")
        assertTrue(ShadowToast.showedToast("The PIN must have 6 digits"))
        save("246801", "246802")
        assertTrue(ShadowToast.showedToast("The new PIN and its confirmation do not match"))
        save("246801", "246801")
        // A matching pair saves the new PIN and closes the reset screen, uncovering the lock
        // beneath it.
        assertTrue(reset.isFinishing)
        // The lock now refuses the old PIN and accepts only the new one.
        lock.enter("135790")
        assertTrue(ShadowToast.showedToast("Incorrect passcode"))
        lock.enter("246801")
        assertTrue(Flow.next() is DashboardActivity)
    }

    @Test
    fun pinCodeTypeSetsANewPinThatStays() {
        // Starts from the calculator lock so that choosing PIN code must also set locktype back to
        // pin.
        session.firstRunDone("calculator")
        val settings = Flow.launch(SettingActivity::class.java)
        Flow.click(settings.activitySettingBinding.escape)
        val types = Flow.next() as PasswordTypeActivity
        Flow.click(types.activityPasswordTypeBinding.llPinCode)
        val pin = Flow.next() as CreatePinActivity
        assertEquals("Create a passcode", pin.activityPinBinding.txtPasscodeText.text.toString())
        // The current PIN is refused as a new one before any confirmation is asked for.
        pin.enter("135790")
        assertTrue(ShadowToast.showedToast("This is your current passcode. Please choose a new one."))
        pin.enter("864200")
        pin.enter("864200")
        assertTrue(pin.isFinishing)
        assertEquals(listOf("864200", "pin"), listOf("password", "locktype").map { session.getString(it) })
    }

    @Test
    fun changePinFormChecksEachField() {
        session.firstRunDone()
        val settings = Flow.launch(SettingActivity::class.java)
        Flow.click(settings.activitySettingBinding.pin)
        val change = Flow.next() as ChangePinCodeActivity
        // Fills all three fields and taps Done, so each call is one whole submission.
        fun save(current: String, pin: String, confirm: String) = with(change.activityChangePinCodeBinding) {
            editCurrentPin.setText(current); editNewPin.setText(pin); editConfrimPin.setText(confirm); Flow.click(tvDone)
        }
        // Each case below breaks exactly one rule (current PIN, length, match, then difference
        // from the current one), so each case gets its own message.
        save("135791", "864200", "864200")
        assertTrue(ShadowToast.showedToast("The current PIN is incorrect"))
        save("135790", "8642001", "8642001")
        assertTrue(ShadowToast.showedToast("The PIN must have 6 digits"))
        save("135790", "864200", "864201")
        assertTrue(ShadowToast.showedToast("The new PIN and its confirmation do not match"))
        save("135790", "135790", "135790")
        assertTrue(ShadowToast.showedToast("The new PIN must differ from the current PIN"))
        // No refused submission closes the form.
        assertFalse(change.isFinishing)
        save("135790", "864200", "864200")
        // A valid change closes the form and replaces the stored password.
        assertTrue(change.isFinishing)
        assertEquals("864200", session.getString("password"))
    }
}
