/*
 * Builds one capsule row of the search results from a CapsuleSimple summary and reports the
 * capsule info template. The row holds the icon URL, name and star rating, the capsule's first
 * utterance passed through ConversationUtils.wrapInQuotes, and a keyword array. Null strings from
 * the summary become empty strings, and the item is marked expanded and keyed by capsule id.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * {@link CapsuleInfoItem} is single item of the search result.
 */
public class CapsuleInfoItem extends WidgetItem {

    private final String iconUrl;
    private final String capsuleName;
    private final float starRating;
    private final String utterance;
    private final String[] keywords;

    public CapsuleInfoItem(CapsuleSimple source, String utterance) {
        this.iconUrl = Optional.ofNullable(source.getIconUrl()).orElse("");
        this.capsuleName = Optional.ofNullable(source.getCapsuleName()).orElse("");
        this.starRating = source.getStarRating();
        // A null utterance list is treated as empty, which hands an empty string to wrapInQuotes.
        // Otherwise the first entry of the list is used.
        List<String> utterances = Optional
                .ofNullable(source.getUtteranceList())
                .orElseGet(ArrayList::new);
        this.utterance = ConversationUtils.wrapInQuotes(utterances.isEmpty() ? "" : source.getUtteranceList().get(0));
        // The constructor parameter named utterance hides the field here, so the keywords come
        // from the caller's utterance rather than the wrapped one. For example, "play music" gives
        // ["play", "music"], and null gives a one-element array holding null.
        this.keywords = Optional
                .ofNullable(utterance)
                .orElse("")
                .contains(" ") ?
                utterance.split(" ") : new String[]{utterance};

        setExpanded(true);
        appendKey(source.getCapsuleId());
    }

    public String getCapsuleName() {
        return capsuleName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public float getStarRating() {
        return starRating;
    }

    public String getUtterance() {
        return utterance;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.CAPSULE_INFO;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CapsuleInfoItem)) return false;
        if (!super.equals(o)) return false;
        CapsuleInfoItem that = (CapsuleInfoItem) o;
        // Float.compare matches ratings by exact value and treats two NaN ratings as equal, which
        // == would not.
        return Float.compare(that.getStarRating(), getStarRating()) == 0 &&
                Objects.equals(getIconUrl(), that.getIconUrl()) &&
                Objects.equals(getCapsuleName(), that.getCapsuleName()) &&
                Objects.equals(getUtterance(), that.getUtterance()) &&
                Arrays.equals(getKeywords(), that.getKeywords());
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(super.hashCode(), getIconUrl(), getCapsuleName(),
                getStarRating(), getUtterance());
        // The content hash of the keyword array is added after the other fields, to match the
        // Arrays.equals check in equals.
        result = 31 * result + Arrays.hashCode(getKeywords());
        return result;
    }
}
