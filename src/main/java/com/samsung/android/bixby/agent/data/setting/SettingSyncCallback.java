/*
 * Receives the result of a server settings fetch; onError may get null when the server returned no
 * items.
 */
package com.samsung.android.bixby.agent.data.setting;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import java.util.List;

/**
 * Receives one fetch result, through either onItems or onError.
 */
public interface SettingSyncCallback {
    public void onItems(List<SettingItem> items);

    public void onError(Throwable error);
}
