/*
 * Holds the app's night-mode choice in one shared object, read once from the "settings"
 * preferences when the object is first built. Changing nightMode only alters memory: save writes
 * it back, and refreshTheme applies it through AppCompatDelegate. resetTheme wipes the stored
 * settings and the in-memory flag.
 */
package com.welteno.photovault.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate

class ThemeSettings private constructor(context: Context) {

    var nightMode: Boolean = false

    init {
        val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        nightMode = prefs.getBoolean("nightMode", false)
    }

    fun save(context: Context) {
        val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val editor = prefs.edit()

        editor.putBoolean("nightMode", nightMode)
        // apply() writes the change in the background, so a read right afterwards may still find
        // the old file contents on disk.
        editor.apply()
    }

    fun refreshTheme() {
        AppCompatDelegate.setDefaultNightMode(if (nightMode)
            AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun resetTheme(context: Context) {
        val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val editor = prefs.edit()

        // Clears every key in "settings" and puts nightMode back to its default.
        editor.clear()
        editor.apply()
        nightMode = false
    }

    companion object {
        private var instance: ThemeSettings? = null

        /**
         * Creates the instance on the first call, using that call's context; later calls return
         * the same object and ignore their context.
         */
        fun getInstance(context: Context): ThemeSettings? {
            if (instance == null) {
                instance = ThemeSettings(context)
            }

            return instance
        }
    }
}
