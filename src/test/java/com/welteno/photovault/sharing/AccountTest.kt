/*
 * Covers registering and logging in against Firestore's users collection, from the dashboard's
 * sharing tile through to the shared-with-me screen. The users helper queries that collection by
 * name and reads the task result without waiting, so the query must already be complete when it is
 * called. The first test chains login, register and login again in one flow. The second checks
 * each refusal, and that a wrong password leaves no USER_ID in the session.
 */
package com.welteno.photovault.sharing

import com.welteno.photovault.Flow
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.LogIn
import com.welteno.photovault.activity.Register
import com.welteno.photovault.activity.ShareWithMe
import com.welteno.photovault.utils.Sessionmanager
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Register and log in: from the dashboard's sharing tile to the screen shared with the user. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private fun users(name: String) = Firebase.firestore.collection("users").whereEqualTo("name", name).get().result.documents

    /**
     * An extension on Register so that the same screen can be filled repeatedly; the click on
     * btnSignup submits whatever was typed.
     */
    private fun Register.fill(name: String, email: String, password: String, again: String) = with(binding) {
        editUserName.setText(name); editEmail.setText(email); editPassword.setText(password); editRePassword.setText(again)
        Flow.click(btnSignup)
    }

    @Test
    fun registerThenLogInOpensSharedWithMe() {
        val dashboard = Flow.launch(DashboardActivity::class.java)
        Flow.click(dashboard.activityDashboardBinding.llShareWithMe)
        // While nobody is logged in, the sharing tile opens LogIn rather than the shared screen.
        val login = Flow.next() as LogIn
        Flow.click(login.binding.tvSignup)
        val register = Flow.next() as Register
        register.fill("ann", "ann@example.org", "pw1", "pw1")
        // A successful sign-up closes the form.
        assertTrue(register.isFinishing)
        val user = users("ann").single()
        // The stored document repeats its own document id in its _id field.
        assertEquals(user.id, user["_id"])
        assertEquals("ann@example.org", user["email"])

        login.binding.editUserName.setText("ann")
        login.binding.editPassword.setText("pw1")
        Flow.click(login.binding.btnLogin)
        assertTrue(login.isFinishing)
        val session = Sessionmanager(Flow.app)
        // Login writes IsLogin, USER_ID and USER_NAME. USER_ID is the Firestore document id, not
        // the name.
        assertTrue(session.getBoolean("IsLogin"))
        assertEquals(user.id, session.getString("USER_ID"))
        assertEquals("ann", session.getString("USER_NAME"))
        // With the session now marked as logged in, the same tile leads to ShareWithMe.
        Flow.click(dashboard.activityDashboardBinding.llShareWithMe)
        assertTrue(Flow.next() is ShareWithMe)
    }

    @Test
    fun refusesEmptyFieldsMismatchedAndWrongPasswords() {
        val register = Flow.launch(Register::class.java)
        // The empty email is refused with the fill-in toast before the passwords are compared.
        register.fill("bob", "", "pw", "pw")
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast())
        register.fill("bob", "bob@example.org", "pw", "pw2")
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast())
        // Neither refused attempt wrote a user.
        assertTrue(users("bob").isEmpty())
        assertFalse(register.isFinishing)
        // This third attempt succeeds, so bob exists for the wrong-password login below.
        register.fill("bob", "bob@example.org", "pw", "pw")

        val login = Flow.launch(LogIn::class.java)
        login.binding.editUserName.setText("bob")
        login.binding.editPassword.setText("pw2")
        Flow.click(login.binding.btnLogin)
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // A failed login writes nothing to the session.
        assertNull(Sessionmanager(Flow.app).getString("USER_ID"))
    }
}
