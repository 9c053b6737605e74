/*
 * An item shown as a conversation hint, view type 1.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

public class ConversationActionItem extends ActionItem {

    /**
     * Controls whether the hint shows its icon; it is false unless set.
     */
    private boolean visible;

    public ConversationActionItem(String tag, String title) {
        super(tag, title);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
