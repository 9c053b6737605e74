/*
 * Callback from MenuRegistry.notifyMenuChanged to the menu provider.
 */
package com.samsung.android.bixby.settings.dynamicmenu;

public interface MenuCheckListener {
    void onMenuCheckChanged(String key, boolean value);
}
