/*
 * Mutable holder for a list of SettingItem values: the setter keeps the given list reference as it
 * is, the field stays null until set, and toString embeds the list's own string form.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settingsync;

import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import java.util.ArrayList;

public class Detail {

    private ArrayList<SettingItem> setting;

    public Detail() {
        super();
    }

    public ArrayList<SettingItem> getSetting() {
        return setting;
    }

    public void setSetting(ArrayList<SettingItem> setting) {
        this.setting = setting;
    }

    @Override
    public String toString() {
        return "Detail{" +
                "setting=" + setting +
                '}';
    }
}
