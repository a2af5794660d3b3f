package com.welteno.photovault.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welteno.photovault.databinding.FragmentAllDocumentBinding

class PdfDocumentFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same page as AllDocumentFragment.
        return FragmentAllDocumentBinding.inflate(inflater, container, false).root
    }
}
