/*
 * Static steps of the account linking flows. checkLinkingStatus asks the server for the linking
 * status and maps the outcome to a result bundle. requestAccountAppLinking hands off to a partner
 * app or a disclaimer screen through an intent built from a deep link read from the app's assets.
 * requestAccountWebLinking opens a browser on a web linking URL that needs the auth server URL
 * from the stored check-domain data. Failures report result "failed" through
 * ISaAPIResponse.handleResponse, with code 1011 unless the server returned one of three known
 * result codes.
 */
package com.sybebex.app.signin.sasdk.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.browser.BaseBrowser;
import com.sybebex.app.signin.sasdk.browser.BrowserUtil;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.common.Util;
import com.sybebex.app.signin.sasdk.disclaimer.ThirdPartyDisclaimerActivity;
import com.sybebex.app.signin.sasdk.http.HttpRequestClient;
import com.sybebex.app.signin.sasdk.response.ISaAPIResponse;
import com.sybebex.app.signin.sasdk.server.UrlManager$OspVer20;

public class LinkingAPITask {

    /**
     * The request code is recorded in MetaManager before the call, as in the common tasks, so
     * later handling can read it back.
     */
    public static void checkLinkingStatus(int actualRequest, final ISaAPIResponse savResponseListener, Bundle requestParameters) {

        MetaManager.getInstance().setActualRequest(actualRequest);

        HttpRequestClient.CheckLinkingResponseListener responseListener = new HttpRequestClient.CheckLinkingResponseListener() {
            @Override
            public void onRequestSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("result", "success");

                savResponseListener.handleResponse(bundle);
            }

            // Three server result codes map to codes 1018, 1019 and 1020, each logged first. For
            // example "USR_3261" yields result "failed" with code 1019. Any other code falls back
            // to the generic code 1011 through handleResponseFailCase.
            @Override
            public void onRequestFail(String resultCode) {

                Bundle bundle = new Bundle();
                bundle.putString("result", "failed");

                switch (resultCode) {
                    case "USR_3262":
                        SDKLog.e("LinkingAPITask", "SA Not linked from parter");
                        bundle.putInt("code", 1018);
                        savResponseListener.handleResponse(bundle);
                        break;
                    case "USR_3261":
                        SDKLog.e("LinkingAPITask", "SA denied from partner");
                        bundle.putInt("code", 1019);
                        savResponseListener.handleResponse(bundle);
                        break;
                    case "USR_3260":
                        SDKLog.e("LinkingAPITask", "error from partner");
                        bundle.putInt("code", 1020);
                        savResponseListener.handleResponse(bundle);
                        break;
                    default:
                        handleResponseFailCase(savResponseListener);
                }
            }
        };
        HttpRequestClient.getInstance().checkAccountLinkingStatus(responseListener, requestParameters);
    }

    /**
     * Success is never reported from here. Only a missing target activity produces a callback,
     * through handleResponseFailCase with code 1011. The deep link base comes from the app's
     * assets, keyed by the partner_name parameter.
     */
    public static void requestAccountAppLinking(ISaAPIResponse savResponseListener, Context contextRef, final Activity activityRef, Bundle requestParameters) {

        String partnerId = requestParameters.getString("partner_name");

        String partnerDeepLinkUrl = Util.getPartnerDeepLinkUrlFromAsset(contextRef, partnerId);

        try {
            // One partner name, matched case-insensitively, goes through the SDK's disclaimer
            // activity instead. That activity is started for result with request code 1000 and
            // receives the raw deep link and the partner client id, so its result returns to the
            // calling activity's onActivityResult.
            if ("netflix".equalsIgnoreCase(partnerId)) {
                Intent appLinkingIntent = new Intent();
                appLinkingIntent.setClass(contextRef, ThirdPartyDisclaimerActivity.class);
                appLinkingIntent.putExtra("partner_client_id", requestParameters.getString("partner_client_id"));
                appLinkingIntent.putExtra("uri", partnerDeepLinkUrl);
                activityRef.startActivityForResult(appLinkingIntent, 1000);
            } else {
                // Other partners get state and redirect_uri appended as a query string. For
                // example, base B becomes "B?state=S&redirect_uri=R", and "&id_token=T" is added
                // only when that key is present.
                String linkingParam = "?state=" + requestParameters.getString("state")
                                + "&redirect_uri=" + requestParameters.getString("redirect_uri");

                if (requestParameters.containsKey("id_token")) {
                    linkingParam += "&id_token=" + requestParameters.getString("id_token");
                }

                String deepLinkUrl = partnerDeepLinkUrl + linkingParam;

                // Only the base URL is logged so the id token does not end up in the log
                SDKLog.d("LinkingAPITask", " deepLinkUrl : " + partnerDeepLinkUrl);

                // ACTION_VIEW lets Android resolve the deep link to whichever app handles it. If
                // none does, startActivity throws ActivityNotFoundException, which is caught
                // below.
                Intent appLiningIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl));
                activityRef.startActivity(appLiningIntent);
            }
        } catch (ActivityNotFoundException e) {
            SDKLog.e("LinkingAPITask", "ActivityNotFoundException occurred during requestAccountAppLinking");
            handleResponseFailCase(savResponseListener);
        }
    }

    /**
     * The URL is built from seven values: six from the request parameters and the auth server URL
     * from MetaManager's check-domain data. That data must therefore be present. LinkingAPIThread
     * reaches this only when the data was already present or after checkDomain succeeded.
     */
    public static void requestAccountWebLinking(Context contextRef, Activity activityRef,
                                 int actualRequest, Bundle requestParameters) {
        MetaManager.getInstance().setActualRequest(actualRequest);

        // Unlike startActualTask, the browser here is created without the request parameters.
        BaseBrowser baseBrowser = BrowserUtil.createBrowser(contextRef, activityRef);

        String url = UrlManager$OspVer20.ChromeUrl.getUrlForRequestWebLinking(requestParameters.getString("partner_client_id"),
                                                            requestParameters.getString("client_id"),
                                                            requestParameters.getString("disclaimer_flag"),
                                                            requestParameters.getString("state"),
                                                            requestParameters.getString("return_type"),
                                                            MetaManager.getInstance().getCheckDomainResponseData().getAuthServerUrl(),
                                                            requestParameters.getString("auth_code"));

        baseBrowser.setUrl(url);
        baseBrowser.start();
    }

    /**
     * Shared generic failure: result "failed" with code 1011, the same pair the common lookups
     * send when a request fails.
     */
    public static void handleResponseFailCase(final ISaAPIResponse savResponseListener) {
        Bundle bundle = new Bundle();
        bundle.putString("result", "failed");
        bundle.putInt("code", 1011);

        savResponseListener.handleResponse(bundle);
    }

}
