/*
 * An item laid out as a button, view type 0, which gets a fixed width when it is alone.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

public class ButtonActionItem extends ActionItem {

    public ButtonActionItem(String tag, String title) {
        super(tag, title);
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
