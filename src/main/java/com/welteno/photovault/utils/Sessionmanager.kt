package com.welteno.photovault.utils

import android.content.Context

/**
 * The app's stored settings and values, one SharedPreferences file.
 */
class Sessionmanager(context: Context) {

    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    /** null when nothing is stored under [key]. */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun saveString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String) = prefs.getBoolean(key, false)

    fun saveBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** null when nothing is stored under [key]. */
    fun getInteger(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    fun saveInteger(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    /** -1 when nothing is stored under [key]. */
    fun getIntegerCounterValue(key: String) = prefs.getInt(key, -1)

    /** The PIN or the calculator password, also read as getString("password"); "" when none is stored. */
    fun getPassword() = getString(PASSWORD) ?: ""

    fun setPassword(password: String) = saveString(PASSWORD, password)

    private companion object {
        const val PASSWORD = "password"
    }
}
