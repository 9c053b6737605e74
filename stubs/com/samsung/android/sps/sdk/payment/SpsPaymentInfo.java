// Stand-in for the maker's SPS (payment) SDK, which no registry serves: only the members this app calls.
// What a payment asks for: the card, the items, the transaction and the merchant.
package com.samsung.android.sps.sdk.payment;

import com.samsung.android.sps.sdk.card.SpsCardInfo;

import java.util.List;

/**
 * Holds a payment's card, items, transaction id, amount, currency, card service id and merchant
 * name; the Builder fills one instance and build() returns that same instance, so later setter
 * calls change it too.
 */
public class SpsPaymentInfo {
    private SpsCardInfo card;
    private List<Item> items;
    private String transactionId;
    private String amount;
    private String currency;
    private String cardServiceId;
    private String merchantName;

    private SpsPaymentInfo() {
    }

    public SpsCardInfo getCard() {
        return card;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCardServiceId() {
        return cardServiceId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public static class Builder {
        private final SpsPaymentInfo info = new SpsPaymentInfo();

        public Builder setCard(SpsCardInfo card) {
            info.card = card;
            return this;
        }

        public Builder setItems(List<Item> items) {
            info.items = items;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            info.transactionId = transactionId;
            return this;
        }

        public Builder setAmount(String amount) {
            info.amount = amount;
            return this;
        }

        public Builder setCurrency(String currency) {
            info.currency = currency;
            return this;
        }

        public Builder setCardServiceId(String cardServiceId) {
            info.cardServiceId = cardServiceId;
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            info.merchantName = merchantName;
            return this;
        }

        public SpsPaymentInfo build() {
            return info;
        }
    }
}
