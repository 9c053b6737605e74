/*
 * Contract for a renderer content manager, implemented by Renderer. It covers getting and setting
 * the content state, access to the manifest cache and index file, content updates under a cache
 * policy, and the web view settings hand-off.
 */
package com.samsung.android.bixby.agent.renderer2;

import com.samsung.android.bixby.agent.misc.TextFile;

import java.io.File;

public interface RendererManager {

    void setContentState(Renderer.ContentState contentState);

    RendererManifestManager getCache();

    boolean isLoaded();

    void requestWebViewSettings(File callbackFile, RendererCallback callback);

    boolean updateContent(RendererCachePolicy.CachePolicy cachePolicy);

    TextFile getContentLoader();

    Renderer.ContentState getContentState();
}
