/*
 * List entry holding example sentences as ResultKey values with a title and a showAll flag, also
 * acting as a ListItemSource whose items are those same sentences. It is created expanded with
 * top-override off. A null sentence list becomes an empty list and a null title becomes an empty
 * string.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.items;

import com.samsung.android.bixby.assistanthome.key.ResultKey;
import com.samsung.android.bixby.assistanthome.market.item.ListItemSource;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ThingsYouCanSayItem extends DeviceSpecificItem implements ListItemSource {
    private final List<ResultKey> sentences;
    private final String title;
    private final boolean showAll;

    public ThingsYouCanSayItem(List<ResultKey> sentences, String title, boolean showAll) {
        this.sentences = Optional.ofNullable(sentences).orElseGet(ArrayList::new);
        this.title = Optional.ofNullable(title).orElse("");
        this.showAll = showAll;
        setTopOverride(false);
        setExpanded(true);
    }

    public String getTitle() {
        return title;
    }

    public List<ResultKey> getSentences() {
        return sentences;
    }

    public boolean isShowAll() {
        return showAll;
    }

    @Override
    public List<ResultKey> getItems() {
        return sentences;
    }

    @Override
    public boolean hasItems() {
        // Returns the showAll flag, not whether sentences is empty; for example an item with three
        // sentences and showAll false reports no items.
        return showAll;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ThingsYouCanSayItem)) {
            return false;
        }

        ThingsYouCanSayItem other = (ThingsYouCanSayItem) o;
        return super.equals(other) && other.getSentences().equals(sentences) &&
                other.getTitle().equals(title) &&
                other.isShowAll() == showAll;
    }

    @Override
    public int hashCode() {
        // Hand-rolled 31-multiplier hash over sentences, showAll and title; it leaves out
        // WidgetItem state, but items that are equal under equals still hash alike.
        int result = sentences.hashCode();
        result = 31 * result + Boolean.hashCode(showAll);
        result = 31 * result + title.hashCode();
        return result;
    }

    @Override
    public Identifiable getIdentifier() {
        return ItemType.THINGS_YOU_CAN_SAY;
    }
}
