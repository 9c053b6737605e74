/*
 * Brings this package's component enabled states in line with a device-dependent set.
 * applyComponentState picks a factory from device flags and lets it build and populate a
 * ComponentSet. It writes the enabled list and then the disabled list through PackageManager, and
 * ends the process when the triggering action was a locked boot. Nothing is cached between calls,
 * so each call re-reads the device flags and the current component states.
 */
package com.samsung.android.bixby.agent.common.component;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.samsung.android.bixby.agent.common.component.base.ComponentFactory;
import com.samsung.android.bixby.agent.common.component.base.ComponentSet;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.List;

public class ComponentManager {

    /**
     * Returns at once for a null or empty list. A component is written only when its current
     * setting differs from the target, so one already at the target, or listed twice, causes no
     * second write. One still at COMPONENT_ENABLED_STATE_DEFAULT differs from both targets and is
     * written explicitly. DONT_KILL_APP keeps the app process running across each change.
     */
    private void setComponentsEnabled(Context context, List<ComponentName> components, boolean isEnabled) {
        if (components == null || components.isEmpty()) {
            return;
        }
        LogModule.Common.info("ComponentManager", "Enabled : " + isEnabled);
        PackageManager packageManager = context.getPackageManager();
        // The try wraps the whole loop, so the first failure is logged and the rest of that list
        // is left unchanged.
        try {
            int newState = isEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            for (ComponentName component : components) {
                int state = packageManager.getComponentEnabledSetting(component);
                LogModule.Common.info("ComponentManager", "Component : " + component
                        + ", state : " + state
                        + ", newState : " + newState);
                if (state != newState) {
                    packageManager.setComponentEnabledSetting(
                            component, newState,
                            PackageManager.DONT_KILL_APP);
                }
            }
        } catch (Exception e) {
            LogModule.Common.errorWithThrowable(
                    "ComponentManager",
                    "Failed to set component enabled settings", e);
        }
    }

    private ComponentFactory createFactory() {
        ComponentFactory factory;
        // The order decides the outcome. The isBixbyEnabled check wins over both others, and
        // NotSupportedComponentFactory is used only when that flag is false and voice is reported
        // unsupported.
        if (DeviceInfoUtils.isBixbyEnabled()) {
            factory = new HomeOnlyComponentFactory();
        } else if (!DeviceInfoUtils.isBixbyVoiceUnsupported()) {
            factory = new ComponentFactorySelector();
        } else {
            factory = new NotSupportedComponentFactory();
        }
        return factory;
    }

    private void killProcessOnLockedBoot(String action) {
        LogModule.Common.info("ComponentManager", "killProcess, " + action);
        // Comparing against the constant means a null action simply does not match. Only
        // ACTION_LOCKED_BOOT_COMPLETED ends the current process, after the component writes above.
        if (Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(action)) {
            Process.killProcess(Process.myPid());
        }
    }

    public void applyComponentState(Context context, String action) {
        ComponentFactory factory = createFactory();
        LogModule.Common.info("ComponentManager", "Selected component factory : "
                + factory.getClass().getSimpleName());
        ComponentSet components = factory.build(context);
        // A null set from the factory skips both writes, but the locked-boot check below still
        // runs.
        if (components != null) {
            LogModule.Common.info("ComponentManager", "Selected component result : "
                    + components.getClass().getSimpleName());
            // The enabled pass runs before the disabled pass, so a name present in both lists ends
            // up disabled.
            setComponentsEnabled(context, components.getEnabledComponents(), true);
            setComponentsEnabled(context, components.getDisabledComponents(), false);
        }
        killProcessOnLockedBoot(action);
    }

}
