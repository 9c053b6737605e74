/*
 * Runs linking requests on a thread. Code 111 opens a partner link directly. For other codes, the
 * domain check runs first when its cached result is missing, and then the code is dispatched: 109
 * checks the linking status over HTTP and 110 opens a disclaimer page in a browser. As in the
 * common flow, the code survives the domain check through SdkConfig's domain check status.
 */
package sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.response.ISaAPIResponse;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

import sdk.util.SdkConfig;
import sdk.util.SdkLogger;

public class LinkingApiThread extends ApiThread implements ISaAPIResponse {

    private void dispatchLinkingRequest(int requestCode) {

        // Codes other than 109 and 110 fall to the default branch, so such a request starts
        // nothing and sends no response.
        switch(requestCode) {
            case 109:
                LinkingRequests.requestLinking(requestCode, this, requestBundle);
                break;
            case 110:
                LinkingRequests.requestAccountLinking(contextRef.get(), activityRef.get(), requestCode, requestBundle);
                break;
            default:
                //do nothing
                break;
        }
    }

    LinkingApiThread(Context context, Activity activity, int requestCode, Bundle requestBundle, ISaSDKResponse responseCallback) {
        super(context, activity, requestCode, requestBundle, responseCallback);
    }

    @Override
    public void handleCheckDomainResponse(Bundle bundle) {
        SdkLogger.logInfo("LinkingAPIThread", "checkDomain Response - " + bundle);

        if(isUnavailable()) {
            SdkLogger.logInfo("LinkingAPIThread", "handleCheckDomainResponse() is not available");
            return;
        }
        // Uses the code that requestDomainCheck saved in SdkConfig rather than the field.
        dispatchLinkingRequest(SdkConfig.getInstance().getDomainCheckStatus());
    }

    @Override
    public void handleGetEntryPointOfIdmResponse(Bundle bundle) {
        // The linking flow never calls requestEntryPoint, so this callback only logs.
        SdkLogger.logError("LinkingAPIThread", "Not implemented method in linking api thread");
    }

    @Override
    public void handleResponse(Bundle bundle) {
        SdkLogger.logInfo("LinkingAPIThread", "handleResponse - " + bundle);
        responseCallback.onResponseReceived(bundle);
    }

    @Override
    public void run() {
        if (isUnavailable()) {
            SdkLogger.logInfo("LinkingAPIThread", "run() is not available");
            return;
        }

        if(requestCode == 111) {
            LinkingRequests.openPartnerLink(this, contextRef.get(), activityRef.get(), requestBundle);
        } else {
            if(SdkConfig.getInstance().getCheckDomainResponse() == null) {
                CommonRequests.requestDomainCheck(contextRef.get(), requestCode, this);
            } else {
                dispatchLinkingRequest(requestCode);
            }
        }
    }
}
