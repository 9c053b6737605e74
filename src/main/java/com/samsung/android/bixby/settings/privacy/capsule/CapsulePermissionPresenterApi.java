package com.samsung.android.bixby.settings.privacy.capsule;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

/**
 * Presenter for a capsule's permission list; it sends one toggle at a time and reports network
 * errors to the view.
 */
public interface CapsulePermissionPresenterApi extends SettingsPresenter<CapsulePermissionView> {
    void endAnalyticsScreen();

    boolean checkNetworkAvailable();

    void loadData(String str);

    void onPermissionToggled(String str, String str2, boolean z);

    void logSwitchEvent(CharSequence charSequence, boolean z, boolean z2);

    void setCapsulePermission(String str, String str2, boolean z);

    void setCapsuleId(String capsuleId);
}
