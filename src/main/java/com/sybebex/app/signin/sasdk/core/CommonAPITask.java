/*
 * Static steps of the common sign-in request flow. checkDomain and getEntryPointOfIdm each record
 * the request code in MetaManager, fire an HttpRequestClient call, and turn its outcome into a
 * Bundle passed back through ISaAPIResponse. startActualTask builds the service URL and opens it
 * in a browser. The caller drives the order, using the success callbacks to chain the domain
 * check, the entry point lookup and the browser launch. Either lookup's failure is reported as
 * result "failed" with code 1011 through handleResponse.
 */
package com.sybebex.app.signin.sasdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.browser.BaseBrowser;
import com.sybebex.app.signin.sasdk.browser.BrowserUtil;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.Util;
import com.sybebex.app.signin.sasdk.http.HttpRequestClient;
import com.sybebex.app.signin.sasdk.response.CheckDomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;
import com.sybebex.app.signin.sasdk.response.ISaAPIResponse;
import com.sybebex.app.signin.sasdk.server.UrlManager$OspVer20;

public class CommonAPITask {

    /**
     * The request code is stored before the call so the response handler can read it back from
     * MetaManager when it continues the chain. The result arrives later through the listener, not
     * as a return value.
     */
    public static void checkDomain(Context context, int actualRequest, final ISaAPIResponse savResponseListener) {

        MetaManager.getInstance().setActualRequest(actualRequest);

        final Bundle bundle = new Bundle();

        // On success the three server URLs are copied under fixed keys and handed to
        // handleCheckDomainResponse. On failure the same bundle gets result and code instead and
        // goes to the generic handleResponse.
        HttpRequestClient.CheckDomainResponseListener responseListener = new HttpRequestClient.CheckDomainResponseListener() {
            @Override
            public void onRequestSuccess(CheckDomainResponseData responseData) {
                bundle.putString("api_server_url", responseData.getApiServerUrl());
                bundle.putString("auth_server_url", responseData.getAuthServerUrl());
                bundle.putString("idm_server_url", responseData.getIdmServerUrl());

                savResponseListener.handleCheckDomainResponse(bundle);
            }

            @Override
            public void onRequestFail() {
                bundle.putString("result", "failed");
                bundle.putInt("code", 1011);

                savResponseListener.handleResponse(bundle);
            }
        };
        HttpRequestClient.getInstance().checkDomain(context, responseListener);
    }

    /**
     * Same pattern as checkDomain. The seven entry point fields are copied as strings into one
     * bundle for handleGetEntryPointOfIdmResponse.
     */
    public static void getEntryPointOfIdm(Context context, int actualRequest, final ISaAPIResponse savResponseListener) {

        MetaManager.getInstance().setActualRequest(actualRequest);

        final Bundle bundle = new Bundle();
        HttpRequestClient.EntryPointResponseListener responseListener = new HttpRequestClient.EntryPointResponseListener() {
            @Override
            public void onRequestSuccess(EntryPointResponseData responseData) {
                bundle.putString("signInURI", responseData.getSignInURI());
                bundle.putString("signUpURI", responseData.getSignUpURI());
                bundle.putString("confirmPasswordURI", responseData.getConfirmPasswordURI());
                bundle.putString("signOutURI", responseData.getSignOutURI());
                bundle.putString("chkDoNum", responseData.getChkDoNum());
                bundle.putString("pkiPublicKey", responseData.getPkiPublicKey());
                bundle.putString("pbeKySpcIters", responseData.getPbeKySpcIters());

                savResponseListener.handleGetEntryPointOfIdmResponse(bundle);
            }

            @Override
            public void onRequestFail() {
                bundle.putString("result", "failed");
                bundle.putInt("code", 1011);

                savResponseListener.handleResponse(bundle);
            }
        };
        HttpRequestClient.getInstance().getEntryPointOfIdm(context, responseListener);
    }

    /**
     * Unlike the two lookups this takes no listener and reports nothing back; it ends by starting
     * the browser on the built URL.
     */
    public static void startActualTask(Context contextRef, Activity activityRef,
                                int actualRequest, Bundle requestParameters) {

        MetaManager.getInstance().setActualRequest(actualRequest);

        BaseBrowser baseBrowser = BrowserUtil.createBrowser(contextRef, activityRef, requestParameters);

        String url;
        // Request code 112 gets a URL built from the request parameters plus the device language
        // and country codes. Every other code gets a URL that also depends on the context, the
        // code itself and the chosen browser's package name, so the browser must be created before
        // the URL.
        if (112 == actualRequest) {
            String languageCode = Util.getLanguageCode(contextRef);
            String countryCode = Util.getCountryCode(contextRef);
            url = UrlManager$OspVer20.ChromeUrl.getUrlForConnectedServicesList(requestParameters, languageCode, countryCode);
        } else {
            url = UrlManager$OspVer20.ChromeUrl.getUrlForCommonServiceType(contextRef, requestParameters, actualRequest, baseBrowser.getTargetBrowserPackageName());
        }

        // The URL has to be set before start() launches the browser.
        baseBrowser.setUrl(url);
        baseBrowser.start();
    }

}
