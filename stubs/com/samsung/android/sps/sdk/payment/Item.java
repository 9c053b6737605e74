// Stand-in for the maker's SPS (payment) SDK, which no registry serves: only the members this app calls.
// One line of a payment: amount (as text), type, quantity and description.
package com.samsung.android.sps.sdk.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builder fills one instance and build returns that same object, so later setter calls still
 * change it; parcelling writes the type as its ordinal, and reading back -1 gives a null type.
 */
public class Item implements Parcelable {
    public enum Type { PRODUCT, TAX, SHIPPING }

    private String amount;
    private Type type;
    private int quantity;
    private String description;

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            Item item = new Item();
            item.amount = in.readString();
            int type = in.readInt();
            item.type = type < 0 ? null : Type.values()[type];
            item.quantity = in.readInt();
            item.description = in.readString();
            return item;
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    private Item() {
    }

    public String getAmount() {
        return amount;
    }

    public Type getType() {
        return type;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeInt(quantity);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Builder {
        private final Item item = new Item();

        public Builder setAmount(String amount) {
            item.amount = amount;
            return this;
        }

        public Builder setType(Type type) {
            item.type = type;
            return this;
        }

        public Builder setQuantity(int quantity) {
            item.quantity = quantity;
            return this;
        }

        public Builder setDescription(String description) {
            item.description = description;
            return this;
        }

        public Item build() {
            return item;
        }
    }
}
