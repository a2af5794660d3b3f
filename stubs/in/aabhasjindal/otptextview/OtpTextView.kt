// A small working replacement of OtpTextView: a row of six boxes (the app's password is its 6-digit PIN) that
// shows an entry of up to six characters, set through setOTP. Its listener hears of every change and gets the entry once it is complete.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

interface OTPListener {
    fun onInteractionListener()

    fun onOTPComplete(otp: String)
}

class OtpTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val length = 6
    var otpListener: OTPListener? = null
    var otp = ""
        private set

    init {
        val dp = resources.displayMetrics.density
        repeat(length) {
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 24f
                background = GradientDrawable().apply { setStroke((2 * dp).toInt(), Color.GRAY) }
            }, LayoutParams((48 * dp).toInt(), (48 * dp).toInt()).apply { setMargins((4 * dp).toInt(), 0, (4 * dp).toInt(), 0) })
        }
    }

    /** Shows [otp], cut to the view's length; a full entry goes to the listener as complete. */
    fun setOTP(otp: String) {
        val entry = otp.take(length)
        if (entry == this.otp) return
        this.otp = entry
        for (i in 0 until length) (getChildAt(i) as TextView).text = entry.getOrNull(i)?.toString() ?: ""
        otpListener?.onInteractionListener()
        if (entry.length == length) otpListener?.onOTPComplete(entry)
    }
}
