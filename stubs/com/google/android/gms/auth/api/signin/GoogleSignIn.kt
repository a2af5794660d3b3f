// A stand-in for Google sign-in (not rebuilt): the account is the e-mail that the user types on
// AccountPickerActivity; it is kept in the app's SharedPreferences, so it stays signed in across restarts
// until signOut.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

internal const val PREFS = "google_sign_in"
internal const val EMAIL = "email"

class GoogleSignInAccount internal constructor(val email: String) {
    /**
     * Unlike Google sign-in, which gives the account's name, this stub gives the e-mail as display
     * name.
     */
    val displayName: String get() = email
    val account: Account get() = Account(email, "com.google")
    val idToken: String? get() = null
}

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestEmail() = this
        /**
         * Scopes are ignored here; Google sign-in asks the user to grant them.
         */
        fun requestScopes(scope: Scope, vararg scopes: Scope) = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor(private val activity: Activity) {
    val signInIntent: Intent get() = Intent(activity, AccountPickerActivity::class.java)

    fun signOut(): Task<Void> {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(EMAIL).apply()
        return Tasks.forResult(null)
    }
}

object GoogleSignIn {
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity)

    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(EMAIL, null)?.let(::GoogleSignInAccount)

    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EMAIL)
        return if (email != null) Tasks.forResult(GoogleSignInAccount(email)) else Tasks.forException(Exception("Sign-in was cancelled"))
    }
}
