package com.tellerix.protos.viv;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read access shared by HefFocus and its Builder.
 */
public interface HefFocusOrBuilder extends x {
    @Override
    w getDefaultInstanceForType();

    int getFocusSize();

    int getFocusStart();

    String getJson();

    f_2 getJsonBytes();

    /**
     * False both when set false and when absent.
     */
    boolean getReusePage();

    @Override
    boolean isInitialized();
}
