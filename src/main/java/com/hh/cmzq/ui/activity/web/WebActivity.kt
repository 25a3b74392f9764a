/*
 * Opens the URL from the intent in an X5 WebView under a toolbar title, with a progress bar that
 * disappears once loading reaches 100.
 */
package com.hh.cmzq.ui.activity.web

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.hh.cmzq.Constants
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseActivity
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Shows the page of the "loadUrl" extra in the X5 WebView, under the "title" extra.
 */
class WebActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView() {
        findViewById<Toolbar>(R.id.mToolbar)?.setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.mTvTitle).text = intent.getStringExtra(Constants.WEB_TITLE)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val webView = findViewById<WebView>(R.id.mWebView)
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                progressBar.progress = progress
                // The bar shows for any progress below 100, so a new page load brings it back
                // after it was hidden.
                progressBar.visibility = if (progress >= 100) View.GONE else View.VISIBLE
            }
        }
        webView.loadUrl(intent.getStringExtra(Constants.WEB_URL))
    }

    override fun initData() {
    }
}
