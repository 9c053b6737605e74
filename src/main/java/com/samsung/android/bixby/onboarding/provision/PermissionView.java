/*
 * View contract letting the presenter ask the permission screen to rebuild its lists.
 */
package com.samsung.android.bixby.onboarding.provision;

import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionView;

public interface PermissionView extends ProvisionView {
    void refreshPermissionList();
}
