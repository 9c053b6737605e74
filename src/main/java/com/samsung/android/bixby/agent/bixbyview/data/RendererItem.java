/*
 * Holds one rendered item: an id and its Details, both fixed at construction, plus a selectable
 * flag that starts false until setSelectable changes it.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

public class RendererItem {
    public boolean selectable;

    public Details details;
    public String id;

    public RendererItem(String id, Details details) {
        this.details = details;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Details getDetails() {
        return details;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean getSelectable() {
        return selectable;
    }
}
