/*
 * Holds the application context process-wide through a weak reference and serves it, along with a
 * device-protected storage context and a ContentResolver derived from it. Each getter returns null
 * when nothing is set or the context has been garbage-collected. setContext must run before the
 * getters return anything useful. It also sets up Features and SaHelper on the calling thread,
 * then starts a background thread that initializes the provision and preference managers.
 */
package com.samsung.android.bixby.agent.common;

import android.content.ContentResolver;
import android.content.Context;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SaPreferenceManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.deviceinfo.Features;

import java.lang.ref.WeakReference;

public class CommonContextHolder {

    /**
     * Weak so this static field does not by itself keep the context alive; readers must handle a
     * cleared reference.
     */
    public static WeakReference<Context> sContext;

    /**
     * Retrieve an Application Context
     *
     * @return the applicationContext or null if not available
     */
    public static Context getApplicationContext() {
        if (sContext != null && sContext.get() != null) {
            return sContext.get();
        }
        return null;
    }

    public static Context getDeviceProtectedStorageContext() {
        Context applicationContext = getApplicationContext();
        if (null != applicationContext) {
            Context deviceProtectedContext = DeviceInfoUtils.getDeviceProtectedStorageContext(applicationContext);
            return deviceProtectedContext;
        }
        return null;
    }

    /**
     * Store an Application Context at the Object Level
     *
     * @param context an applicationContext
     */
    public static void setContext(Context context) {
        // The context must be non-null, since toString is called on it before anything is stored.
        Log.Common.i("CommonContextHolder", "setContext() : " + context.toString());
        sContext = new WeakReference<Context>(context);

        Features.setAppContext(context);
        SaHelper.init(context);

        // ProvisionDataManager and SaPreferenceManager are initialized on a separate thread, so
        // setContext returns before they finish; sContext is assigned first so that the thread can
        // see it.
        new Thread("ContextHolderThread") {
            @Override
            public void run() {
                Context applicationContext = CommonContextHolder.getApplicationContext();
                // Skips initialization if the weak reference was already cleared by the time the
                // thread runs.
                if (null == applicationContext) {
                    return;
                }
                ProvisionDataManager.init();
                SaPreferenceManager.init();
            }
        }.start();
    }

    public static ContentResolver getContentResolver() {
        Context applicationContext = CommonContextHolder.getApplicationContext();
        ContentResolver contentResolver = null;
        if (null != applicationContext) {
            contentResolver = applicationContext.getContentResolver();
        }
        return contentResolver;
    }
}
