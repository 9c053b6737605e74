/*
 * Records a renderer scroll position together with a bottom value, both kept as given.
 */
package com.samsung.android.bixby.agent.mainui.data;

public class RendererScrollEvent {
    public final int mScrollY;
    public final int mBottom;

    public RendererScrollEvent(int scrollY, int bottom) {
        mScrollY = scrollY;
        mBottom = bottom;
    }

    public int getScrollY() {
        return mScrollY;
    }

    public int getBottom() {
        return mBottom;
    }
}
