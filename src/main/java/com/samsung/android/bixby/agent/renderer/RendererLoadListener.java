/*
 * Called by RendererWrapper when page loading finishes, is aborted, or the page changes.
 */
package com.samsung.android.bixby.agent.renderer;

public interface RendererLoadListener {
    void onLoadAborted();

    void onPageChanged(String contentKey);

    void onPageLoaded();
}
