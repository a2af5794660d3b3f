/*
 * Shows a three-tab screen whose tabs drive a view pager backed by ViewpagerAdapter. onCreate
 * inflates the binding and then calls initView. initView adds the tabs, attaches the adapter with
 * a page count of 3, and links tab selection and page swipes so that each keeps the other in step.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.welteno.photovault.adapter.ViewpagerAdapter
import com.welteno.photovault.databinding.ActivityShareWithMeBinding
import com.welteno.photovault.utils.BaseActivity
import com.google.android.material.tabs.TabLayout

class ShareWithMe : BaseActivity() {
    val TAG = ShareWithMe::class.simpleName
    lateinit var binding: ActivityShareWithMeBinding
    var adapter: ViewpagerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareWithMeBinding.inflate(LayoutInflater.from(this@ShareWithMe))
        setContentView(binding.root)
        initView()
    }
    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
            finish()
        }
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Photos/Videos"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Documents"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Notes"))
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // The page count of 3 must match the three tabs added above, so tab positions 0 to 2 line
        // up with pager pages 0 to 2.
        adapter = ViewpagerAdapter(supportFragmentManager, 3)
        binding.viewpager.adapter = adapter
        binding.viewpager.currentItem = binding.viewpager.currentItem
        binding.viewpager.offscreenPageLimit = 1

        // Selecting a tab moves the pager to the page at the same index; the reverse link is added
        // at the end of initView.
        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Swiping the pager updates the selected tab, which completes the two-way link with the
        // tab listener above.
        binding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

    }

    override fun onPause() {
        super.onPause()
        // Passes this activity to setCurrentActivity on every pause; the safe call skips this when
        // mMyApp is null.
        mMyApp?.setCurrentActivity(this@ShareWithMe)
    }

}
