/*
 * RendererManager that does no work and answers with fixed values: content is always reported
 * loaded, updateContent always returns false, setContentState and requestWebViewSettings ignore
 * their arguments, and the callback given to requestWebViewSettings is never called. getCache and
 * getContentLoader return null, so callers must check for null before using them.
 */
package com.samsung.android.bixby.agent.renderer.dummy;

import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.renderer2.Renderer;
import com.samsung.android.bixby.agent.renderer2.RendererCachePolicy;
import com.samsung.android.bixby.agent.renderer2.RendererCallback;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.renderer2.RendererManifestManager;

import java.io.File;

public class NoOpRendererObserver implements RendererManager {

    @Override
    public Renderer.ContentState getContentState() {
        return Renderer.ContentState.LOADED;
    }

    @Override
    public void setContentState(final Renderer.ContentState contentState) {}

    @Override
    public RendererManifestManager getCache() {
        return null;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void requestWebViewSettings(final File path, final RendererCallback callback) {}

    @Override
    public boolean updateContent(final RendererCachePolicy.CachePolicy policy) {
        return false;
    }

    @Override
    public TextFile getContentLoader() {
        return null;
    }
}
