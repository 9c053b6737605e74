/*
 * Request variant carrying a list of clickable items, built by Request.Builder.build() with prior
 * request id "0"; toString puts the base Request fields inside its own braces.
 */
package com.samsung.android.nlu.action.data.request;

import java.util.List;

class ClickableRequest extends Request {

    private List<ClickableItem> clickableItems;

    public ClickableRequest(String utterance, String conversationId, String requestId,
                            String priorRequestId, List<ClickableItem> clickableItems) {
        super(utterance, conversationId, requestId, priorRequestId);
        // Stores the caller's list reference as is, so later changes to that list show up here.
        this.clickableItems = clickableItems;
    }

    public List<ClickableItem> getClickableItems() {
        return clickableItems;
    }

    @Override
    public String toString() {
        return "ClickableRequest{" +
                super.toString() +
                ", clickableItems=" + clickableItems +
                '}';
    }
}
