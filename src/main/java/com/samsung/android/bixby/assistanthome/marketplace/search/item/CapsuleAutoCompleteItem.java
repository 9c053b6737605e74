package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

/**
 * An auto-complete row of a capsule (its name, or one of its hints) shown with the capsule's icon;
 * tapping it opens the capsule.
 */
public class CapsuleAutoCompleteItem extends SearchItem {

    private final String title;
    private final String imageUrl;

    public CapsuleAutoCompleteItem(String query, String title, String imageUrl) {
        super(title, query, true);
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.AUTO_COMPLETE_RECOMMENDED;
    }
}
