/*
 * Runs a three-page swipeable intro before the PIN screen. The pager inflates each page layout as
 * it is needed, and the page listener redraws the dot row and the button label on each page
 * change. Skip, and Next on the last page, both start CreatePinActivity and finish this activity.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityWlcomeIntroScreenBinding
import com.welteno.photovault.utils.BaseActivity

/**
 * First-run intro: a few pages with dots, Skip and Next. Skip, or Next on the last page, goes on to
 * creating the PIN, which leads to the security question and then the dashboard.
 */
class WlcomeIntroScreenActivity : BaseActivity() {
    lateinit var binding: ActivityWlcomeIntroScreenBinding
    /**
     * Page order and page count both come from this array; the adapter, the dots and the Next
     * logic all read its size.
     */
    private val pages = intArrayOf(R.layout.intro_page_1, R.layout.intro_page_2, R.layout.intro_page_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWlcomeIntroScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.vpIntro.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view == obj
            // Inflates the page without attaching it, then adds the view itself and returns it as
            // the page key, which isViewFromObject and destroyItem rely on.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                layoutInflater.inflate(pages[position], container, false).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)
        }
        binding.vpIntro.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showDots(position)
        })
        binding.btnNext.setOnClickListener {
            // On pages 0 and 1, Next moves one page on; on page 2 it opens the PIN screen.
            if (binding.vpIntro.currentItem < pages.size - 1) binding.vpIntro.currentItem++ else createPin()
        }
        binding.txtSkip.setOnClickListener { createPin() }
        // The listener fires only when the page changes, so the first page's dots are drawn here.
        showDots(0)
    }

    private fun showDots(current: Int) {
        // The row is rebuilt from scratch on every call, with one dot per page.
        binding.layoutDots.removeAllViews()
        for (i in pages.indices) {
            binding.layoutDots.addView(TextView(this).apply {
                text = "\u25CF"
                // The padding is in raw pixels, not dp.
                setPadding(8, 0, 8, 0)
                setTextColor(if (i == current) ContextCompat.getColor(context, R.color.app_blue_color) else Color.LTGRAY)
            })
        }
        binding.btnNext.text = if (current == pages.size - 1) "Start" else "Next"
    }

    private fun createPin() {
        startActivity(Intent(this, CreatePinActivity::class.java))
        // Finishing takes the intro off the back stack, so Back from the PIN screen does not
        // return here.
        finish()
    }
}
