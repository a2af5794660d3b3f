// A small working replacement of BubbleShowCase: a tip that shows its title and description in a coloured
// bubble beside its target view, over a dimmed screen added to the activity's decor, and tells its listener
// which part was clicked: the target (click or long click), the close image (which also dismisses it), the
// bubble or the dimmed background. With showOnce it shows once per install. A sequence shows its bubbles one
// after another.
package com.elconfidencial.bubbleshowcase

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnLayout

interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleShowCase) {}

    fun onTargetLongClick(bubbleShowCase: BubbleShowCase) {}

    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {}

    fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {}

    fun onBubbleClick(bubbleShowCase: BubbleShowCase) {}
}

class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title = ""
    internal var description = ""
    internal var backgroundColor = Color.BLACK
    internal var textColor = Color.WHITE
    internal var closeActionImage: Drawable? = null
    internal var showOnceId: String? = null
    internal lateinit var targetView: View
    internal var listener: BubbleShowCaseListener? = null
    internal var onDismiss: () -> Unit = {}

    fun title(title: String) = apply { this.title = title }

    fun description(description: String) = apply { this.description = description }

    fun backgroundColor(color: Int) = apply { backgroundColor = color }

    fun textColor(color: Int) = apply { textColor = color }

    fun closeActionImage(image: Drawable?) = apply { closeActionImage = image }

    fun showOnce(id: String) = apply { showOnceId = id }

    fun targetView(view: View) = apply { targetView = view }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    fun show() = BubbleShowCase(this).also { it.show() }
}

class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {
    private var overlay: FrameLayout? = null

    internal fun show() {
        val activity = builder.activity
        val shown = activity.getSharedPreferences("bubble_show_case", Context.MODE_PRIVATE)
        val once = builder.showOnceId
        if (once != null && shown.getBoolean(once, false)) return builder.onDismiss()
        val target = builder.targetView
        target.doOnLayout {
            once?.let { shown.edit().putBoolean(it, true).apply() }
            val decor = activity.window.decorView as ViewGroup
            val dp = activity.resources.displayMetrics.density
            val at = IntArray(2).also(target::getLocationInWindow)
            val listener = builder.listener
            val overlay = FrameLayout(activity).apply {
                setBackgroundColor(0x99000000.toInt())
                setOnClickListener { listener?.onBackgroundDimClick(this@BubbleShowCase) }
            }
            overlay.addView(View(activity).apply {
                background = GradientDrawable().apply { setStroke((2 * dp).toInt(), Color.WHITE) }
                setOnClickListener { listener?.onTargetClick(this@BubbleShowCase) }
                setOnLongClickListener { listener?.onTargetLongClick(this@BubbleShowCase); true }
            }, FrameLayout.LayoutParams(target.width, target.height).apply { leftMargin = at[0]; topMargin = at[1] })
            // This bubble has no arrow and sits only above or below the target, unlike
            // BubbleShowCase, whose bubble points at the target with an arrow that can be placed
            // on any side.
            val bubble = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                val pad = (12 * dp).toInt()
                setPadding(pad, pad, pad, pad)
                background = GradientDrawable().apply { setColor(builder.backgroundColor); cornerRadius = 8 * dp }
                setOnClickListener { listener?.onBubbleClick(this@BubbleShowCase) }
                val header = LinearLayout(activity)
                header.addView(TextView(activity).apply {
                    text = builder.title
                    setTextColor(builder.textColor)
                    setTypeface(typeface, Typeface.BOLD)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                builder.closeActionImage?.let { image ->
                    header.addView(ImageView(activity).apply {
                        setImageDrawable(image)
                        setOnClickListener {
                            listener?.onCloseActionImageClick(this@BubbleShowCase)
                            dismiss()
                        }
                    }, LinearLayout.LayoutParams((24 * dp).toInt(), (24 * dp).toInt()))
                }
                addView(header)
                addView(TextView(activity).apply { text = builder.description; setTextColor(builder.textColor) })
            }
            // The bubble goes on the side of the target that has more room.
            val below = at[1] + target.height / 2 < decor.height / 2
            val margin = (16 * dp).toInt()
            overlay.addView(bubble, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = if (below) Gravity.TOP else Gravity.BOTTOM
                setMargins(margin, if (below) at[1] + target.height + margin else 0, margin, if (below) 0 else decor.height - at[1] + margin)
            })
            decor.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this.overlay = overlay
        }
    }

    fun dismiss() {
        val overlay = overlay ?: return
        this.overlay = null
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        builder.onDismiss()
    }
}

class BubbleShowCaseSequence {
    private val showCases = ArrayList<BubbleShowCaseBuilder>()

    fun addShowCases(builders: List<BubbleShowCaseBuilder>) = apply { showCases += builders }

    fun show() = show(0)

    private fun show(index: Int) {
        val next = showCases.getOrNull(index) ?: return
        next.onDismiss = { show(index + 1) }
        next.show()
    }
}
