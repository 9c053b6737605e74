/*
 * Wraps an SpsPaymentPrompt and converts its items into payment SDK Item objects. Each amount
 * becomes its decimal string, and each type is matched to Item.Type by enum name, so a name absent
 * from Item.Type makes valueOf throw IllegalArgumentException.
 */
package com.samsung.android.bixby.agent.sps;

import com.samsung.android.sps.sdk.payment.Item;
import com.tellerix.protos.viv.SpsPaymentPrompt;

import java.util.ArrayList;
import java.util.List;

final class PaymentPrompt {
    public final SpsPaymentPrompt prompt;
    public List<Item> items;

    PaymentPrompt(SpsPaymentPrompt prompt) {
        this.prompt = prompt;

        // items stays null when prompt is null; an empty item list gives an empty ArrayList.
        if (prompt != null && prompt.getItemsList() != null) {
            items = new ArrayList<>();
            for (SpsPaymentPrompt.Item pItem : prompt.getItemsList()) {
                Item.Builder b = new Item.Builder();
                b.setAmount(String.valueOf(pItem.getAmount())).setType(Item.Type.valueOf(pItem.getType().toString()))
                        .setQuantity(pItem.getQuantity()).setDescription(pItem.getDescription());
                Item item = b.build();
                items.add(item);
            }
        }
    }
}
