/*
 * An untitled item with an empty tag, view type 2, which stops the equal two-item width split.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

public class PlaceholderActionItem extends ActionItem {

    public PlaceholderActionItem() {
        super("", "");
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
