/*
 * Listener that holds the adapter it was created for; its interface declares no callbacks.
 */
package com.samsung.android.bixby.assistanthome.widget;

public final class ItemChangeListenerImpl implements ItemAdapter.ItemChangeListener {
    public final ItemAdapter owner;

    public ItemChangeListenerImpl(ItemAdapter owner) {
        this.owner = owner;
    }
}
