package com.samsung.android.bixby.agent.sps;

import d.c.e.l_2;

public interface CardsCallback {
    /**
     * selectedId receives publishCards' cardName, and updateType its isCardUpdateEvent flag.
     */
    void onCards(l_2 cards, String selectedId, boolean updateType);
}
