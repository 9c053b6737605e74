package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

/**
 * {@link SearchItem} is search keyword whose source is utterance strings.
 */
public class SearchItem extends WidgetItem {

    /**
     * Always quoted. A null source gives a quoted empty string.
     */
    private final String text;
    private final String[] keywords;
    private final boolean enabled;

    /**
     * Constructor of single {@link SearchItem}.
     *
     * @param source   is utterances string which is a source of text.
     * @param keyword  is keywords to search.
     * @param enabled  is whether it can be clicked or not.
     */
    public SearchItem(String source, String keyword, boolean enabled) {
        this.text = ConversationUtils.wrapInQuotes(Optional.ofNullable(source).orElse(""));
        // A keyword that contains a space is split on single spaces, for example "call mom" gives
        // {"call", "mom"}. Any other keyword becomes a one-element array.
        this.keywords = Optional
                .ofNullable(keyword)
                .orElse("")
                .contains(" ") ? keyword.split(" ") : new String[]{
                keyword
        };
        this.enabled = enabled;
        setExpanded(true);
        appendKey(source);
    }

    public String[] getKeywords() {
        return keywords;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.HINT;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This checks the exact class, so a subclass instance is never equal to a SearchItem.
        if (o == null || SearchItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SearchItem that = (SearchItem) o;
        return enabled == that.enabled &&
                Objects.equals(text, that.text) &&
                Arrays.equals(keywords, that.keywords);
    }

    @Override
    public int hashCode() {
        // The keyword array's contents are hashed separately to match Arrays.equals.
        int result = Objects.hash(super.hashCode(), text, enabled);
        result = 31 * result + Arrays.hashCode(keywords);
        return result;
    }
}
