package com.galvimex.coreui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.galvimex.coreui.R

/**
 * A screen showing the web page of [getLoadUrl] in the layout's `webView`, inside the app (links
 * open in the same view). The layout's `progress` bar, when it has one, follows the page load
 * and hides when the page is loaded.
 */
abstract class BaseWebFragment : BaseFragment() {

    abstract fun getLoadUrl(): String?

    override fun getLayoutId(): Int = R.layout.common_fragment_web

    fun getWebView(): WebView? = view?.findViewById(R.id.webView)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.findViewById<ProgressBar?>(R.id.progress)
        getWebView()?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progress?.progress = newProgress
                    progress?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            getLoadUrl()?.let { loadUrl(it) }
        }
    }
}
