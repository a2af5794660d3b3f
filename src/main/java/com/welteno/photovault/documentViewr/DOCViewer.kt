/*
 * Draws all pages of the PDF up front. Any failure while opening or drawing shows a toast and
 * closes the activity.
 */
package com.welteno.photovault.documentViewr

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import com.welteno.photovault.R
import com.welteno.photovault.utils.BaseActivity
import java.io.File

/**
 * Shows the PDF at the extra "file" (a path), each page drawn by PdfRenderer at the screen's width,
 * one under the other in a scrolling list.
 */
class DOCViewer : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pages = LinearLayout(this)
        pages.orientation = LinearLayout.VERTICAL
        setContentView(ScrollView(this).apply { addView(pages) })
        try {
            val file = ParcelFileDescriptor.open(File(intent.getStringExtra("file") ?: ""), ParcelFileDescriptor.MODE_READ_ONLY)
            PdfRenderer(file).use { pdf ->
                val width = resources.displayMetrics.widthPixels
                for (i in 0 until pdf.pageCount) {
                    // Each page is closed by use before the next is opened, since the renderer
                    // allows one open page at a time.
                    pdf.openPage(i).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // A new bitmap is transparent, so it is filled white before the page is
                        // drawn on it.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pages.addView(ImageView(this).apply { setImageBitmap(bitmap) })
                    }
                }
            }
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.exception) + e, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        mMyApp?.setCurrentActivity(this)
    }
}
