package com.samsung.android.bixby.agent.config2;

import d.c.e.o;

public class HelperFactory {

    /**
     * Returns a new instance on every call, with nothing shared.
     */
    public static o createHelper() {
        return new o();
    }
}
