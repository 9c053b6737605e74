/*
 * Keeps the rows in insertion order and pushes hint text to each row by capsule id, using an empty
 * string when the map has none. It then renders them all and hides the last row's icon view.
 */
package com.samsung.android.bixby.agent.mainui.lowconfidence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoInterpretationItemList {
    private final List<NoInterpretationItem> items = new ArrayList<>();

    void addItem(NoInterpretationItem item) {
        items.add(item);
    }

    public void applyHints(HashMap<String, String> capsuleHintMap) {
        items.forEach(item -> item.updateText(capsuleHintMap.getOrDefault(item.getCapsuleId(), "")));
    }

    void render() {
        items.forEach(NoInterpretationItem::render);
        if (!items.isEmpty()) {
            items.get(items.size() - 1).hide();
        }
    }
}
