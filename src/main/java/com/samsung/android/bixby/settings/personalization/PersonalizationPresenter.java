/*
 * Presenter contract for the personalization screen: it loads the current permission, handles
 * toggling and agreement, and logs analytics for the screen and for the customization entry.
 */
package com.samsung.android.bixby.settings.personalization;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface PersonalizationPresenter extends SettingsPresenter<PersonalizationView> {

    void loadData();

    void agreePersonalization();
    void onPersonalizationToggled(boolean enabled);

    void logCustomizeEntry();
    void logScreen();
}
