// A small working replacement of UwMediaPicker's media model: a picked file's path.
package com.anilokcun.uwmediapicker.model

class UwMediaPickerMediaModel(val mediaPath: String)
