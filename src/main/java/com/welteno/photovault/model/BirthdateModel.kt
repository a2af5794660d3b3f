/*
 * All fields are mutable; calenderEventID starts as an empty non-null list, and isAds starts
 * false.
 */
package com.welteno.photovault.model

import java.io.File
import java.util.ArrayList

data class BirthdateModel(
	var name:String?=null,
	var birthdate:String?=null,
	var reminder:String?=null,
	var file: File?=null,
	var filename: String?=null,
	var calenderEventID:ArrayList<Long> = arrayListOf(),
	var isAds:Boolean=false,
)
