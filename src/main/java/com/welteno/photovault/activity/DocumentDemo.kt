/*
 * Shows document files in three tabs, All, Doc and PDF, by pairing a TabLayout with a ViewPager
 * filled by DocumentFilePagerAdapter. The two widgets are linked both ways: selecting a tab moves
 * the pager, and a page-change listener moves the tab selection when the pager is swiped. onPause
 * registers this activity as the current one on the app object.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.welteno.photovault.adapter.DocumentFilePagerAdapter
import com.welteno.photovault.databinding.ActivityDocumentDemoBinding
import com.welteno.photovault.utils.BaseActivity
import com.google.android.material.tabs.TabLayout

class DocumentDemo: BaseActivity() {
    lateinit var binding: ActivityDocumentDemoBinding
    var adapter: DocumentFilePagerAdapter? = null

    private fun initView(){
        binding.ivBack.setOnClickListener {
            onBackPressed()
            finish()
        }

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("All"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Doc"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("PDF"));
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count 3 must match the three tabs added above, because tab positions are used
        // directly as pager indices.
        adapter = DocumentFilePagerAdapter(this.supportFragmentManager, 3)
        binding.viewpager.setAdapter(adapter)
        binding.viewpager.setCurrentItem(binding.viewpager.currentItem)
        // Keeps one page on each side of the current one alive.
        binding.viewpager.setOffscreenPageLimit(1)
        binding.tabLayout.setOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            ))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentDemoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }

    override fun onPause() {
        super.onPause()
        mMyApp?.setCurrentActivity(this@DocumentDemo)
    }
}
