/*
 * IRenderer that does no work. It reports its content as already loaded, returns no file, never
 * reports an update, and ignores state changes and load requests. Whatever state is set, it
 * reports LOADED.
 */
package com.samsung.android.bixby.agent.renderer;

import com.samsung.android.bixby.agent.misc.TextFile;

import java.io.File;

public class MockRenderer implements IRenderer {

    @Override
    public TextFile getRendererFile() {
        return null;
    }

    @Override
    public boolean isRendererFileLoaded() {
        return true;
    }

    @Override
    public boolean updateRendererContent(ManifestUpdateCondition.IManifestUpdateCondition manifestUpdateCondition) {
        return false;
    }

    @Override
    public ERendererContentState getRendererContentState() {
        return ERendererContentState.LOADED;
    }

    @Override
    public void setRendererContentState(ERendererContentState rendererContentState) {

    }

    @Override
    public void loadFile(File rendererContentFile, WebViewSettingDataRequestCallback webViewSettingDataRequestCallback) {
    }
}
