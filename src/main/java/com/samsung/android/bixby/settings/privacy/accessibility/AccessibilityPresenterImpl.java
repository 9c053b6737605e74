/*
 * Keeps the accessibility allow flag in a boolean setting and drives the view through a weak
 * reference that attachView sets and detachView clears. Switching on asks the view for consent and
 * stores nothing yet. Switching off stores false at once, and only setAllow writes the flag.
 */
package com.samsung.android.bixby.settings.privacy.accessibility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class AccessibilityPresenterImpl implements AccessibilityPresenter {

    private static final String TAG = "AccessibilityPresenter";

    /**
     * Weak, so the presenter does not keep a destroyed fragment alive; it is null before
     * attachView and after detachView.
     */
    @Nullable
    private WeakReference<AccessibilityView> viewRef;

    public AccessibilityPresenterImpl() {
    }

    private boolean isAllowedAlready() {
        return SettingsDataManager.getBooleanPreference("accessibility");
    }

    private void saveAllow(boolean value) {
        SettingsDataManager.setBooleanValue("accessibility", value);
    }

    @Override
    public void onAccessibilitySwitchChanged(boolean value) {
        LogModule.Settings.info(TAG, "onAccessibilitySwitchChanged " + value);
        // Each switch change is logged as an analytics event, with ON or OFF, before it is acted
        // on.
        AnalyticsUiLog.logEvent("687", "6871", value ? "ON" : "OFF");
        if (value) {
            getView().showDialog();
        } else {
            setAllow(false);
        }
    }

    @Override
    public void loadData() {
        LogModule.Settings.info(TAG, "loadData");
        getView().setAccessibilitySwitch(isAllowedAlready());
    }

    @Override
    public void sendScreenLog() {
        LogModule.Settings.info(TAG, "sendScreenLog");
        AnalyticsUiLog.logScreenOnly("687");
    }

    @Override
    public void detachView() {
        viewRef = null;
    }

    @Override
    public void setAllow(boolean allow) {
        LogModule.Settings.info(TAG, "setAllow " + allow);
        saveAllow(allow);
    }

    @Override
    public void attachView(@NonNull AccessibilityView view) {
        viewRef = new WeakReference<>(view);
    }

    @NonNull
    public AccessibilityView getView() {
        // Throws NullPointerException when no view is attached or the fragment has been collected,
        // so every caller needs an attached view.
        return Objects.requireNonNull(viewRef == null ? null : viewRef.get());
    }
}
