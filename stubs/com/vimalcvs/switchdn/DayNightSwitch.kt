// A small working replacement of DayNightSwitch: a switch view that is either day or night. A tap flips it,
// tells the listener the new state and slides the knob across, reporting the slide to the anim listener.
package com.vimalcvs.switchdn

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

interface DayNightSwitchAnimListener {
    fun onAnimStart()

    fun onAnimEnd()

    fun onAnimValueChanged(value: Float)
}

class DayNightSwitch(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var isNight = false
    private var position = 0f // 0 is day, 1 is night
    private var listener: ((Boolean) -> Unit)? = null
    private var animListener: DayNightSwitchAnimListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colors = ArgbEvaluator()

    init {
        isClickable = true
    }

    fun setIsNight(isNight: Boolean) {
        this.isNight = isNight
        position = if (isNight) 1f else 0f
        invalidate()
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun setAnimListener(listener: DayNightSwitchAnimListener) {
        animListener = listener
    }

    override fun performClick(): Boolean {
        isNight = !isNight
        listener?.invoke(isNight)
        ValueAnimator.ofFloat(position, if (isNight) 1f else 0f).apply {
            duration = 300
            addUpdateListener {
                position = it.animatedValue as Float
                animListener?.onAnimValueChanged(position)
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animListener?.onAnimStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    animListener?.onAnimEnd()
                }
            })
            start()
        }
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dp = resources.displayMetrics.density
        setMeasuredDimension(resolveSize((56 * dp).toInt(), widthMeasureSpec), resolveSize((28 * dp).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        // A sky-blue track with a sun by day, a navy one with a moon by night.
        paint.color = colors.evaluate(position, 0xFF87CEEB.toInt(), 0xFF1A237E.toInt()) as Int
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, paint)
        paint.color = colors.evaluate(position, 0xFFFFD54F.toInt(), 0xFFECEFF1.toInt()) as Int
        canvas.drawCircle(h / 2 + (width - h) * position, h / 2, h * 0.4f, paint)
    }
}
