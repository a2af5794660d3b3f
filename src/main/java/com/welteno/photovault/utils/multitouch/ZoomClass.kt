package com.welteno.photovault.utils.multitouch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The photo viewers' image: two fingers zoom it (1x to 5x, about its centre) and, while it is
 * zoomed, one finger pans it, as far as its edges.
 */
class ZoomClass(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var lastX = 0f
    private var lastY = 0f
    private var lastPointers = 0

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleX = (scaleX * detector.scaleFactor).coerceIn(1f, 5f)
            scaleY = scaleX
            panBy(0f, 0f)
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Screen coordinates, as the view's own move with it; only a move of the same single
        // finger pans, so lifting one of two fingers makes no jump.
        if (event.actionMasked == MotionEvent.ACTION_MOVE && event.pointerCount == 1 && lastPointers == 1) {
            panBy(event.rawX - lastX, event.rawY - lastY)
        }
        lastX = event.rawX
        lastY = event.rawY
        lastPointers = event.pointerCount
        return true
    }

    private fun panBy(dx: Float, dy: Float) {
        val maxX = width * (scaleX - 1) / 2
        val maxY = height * (scaleY - 1) / 2
        translationX = (translationX + dx).coerceIn(-maxX, maxX)
        translationY = (translationY + dy).coerceIn(-maxY, maxY)
    }
}
