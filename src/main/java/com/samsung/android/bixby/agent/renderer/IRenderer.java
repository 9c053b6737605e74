/*
 * Contract for a renderer. updateRendererContent refreshes content under a manifest update
 * condition, getRendererFile exposes the content file, and callers set and read the content state.
 */
package com.samsung.android.bixby.agent.renderer;

import com.samsung.android.bixby.agent.misc.TextFile;

import java.io.File;

public interface IRenderer {
    TextFile getRendererFile();

    boolean isRendererFileLoaded();

    boolean updateRendererContent(final ManifestUpdateCondition.IManifestUpdateCondition manifestUpdateCondition);

    ERendererContentState getRendererContentState();

    void setRendererContentState(ERendererContentState rendererContentState);

    void loadFile(File rendererContentFile, WebViewSettingDataRequestCallback webViewSettingDataRequestCallback);

    enum ERendererContentState {
        EMPTY,
        LOADING,
        LOADED
    }
}
