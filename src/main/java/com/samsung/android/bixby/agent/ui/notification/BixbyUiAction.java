/*
 * Wraps a protobuf Action for the UI, copying its colors, renderer id and icon URL into final
 * fields when constructed.
 */
package com.samsung.android.bixby.agent.ui.notification;

import com.tellerix.protos.viv.Action;

public class BixbyUiAction {

    public final Action action;

    public final String backgroundColor;
    public final String textColor;
    public final  String rendererId;
    public final String iconUrl;

    public BixbyUiAction(Action action) {
        this.action = action;
        // An empty color string becomes null, so callers test for null to decide whether to apply
        // a color; rendererId and iconUrl are copied as returned, even when empty.
        this.backgroundColor = !action.getBackgroundColor().isEmpty() ? action.getBackgroundColor() : null;
        this.textColor = !action.getTextColor().isEmpty() ? action.getTextColor() : null;
        this.rendererId = action.getRendererId();
        this.iconUrl = action.getIconUrl();
    }

    public Action getAction() {
        return action;
    }

    public String toString() {
        return super.toString();
    }

}
