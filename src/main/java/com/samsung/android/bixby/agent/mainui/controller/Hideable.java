/*
 * Single hide contract; BixbyUiStateController implements it by hiding its capsule window.
 */
package com.samsung.android.bixby.agent.mainui.controller;

public interface Hideable {
    void hide();
}
