/*
 * Base callback for payment requests: it carries a card id, card action and recoverable flag fixed
 * at construction, plus processing and pending-action state that can change later. Its three
 * result hooks are empty, so subclasses override only the ones they expect, such as onStatus for
 * status replies or onCardsLoaded for card lists.
 */
package com.samsung.android.bixby.agent.common.x;

import com.samsung.android.sps.sdk.SpsStatus;
import com.samsung.android.sps.sdk.card.SpsCardInfo;

import java.util.List;

public abstract class PaymentCallback {

    public enum PendingAction {
        ACTION_NONE,
        ACTION_PAYMENT_FAILURE,
        ACTION_BACK
    }

    private String cardId = null;
    private CardAction cardAction = null;
    private boolean recoverable = false;
    private boolean processing = false;
    /**
     * Starts as ACTION_NONE; only setPendingAction changes it.
     */
    private PendingAction pendingAction = PendingAction.ACTION_NONE;

    /**
     * Leaves cardId and cardAction null and both flags false, which suits one-off callbacks that
     * only need a hook.
     */
    public PaymentCallback() {
    }

    public PendingAction getPendingAction() {
        return pendingAction;
    }

    public String getCardId() {
        return cardId;
    }

    public CardAction getCardAction() {
        return cardAction;
    }

    public boolean getRecoverable() {
        return recoverable;
    }

    public boolean getProcessing() {
        return processing;
    }

    public void setPendingAction(PendingAction pendingAction) {
        this.pendingAction = pendingAction;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public PaymentCallback(String cardId, CardAction cardAction, boolean recoverable) {
        this.cardId = cardId;
        this.cardAction = cardAction;
        this.recoverable = recoverable;
    }

    /**
     * Hooks do nothing by default, so a subclass overriding only onStatus silently drops card
     * lists and failures sent to it.
     */
    public void onFailure(SpsStatus status) {
    }

    public void onCardsLoaded(List<SpsCardInfo> cards) {
    }

    public void onStatus(SpsStatus status) {
    }
}
