/*
 * Shows a web page whose URL, and optionally a title string resource, come from intent extras.
 * processLogic closes the screen when the URL is missing; otherwise it loads the URL, sets the
 * WebView settings and installs a client. The client shows the loading indicator on page start and
 * hides it on page finish. It also intercepts links with the js scheme and passes a
 * webview-authority link's function parameter to doJsFunction. Callers must use the two companion
 * keys.
 */
package com.taltalia.core.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.qing.mvpart.mvp.IPresenter
import com.taltalia.core.databinding.PublicActivityWebCommonBinding
import com.taltalia.eye.publico.base.SimpleIPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.qvlib.util.LogUtil

class WebCommonActivity : TitlebarBaseActivity<PublicActivityWebCommonBinding, IPresenter>() {
    override fun createPresenter(): IPresenter {
        return SimpleIPresenter
    }

    override fun processLogic() {
        val targetUrl = intent.getStringExtra(INTENT_TARGET_URL)?:""
        val titleResID = intent.getIntExtra(INTENT_TITLE, -1)
        if (TextUtils.isEmpty(targetUrl)) {
            LogUtil.e("url is null")
            finish()
            return
        }

        val title = if (titleResID != -1) getString(titleResID) else ""
        setTitlebar(title)

        binding.publicWebview.loadUrl(targetUrl)
        val settings = binding.publicWebview.settings
        settings.javaScriptEnabled = true
        settings.setGeolocationEnabled(true)
        settings.databaseEnabled = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowContentAccess = true
        binding.publicWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // After the view is detached, the page callbacks leave the loading indicator
                // alone.
                if (!isViewAttached()) return
                hideLoading()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (!isViewAttached()) return
                showLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true while detached cancels every navigation instead of loading it.
                if (!isViewAttached()) return true
                val uri = request.url
                // "js://webview?function=..." links are handled by the app instead of being loaded
                return if (uri.scheme != null) {
                    // Any js-scheme link is consumed and never loaded, even when its authority is
                    // not webview; other schemes and scheme-less URLs fall back to the default
                    // handling.
                    if (uri.scheme == "js") {
                        if ("webview" == uri.authority) {
                            // getQueryParameter returns null when the function parameter is
                            // absent, and doJsFunction then returns at once.
                            doJsFunction(uri.getQueryParameter("function"))
                        }
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                } else super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    private fun doJsFunction(function: String?) {
        if (function == null) return
        // Only the name sendLog is recognised, and it opens AppReportActivity; any other name does
        // nothing.
        if (function == "sendLog") {
            startActivity(AppReportActivity::class.java)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {}

    override fun setListener() {
        binding.publicWebview.settings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    override fun getViewBinding() = PublicActivityWebCommonBinding.inflate(layoutInflater)

    companion object {
        // Extra keys the caller puts on the intent: a URL string under INTENT_TARGET_URL and a
        // string resource id under INTENT_TITLE.
        const val INTENT_TARGET_URL = "intent_target_url"
        const val INTENT_TITLE = "intent_title"
    }
}
