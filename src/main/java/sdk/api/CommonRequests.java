/*
 * Static helpers for the three request steps used by CommonApiThread. Each step first stores the
 * request code as SdkConfig's domain check status, so the next step's callback can read it back.
 * The two network steps copy the HTTP client's result into a Bundle and pass it to the matching
 * ISaAPIResponse method. On failure they report result "failed" with code 1011 through
 * handleResponse. The last step builds a URL and opens a browser.
 */
package sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import browser.launch.BaseBrowser;
import browser.launch.BrowserUtil;

import com.sybebex.app.signin.sasdk.response.CheckDomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;
import com.sybebex.app.signin.sasdk.response.ISaAPIResponse;
import com.sybebex.app.signin.sasdk.server.UrlManager;

import sdk.http.HttpRequestClient;
import sdk.util.SaUtil;
import sdk.util.SdkConfig;

class CommonRequests {

    static void requestDomainCheck(final Context context, final int requestCode, final ISaAPIResponse response) {
        SdkConfig.getInstance().setDomainCheckStatus(requestCode);
        // Created before the request and filled inside whichever callback runs.
        final Bundle bundle = new Bundle();

        HttpRequestClient.CheckDomainCallback checkDomainCallback = new HttpRequestClient.CheckDomainCallback() {
            @Override
            public void onSuccess(CheckDomainResponseData responseData) {
                bundle.putString("api_server_url", responseData.getApiServerUrl());
                bundle.putString("auth_server_url", responseData.getAuthServerUrl());
                bundle.putString("idm_server_url", responseData.getIdmServerUrl());
                // The server URLs go to handleCheckDomainResponse, which lets CommonApiThread
                // chain on to the entry point step.
                response.handleCheckDomainResponse(bundle);
            }

            @Override
            public void onFailure() {
                // The failure path ends the chain, because handleResponse passes this bundle
                // straight to the caller's callback.
                bundle.putString("result", "failed");
                bundle.putInt("code", 1011);
                response.handleResponse(bundle);
            }
        };

        HttpRequestClient.getInstance().checkDomain(context, checkDomainCallback);
    }

    static void requestEntryPoint(Context context, int requestCode, final ISaAPIResponse response) {
        SdkConfig.getInstance().setDomainCheckStatus(requestCode);
        final Bundle bundle = new Bundle();

        HttpRequestClient.EntryPointCallback entryPointCallback = new HttpRequestClient.EntryPointCallback() {
            @Override
            public void onSuccess(EntryPointResponseData entryPointResponseData) {
                bundle.putString("signInURI", entryPointResponseData.getSignInURI());
                bundle.putString("signUpURI", entryPointResponseData.getSignUpURI());
                bundle.putString("confirmPasswordURI", entryPointResponseData.getConfirmPasswordURI());
                bundle.putString("signOutURI", entryPointResponseData.getSignOutURI());
                bundle.putString("chkDoNum", entryPointResponseData.getChkDoNum());
                bundle.putString("pkiPublicKey", entryPointResponseData.getPkiPublicKey());
                bundle.putString("pbeKySpcIters", entryPointResponseData.getPbeKySpcIters());
                response.handleGetEntryPointOfIdmResponse(bundle);
            }

            @Override
            public void onFailure() {
                bundle.putString("result", "failed");
                bundle.putInt("code", 1011);
                response.handleResponse(bundle);
            }
        };

        HttpRequestClient.getInstance().getEntryPointOfIdm(context, entryPointCallback);
    }

    static void requestCommonApi(Context context, Activity activity, int requestCode, Bundle requestBundle) {
        // Stored again so the code is recorded even when run() skips both network steps because
        // their cached responses exist.
        SdkConfig.getInstance().setDomainCheckStatus(requestCode);

        BaseBrowser browser = BrowserUtil.createBrowser(context, activity, requestBundle);

        String viewType = SaUtil.getUiModeForWebView(context);

        // Code 112 builds its URL from the bundle plus the device language, country and night-mode
        // flag. Every other code builds a sign-up URL that also takes the browser's target
        // package.
        if (112 == requestCode) {
            browser.setUrl(UrlManager.UrlBuilder.buildConnectedServiceUrl(requestBundle,
                                                                          SaUtil.getLanguageCode(context),
                                                                          SaUtil.getCountryCode(context),
                                                                          viewType));
        } else {
            browser.setUrl(UrlManager.UrlBuilder.buildSignUpUrl(context, requestBundle, requestCode, browser.getTargetPackage(), viewType));
        }
        // Opening the browser is the end of this flow; no ISaAPIResponse is given to this step, so
        // nothing is reported back.
        browser.open();
    }
}
