/*
 * Renderer layout mode: FULLSCREEN when the page reports "FULL_SCREEN" with its content height,
 * otherwise DEFAULT.
 */
package com.samsung.android.bixby.agent.renderer;

public enum ViewMode {
    DEFAULT,
    FULLSCREEN
}
