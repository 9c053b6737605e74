package com.samsung.android.bixby.agent.mainui.data;

import com.samsung.android.bixby.agent.webview.ERendererViewMode;

/**
 * Construction parses contentVersion as a decimal int and throws NumberFormatException when it is
 * not one.
 */
public class RendererContentInfo {

    public RendererContentInfo(ERendererViewMode rendererMode, String contentVersion) {
        Integer.parseInt(contentVersion);
    }
}
