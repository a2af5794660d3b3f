package com.welteno.photovault.utils.videoplayer.captions

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The subtitle line of the video player (bvp_include_subtitle). No video here comes with captions. */
class CaptionsView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
