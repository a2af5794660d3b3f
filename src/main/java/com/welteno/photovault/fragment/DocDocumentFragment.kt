package com.welteno.photovault.fragment

/** The documents pager's Doc tab: the same page as AllDocumentFragment. */
class DocDocumentFragment : AllDocumentFragment()
