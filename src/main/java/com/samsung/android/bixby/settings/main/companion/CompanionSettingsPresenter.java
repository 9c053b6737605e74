/*
 * Presenter type for the companion settings view, adding nothing to Presenter.
 */
package com.samsung.android.bixby.settings.main.companion;

import com.samsung.android.bixby.settings.main.base.Presenter;

public interface CompanionSettingsPresenter extends Presenter<CompanionSettingsView> {

}
