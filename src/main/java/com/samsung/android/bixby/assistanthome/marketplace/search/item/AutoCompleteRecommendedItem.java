/*
 * An auto-complete suggestion that also carries a recommendation string and reports the
 * recommended template type. Its position is always -1.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.Objects;
import java.util.Optional;

public class AutoCompleteRecommendedItem extends AutoCompleteItem {

    private final String recommendation;

    public AutoCompleteRecommendedItem(String keyword, String recommendation, String text) {
        // The second argument becomes the display text returned by getText. The third argument is
        // the one stored as the recommendation, and a null third argument is stored as an empty
        // string.
        super(keyword, recommendation, -1);
        this.recommendation = Optional.ofNullable(text).orElse("");
    }

    public String getRecommendation() {
        return recommendation;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.AUTO_COMPLETE_RECOMMENDED;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoCompleteRecommendedItem)) return false;
        if (!super.equals(o)) return false;
        AutoCompleteRecommendedItem that = (AutoCompleteRecommendedItem) o;
        // Beyond the parent's fields, only the recommendation is compared.
        return Objects.equals(getRecommendation(), that.getRecommendation());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getRecommendation());
    }
}
