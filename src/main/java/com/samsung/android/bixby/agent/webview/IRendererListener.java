/*
 * Callbacks that report whether renderer content finished loading or failed.
 */
package com.samsung.android.bixby.agent.webview;

public interface IRendererListener {
    void onRendererContentLoaded();

    void onRendererContentFailed();
}
