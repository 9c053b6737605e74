/*
 * A process-wide singleton that caches status flags for the rubin app package. updateRubinStatus
 * must be called to refresh them, and the getters only return the cached values, which are false
 * until the first successful update. A refresh combines three checks: a cached install check, a
 * provider call that returns a state Bundle, and the package manager's enabled setting.
 */
package com.samsung.android.bixby.agent.common.context;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;

public class RubinStatusDataBroker
{
    /**
     * Provider called with the "getRubinState" method to obtain the state Bundle.
     */
    private static final Uri RUBIN_STATE_URI = Uri.parse("content://com.samsung.android.rubin.state");

    /**
     * Boxed so that null means not yet checked. Once it is set it is never checked again, so a
     * later install or uninstall is not seen.
     */
    private Boolean rubinInstalled;
    private boolean appEnabled;
    private boolean enabledInSupportedApps;
    private boolean icsEnabledOnDevice;
    private boolean icsAccepted;

    /**
     * Holder idiom: the instance is created lazily and once, when this class is first loaded by
     * getInstance.
     */
    private static class Holder
    {
        private static final RubinStatusDataBroker INSTANCE = new RubinStatusDataBroker();
    }

    public static RubinStatusDataBroker getInstance()
    {
        return Holder.INSTANCE;
    }

    public boolean isIcsAccepted()
    {
        return icsAccepted;
    }

    public boolean isRubinUsable()
    {
        // appEnabled is not tested here, but updateRubinStatus clears enabledInSupportedApps
        // whenever the app is disabled, so this also returns false in that case.
        return isEnabledInSupportedApps() && isIcsAccepted() && isIcsEnabledOnDevice();
    }

    public boolean isEnabledInSupportedApps()
    {
        return enabledInSupportedApps;
    }

    public boolean isIcsEnabledOnDevice()
    {
        return icsEnabledOnDevice;
    }

    /*
     * 
     * This api updates the states of the below attributes only
     * 
     * enabledInSupportedApps
     * icsEnabledOnDevice 
     * icsAccepted 
     * appEnabled
     * rubinInstalled
     */
    public void updateRubinStatus()
    {
        Context context = ContextHolder.getContext();
        // With no context, every flag keeps its previous value.
        if (context == null)
        {
            LogModule.Common.error("RubinStatusDataBroker", "updateRubinStatus. context is null. return.");
            return;
        }
        else if (!isRubinInstalled(context))
        {
            // When the package is not installed, all four flags are cleared before returning.
            appEnabled = false;
            enabledInSupportedApps = false;
            icsEnabledOnDevice = false;
            icsAccepted = false;
            LogModule.Common.info("RubinStatusDataBroker", "updateRubinStatus. rubin not installed. return.");
            return;
        }

        LogModule.Common.info("RubinStatusDataBroker", "updateRubinStatus");

        Bundle rubinState = null;
        try
        {
            // On IllegalArgumentException rubinState stays null, and the state flags below are
            // then left unchanged.
            rubinState = context.getContentResolver().call(RUBIN_STATE_URI, "getRubinState", null, null);
            LogModule.Common.info("RubinStatusDataBroker", "updateRubinStatus rubinState " + rubinState);
        }
        catch (IllegalArgumentException e)
        {
            LogModule.Common.error("RubinStatusDataBroker", e + "updateRubinStatus rubinState " + rubinState);
        }

        PackageManager packageManager = context.getPackageManager();

        try
        {
            // Serves as an existence check: it throws NameNotFoundException before the enabled
            // setting is read.
            packageManager.getPackageInfo("com.samsung.android.rubin.app", PackageManager.GET_META_DATA);
            int enabled = packageManager.getApplicationEnabledSetting("com.samsung.android.rubin.app");
            // Both the explicit enabled state and the default state count as enabled, and any
            // disabled state gives false.
            appEnabled = enabled == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || enabled == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            LogModule.Common.error("RubinStatusDataBroker", "exception : " + e);
            appEnabled = false;
        }

        // A disabled app clears only enabledInSupportedApps, while the two ICS flags keep their
        // old values. An enabled app with a null bundle updates nothing.
        if (!appEnabled)
        {
            enabledInSupportedApps = false;
        }
        else if (rubinState != null)
        {
            // Bundle.getBoolean returns false for a missing key.
            enabledInSupportedApps = rubinState.getBoolean("isEnabledInSupportedApps");
            icsEnabledOnDevice = rubinState.getBoolean("isIcsEnabledOnDevice");
            icsAccepted = rubinState.getBoolean("isIcsAcceptedInSamsungAccount");
            
            LogModule.Common.info("RubinStatusDataBroker", "mIsRubinEnabledInSupportApps : " + enabledInSupportedApps);
            LogModule.Common.info("RubinStatusDataBroker", "mIsRubinEnabledOnDevice : " + icsEnabledOnDevice);
            LogModule.Common.info("RubinStatusDataBroker", "mIsAcceptedInSamsungAccount : " + icsAccepted);
        }
    }

    /**
     * The context is used only on the first call, and later calls return the cached answer.
     */
    public boolean isRubinInstalled(Context context)
    {
        if (rubinInstalled != null)
        {
            return rubinInstalled;
        }

        rubinInstalled = PackageUtils.isPackageInstalled(context, "com.samsung.android.rubin.app");
        return rubinInstalled;
    }

    public boolean isAppEnabled()
    {
        return appEnabled;
    }
}
