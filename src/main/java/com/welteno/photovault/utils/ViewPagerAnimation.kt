package com.welteno.photovault.utils

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Slide-show page change: a page fades and shrinks as it slides out, and grows back as it comes in.
 */
class ViewPagerAnimation : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val shown = 1 - abs(position).coerceAtMost(1f)
        page.alpha = shown
        page.scaleX = 0.8f + 0.2f * shown
        page.scaleY = page.scaleX
    }
}
