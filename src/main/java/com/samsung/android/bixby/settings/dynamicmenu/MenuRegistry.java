/*
 * Lazily created singleton that holds the menu items by key, plus a single listener. The loader
 * reports through notifyMenuChanged, which does nothing until the provider has set itself as
 * listener; setListener replaces any earlier listener.
 */
package com.samsung.android.bixby.settings.dynamicmenu;

import java.util.HashMap;

public class MenuRegistry {
    private static MenuRegistry instance;

    private HashMap<String, MenuItemBase> items;
    private MenuCheckListener listener;

    private MenuRegistry() {
        items = new HashMap<>();
        // Each item's getKey returns the key it is stored under.
        items.put(BixbyKeyIds.BIXBY_KEY, new BixbyKeyMenuItem());
        items.put(BixbyKeyIds.BIXBY_KEY_NOT_SUPPORTED, new SingleKeyMenuItem());
    }

    public static MenuRegistry getInstance() {
        if (instance == null) {
            instance = new MenuRegistry();
        }
        return instance;
    }

    HashMap<String, MenuItemBase> getItems() {
        return items;
    }

    MenuItemBase getItem(String key) {
        return items.get(key);
    }

    void setListener(MenuCheckListener listener) {
        this.listener = listener;
    }

    public void notifyMenuChanged(String key, boolean value) {
        if (listener == null) return;
        listener.onMenuCheckChanged(key, value);
    }
}
