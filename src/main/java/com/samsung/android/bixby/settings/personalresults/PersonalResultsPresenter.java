/*
 * Actions the fragment sends to its presenter: the lock-screen permission, the personal-results
 * flag, and a full refresh of the view.
 */
package com.samsung.android.bixby.settings.personalresults;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface PersonalResultsPresenter extends SettingsPresenter<PersonalResultsView> {
    void setAllowOnLockScreen(boolean allow);

    void refresh();

    void setPersonalResultsEnabled(boolean enabled);
}
