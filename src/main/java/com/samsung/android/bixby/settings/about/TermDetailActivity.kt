/*
 * Shows a terms or license page, or hands a terms link off to an external viewer. onCreate picks
 * the URL from the intent: either a terms URL built from the provisioned country and the device
 * language, or one passed in directly. Only a URL ending in open_source_license stays in the app.
 * It loads the bundled NOTICE asset into a WebView whose client sends every clicked link outside,
 * recolours the text after load and falls back to a default URL on HTTP errors. Any other URL is
 * opened with ACTION_VIEW and the activity finishes.
 */
package com.samsung.android.bixby.settings.about

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.resources.ColorResources
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.settings.base.SettingsBaseActivity
import java.util.Locale

class TermDetailActivity : SettingsBaseActivity() {

    override fun getLayoutRes() = LayoutIds.settings_about_bixby_term_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras the activity returns early and stays open with only its layout; no URL is
        // resolved.
        val extras = intent.extras ?: return
        val url = if (TermType.TERM_AND_DETAIL.name == extras.getString("extra_action")) {
            buildTermsUrl()
        } else {
            extras.getString("EXTRA_TERM_URL")
        }
        // A null from buildTermsUrl (unsupported country) or a missing EXTRA_TERM_URL ends here
        // and closes the activity.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        setupExtendedAppBar(extras.getCharSequence("EXTRA_TERM_TITLE").toString())
        // The match ignores case, so a URL ending in OPEN_SOURCE_LICENSE also shows the bundled
        // notice. A built terms URL ends with the darkMode parameter, so it always takes the
        // external branch.
        if (url.endsWith("open_source_license", true)) {
            loadTermsPage("file:///android_asset/NOTICE")
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // The viewer is launched and this activity finishes at once, so going back returns to
            // the screen that opened it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        LogModule.Settings.debug(TAG, "onOptionsItemSelected()")
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Volume keys go to BixbyVolumeUtils first; when it reports them handled, the default
        // dispatch is skipped.
        return if (BixbyVolumeUtils.onVolumeKeyEvent(applicationContext, event)) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    private fun buildTermsUrl(): String? {
        // isO3Country maps a two-letter region to three letters, for example "KR" becomes "KOR".
        // An empty result means there is no mapping, and no URL is built.
        val countryCodeIso3 = Locale("", ProvisionDataManager.getCountryCode()).isO3Country
        if (countryCodeIso3 == null || countryCodeIso3.isEmpty()) {
            LogModule.Settings.error(TAG, "countryCode is not supported : " + ProvisionDataManager.getCountryCode())
            return null
        }
        // The language comes from the device locale, not from the provisioned country; for
        // example, Korean gives "kor".
        val langCodeIso3 = DeviceInfoUtils.getLocale().isO3Language
        val url = Uri.parse("https://policies.account.example/terms?")
                .buildUpon()
                .appendQueryParameter("type", "TC")
                .appendQueryParameter("appKey", "APP_KEY_PLACEHOLDER")
                .appendQueryParameter("language", langCodeIso3)
                .appendQueryParameter("region", countryCodeIso3)
                .appendQueryParameter("darkMode", DeviceInfoUtils.isNightMode(this).toString())
                .build()
                .toString()
        LogModule.Settings.info(TAG, TnC_URL_HEADER + url)
        return url
    }


    private fun loadTermsPage(url: String) {
        val termsWebView = findViewById<WebView>(ViewIds.web_view)!!
        val webSettings = termsWebView.settings
        // JavaScript must be on for the text-colour script injected in onPageFinished.
        webSettings.javaScriptEnabled = true
        termsWebView.webViewClient = TermWebViewClient()
        termsWebView.setBackgroundColor(getColor(ColorResources.common_ui_theme_color))
        // Downloads started from the page go to the system DownloadManager instead of being
        // rendered.
        termsWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            startDownload(url, userAgent, contentDisposition, mimetype, contentLength)
        }
        termsWebView.loadUrl(url)
    }

    private fun startDownload(
            url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long
    ) {
        try {
            // run returns the Request from setNotificationVisibility, which is the request
            // enqueued below. Its notification stays after the download completes.
            val request = DownloadManager.Request(Uri.parse(url)).run {
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }

            val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
        } catch (e: Exception) {
            // Only null-pointer and illegal-argument failures are logged, such as a URI that
            // DownloadManager.Request rejects for not being HTTP or HTTPS. Any other exception is
            // dropped without a log.
            if (e is NullPointerException || e is IllegalArgumentException) {
                LogModule.Settings.error(TAG, "onDownloadStart, ${e.message}")
            }
        }
    }

    inner class TermWebViewClient : WebViewClient() {
        /**
         * Returning true keeps the WebView on the current page; every link opens in an external
         * ACTION_VIEW activity instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = request?.url
            LaunchUtils.startActivity(baseContext, intent)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            LogModule.Settings.debug(TAG, "onPageFinished : $url")
            // The mask drops the alpha byte so only RGB is formatted; for example, 0xFF1A2B3C
            // becomes "#1A2B3C".
            val colorHex: String = String.format("#%06X", 0xFFFFFF and getColor(ColorResources.common_ui_text_primary))
            // The important flag overrides the page's own text colour, so the text matches the
            // theme background set in loadTermsPage.
            view?.loadUrl("javascript:document.body.style.setProperty(\"color\", \"$colorHex\", \"important\");")
        }

        override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            LogModule.Settings.error(TAG, "onReceivedHttpError, ${errorResponse?.statusCode}")
            val extras = intent.extras
            if (extras == null) {
                return
            }
            val defaultUrl = extras.getString("EXTRA_TERM_DEFAULT_URL")
            // The fallback runs only when a non-empty default exists and differs from the page
            // that failed, so an error on the default page itself does not reload it again.
            if (defaultUrl?.isNotEmpty() == true && defaultUrl != view?.url) {
                view?.stopLoading()
                LogModule.Settings.info(TAG, "only loading default url")
                view?.loadUrl(defaultUrl)
            }
        }
    }

    companion object {
        private const val TAG = "TermDetailActivity"
        private const val TnC_URL_HEADER = "TnC url : "
    }
}
