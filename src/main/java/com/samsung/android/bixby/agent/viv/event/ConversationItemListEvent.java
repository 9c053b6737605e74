package com.samsung.android.bixby.agent.viv.event;

import com.samsung.android.bixby.agent.capsule.action.ActionBase;
import com.samsung.android.bixby.agent.capsule.action.UpdatedActionButton;
import d.c.e.i_2;
import d.c.e.o;

import java.util.ArrayList;
import java.util.List;

public class ConversationItemListEvent extends BaseEvent {
    private final List<ActionBase> items = new ArrayList<>();


    public ConversationItemListEvent(i_2 action) {
        super(30);

        o jp;
        // Builds one UpdatedActionButton per element in index order. Empty input gives an empty
        // list.
        for (int i = 0; i < action.size(); i++) {
            jp = action.A(i).k();
            this.items.add(new UpdatedActionButton(jp));
        }
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<ActionBase> getItems() {
        return items;
    }
}
