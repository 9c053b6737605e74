/*
 * Holds the parameters parsed from an account-link URL and drives the linking flow with them.
 * updateFrom must run first: it fills redirectUri, state, clientId, samsungClientId, scope and
 * serviceName, which the request methods then read. requestAccountLink uses
 * SaWebSdkHelper.startAccountLinking (app flip) when a matching supported app is installed, and
 * startSaAuthorization otherwise. Either result bundle passes through handleAuthResult before it
 * reaches the caller. requestAuthIntent exchanges an auth code for an auth intent by calling
 * redirectUri and reading the Location header, while requestDisclaimerDeletion sends an
 * asynchronous request whose outcome DisclaimerCallback only logs.
 */
package com.samsung.android.bixby.agent.accountlink

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse
import com.samsung.android.bixby.agent.common.util.AuthUtil
import com.samsung.android.bixby.agent.provider2.LogFacade
import com.samsung.android.bixby.agent.provider2.SessionListener
import com.samsung.android.bixby.agent.provider2.SessionManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.Locale
import java.util.Random

class AccountLinkRequester {

    /**
     * Reseeded from the clock by each updateFrom call; nextRequestId draws from it without
     * checking for repeats.
     */
    private val random: Random = Random()
    /**
     * Built on first use, so an instance that never sends a request creates no client;
     * requestAuthIntent and requestDisclaimerDeletion share it.
     */
    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    private var linkUrl: String? = null
    /**
     * Empty until updateFrom runs. An empty value fails to parse in requestAuthIntent, which then
     * returns without sending anything.
     */
    private var redirectUri = ""
    private var state: String? = null
    private var clientId: String? = null
    private var samsungClientId: String? = null
    private var scope: String? = null
    /**
     * requestAccountLink lowercases this and searches it for each APP_PACKAGES key. An empty name
     * matches no key, so app flip is never chosen.
     */
    private var serviceName = ""

    interface AuthCodeListener {
        fun onAuthCode(authCode: String)
    }

    interface ErrorListener {
        fun onError(err: Int)
    }

    /**
     * Routes SessionListener callbacks to the two listeners: tokens go to authCodeListener, and
     * errors go to errorListener. When errorListener is null, errors are dropped.
     */
    class AuthCodeRequest(private val requestId: Int,
            private val clientId: String,
            private val redirectUri: String?,
            private val authCodeListener: AuthCodeListener,
            private val errorListener: ErrorListener?) : SessionListener {

        override fun getRequestId(): Int {
            return requestId
        }

        override fun onToken(authCode: String) {
            authCodeListener.onAuthCode(authCode)
        }

        override fun getSessionId(): String {
            return clientId
        }

        override fun getAccessToken(): String? {
            return redirectUri
        }

        override fun onError(err: Int) {
            if (errorListener != null) {
                errorListener.onError(err)
            }
        }
    }

    fun checkLinkStatus(activity: Activity?, userId: String?, callback: AccountLinker.LinkStatusCallback) {
        // handleLinkStatus turns the sign-in result bundle into a LinkStatus before the callback
        // sees it.
        SaWebSdkHelper.startSaSignIn(activity, userId) { bundle: Bundle ->
            handleLinkStatus(callback, bundle)
        }
    }

    fun getClientId(): String {
        // Returns an empty string until updateFrom finds a client_id query parameter.
        return this.clientId ?: ""
    }

    fun nextRequestId(): Int {
        return random.nextInt()
    }

    fun getSamsungClientId(): String {
        return this.samsungClientId ?: ""
    }

    fun getScope(): String? {
        return this.scope
    }

    fun getUrl(): String? {
        return this.linkUrl
    }

    /**
     * Returns true only when the package mapped to name is installed and its versionCode is not
     * rejected by isFlipUnsupported. A missing package is logged and reported as false rather than
     * thrown.
     */
    private fun isSupportedAppInstalled(activity: Activity, name: String): Boolean {
        val packageManager = activity.application.packageManager
        val packageInfo: PackageInfo? = try {
            // requestAccountLink passes only APP_PACKAGES keys here, so the lookup finds a value.
            // Flags of 0 request no optional package details.
            packageManager.getPackageInfo(
                    APP_PACKAGES[name] ?: throw IllegalArgumentException("Required value was null."),
            0)
        } catch (e: PackageManager.NameNotFoundException) {
            LogFacade.logWarn(TAG, "cannot find package info: " + e.message)
            null
        }

        if (packageInfo == null) {
            LogFacade.logInfo(TAG, "$name is not installed")
            return false
        }

        val versionCode = packageInfo.versionCode
        if (isFlipUnsupported(versionCode)) {
            LogFacade.logInfo(
                    TAG, "App flip is not supported. Need to install $name 8.5.47.995 or higher"
            )
            return false
        }

        return true
    }

    // Uses app flip when an installed supported app matches the service name
    fun requestAccountLink(
        activity: Activity, userId: String?, processName: String?, callback: AccountLinker.BundleCallback
    ) {
        // Every result bundle from either flow below goes through handleAuthResult, which may
        // start a second authorization before the callback is reached.
        val listener = ISaSDKResponse { bundle ->
            handleAuthResult(activity, this, userId, processName, callback, bundle)
        }

        // Despite its name, this holds the APP_PACKAGES key, not the package id. It is the first
        // key found inside the lowercased service name whose app passes isSupportedAppInstalled.
        // For example, if the installed app is too old, the result is null and the web
        // authorization flow is used.
        val packageName = APP_PACKAGES.keys.firstOrNull {
            serviceName.lowercase(Locale.getDefault()).contains(it) &&
                    isSupportedAppInstalled(activity, it)
        }

        if (packageName != null) {
            SaWebSdkHelper.startAccountLinking(
                    activity.applicationContext, activity, clientId, userId, packageName, listener
            )
        } else {
            SaWebSdkHelper.startSaAuthorization(
                    activity.applicationContext, activity, clientId, userId, processName, listener
            )
        }
    }

    /**
     * execute() blocks the calling thread, and Android throws if this runs on the main thread.
     * Network failures surface as IOException.
     */
    @Throws(IOException::class)
    fun requestAuthIntent(
        authCode: String?, isRefresh: Boolean, authIntentConsumer: AccountLinker.AuthCodeCallback
    ) {
        LogFacade.logInfo(TAG, "requestAuthIntent()")
        val encodedAuthCode = AccountLinkerUtil.encodeAuthCode(authCode, isRefresh)
        LogFacade.logDebug(TAG, "encodedAuthCode ready")

        // If updateFrom found no parseable redirect_uri, this returns quietly and
        // authIntentConsumer is never called.
        val httpUrl = redirectUri.toHttpUrlOrNull()
        if (httpUrl == null) {
            LogFacade.logWarn(TAG, "httpUrl is null")
            return
        }

        // Encoded parameters are appended as given, so their values must already be URL-safe. A
        // null state adds the name with no value.
        val url = httpUrl.newBuilder()
                .addEncodedQueryParameter("state", state)
                .addEncodedQueryParameter("code", encodedAuthCode)
                .build()
                .toString()

        LogFacade.logDebug(TAG, "requestUrl = $httpUrl")
        val request = Request.Builder().url(url).build()
        // Only the response's Location header is used.
        val response = httpClient.newCall(request).execute()
        val location = response.header("Location")
        LogFacade.logDebug(TAG, "uri = $location")
        val uri = location?.let { Uri.parse(it) }
        // If there is no Location header, or AuthUtil yields an empty intent, the call ends
        // without notifying the consumer.
        if (uri != null) {
            val authIntent = AuthUtil.getIntent(uri)
            if (!authIntent.isNullOrEmpty()) {
                LogFacade.logDebug(TAG, "auth intent = $authIntent")
                authIntentConsumer.onResult(authIntent)
            }
        }
    }

    fun requestDisclaimerDeletion() {
        LogFacade.logInfo(TAG, "requestSaDeleteDisclaimer()")
        // Nothing is sent while signed out.
        if (!SessionManager.isSignedIn()) {
            return
        }
        // Builder errors, such as an invalid host, are caught and logged here. Network errors
        // arrive later in DisclaimerCallback.onFailure.
        try {
            val httpUrl = HttpUrl.Builder()
                    .scheme("https")
                    .host(SessionManager.getSessionToken())
                    .addPathSegments("v2/profile/user/user/disclaimer")
                    .addEncodedQueryParameter("userID", SessionManager.getLocale())
                    .addEncodedQueryParameter("appID", samsungClientId)
                    .build()

            val request = Request.Builder().url(httpUrl)
                    .addHeader("Authorization", "Bearer " + SessionManager.getSessionId())
                    .addHeader(
                            "x-osp-userId", SessionManager.getLocale() ?: ""
                    )
                    .addHeader("x-osp-appId", SessionManager.getDeviceId())
                    .get()
                    .build()

            LogFacade.logInfo(TAG, "request :: $request")
            val call = httpClient.newCall(request)
            // Returns immediately; the result is only logged by DisclaimerCallback.
            call.enqueue(DisclaimerCallback())
        } catch (e: Exception) {
            LogFacade.logWarn(TAG, "error = ${e.message}")
        }
    }

    fun clearSession() {
        SaWebSdkHelper.disconnectSa()
    }

    // Version codes below this one do not support app flip
    fun isFlipUnsupported(versionCode: Int): Boolean {
        // The comparison is strictly less-than, so the threshold version code itself counts as
        // supported.
        return versionCode < 56630072
    }

    /**
     * An unparseable url leaves all earlier values unchanged. Otherwise every field is
     * overwritten: absent query parameters become null, or an empty string for redirectUri and
     * serviceName.
     */
    fun updateFrom(name: String?, url: String) {
        LogFacade.logInfo(TAG, "name: $name")
        LogFacade.logInfo(TAG, "updateFrom: $url")
        val httpUrl = url.toHttpUrlOrNull()
        if (httpUrl == null) {
            LogFacade.logWarn(TAG, "url is null")
            return
        }
        linkUrl = url
        this.serviceName = name ?: ""
        this.redirectUri = httpUrl.queryParameter("redirect_uri") ?: ""
        LogFacade.logDebug(TAG, "redirect_uri = $redirectUri")
        this.state = httpUrl.queryParameter("state")
        LogFacade.logDebug(TAG, "state = $state")
        this.clientId = httpUrl.queryParameter("client_id")
        LogFacade.logDebug(TAG, "client_id = $clientId")
        this.samsungClientId = httpUrl.queryParameter("samsung_client_id")
        LogFacade.logDebug(TAG, "samsung_client_id = $samsungClientId")
        this.scope = httpUrl.queryParameter("scope")
        LogFacade.logDebug(TAG, "scope = $scope")
        random.setSeed(System.currentTimeMillis())
    }

    companion object {
        const val TAG = "AccountLinkRequester"

        /**
         * Maps a service-name keyword to an app package. Keys are lowercase because they are
         * matched as substrings of the lowercased serviceName.
         */
        private val APP_PACKAGES: Map<String, String> = mapOf(
                "spotify" to "com.spotify.music"
        )

        /**
         * Maps result "success" to LINKED, "failed" to DISCLAIMER_NEEDED, and anything else,
         * including a missing result, to ERROR. The code value is only logged.
         */
        private fun handleLinkStatus(listener: AccountLinker.LinkStatusCallback, bundle: Bundle) {
            val result = bundle.getString("result")
            val code = bundle.getInt("code")
            LogFacade.logInfo(TAG, "check account linking status: $result $code")
            listener.onResult(when (result) {
                "success" -> LinkStatus.LINKED
                "failed" -> LinkStatus.DISCLAIMER_NEEDED
                else -> LinkStatus.ERROR
            })
        }

        /**
         * serviceName receives requestAccountLink's processName. Only a bundle with result "false"
         * and code 1017 starts one more startSaAuthorization. That second bundle goes straight to
         * listener without this check, so it cannot loop. Every other bundle is passed on
         * unchanged.
         */
        private fun handleAuthResult(
            activity: Activity,
            requester: AccountLinkRequester,
            userId: String?,
            serviceName: String?,
            listener: AccountLinker.BundleCallback,
            bundle: Bundle
        ) {
            if ("false" == bundle.getString("result") && bundle.getInt("code") == 1017) {
                SaWebSdkHelper.startSaAuthorization(
                        activity.applicationContext,
                        activity,
                        requester.clientId,
                        userId,
                        serviceName
                ) { bundle1 -> notifyListener(listener, bundle1) }
            } else {
                listener.onResult(bundle)
            }
        }

        private fun notifyListener(listener: AccountLinker.BundleCallback, bundle: Bundle) {
            listener.onResult(bundle)
        }
    }
}
