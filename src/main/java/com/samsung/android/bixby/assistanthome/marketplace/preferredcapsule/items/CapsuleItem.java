package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items;

import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

/**
 * Base of the preferred-capsule list rows. A row's type is its identifier, so the adapter's view
 * type is the ItemType id; a full-width row takes the whole width of the list.
 */
public abstract class CapsuleItem extends WidgetItem {
    private boolean fullWidth;

    public abstract ItemType getType();

    @Override
    public Identifiable getIdentifier() {
        return getType();
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }
}
