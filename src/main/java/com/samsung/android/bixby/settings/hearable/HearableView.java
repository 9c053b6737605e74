/*
 * View contract: display the list of hearable items, and react when the presenter reports a
 * selected package.
 */
package com.samsung.android.bixby.settings.hearable;

import com.samsung.android.bixby.settings.base.SettingsView;

import java.util.List;

public interface HearableView extends SettingsView {
    void onPackageSelected(String packageName);

    void showItems(List<HearableItem> list);
}
