/*
 * Setting item parsed from a SET request, adding the raw "do_not_show_me_again" text.
 */
package com.samsung.android.bixby.settings.action;

public class SettingItemWithFlag extends SettingItem {
    private String doNotShowAgain;

    public void setDoNotShowAgain(String doNotShowAgain) {
        this.doNotShowAgain = doNotShowAgain;
    }
}
