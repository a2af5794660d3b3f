/*
 * Loads the whole file into a padded, scrolling TextView when the activity is created.
 */
package com.welteno.photovault.documentViewr

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.welteno.photovault.R
import com.welteno.photovault.utils.BaseActivity
import java.io.File

/**
 * Shows the text file at the extra "file" (a path).
 */
class TextViewer : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textView = TextView(this)
        // The padding is in raw pixels, not dp.
        textView.setPadding(32, 32, 32, 32)
        // readText decodes as UTF-8. On any failure, the view shows the exception text instead and
        // the activity stays open.
        textView.text = try {
            File(intent.getStringExtra("file") ?: "").readText()
        } catch (e: Exception) {
            getString(R.string.exception) + e
        }
        setContentView(ScrollView(this).apply { addView(textView) })
    }

    override fun onPause() {
        super.onPause()
        mMyApp?.setCurrentActivity(this)
    }
}
