package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

/**
 * An auto-complete row of a keyword (a recent or a suggested one) shown with its icon; tapping it
 * searches the keyword.
 */
public class KeywordItem extends SearchItem {

    private final String label;
    private final int iconResId;

    public KeywordItem(String query, String label, int iconResId) {
        super(label, query, true);
        this.label = label;
        this.iconResId = iconResId;
    }

    public String getLabel() {
        return label;
    }

    public int getIconResId() {
        return iconResId;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.AUTO_COMPLETE;
    }
}
