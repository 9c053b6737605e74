/*
 * Response that also carries setting items, which Gson writes as an "items" array next to status.
 */
package com.samsung.android.bixby.settings.action;

import java.util.List;

public class SettingListResponse extends ActionResponse {
    private List<SettingItem> items;

    public SettingListResponse() {
    }

    public void setItems(List<SettingItem> items) {
        this.items = items;
    }
}
