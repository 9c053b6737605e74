/*
 * A pinned placeholder item that reports the no-result template. It has no fields of its own, so
 * equality and hashing are left to the base item.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

/**
 * This template is 'No Result found'. It is pinned.
 */
public class SearchQuery extends WidgetItem {
    /**
     * Constructor.
     */
    public SearchQuery() {
        setPinned(true);
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.NO_RESULT;
    }
}
