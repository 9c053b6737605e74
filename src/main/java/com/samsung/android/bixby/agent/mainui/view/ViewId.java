/*
 * Lists the view identifiers, each with the integer used to send it in intents and an exclusive
 * flag. fromViewNum scans values() linearly and falls back to NONE for unknown numbers.
 */
package com.samsung.android.bixby.agent.mainui.view;

public enum ViewId {
    NONE(0),                                           // NONE: used for default view or void state
    APP_INSTALLATION(1, true),
    NO_INTERPRETATION(2, true),
    PROMPT_LOCK_TIMEOUT(3),
    QUICK_COMMAND_NO_INTERPRETATION(4, true),
    APP_LAUNCH(5, true),
    ERROR_MESSAGE(6, true);

    private final int mViewNum;
    private final boolean mIsExclusive;

    /**
     * The one-argument form marks a view non-exclusive, as for NONE and PROMPT_LOCK_TIMEOUT.
     */
    ViewId(final int viewNum) {
        this(viewNum, false);
    }

    ViewId(final int viewNum, final boolean isExclusive) {
        mViewNum = viewNum;
        mIsExclusive = isExclusive;
    }

    int getViewNum() {
        return mViewNum;
    }

    boolean isExclusive() {
        return mIsExclusive;
    }

    /**
     * For example, 4 returns QUICK_COMMAND_NO_INTERPRETATION, while 7 or -1 returns NONE.
     */
    public static ViewId fromViewNum(int viewNum) {
        for (final ViewId viewId : ViewId.values()) {
            if (viewNum == viewId.getViewNum()) {
                return viewId;
            }
        }

        return NONE;
    }
}
