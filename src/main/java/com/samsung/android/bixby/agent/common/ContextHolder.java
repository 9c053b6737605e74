/*
 * Keeps a process-wide, weakly held Context that other code fetches through static getters, each
 * of which returns null when no context has been set or the referenced one has been garbage
 * collected. setContext must run before anything else here is useful; it also hands the context to
 * FeatureFlag and SaHelper and starts a background thread that prepares provisioning and account
 * preferences.
 */
package com.samsung.android.bixby.agent.common;

import android.content.ContentResolver;
import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.CorePreferenceFacade;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

import java.lang.ref.WeakReference;

public class ContextHolder {

    private static WeakReference<Context> contextRef;

    public static Context getContext() {
        return contextRef != null && contextRef.get() != null ? contextRef.get() : null;
    }

    public static Context getAppContext() {
        Context context = getContext();
        return context != null ? context.getApplicationContext() : null;
    }

    public static ContentResolver getContentResolver() {
        Context context = getContext();
        return context != null ? context.getContentResolver() : null;
    }

    public static Context getLocalizedContext() {
        Context context = getContext();
        return context != null ? DeviceInfoUtils.getStorageContext(context) : null;
    }

    /**
     * The argument must be non-null, because toString() is called on it before anything is stored;
     * the reference is stored before the thread starts so the thread finds it through
     * getContext().
     */
    public static void setContext(Context context) {
        LogModule.Common.info("CommonContextHolder", "setContext() : " + context.toString());
        ContextHolder.contextRef = new WeakReference<>(context);
        FeatureFlag.setAppContext(context);
        SaHelper.init(context);

        // setContext returns without waiting for this thread, so preference setup may still be
        // running when the caller continues; the thread does nothing if the context has already
        // been collected.
        Thread prepareThread = new Thread() {
            @Override
            public void run() {
                if (getContext() == null) return;
                ProvisionDataManager.clearCachedTnc();
                SamsungAccountStore.initPreferences();
                CorePreferenceFacade.initPreferences();
            }
        };
        prepareThread.start();
    }
}
