/*
 * Shows a custom alert dialog with a title, a message, an OK text and a close icon. Callers store
 * texts and listeners through the setters and then show the dialog. onCreate reads those fields
 * once to fill the layout, so values set after the first show do not reach the views.
 */
package com.welteno.photovault.calculator

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.welteno.photovault.R

class AlertViewDialog : Dialog {
    private var okListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    private var title: String? = null
    private var alertTxt: String? = null
    private var positiveBtnTxt: String? = null
    private var negativeBtnTxt: String? = null
    private var isSingleBtn = false
    private var txtTitle: TextView? = null

    /**
     * Both arguments are force-unwrapped, so a null context or a null theme throws
     * NullPointerException.
     */
    constructor(context: Context?, themeResId: Int?) : super(context!!, themeResId!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the inflated layout's own drawing show.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.get_alert_dialog)
        val txt = findViewById<TextView>(R.id.txt)
        findViewById<View>(R.id.view)
        txtTitle = findViewById<TextView>(R.id.txt_title)
        val txtOK = findViewById<TextView>(R.id.txt_ok)
        val imgCancel = findViewById<ImageView>(R.id.img_cancel)

        // A null or empty value keeps whatever text the layout defines.
        if (title != null && !title!!.isEmpty()) txtTitle!!.text = title
        if (alertTxt != null && !alertTxt!!.isEmpty()) txt.text = alertTxt
        if (positiveBtnTxt != null && !positiveBtnTxt!!.isEmpty()) txtOK.text = positiveBtnTxt
        // The OK listener is attached as is, so the dialog stays open unless that listener
        // dismisses it.
        txtOK.setOnClickListener(okListener)
        // The close icon dismisses and calls cancelListener; okListener is not called.
        imgCancel.setOnClickListener { dismiss(); cancelListener?.onClick(it) }
    }

    fun setAlertTxt(alertTxt: String?) {
        this.alertTxt = alertTxt
    }

    fun setNegativeBtnClickListener(cancelListener: View.OnClickListener?) {
        // Dismisses the dialog if it is shown before storing the listener, which only the close
        // icon uses.
        dismiss()
        this.cancelListener = cancelListener
    }

    fun setNegativeBtnTxt(negativeBtnTxt: String?) {
        this.negativeBtnTxt = negativeBtnTxt
    }

    fun setPositiveBtnClickListener(okListener: View.OnClickListener?) {
        // Also dismisses first; onCreate attaches the stored listener to the OK text.
        dismiss()
        this.okListener = okListener
    }

    fun setPositiveBtnTxt(positiveBtnTxt: String?) {
        this.positiveBtnTxt = positiveBtnTxt
    }

    fun setSingleBtn(isSingleBtn: Boolean) {
        this.isSingleBtn = isSingleBtn
    }

    fun setTitle(title: String?) {
        this.title = title
    }
}
