/*
 * Concrete action center item reporting type 0, placed ahead of higher types when the mapper sorts
 * by type.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

public class ActionButtonItem extends ActionCenterItem {

    public ActionButtonItem(final String rendererId, final String title) {
        super(rendererId, title);
    }

    @Override
    public int getType() {
        return 0;
    }

}
