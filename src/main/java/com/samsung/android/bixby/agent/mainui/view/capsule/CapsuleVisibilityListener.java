/*
 * Callback pair asking an implementer to show or hide the capsule.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

public interface CapsuleVisibilityListener {
    void show();

    void hide();
}
