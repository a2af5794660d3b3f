/*
 * Displays a document whose address arrives in the "uri" intent extra. The address is URL-encoded
 * and loaded into a WebView through an embedded online viewer. A non-cancelable progress dialog is
 * shown when a page starts loading and dismissed when it finishes, so its visibility follows the
 * WebView client callbacks.
 */
package com.welteno.photovault.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welteno.photovault.databinding.ActivityViewInvoiceBinding
import com.welteno.photovault.utils.BaseActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class ViewInvoiceActivity : BaseActivity(){
    lateinit var binding : ActivityViewInvoiceBinding
    /**
     * Null when the activity was started without a "uri" extra.
     */
    var invoice_url : String? = null
    companion object{
        private val TAG = "viewinvoiceactivity"
    }


    private val removePdfTopIcon = "javascript:(function() {" +
            "document.querySelector('[role=\"toolbar\"]').remove();" +
            "})()"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewInvoiceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.root)
        initView()
    }
    private fun initView()
    {
        if (intent != null){
            // The extra is read once into invoice_url; the repeated reads below only feed the log
            // line.
            invoice_url = intent.getStringExtra("uri")
            if (intent.getStringExtra("uri") != null){
                Log.e(TAG, "initView:invoiceurl " + intent.getStringExtra("uri"))
            }
        }

        loadData(invoice_url)
    }



    @SuppressLint("SetJavaScriptEnabled")
    private fun loadData(invoiceurl : String?) {
        // adding progress dialog
        var progressDialog = ProgressDialog(this)
        progressDialog.setTitle("Course PDF")
        progressDialog.setMessage("Loading...")
        progressDialog.isIndeterminate = false
        // Because the dialog cannot be cancelled, only onPageFinished below dismisses it; the same
        // dialog object serves every page this client sees.
        progressDialog.setCancelable(false)

        // on below line setting java script enabled.
        binding.webView.getSettings().setJavaScriptEnabled(true)

        // on below line creating web view client for our web view.
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // dismissing progress dialog.
                progressDialog.dismiss()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // showing progress dialog.
                progressDialog.show()
            }
        })
        // Stays empty only if encoding throws; UTF-8 is a charset every Java platform must
        // support.
        var url =""
        // open the encoded pdf url through the embedded viewer
        try {
            url = URLEncoder.encode(invoiceurl, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        binding.webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$url")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showPdfFile(pdfUrl: String) {

        binding.webView.invalidate();
        binding.webView.getSettings().setJavaScriptEnabled(true)

        // Adds Zooms support
        binding.webView.getSettings().setSupportZoom(true)

        // loads the URL in webview
        binding.webView.loadUrl(pdfUrl)

        // Reload until the page has started loading, then inject the toolbar-removal script
        binding.webView.setWebViewClient(object : WebViewClient() {
            var checkOnPageStartedCalled = false
            override fun onPageFinished(view: WebView?, url: String?) {
                if (checkOnPageStartedCalled) {
                    // Remove the pdf viewer toolbar.
                    binding.webView.loadUrl(removePdfTopIcon)

                    stopProgressDialog()
                } else {
                    showPdfFile(pdfUrl)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                checkOnPageStartedCalled = true
            }
        })
    }
}
