/*
 * Turns a Gson JSON array into a list of action buttons, one UpdatedActionButton per element, kept
 * in array order.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.samsung.android.bixby.agent.capsule.action.ActionBase;
import com.samsung.android.bixby.agent.capsule.action.UpdatedActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ConversationItemListEvent extends BaseEvent {
    private final List<ActionBase> items = new ArrayList<>();


    public ConversationItemListEvent(JsonArray action) {
        super(30);

        JsonObject jp;
        for (int i = 0; i < action.size(); i++) {
            // Every element must be a JSON object, because Gson's getAsJsonObject throws
            // IllegalStateException otherwise and construction is aborted.
            jp = action.get(i).getAsJsonObject();
            this.items.add(new UpdatedActionButton(jp));
        }
    }


    /**
     * Returns the internal list itself, so any change the caller makes is seen through this event.
     */
    public List<ActionBase> getItems() {
        return items;
    }
}
