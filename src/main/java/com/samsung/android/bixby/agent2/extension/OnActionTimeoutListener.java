package com.samsung.android.bixby.agent2.extension;

/**
 * Told when an actor's action times out; set through BixbyApiAdapter.setOnActionTimeoutListener.
 */
public interface OnActionTimeoutListener {
}
