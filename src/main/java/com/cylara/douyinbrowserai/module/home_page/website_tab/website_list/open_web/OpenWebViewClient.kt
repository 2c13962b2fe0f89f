/*
 * Intercepts link navigation in the opened page, through both the request-based callback and the
 * older callback that takes a URL string.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class OpenWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val url = Uri.parse(request?.url.toString())
        if ("http" == url.scheme && "https" == url.scheme) {
            view!!.loadUrl(request?.url.toString())
        }
        // Returning false lets the WebView load the URL itself instead of passing it to another
        // app.
        return false
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        val uri = Uri.parse(url)
        if ("http" == uri.scheme && "https" == uri.scheme) {
            view!!.loadUrl(url!!)
        }
        // Same result as the request-based overload: the WebView keeps handling the navigation.
        return false
    }
}
