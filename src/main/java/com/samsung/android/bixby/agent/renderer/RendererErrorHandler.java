/*
 * Callback that receives the name of the first file RendererContent.get(ManifestContent) failed to
 * download.
 */
package com.samsung.android.bixby.agent.renderer;

public interface RendererErrorHandler {
    void handleRendererGetBundleFailed(String errorMsg);
}
