/*
 * A single-value enum used as a payload-free stream item, since RxJava streams cannot emit null.
 */
package com.samsung.android.bixby.agent.mainui.type;

public enum Empty {
    INSTANCE;
}
