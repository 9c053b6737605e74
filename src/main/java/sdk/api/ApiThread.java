/*
 * Base thread for SDK API requests: it keeps the caller's context and activity through weak
 * references, so it does not stop them from being garbage collected, together with the request
 * code, request bundle and result callback. Subclasses call isUnavailable before they use either
 * reference.
 */
package sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

import java.lang.ref.WeakReference;

import sdk.util.SdkLogger;

public class ApiThread extends Thread {

    protected WeakReference<Context> contextRef;
    protected WeakReference<Activity> activityRef;
    protected int requestCode;
    protected Bundle requestBundle;
    protected ISaSDKResponse responseCallback;

    protected ApiThread(Context context, Activity activity, int requestCode, Bundle requestBundle, ISaSDKResponse responseCallback) {
        this.contextRef = new WeakReference<>(context);
        this.activityRef = new WeakReference<>(activity);
        this.requestCode = requestCode;
        this.requestBundle = requestBundle;
        this.responseCallback = responseCallback;
    }

    /**
     * Returns true when the context or the activity is gone. It checks the context first and logs
     * which one is missing.
     */
    protected boolean isUnavailable() {
        if (contextRef.get() == null) {
            SdkLogger.logInfo(this.getClass().getSimpleName(), "context is null.");
            return true;
        }

        if (activityRef.get() == null) {
            SdkLogger.logInfo(this.getClass().getSimpleName(), "activity is null.");
            return true;
        }
        return false;
    }
}
