/*
 * Checks each disguise offered from settings. Picking a disguise stores its lock type in the
 * session. The next app start then opens that disguise, which reaches the dashboard only with the
 * stored PIN 135790. Flow launches screens, clicks views and returns the activity each step
 * started, so every step relies on the one before it. The session is seeded by firstRunDone when
 * the test instance is built, before any screen opens.
 */
package com.welteno.photovault.lock

import android.app.Activity
import android.view.View
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.CalculatorActivity
import com.welteno.photovault.activity.CalculatorPasswordActivity
import com.welteno.photovault.activity.CreatePinActivity
import com.welteno.photovault.activity.CurrencyConverterActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.DisguiseScreenActivity
import com.welteno.photovault.activity.JokeOfTheDayActivity
import com.welteno.photovault.activity.PasswordTypeActivity
import com.welteno.photovault.activity.SettingActivity
import com.welteno.photovault.calculator.AlertViewDialog
import com.welteno.photovault.utils.Sessionmanager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisguiseTest {
    private val session = Sessionmanager(Flow.app).firstRunDone()

    /**
     * Opens settings, taps the disguise entry and returns the chooser screen it starts.
     */
    private fun disguises(): DisguiseScreenActivity {
        Flow.click(Flow.launch(SettingActivity::class.java).activitySettingBinding.disguise)
        return Flow.next() as DisguiseScreenActivity
    }

    /** Taps the calculator keys for [keys]: digits, + and =. */
    private fun Activity.type(keys: String) {
        // Button ids indexed by digit, so digits['7' - '0'] is seven_button; only digits, + and =
        // can be typed.
        val digits = listOf(R.id.zero_button, R.id.one_button, R.id.two_button, R.id.three_button, R.id.four_button,
            R.id.five_button, R.id.six_button, R.id.seven_button, R.id.eight_button, R.id.nine_button)
        keys.forEach { Flow.click(findViewById(if (it == '+') R.id.plus_button else if (it == '=') R.id.equals_button else digits[it - '0'])) }
    }

    @Test
    fun calculatorDisguiseIsSetByItsPasswordAndUnlocks() {
        val disguise = disguises()
        Flow.click(disguise.binding.llCalculator)
        val setUp = Flow.next() as CalculatorActivity
        assertEquals(View.VISIBLE, setUp.binding.mainlayout.visibility)
        // On the set-up screen, typing the stored password alone completes the choice and finishes
        // the screen, with no = tap.
        setUp.type("135790")
        assertTrue(setUp.isFinishing)
        assertEquals("calculator", session.getString("locktype"))

        // Flow.start opens the app as a fresh launch; because locktype is calculator, the launch
        // lands on the calculator.
        val lock = Flow.start() as CalculatorActivity
        // Ordinary sums still work, and showing a result does not unlock.
        lock.type("12+3=")
        assertEquals("15", lock.binding.expressionResult.text.toString())
        assertFalse(lock.isFinishing)
        // AC clears 15 so that the password is typed into an empty expression.
        Flow.click(lock.binding.acButton)
        lock.type("135790")
        assertTrue(Flow.next() is DashboardActivity)

        disguise.checkActivated()
        // Once the chooser is refreshed, calculator1 is visible to mark the calculator as the
        // active disguise; tapping the calculator entry again sets locktype back to pin.
        assertEquals(View.VISIBLE, disguise.binding.calculator1.visibility)
        Flow.click(disguise.binding.calculator)
        assertEquals("pin", session.getString("locktype"))
    }

    @Test
    fun calculatorCodeIsChangedThroughTheOtpView() {
        // The calculator code is changed from settings' escape entry through the password type
        // list, not from the disguise chooser.
        Flow.click(Flow.launch(SettingActivity::class.java).activitySettingBinding.escape)
        Flow.click((Flow.next() as PasswordTypeActivity).activityPasswordTypeBinding.llCalculatorCode)
        val screen = Flow.next() as CalculatorPasswordActivity
        val b = screen.binding!!
        // Taps the OK button of one of the screen's dialogs; the !! makes the test fail if that
        // dialog was never created.
        fun ok(dialog: AlertViewDialog?) = Flow.click(dialog!!.findViewById(R.id.txt_ok))
        assertEquals("Enter current password", b.txtTitle.text.toString())
        // A wrong current code shows the error dialog and leaves the title at the current-password
        // step.
        screen.type("111111")
        assertTrue(screen.passwordErrorDialog!!.isShowing)
        ok(screen.passwordErrorDialog)
        screen.type("135790")
        assertEquals("Enter new password", b.txtTitle.text.toString())
        screen.type("246813")
        ok(screen.confirmPasswordDialog)
        assertEquals("Re-enter password", b.txtTitle.text.toString())
        // A mismatch on re-entry shows an error; AC clears those digits before the matching code
        // is typed.
        screen.type("246899")
        assertTrue(screen.setAppPasswordError!!.isShowing)
        ok(screen.setAppPasswordError)
        Flow.click(b.acButton)
        screen.type("246813")
        ok(screen.setPasswordSuccess)
        assertTrue(screen.isFinishing)
        assertEquals("246813", session.getString("password")) // what the calculator lock takes
    }

    @Test
    fun currencyConverterDisguiseUnlocksOnTheTypedPassword() {
        Flow.click(disguises().binding.llcurrency)
        val setUp = Flow.next() as CurrencyConverterActivity
        // setText alone is enough: the screen reacts to the text changing, and no button is
        // pressed.
        setUp.activityCurrencyConverterBinding.inputtype.setText("135790")
        assertTrue(setUp.isFinishing)
        assertEquals("currency_converter", session.getString("locktype"))

        val lock = Flow.start() as CurrencyConverterActivity
        // Five of the six digits leave the lock open.
        lock.activityCurrencyConverterBinding.inputtype.setText("13579")
        assertFalse(lock.isFinishing)
        lock.activityCurrencyConverterBinding.inputtype.setText("135790")
        assertTrue(Flow.next() is DashboardActivity)
    }

    @Test
    fun jokeOfTheDayIsTurnedOnAndUnlocksByLongPress() {
        // The shown joke must come from the app's jokList array, both at first and after a
        // refresh.
        val jokes = Flow.app.resources.getStringArray(R.array.jokList).toList()
        Flow.click(disguises().binding.lljoke)
        val setUp = Flow.next() as JokeOfTheDayActivity
        val b = setUp.activityJokeOfTheDaybinding
        assertTrue(b.tvJok.text.toString() in jokes)
        Flow.click(b.ivrefresh)
        assertTrue(b.tvJok.text.toString() in jokes)
        // A long press on the heading confirms this disguise.
        b.txtHeading.performLongClick()
        assertTrue(setUp.isFinishing)
        assertEquals("joke_of_the_day", session.getString("locktype"))

        val lock = Flow.start() as JokeOfTheDayActivity
        // On the lock, the same long press opens the PIN keypad rather than the dashboard.
        lock.activityJokeOfTheDaybinding.txtHeading.performLongClick()
        val pin = Flow.next() as CreatePinActivity
        pin.enter("135790")
        assertTrue(Flow.next() is DashboardActivity)
    }
}
