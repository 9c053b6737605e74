/*
 * Builds the manifest helper and the content helper over one renderer directory under the app's
 * files dir. Both helpers get that path, the same preferences, the same HTTP client, and
 * encryption that does nothing. Construction first prunes the base directory so that only the "0a"
 * subdirectory remains. get checks the manifest and downloads content only when a new manifest is
 * present. updateRendererContent calls get and, on success, reads the content file back only to
 * log its size. Neither method changes the content state; callers set it through
 * setRendererContentState.
 */
package com.samsung.android.bixby.agent.renderer;

import android.content.Context;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.enc.impl.NoEncryption;
import com.samsung.android.bixby.agent.helpers.FileHelper;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.preferences.CoreServicePreferences;
import com.samsung.android.bixby.agent.preferences.IPreferences;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import java.io.File;
import java.io.IOException;
import java.util.Optional;

/**
 * Bixby Renderer handles downloading, decrypting and stores the new content persistently until
 * it's updated.
 */
public final class Renderer implements IRenderer {

    private static final String CLASS_NAME = "BixbyRenderer";

    /**
     * Bixby Renderer can be used for downloading a manifest and the renderer content.
     */
    public final RendererManifest rendererManifest;
    public final RendererContent rendererContent;
    /**
     * Set by checkRendererContentDir during construction and read right after to build both
     * helpers, so that call has to come before the builders.
     */
    public File rendererContentDir;
    /**
     * Starts as EMPTY and is changed only by setRendererContentState. isRendererFileLoaded is true
     * only while it is LOADED.
     */
    public ERendererContentState rendererContentState = ERendererContentState.EMPTY;

    public Renderer(final Context appContext, final IHttpClientWrapper httpClient, final RendererErrorHandler errorHandler) {
        final IPreferences appSettings = CoreServicePreferences.getInstance();

        // Encryption is disabled.
        Log.CoreSvc.w(CLASS_NAME, "Encryption is disabled");
        final NoEncryption iEncryption = new NoEncryption();
        final String encKey = "";

        // Check if the bixby's directory is available and find the renderer content dir.
        checkRendererContentDir(appContext);

        // Setup the renderer update mechanism.
        RendererManifest renderer = (RendererManifest) new RendererManifest.Builder()
                .setEncryption(iEncryption, encKey)
                .setHttpClient(httpClient)
                .setPreferences(appSettings)
                .setRendererContentDir(rendererContentDir.getAbsolutePath())
                .build();

        // Create the renderer agent.
        this.rendererManifest = renderer;

        // The content helper gets the same directory, preferences, client and encryption as the
        // manifest helper. It also gets the error handler, which only it receives.
        RendererContent content = (RendererContent) new RendererContent.Builder()
                .setRendererContentDir(rendererContentDir.getAbsolutePath())
                .setPreferences(appSettings)
                .setEncryption(iEncryption, encKey)
                .setHttpClient(httpClient)
                .setRendererErrorHandler(errorHandler)
                .build();

        // Creates a dedicated agent of Renderer Content
        this.rendererContent = content;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Returns null, not an empty Optional, when no manifest has been parsed yet.
     */
    public ManifestContent getManifestContent() {
        //noinspection unchecked
        return Optional.ofNullable(this.rendererManifest)
                .flatMap(RendererManifest::getManifestContent)
                .orElse(null);
    }

    @Override
    public TextFile getRendererFile() {
        return this.rendererContent != null ? this.rendererContent.getContentFile() : null;
    }

    /**
     * Passes every entry of the base directory not named "0a" to FileHelper.deleteDir. It then
     * creates or reuses "0a" and stores the result in rendererContentDir.
     */
    public final void checkRendererContentDir(final Context appContext) {
        Log.CoreSvc.i(CLASS_NAME, "checkRendererContentDir");
        // Create the base dir of renderer, to ensure it is created.
        final String rendererBasePath = appContext.getFilesDir() + "/renderer/";

        FileHelper.createDir(rendererBasePath);

        // Delete all the sub dirs except the one of the current version.
        File baseDir = new File(rendererBasePath);
        File[] directories = baseDir.listFiles();
        if (directories != null) {
            for (File currentDirectory : directories) {
                // if differ from current dir - delete it
                if (!"0a".equals(currentDirectory.getName())) {

                    FileHelper.deleteDir(currentDirectory.getAbsolutePath());
                }
            }
        }

        // Create the renderer content dir of the current version.
        rendererContentDir = FileHelper.createDir(rendererBasePath + "0a");
    }

    /**
     * Returns true when content was downloaded for a new manifest, or when there is no new
     * manifest but an earlier one is available. Returns false when no manifest exists or the
     * download fails. A null condition is treated as UPDATE_ALWAYS, and the device locale or its
     * default selects the locale file.
     */
    public boolean get(final ManifestUpdateCondition.IManifestUpdateCondition manifestUpdateCondition) {
        Log.CoreSvc.i(CLASS_NAME, "get");

        final boolean isNewManifestAvailable = this.rendererManifest.checkManifest(manifestUpdateCondition != null ? manifestUpdateCondition : ManifestUpdateCondition.UPDATE_ALWAYS, new BixbyConfigPreferences().getLocaleOrDefault());
        //noinspection unchecked
        final Optional<ManifestContent> manifestContent = this.rendererManifest.getManifestContent();
        final boolean isManifestAvailable = manifestContent.isPresent();

        final boolean result;

        // Both times stay 0 unless a download happens. On failure, start is reset to 0, so the
        // logged duration is 0 rather than a negative number.
        long startRenderer = 0L;
        long endRenderer = 0L;
        if (isManifestAvailable && isNewManifestAvailable) {
            startRenderer = System.currentTimeMillis();
            BixbyTracker.trackEvent(TrackingEvent.RENDERER_CONTENT_RECEIVE_START, startRenderer);
            BixbyTracker.trackEvent(TrackingEvent.RENDERER_GET_CONTENT_START, startRenderer);
            LogCoreProd.secure(CLASS_NAME, "rendererGetContentStart: " + startRenderer);

            result = this.rendererContent.get(manifestContent.get());
            if (!result) {
                LogCoreProd.e(CLASS_NAME, "Failed to download renderer content!");
                startRenderer = 0L;
            } else {
                endRenderer = System.currentTimeMillis();
                BixbyTracker.trackEvent(TrackingEvent.RENDERER_CONTENT_RECEIVE_END, endRenderer);
                BixbyTracker.trackEvent(TrackingEvent.RENDERER_GET_CONTENT_END, endRenderer);
            }
            LogCoreProd.secure(CLASS_NAME, "rendererGetContentEnd: " + endRenderer);
        } else {
            result = isManifestAvailable;
            LogCoreProd.d(CLASS_NAME, "Not going to update content");
        }

        Log.CoreSvc.v(CLASS_NAME, "Renderer getting time: " + (endRenderer - startRenderer) + " : result = [" + result + "]");

        return result;
    }

    @Override
    public boolean updateRendererContent(final ManifestUpdateCondition.IManifestUpdateCondition manifestUpdateCondition) {
        Log.CoreSvc.i(CLASS_NAME, "updateRendererContent");
        // Fetch the content from the remote server
        boolean result = get(manifestUpdateCondition);
        // The content file is read here only to log its size. A missing file or a read error is
        // logged and does not change the returned result.
        if (result && getManifestContent() != null) {
            String manifest = getManifestContent().getJson().toString();
            Log.CoreSvc.i(CLASS_NAME, "Got content! Manifest:\n" + manifest);
            TextFile rendererFile = getRendererFile();
            try {
                String rendererFileContent = rendererFile != null ? rendererFile.read() : null;
                if (rendererFileContent == null) {
                    Log.CoreSvc.e(CLASS_NAME, "Renderer Content Read Failed");
                } else {
                    Log.CoreSvc.v(CLASS_NAME, "Got content! Size=" + rendererFileContent.length());
                }
            } catch (IOException e) {
                Log.CoreSvc.e(CLASS_NAME, "failed", e);
            }
        }

        return result;
    }

    @Override
    public void loadFile(File rendererContentFile, WebViewSettingDataRequestCallback webViewSettingDataRequestCallback) {
        // With a null callback, the file is not delivered anywhere and only an error is logged.
        // This method never changes the content state.
        if (webViewSettingDataRequestCallback != null) {
            webViewSettingDataRequestCallback.onRendererFileReceived(rendererContentFile);
        } else {
            Log.CoreSvc.e(CLASS_NAME, "webViewSettingDataRequestCallback is null");
        }
    }

    @Override
    public boolean isRendererFileLoaded() {
        return rendererContentState == ERendererContentState.LOADED;
    }

    @Override
    public ERendererContentState getRendererContentState() {
        return rendererContentState;
    }

    @Override
    public void setRendererContentState(ERendererContentState rendererContentState) {
        this.rendererContentState = rendererContentState;
    }
}
