/*
 * Holds one tutorial list entry, either a subtype header or a feature card, as a widget item whose
 * text fields are never null. Header cards are pinned at construction and keyed by subtype name,
 * while feature cards are keyed by title and text. Equality and hashing cover the superclass state
 * plus every field.
 */
package com.samsung.android.bixby.assistanthome.tutorial.model;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem;

import java.util.Objects;
import java.util.Optional;

public class TutorialCard extends IdWidgetItem {
    private final String detailUrl;
    private final String imageUrl;
    private final String subTypeName;
    private final String text;
    private final String title;
    private final boolean header;

    public TutorialCard(String title, String text, String imageUrl,
            String detailUrl, String subTypeName, boolean header) {
        // Null inputs become empty strings, so the getters, equals, hashCode and getCardKey never see
        // null.
        this.title = Optional.ofNullable(title).orElse("");
        this.text = Optional.ofNullable(text).orElse("");
        this.imageUrl = Optional.ofNullable(imageUrl).orElse("");
        this.detailUrl = Optional.ofNullable(detailUrl).orElse("");
        this.subTypeName = Optional.ofNullable(subTypeName).orElse("");
        this.header = header;

        // Only headers are pinned; for feature cards setPinned is never called here.
        if (this.header) {
            setPinned(true);
        }

        setEdge(AccessibilityMode.AppBarMode.All);
        setExpanded(true);
    }

    @Override
    public int getCount() {
        // Returns the tutorial card layout resource id, not a count of anything.
        return LayoutIds.assistanthome_card_tutorial;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    /**
     * Example: a feature card titled "Alarms" with text "Set one" yields "Alarms,Set one". A
     * header for subtype name "Clock" yields "Clock" whatever its title and text.
     */
    public String getCardKey() {
        if (header) {
            return subTypeName;
        }

        return title + "," + text;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHeader() {
        return header;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TutorialCard)) return false;
        TutorialCard that = (TutorialCard) o;
        // Fields are compared with equals, and the constructor's null-to-empty rule means none of
        // these calls meets null. hashCode below uses the same fields, so equal cards hash alike.
        return super.equals(that)
                && getTitle().equals(that.getTitle())
                && getText().equals(that.getText())
                && getImageUrl().equals(that.getImageUrl())
                && getDetailUrl().equals(that.getDetailUrl())
                && getSubTypeName().equals(that.getSubTypeName())
                && isHeader() == that.isHeader();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getTitle(), getText(), getImageUrl(), getDetailUrl(),
                getSubTypeName(), isHeader());
    }
}
