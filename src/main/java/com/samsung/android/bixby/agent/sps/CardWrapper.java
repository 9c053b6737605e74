/*
 * Holds the current SpsCardInfo list and the selected card's service id, and publishes the list to
 * a CardsCallback as a JSON tree. setCards replaces the list and, when the selected id is not
 * among the new cards, selects the first one; setSelectedCard always runs the refresh callback.
 * publishCards needs setListener to have been called first.
 */
package com.samsung.android.bixby.agent.sps;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.sps.sdk.card.SpsCardInfo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class CardWrapper {
    private Runnable refreshCallback;
    private List<SpsCardInfo> cards;
    private String selectedCardId = null;
    private CardsCallback listener;

    CardWrapper(Runnable refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    private boolean isSelectedCard(SpsCardInfo spsCardInfo) {
        return spsCardInfo.getServiceId().equals(selectedCardId);
    }

    public List<SpsCardInfo> getCards() {
        return cards;
    }

    /**
     * With no selected id the first card is returned; with an id not in the list the result is
     * null.
     */
    SpsCardInfo getSelectedCard() {
        if (hasNoCards()) {
            LogModule.CoreSvc.info("CardWrapper", "No cards present");
            return null;
        }

        if (TextUtils.isEmpty(selectedCardId)) {
            return cards.get(0);
        }

        for (SpsCardInfo card : cards) {
            if (card.getServiceId().equals(selectedCardId)) {
                return card;
            }
        }
        return null;
    }

    boolean hasNoCards() {
        return cards == null || cards.isEmpty();
    }

    void clearCards() {
        this.cards = null;
    }

    void clearSelection() {
        this.selectedCardId = null;
    }

    void publishCards(String cardName, boolean isCardUpdateEvent) {
        CardList cardList = new CardList();

        if (hasNoCards()) {
            LogModule.CoreSvc.debug("CardWrapper", "No cards present..");
        } else {
            LogModule.CoreSvc.debug("CardWrapper", "Cards List count: " + cards.size());
            for (SpsCardInfo card : cards) {
                cardList.add(new CardEntry(card));
            }
        }
        // With no cards this still publishes, as {"items":[]}.
        JsonElement cardContent = new Gson().toJsonTree(cardList);
        // cardName is passed on as the selectedId argument.
        listener.onCards(cardContent, cardName, isCardUpdateEvent);
    }

    void setListener(CardsCallback listener) {
        this.listener = listener;
    }

    void setSelectedCard(String cardName) {
        this.selectedCardId = cardName;
        refreshCallback.run();
    }

    void setCards(List<SpsCardInfo> cards) {
        // Null or empty input keeps the previous list, so only clearCards drops it.
        if (cards == null || cards.isEmpty()) return;

        this.cards = cards;

        boolean isSelectedIndexExist = this.cards.stream().anyMatch(c -> isSelectedCard(c));

        if (!isSelectedIndexExist) {
            setSelectedCard(this.cards.get(0).getServiceId());
        }
    }
}
