/*
 * Supplies the pages of a tabbed document pager. Position 0 gives AllDocumentFragment, 1 gives
 * DocDocumentFragment and 2 gives PdfDocumentFragment. The caller's tabcount sets the page count,
 * and any position above 2 reaches fragment!! as null and throws.
 */
package com.welteno.photovault.adapter

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.welteno.photovault.fragment.AllDocumentFragment
import com.welteno.photovault.fragment.DocDocumentFragment
import com.welteno.photovault.fragment.PdfDocumentFragment

/**
 * A null fragment manager throws NullPointerException here through !!.
 */
class DocumentFilePagerAdapter(supportFragmentManager: FragmentManager?, private var tabcount: Int) : FragmentStatePagerAdapter(supportFragmentManager!!) {
    override fun getCount(): Int {
        return tabcount
    }

    override fun getItem(position: Int): Fragment {
        Log.e(TAG, "getItem:position "+position )

        // Each call makes a new fragment instance.
        var fragment: Fragment?=null
        when (position) {
            0 -> {
                fragment = AllDocumentFragment()
            }
            1 -> {
                fragment = DocDocumentFragment()
            }
            2 -> {
                fragment = PdfDocumentFragment()
            }

        }
        return fragment!!
    }

    companion object {
        private const val TAG = "Viewpageradapter"
    }
}
