/*
 * Fold positions emitted by FoldStateHelper: OPEN when unfolded, CLOSE when folded.
 */
package com.samsung.android.bixby.agent.mainui.fold;

public enum FoldState {
    OPEN,
    CLOSE
}
