/*
 * Lists the agent's UI states, each tagged with a main-state group number that matches a STATE_
 * constant: 1 conversation, 2 result, 3 quick command, 4 finish. NONE carries 0, which matches
 * none of the constants.
 */
package com.samsung.android.bixby.agent;

public enum UiState {
    PREPARE(1),
    LISTENING(1),
    STREAMING(1),
    PROCESSING(1),
    PROCESSING_MOMENT(1),
    DEEPLINK_PROCESSING(1),
    STAND_BY(1),

    NAVIGATE_BACK(2),
    RESULT_PROCESSING(2),
    CAPSULE_VIEW(2),
    CAPSULE_LIKE_VIEW(2),
    DRIVING_FULL_VIEW(2),
    DRIVING_COMPACT_VIEW(2),
    DRIVING_HIDDEN_VIEW(2),
    APP_LAUNCH(2),
    UNLOCK(2),
    ERROR(2),
    MESSAGE(2),
    EDGE_CASE(2),

    QUICK_COMMAND(3),
    QUICK_COMMAND_DONE(3),

    RESULT_DONE(4),
    CANCELED(4),
    FINISH(4),

    NONE(0);

    public static final int STATE_CONVERSATION = 1;
    public static final int STATE_RESULT = 2;
    public static final int STATE_QUICK_COMMAND = 3;
    public static final int STATE_FINISH = 4;

    public int mMainState;

    UiState(int mainState) {
        this.mMainState = mainState;
    }

    /**
     * Callers can compare the result to the STATE_ constants; for example, ERROR gives 2, which
     * equals STATE_RESULT.
     */
    public int getMainState() {
        return mMainState;
    }
}
