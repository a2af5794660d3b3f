/*
 * Inflates the photo and video layout through view binding in onCreateView and returns its root as
 * the fragment's view.
 */
package com.welteno.photovault.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welteno.photovault.databinding.FragmentAllPhotoVideoBinding

class AllPhotoVideoFragment : BaseFragment() {
    /**
     * Set only in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentAllPhotoVideoBinding: FragmentAllPhotoVideoBinding

    private fun getAllListofFolder() {


    }

    private fun initView() {


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment manager attach the view to container.
        fragmentAllPhotoVideoBinding =
            FragmentAllPhotoVideoBinding.inflate(inflater, container, false)
        return fragmentAllPhotoVideoBinding.root
    }
}
