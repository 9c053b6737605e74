/*
 * A pinned button entry in the search results, identified by its index and reported as the button
 * template.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.Objects;

/**
 * This is a pinned button item of the search result.
 */
public class ButtonItem extends WidgetItem {

    private final int index;

    public ButtonItem(int index) {
        this.index = index;
        setPinned(true);
    }


    public int getIndex() {
        return index;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.BUTTON;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ButtonItem)) return false;
        if (!super.equals(o)) return false;
        ButtonItem that = (ButtonItem) o;
        // Equality also compares the callback that the base item holds under the "BUTTON" key. Two
        // buttons with the same index but different callbacks are therefore unequal, and hashCode
        // uses the same three parts.
        return getIndex() == that.getIndex() &&
                Objects.equals(getCallback("BUTTON"), that.getCallback("BUTTON"));
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getIndex(), getCallback("BUTTON"));
    }
}
