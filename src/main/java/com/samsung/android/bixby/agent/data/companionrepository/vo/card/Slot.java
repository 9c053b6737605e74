/*
 * Models one slot of a card layout: an id, a card type, a template type, a position given by
 * "order", and the Card objects placed in the slot. SlotList carries these slots in its "items"
 * array, and each Card has its own id, feed type and weight.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Slot {

    @Expose
    @SerializedName("id")
    public String mSlotId;
    @Expose
    @SerializedName("cardType")
    public String mCardType;
    @Expose
    @SerializedName("templateType")
    public String mTemplateType;
    /**
     * A primitive int, so a slot whose JSON lacks "order" gets 0. Nothing in this class sorts
     * slots by it.
     */
    @Expose
    @SerializedName("order")
    public int mOrder;
    @Expose
    @SerializedName("cards")
    public List<Card> mCards;

    public String getSlotId() {
        return mSlotId;
    }

    public void setSlotId(String slotId) {
        mSlotId = slotId;
    }

    public String getCardType() {
        return mCardType;
    }

    public void setCardType(String cardType) {
        mCardType = cardType;
    }

    public String getTemplateType() {
        return mTemplateType;
    }

    public void setTemplateType(String templateType) {
        mTemplateType = templateType;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    public List<Card> getCards() {
        return mCards;
    }

    public void setCards(List<Card> cards) {
        mCards = cards;
    }
}
