/*
 * Presenter for the on-screen-context switch: load the saved state, react to switch changes, and
 * record agreement.
 */
package com.samsung.android.bixby.settings.privacy.useonscreencontext;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface UseOnScreenContextPresenter extends SettingsPresenter<UseOnScreenContextView> {
    void loadSetting();

    void onToggleChanged(boolean enabled);

    void onAgreed();
}
