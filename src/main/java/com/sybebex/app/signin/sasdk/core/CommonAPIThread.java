/*
 * Runs the common request as a chain of three steps: domain check, entry point lookup, browser
 * launch. It starts at the first step whose data MetaManager does not yet hold. It acts as its own
 * ISaAPIResponse listener, so each success callback starts the next step. A failure from either
 * lookup ends the chain in handleResponse, which forwards the bundle to the SDK callback given at
 * construction.
 */
package com.sybebex.app.signin.sasdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.response.ISaAPIResponse;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

public class CommonAPIThread extends BaseApiThread implements ISaAPIResponse {

    public CommonAPIThread(Context context, Activity activity, int actualRequest, Bundle requestParameters, ISaSDKResponse sdkCallback) {
        super(context, activity, actualRequest, requestParameters, sdkCallback);
    }

    @Override
    public void run() {

        // The same guard is repeated in each continuation callback, because those run later, when
        // the API may no longer be available.
        if (isApiNotAvailable()) {
            SDKLog.i("CommonAPIThread", "run() is not available");
            return;
        }

        if (null == MetaManager.getInstance().getCheckDomainResponseData()) {
            CommonAPITask.checkDomain(mContextRef.get(), mServiceType, this);
        } else if (null == MetaManager.getInstance().getEntryPointResponseData()) {
            CommonAPITask.getEntryPointOfIdm(mContextRef.get(), mServiceType, this);
        } else {
            CommonAPITask.startActualTask(mContextRef.get(), mActivityRef.get(), mServiceType, mBundle);
        }
    }

    @Override
    public void handleCheckDomainResponse(Bundle bundle) {

        SDKLog.i("CommonAPIThread", "checkDomain Response - " + bundle);

        if (isApiNotAvailable()) {
            SDKLog.i("CommonAPIThread", "handleCheckDomainResponse() is not available");
            return;
        }

        // The request code is read back from MetaManager, where checkDomain stored it, rather than
        // taken from mServiceType.
        CommonAPITask.getEntryPointOfIdm(mContextRef.get(), MetaManager.getInstance().getActualRequest(), this);
    }

    @Override
    public void handleGetEntryPointOfIdmResponse(Bundle bundle) {

        SDKLog.i("CommonAPIThread", "getEntryPointOfIdm Response - " + bundle);

        if (isApiNotAvailable()) {
            SDKLog.i("CommonAPIThread", "handleGetEntryPointOfIdmResponse() is not available");
            return;
        }

        CommonAPITask.startActualTask(mContextRef.get(), mActivityRef.get(), MetaManager.getInstance().getActualRequest(), mBundle);
    }

    @Override
    public void handleResponse(Bundle bundle) {
        SDKLog.i("CommonAPIThread", "handleResponse - " + bundle);
        // This is the only path back to the SDK caller; a successful browser launch from
        // startActualTask is not reported here.
        mSdkCallback.onResponseReceived(bundle);
    }

}
