/*
 * Two layout modes that the page reports for the web renderer's content.
 */
package com.samsung.android.bixby.agent.webview;

public enum ERendererViewMode {
    DEFAULT, FULLSCREEN;
}
