/*
 * Shows one web page. start puts the URL into an intent extra, and onCreate loads it into a
 * WebView that fills the screen. The WebViewClient keeps link navigation inside the view. A
 * missing extra loads an empty URL.
 */
package com.sw.chatgpt.core.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sw.basiclib.base.BaseActivity

class H5Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    companion object {
        private const val URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, H5Activity::class.java).putExtra(URL, url))
        }
    }
}
