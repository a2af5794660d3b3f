package com.welteno.photovault.fragment

/** The documents pager's PDF tab: the same page as AllDocumentFragment. */
class PdfDocumentFragment : AllDocumentFragment()
