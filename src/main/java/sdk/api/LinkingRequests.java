/*
 * Static helpers behind LinkingApiThread: a server check of the linking status, a direct jump to a
 * partner's deep link, and a browser-based disclaimer page. The status check and the deep link
 * report through handleResponse with a result string and, on failure, an integer code. The
 * disclaimer page returns nothing to the caller.
 */
package sdk.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import browser.launch.BaseBrowser;
import browser.launch.BrowserUtil;

import com.sybebex.app.signin.sasdk.disclaimer.ThirdPartyDisclaimerActivity;
import com.sybebex.app.signin.sasdk.response.ISaAPIResponse;
import com.sybebex.app.signin.sasdk.server.UrlManager;

import sdk.http.HttpRequestClient;
import sdk.util.SaUtil;
import sdk.util.SdkConfig;
import sdk.util.SdkLogger;

class LinkingRequests {

    static void requestLinking(final int requestCode, final ISaAPIResponse response, final Bundle bundle) {
        SdkConfig.getInstance().setDomainCheckStatus(requestCode);

        HttpRequestClient.AccountLinkingCallback checkAccountLinkingCallback = new HttpRequestClient.AccountLinkingCallback() {
            @Override
            public void onSuccess() {
                Bundle resultBundle = new Bundle();
                resultBundle.putString("result", "success");
                response.handleResponse(resultBundle);
            }

            @Override
            public void onFailure(String failedCode) {
                Bundle resultBundle = new Bundle();
                resultBundle.putString("result", "failed");
               // Three known server codes each map to their own result code; for example, USR_3261
               // gives 1019. Any other string falls back to code 1011 through sendFailure.
               switch(failedCode) {
                   case "USR_3262":
                       SdkLogger.logError("LinkingAPITask", "SA Not linked from parter");
                       resultBundle.putInt("code", 1018);
                       response.handleResponse(resultBundle);
                       break;
                   case "USR_3261":
                       SdkLogger.logError("LinkingAPITask", "SA denied from partner");
                       resultBundle.putInt("code", 1019);
                       response.handleResponse(resultBundle);
                       break;
                   case "USR_3260":
                       SdkLogger.logError("LinkingAPITask", "error from partner");
                       resultBundle.putInt("code", 1020);
                       response.handleResponse(resultBundle);
                       break;
                   default:
                       sendFailure(response);
                       break;
               }
            }

        };

        HttpRequestClient.getInstance().checkAccountLinkingStatus(checkAccountLinkingCallback, bundle);
    }

    /**
     * Builds the generic failure bundle, with the same shape and code 1011 that CommonRequests
     * sends when a network step fails.
     */
    private static void sendFailure(ISaAPIResponse response) {
        Bundle bundle = new Bundle();
        bundle.putString("result", "failed");
        bundle.putInt("code", 1011);
        response.handleResponse(bundle);
    }

    static void openPartnerLink(ISaAPIResponse response, Context context, Activity activity, Bundle requestBundle) {
        // The partner name defaults to empty. The deep link comes from the bundled partner list
        // and is empty when no entry matches.
        String partner = requestBundle.getString("partner_name", "");
        String deepLinkUrl = SaUtil.getPartnerDeepLinkUrl(context, partner);

        try {
            // One partner name, matched ignoring case, goes to a disclaimer activity with the
            // client id and the raw link, started for a result with request code 1000. Every other
            // partner gets the link opened directly with query parameters added.
            if("netflix".equalsIgnoreCase(partner)) {
                Intent intent = new Intent();
                intent.setClass(context, ThirdPartyDisclaimerActivity.class);
                intent.putExtra("partner_client_id", requestBundle.getString("partner_client_id", ""));
                intent.putExtra("uri", deepLinkUrl);
                activity.startActivityForResult(intent, 1000);
            } else {
                deepLinkUrl += "?state=" + requestBundle.getString("state", "") +
                        "&redirect_uri=" + requestBundle.getString("redirect_uri", "");
                // The id token is left out of the log
                String loggedUrl = deepLinkUrl;
                if(requestBundle.containsKey("id_token")) {
                    deepLinkUrl += "&id_token=" + requestBundle.getString("id_token", "");
                }
                SdkLogger.logDebug("LinkingAPITask", " deepLinkUrl : " + loggedUrl);

                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(deepLinkUrl)));
            }
        } catch(ActivityNotFoundException e) {
            // When no activity can handle either intent, the caller still gets the generic
            // failure.
            SdkLogger.logError("LinkingAPITask", "ActivityNotFoundException occurred during requestAccountAppLinking");
            sendFailure(response);
        }
    }

    static void requestAccountLinking(Context context, Activity activity, int requestCode, Bundle requestBundle) {
        SdkConfig.getInstance().setDomainCheckStatus(requestCode);

        // Uses the default browser, not one chosen from the request bundle as the common flow
        // does.
        BaseBrowser browser = BrowserUtil.createDefaultBrowser(context, activity);

        // The auth server URL comes from the cached domain check result. LinkingApiThread reaches
        // this step only after the domain check callback, or when that cached result already
        // exists.
        String fromAppUrl = UrlManager.UrlBuilder.buildDisclaimerUrl(requestBundle.getString("partner_client_id", ""),
                requestBundle.getString("client_id", ""),
                requestBundle.getString("disclaimer_flag", ""),
                requestBundle.getString("state", ""),
                requestBundle.getString("return_type", ""),
                SdkConfig.getInstance().getCheckDomainResponse().getAuthServerUrl(),
                requestBundle.getString("auth_code", ""),
                SaUtil.getUiModeForWebView(context));

        browser.setUrl(fromAppUrl);
        browser.open();
    }

}
