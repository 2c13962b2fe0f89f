/*
 * When the WebView reports a download, passes its URL to the system as an ACTION_VIEW intent, so
 * another app handles it rather than the WebView.
 */
package com.cylara.douyinbrowserai.module.home_page.website_tab.website_list.open_web

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

class DownloadStartListener(val fragment: OpenWebFragment) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        val uri: Uri = Uri.parse(url)
        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
