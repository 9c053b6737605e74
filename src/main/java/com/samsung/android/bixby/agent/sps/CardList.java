/*
 * Collects CardEntry objects in insertion order; Gson serializes it as an object holding an items
 * array.
 */
package com.samsung.android.bixby.agent.sps;

import java.util.ArrayList;
import java.util.List;

final class CardList {
    private final List<CardEntry> items;

    public CardList() {
        items = new ArrayList<>();
    }

    public void add(CardEntry item) {
        items.add(item);
    }
}
