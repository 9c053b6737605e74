/*
 * Turns manifest components on or off at run time from device state. enableComponents sets, in
 * order, the headset receiver, the test receiver, both boot receivers and a service class from
 * EmClassHelper. Each goes through setComponentState, which writes the state to PackageManager
 * with DONT_KILL_APP. Most steps write enabled or disabled each time, but the test receiver is
 * only ever enabled.
 */
package com.samsung.android.bixby;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.easupport.EmClassHelper;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.receivers.SqeAutoTestReceiver;
import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;
import com.samsung.android.bixby.receiver.HeadSetReceiver;
import com.samsung.android.bixby.receiver.token.BootCompleteReceiver;
import com.samsung.android.bixby.receiver.token.LazyBootCompleteReceiver;

public class CoreServiceComponentEnabler {

    private static final String TAG = "CoreServiceComponentEnabler";

    public static void enableComponents(Context context) {
        LogModule.CoreSvc.info(TAG, "handle() + ");
        enableHeadSetReceiver(context);
        enableSqeAutoTestReceiver(context);
        enableBootReceivers(context);
        enableAlarmReceiver(context);
        LogModule.CoreSvc.info(TAG, "handle() - ");
    }

    private static void enableAlarmReceiver(Context context) {
        // Enabled only when isChinaRegion() is true and disabled otherwise. Nothing is written
        // when EmClassHelper returns no class.
        int state = DeviceInfoUtils.isChinaRegion() ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        Class<?> serviceClass = EmClassHelper.getActorNormalAccessibilityServiceClass();
        if (serviceClass != null) {
            setComponentState(context,
                    serviceClass,
                    state);
        }
    }

    private static void enableHeadSetReceiver(Context context) {
        int state = DeviceInfoUtils.isBixbyVoiceUnsupported() ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        // The IS_HEADLESS_HC flag forces the receiver off whatever the voice support. Otherwise
        // the receiver is disabled only when voice is unsupported.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            setComponentState(context,
                    HeadSetReceiver.class,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        } else {
            setComponentState(context,
                    HeadSetReceiver.class,
                    state);
        }
    }

    private static void enableBootReceivers(Context context) {
        // Exactly one of the two boot receivers ends up enabled. With lazy boot on,
        // LazyBootCompleteReceiver is enabled and BootCompleteReceiver is disabled; with it off,
        // the reverse.
        final boolean lazyBootEnabled = Vendor.getConfigurationControl().isLazyBootEnabled();
        setComponentState(context,
                BootCompleteReceiver.class,
                lazyBootEnabled ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        setComponentState(context,
                LazyBootCompleteReceiver.class,
                lazyBootEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private static void enableSqeAutoTestReceiver(Context context) {
        // No disable branch exists, so when the device is user-locked or the test flag is off, the
        // receiver keeps whatever state it had before.
        if (!DeviceInfoUtils.isUserLocked(context.getApplicationContext()) && SqeAutoTestUtils.isSqeTestEnabled()) {
            setComponentState(context,
                    SqeAutoTestReceiver.class,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        }
    }

    private static void setComponentState(Context context,
                                          Class<?> componentName,
                                          int state) {
        LogModule.CoreSvc.info(TAG, "updateComponent() : " + componentName + " | " + state);
        // The ComponentName pairs this package with the class. DONT_KILL_APP keeps the running
        // process alive while the state changes.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, componentName),
                state,
                PackageManager.DONT_KILL_APP);
    }
}
