/*
 * Plain value holder for a list of setting items, read and written through a getter and setter and
 * rendered by toString.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.settingsync;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.SettingItem;

import java.util.ArrayList;

/**
 * Value object holding a list of synced setting items.
 */
public class Detail {

    private ArrayList<SettingItem> setting;

    public ArrayList<SettingItem> getSetting() {
        return setting;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through here.
     */
    public void setSetting(ArrayList<SettingItem> setting) {
        this.setting = setting;
    }

    @Override
    public String toString() {
        return "Detail{" + "setting=" + setting + '}';
    }
}
