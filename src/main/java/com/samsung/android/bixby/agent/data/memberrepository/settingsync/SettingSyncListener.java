/*
 * Callback for server setting fetches: onResponse gets a non-empty list, onFailure gets the error
 * or null.
 */
package com.samsung.android.bixby.agent.data.memberrepository.settingsync;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import java.util.List;

public interface SettingSyncListener {
    void onResponse(List<SettingItem> items);

    void onFailure(Throwable t);
}
