/*
 * A list item that carries a set of keywords and the consumer to call with a chosen keyword. It
 * reports the popular keywords template and is marked expanded.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * It is keywords view model for search page.
 */
public class KeywordsViewModel extends WidgetItem {
    private final List<String> keywords;
    private final Consumer<String> callback;

    /**
     * Constructor.
     *
     * @param text is the list of keywords.
     * @param callback is the consumer of a keyword.
     */
    public KeywordsViewModel(List<String> text, Consumer<String> callback) {
        setEdge(AccessibilityMode.AppBarMode.All);
        setExpanded(true);

        // A null list is replaced with a new empty list. A non-null list is kept as the same
        // reference the caller passed.
        this.keywords = Optional.ofNullable(text).orElseGet(ArrayList::new);
        this.callback = callback;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public Consumer<String> getCallback() {
        return callback;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.POPULAR_KEYWORDS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeywordsViewModel)) return false;
        if (!super.equals(o)) return false;
        KeywordsViewModel that = (KeywordsViewModel) o;
        // The callback is left out of equals and hashCode. Items with the same keywords and base
        // state are therefore equal even when their callbacks differ.
        return Objects.equals(getKeywords(), that.getKeywords());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getKeywords());
    }
}
