/*
 * Lets ContentLoader report a file that failed to download, together with whether the previously
 * stored content is still complete.
 */
package com.samsung.android.bixby.agent.renderer2;

public interface ContentCallback {
    void onFileDownloadResult(String fileName, boolean hasRequiredFiles);
}
