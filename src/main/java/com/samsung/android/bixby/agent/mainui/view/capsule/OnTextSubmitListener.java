package com.samsung.android.bixby.agent.mainui.view.capsule;

/**
 * Callback for submitted text.
 */
public interface OnTextSubmitListener {
    /**
     * Receives the text that was submitted.
     */
    void onTextSubmitted(String text);
}
