/*
 * Holds one auto-complete suggestion and reports the auto-complete template. It keeps the display
 * text, the keyword split into words, and the suggestion's list position. Equality and hashing
 * cover all three of these plus the base item state, and the keyword arrays are compared element
 * by element.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

/**
 * Auto-complete item with its keywords, text and position.
 */
public class AutoCompleteItem extends WidgetItem {
    private final String[] keywords;
    private final String text;
    private final int position;

    /**
     * Constructor.
     *
     * @param keyword  is the appropriate keywords which has been used for getting text.
     * @param text     is the display text.
     * @param position is the position in the list.
     */
    public AutoCompleteItem(String keyword, String text, int position) {
        // Keywords are split on single spaces. "weather seoul" gives ["weather", "seoul"],
        // "weather" gives ["weather"], and a null keyword gives a one-element array holding null.
        // A null text is stored as an empty string.
        this.keywords = Optional
                .ofNullable(keyword)
                .orElse("")
                .contains(" ") ?
                keyword.split(" ") : new String[]{keyword};
        this.text = Optional.ofNullable(text).orElse("");
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public String getText() {
        return text;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.AUTO_COMPLETE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoCompleteItem)) return false;
        if (!super.equals(o)) return false;
        AutoCompleteItem that = (AutoCompleteItem) o;
        // Arrays.equals compares the keyword contents, because two separately split arrays are
        // never the same object.
        return getPosition() == that.getPosition() &&
                Arrays.equals(getKeywords(), that.getKeywords()) &&
                Objects.equals(getText(), that.getText());
    }

    @Override
    public int hashCode() {
        // The content hash of the keyword array is folded in separately, so items that equals
        // treats as equal also hash equally.
        int result = Objects.hash(super.hashCode(), getText(), getPosition());
        result = 31 * result + Arrays.hashCode(getKeywords());
        return result;
    }
}
