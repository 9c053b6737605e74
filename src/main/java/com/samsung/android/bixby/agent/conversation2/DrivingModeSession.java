/*
 * Tracks whether driving mode is active from the focused navigation app's package: a non-empty
 * package means active, and an empty or null one means inactive. The singleton starts with no
 * active state, which isActive fills lazily through initialize. With the headless feature flag on,
 * the methods that check it return early and isActive reports false.
 */
package com.samsung.android.bixby.agent.conversation2;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NavigationAppUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.tellerix.protos.viv.DrivingModeDisplay;

import java.util.concurrent.atomic.AtomicBoolean;

public class DrivingModeSession {
    /**
     * Stays null until setNavigationPackage sees a changed package.
     */
    private AtomicBoolean active;
    private DrivingModeDisplay.DisplayValue displayValue = DrivingModeDisplay.DisplayValue.UNRECOGNIZED;

    private String navigationPackage;

    public static DrivingModeSession getInstance() {
        return DrivingModeSession.DrivingModeHolder.INSTANCE;
    }

    private boolean isSamePackage(String packageName) {
        if (navigationPackage != null && packageName != null) {
            return navigationPackage.equals(packageName);
        }
        // null and "" count as the same package, so switching between them changes nothing.
        return TextUtils.isEmpty(navigationPackage) && TextUtils.isEmpty(packageName);
    }

    private void updateActive(boolean newActive) {
        LogModule.CoreSvc.info("DrivingModeSession", "DrivingMode: " + active + " --> " + newActive);
        if (active == null) {
            active = new AtomicBoolean(newActive);
        }
        active.set(newActive);
    }

    public DrivingModeDisplay.DisplayValue getDisplayValue() {
        return displayValue;
    }

    public String getNavigationPackage() {
        return navigationPackage;
    }

    public void initialize() {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return;
        }
        LogModule.CoreSvc.info("DrivingModeSession", "initialize");
        setNavigationPackage(NavigationAppUtils.getFocusedNavigationPackage(false));
        // Reset on every initialize, even when the package is unchanged.
        this.displayValue = DrivingModeDisplay.DisplayValue.UNRECOGNIZED;
    }

    public boolean isActive() {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) return false;

        if (active == null) {
            LogModule.CoreSvc.info("DrivingModeSession", "DrivingMode is not initialized yet");
            initialize();
        }

        // If the focused package is null or empty on a fresh session, setNavigationPackage returns
        // early and active stays null, so this returns false.
        return (active != null) && active.get();
    }

    public void setDisplayValue(DrivingModeDisplay.DisplayValue displayValue) {
        this.displayValue = displayValue;
    }

    public void setNavigationPackage(String packageName) {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) return;
        if (isSamePackage(packageName)) {
            return;
        }

        LogModule.CoreSvc.info("DrivingModeSession", "NavigationPackage = " + packageName);
        this.navigationPackage = packageName;
        // For example, "p" followed by "" sets active to true and then false, while setting "p"
        // twice changes the state only once.
        this.updateActive(!TextUtils.isEmpty(packageName));
    }

    private static class DrivingModeHolder {
        private static final DrivingModeSession INSTANCE = new DrivingModeSession();
    }

    private DrivingModeSession() {
    }
}
