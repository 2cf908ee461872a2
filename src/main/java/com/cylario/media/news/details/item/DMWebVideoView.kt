/*
 * A WebView with JavaScript on that shows HTML wrapped in a style read from assets. Its chrome
 * client puts a video's full-screen view over the window's content frame and keeps that view and
 * its callback, so onHideCustomView can remove the view and tell the page it is hidden.
 */
package com.cylario.media.news.details.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.galvimex.coreui.utils.readHtmlFromAssets

/**
 * The web view of an article body or a biography. Videos embedded in the HTML (Dailymotion
 * iframes) go full screen over the whole window.
 */
@SuppressLint("SetJavaScriptEnabled")
class DMWebVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    init {
        settings.javaScriptEnabled = true
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                val content = rootView.findViewById<ViewGroup>(android.R.id.content)
                // A second request while one view is shown, or a missing content frame, is refused
                // at once through the callback so the page does not wait for a view that never
                // appears.
                if (customView != null || content == null) {
                    callback.onCustomViewHidden()
                    return
                }
                customView = view
                customViewCallback = callback
                content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            override fun onHideCustomView() {
                (customView?.parent as? ViewGroup)?.removeView(customView)
                customView = null
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }
        }
    }

    /**
     * Shows an HTML fragment with the article style.
     */
    fun loadHtmlFeed(html: String) {
        // When the asset read gives null, orEmpty leaves the page without the style.
        val page = "<html>${context.readHtmlFromAssets(STYLE_ASSET).orEmpty()}<body>$html</body></html>"
        // With a null base URL the page loads as about:blank, and relative links in the HTML have
        // no base to resolve against.
        loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)
    }

    companion object {
        private const val STYLE_ASSET = "news_details_style.html"
    }
}
