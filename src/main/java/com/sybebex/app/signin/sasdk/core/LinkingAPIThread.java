/*
 * Dispatches a linking request by its service code. Code 111 goes straight to app linking. Other
 * codes first need check-domain data: if MetaManager lacks it, the domain check runs and
 * handleCheckDomainResponse continues from there. startActualRequest routes 110 to web linking and
 * 109 to the status check, and results reach the SDK callback through handleResponse.
 */
package com.sybebex.app.signin.sasdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.response.ISaAPIResponse;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

public class LinkingAPIThread extends BaseApiThread implements ISaAPIResponse {

    public LinkingAPIThread(Context context, Activity activity, int actualRequest, Bundle requestParameters, ISaSDKResponse sdkCallback) {
        super(context, activity, actualRequest, requestParameters, sdkCallback);
    }

    @Override
    public void run() {
        if (isApiNotAvailable()) {
            SDKLog.i("LinkingAPIThread", "run() is not available");
            return;
        }

        // App linking needs no server data, so it skips the domain check.
        if(mServiceType == 111) {
            LinkingAPITask.requestAccountAppLinking(this, mContextRef.get(), mActivityRef.get(), mBundle);
        } else {
            if (null == MetaManager.getInstance().getCheckDomainResponseData()) {
                CommonAPITask.checkDomain(mContextRef.get(), mServiceType, this);
            } else {
                startActualRequest(mServiceType);
            }
        }
    }

    /**
     * Codes other than 110 and 109 match no case and start nothing, so no callback is sent for
     * them.
     */
    public final void startActualRequest(int actualRequest) {
        switch (actualRequest) {
            case 110:
                LinkingAPITask.requestAccountWebLinking(mContextRef.get(), mActivityRef.get(), actualRequest, mBundle);
                return;
            case 109:
                LinkingAPITask.checkLinkingStatus(actualRequest, this, mBundle);
                return;
        }
    }

    @Override
    public void handleCheckDomainResponse(Bundle bundle) {

        SDKLog.i("LinkingAPIThread", "checkDomain Response - " + bundle);

        if (isApiNotAvailable()) {
            SDKLog.i("LinkingAPIThread", "handleCheckDomainResponse() is not available");
            return;
        }

        // This uses the code that checkDomain stored in MetaManager, which run() passed as this
        // thread's mServiceType.
        startActualRequest(MetaManager.getInstance().getActualRequest());
    }

    /**
     * Never triggered by this class, because it never requests the entry point; it only logs.
     */
    @Override
    public void handleGetEntryPointOfIdmResponse(Bundle bundle) {
        /** This method is not implemented in LinkingAPIThread */
        SDKLog.e("LinkingAPIThread", "Not implemented method in linking api thread");
    }

    @Override
    public void handleResponse(Bundle bundle) {
        SDKLog.i("LinkingAPIThread", "handleResponse - " + bundle);
        // Every bundle is forwarded unchanged, including the status check's success as well as
        // failures.
        mSdkCallback.onResponseReceived(bundle);
    }

}
