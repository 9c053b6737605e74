/*
 * A widget item whose identifier id is its subclass's getCount value.
 */
package com.samsung.android.bixby.assistanthome.widget;

public abstract class IdWidgetItem extends WidgetItem {

    public abstract int getCount();

    @Override
    public Identifiable getIdentifier() {
        return () -> getCount();
    }
}
