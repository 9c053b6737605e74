package com.samsung.android.bixby.agent.misc;

import d.c.e.o;
import d.c.e.q;

public class JsonWrapper {
    private final o json;

    /**
     * Parsing happens once, here; the object is kept for the wrapper's lifetime.
     */
    protected JsonWrapper(String data) {
        q parser = new q();
        json = parser.a(data).k();
    }

    public final o getJson() {
        return json;
    }

    /**
     * Yields null instead of throwing when no object is held.
     */
    protected o getChild(String memberName) {
        return json != null ? json.D(memberName) : null;
    }

    /**
     * Keeps the default identity-based text, so the JSON content never shows in logs.
     */
    @Override public String toString() {
        return super.toString();
    }
}
