package com.samsung.android.bixby.assistanthome.marketplace.capsule.info;

import android.content.Context;

import java.util.function.Consumer;

/**
 * One value row of the capsule detail table; a row with an action is shown as a link that runs it
 * with the clicked view's context.
 */
public class InfoEntry {
    private final String value;
    private final Consumer<Context> action;

    public InfoEntry(String value) {
        this(value, null);
    }

    public InfoEntry(String value, Consumer<Context> action) {
        this.value = value;
        this.action = action;
    }

    public String getValue() {
        return value;
    }

    public Consumer<Context> getAction() {
        return action;
    }
}
