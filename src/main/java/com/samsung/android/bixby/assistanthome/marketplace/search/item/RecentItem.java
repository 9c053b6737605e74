/*
 * A list item for recent search keywords. It holds the keyword list, a consumer for a keyword, and
 * a handler called with a context and a keyword, and it reports the recent template and is marked
 * expanded.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import android.content.Context;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import androidx.core.util.Consumer;

import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

/**
 * {@link RecentItem} is the item of recent search keywords.
 */
public class RecentItem extends WidgetItem {
    private final List<String> keywords;
    private final BiConsumer<Context, String> onClick;
    private final Consumer<String> callback;

    /**
     * Constructor.
     *
     * @param text is the list of recent keywords.
     * @param callback is the consumer of a keyword.
     * @param onClick is called with a context and a keyword.
     */
    public RecentItem(List<String> text, Consumer<String> callback, BiConsumer<Context, String> onClick) {
        setEdge(AccessibilityMode.AppBarMode.All);
        setExpanded(true);

        // The list is stored exactly as given, with no null replacement, so a null list stays null
        // and getKeywords returns null.
        this.keywords = text;
        this.callback = callback;
        this.onClick = onClick;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public BiConsumer<Context, String> getOnClick() {
        return onClick;
    }

    public Consumer<String> getCallback() {
        return callback;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.RECENT;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecentItem)) return false;
        if (!super.equals(o)) return false;
        RecentItem that = (RecentItem) o;
        // Only the keywords and the base state take part in equality and hashing, so items that
        // differ only in their callback or click handler are equal. Objects.equals also makes two
        // null lists equal.
        return Objects.equals(getKeywords(), that.getKeywords());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getKeywords());
    }
}
