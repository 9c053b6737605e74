/*
 * Runs a common request as a chain of up to three steps: a domain check, an entry point lookup,
 * then opening a browser for the request. run() starts at the first step whose cached result in
 * SdkConfig is missing. Each callback re-checks that the context and activity still exist before
 * it moves on. The request code passes between steps through SdkConfig's domain check status,
 * which every CommonRequests step sets. Failures from any step reach the caller's callback through
 * handleResponse.
 */
package sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.response.ISaAPIResponse;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

import sdk.util.SdkConfig;
import sdk.util.SdkLogger;

public class CommonApiThread extends ApiThread implements ISaAPIResponse {

    private static final String TAG = "CommonAPIThread";

    CommonApiThread(Context context, Activity activity, int requestCode, Bundle requestBundle, ISaSDKResponse responseCallback) {
        super(context, activity, requestCode, requestBundle, responseCallback);
    }

    @Override
    public void handleCheckDomainResponse(Bundle bundle) {
        SdkLogger.logInfo(TAG, "checkDomain Response - " + bundle);

        if(isUnavailable()) {
            SdkLogger.logInfo(TAG, "handleCheckDomainResponse() is not available");
            return;
        }
        // Reads back the code that the previous step stored in SdkConfig, not the field.
        CommonRequests.requestEntryPoint(contextRef.get(), SdkConfig.getInstance().getDomainCheckStatus(), this);
    }

    @Override
    public void handleGetEntryPointOfIdmResponse(Bundle bundle) {
        SdkLogger.logInfo(TAG, "getEntryPointOfIdm Response - " + bundle);

        if(isUnavailable()) {
            SdkLogger.logInfo(TAG, "handleGetEntryPointOfIdmResponse() is not available");
            return;
        }
        CommonRequests.requestCommonApi(contextRef.get(), activityRef.get(), SdkConfig.getInstance().getDomainCheckStatus(), requestBundle);
    }

    @Override
    public void handleResponse(Bundle bundle) {
        SdkLogger.logInfo(TAG, "handleResponse - " + bundle);
        // Failures from either network step end here, with no availability check.
        responseCallback.onResponseReceived(bundle);
    }

    @Override
    public void run() {
        if (isUnavailable()) {
            SdkLogger.logInfo(TAG, "run() is not available");
            return;
        }

        if(SdkConfig.getInstance().getCheckDomainResponse() == null) {
            CommonRequests.requestDomainCheck(contextRef.get(), requestCode, this);
        } else if (SdkConfig.getInstance().getEntryPointResponse() == null) {
            CommonRequests.requestEntryPoint(contextRef.get(), requestCode, this);
        } else {
            CommonRequests.requestCommonApi(contextRef.get(), activityRef.get(), requestCode, requestBundle);
        }
    }
}
