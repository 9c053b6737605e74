/*
 * Receives the card list as JSON, a selected id and an update flag.
 */
package com.samsung.android.bixby.agent.sps;

import com.google.gson.JsonElement;

public interface CardsCallback {
    void onCards(JsonElement cards, String selectedId, boolean updateType);
}
