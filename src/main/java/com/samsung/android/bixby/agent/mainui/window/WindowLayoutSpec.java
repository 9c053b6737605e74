package com.samsung.android.bixby.agent.mainui.window;

/**
 * Defines the contract for the layout specifications of Bixby windows.
 */

public interface WindowLayoutSpec {
    /**
     * Provides the alpha value for the window layout.
     *
     * @return The alpha value of the window.
     */
    float getAlpha();

    /**
     * Provides the right margin for the window layout.
     *
     * @return The size of the right margin.
     */
    int getRightMargin();

    /**
     * Callbacks grouped as show/hide and expand/collapse pairs.
     */
    void onShow();

    void onHide();

    void onExpand();

    void onCollapse();
}
