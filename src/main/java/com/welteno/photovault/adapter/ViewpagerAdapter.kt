/*
 * Supplies the fragments for a tabbed ViewPager, where tabcount sets the number of pages. getItem
 * maps positions 0, 1 and 2 to the photos and videos, document and notes fragments, and creates a
 * new instance on each call.
 */
package com.welteno.photovault.adapter

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.welteno.photovault.fragment.BaseFragment
import com.welteno.photovault.fragment.DocumentFragment
import com.welteno.photovault.fragment.NotesFragment
import com.welteno.photovault.fragment.PhotoesVideosFragment

/**
 * supportFragmentManager must not be null, because it is unwrapped with !! here.
 */
class ViewpagerAdapter(supportFragmentManager: FragmentManager?, private var tabcount : Int):
    FragmentStatePagerAdapter(supportFragmentManager!!) {

    override fun getCount(): Int {
        return tabcount
    }

    override fun getItem(position: Int): Fragment {

        val fragment: BaseFragment? = null
        Log.e(TAG, "getItem:position $position")
        when (position) {
            0 -> return PhotoesVideosFragment()
            1 -> return DocumentFragment()
            2 -> return NotesFragment()
            else -> return fragment!!
        }
    }

    companion object {
        private const val TAG = "Viewpageradapter"
    }
}
