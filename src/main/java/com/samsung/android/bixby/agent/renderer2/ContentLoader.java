/*
 * Downloads the renderer files listed in a manifest into one content directory and records the
 * completed set in preferences. downloadRendererContent first clears old map files, then fetches
 * each file through fetchFile, which builds the URL, checks the path, downloads and verifies the
 * hash. On the first failure it reports through the callback and removes files fetched in that
 * attempt. Only after every file succeeds, and the manifest names an index, are the index, locale
 * and file set saved and files outside the set pruned. getIndexFile later turns the saved names
 * into a TextFile path.
 */
package com.samsung.android.bixby.agent.renderer2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.resolver.PathResolver;
import com.samsung.android.bixby.agent.resolver.impl.IdentityResolver;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.helpers.BixbyFileHelper;
import com.samsung.android.bixby.agent.misc.TextFile;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.preferences.PreferenceStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Class that downloads and keeps updated Bixby-based content
 * on the local filesystem
 */
public class ContentLoader extends ContentLoaderBuilderBase {
    private static final String TAG = "BixbyRendererContent";

    @NonNull
    private final BixbyConfigPreferences preferences;
    @NonNull
    private final HttpService client;
    @NonNull
    private final String contentDir;
    @NonNull
    private final PathResolver store;
    /**
     * Paired with store and passed into every TextFile built by getIndexFile; it is empty when the
     * builder falls back to the default store.
     */
    private final String storeKey;
    /**
     * May be null; it is notified only when a file fails to download.
     */
    private final ContentCallback callback;

    /**
     * Produces base/branch[/environmentUuid]/0a/fileName. For example, base "B", branch "b", no
     * uuid and file "x.js" give "B/b/0a/x.js". Locale.ENGLISH keeps the formatting independent of
     * the device locale.
     */
    private String buildDownloadUrl(String fileName) {
        final String baseUrl = RendererManifestManager.getBaseUrl();
        final String branch = preferences.getRendererBranch();
        final String environmentUuid = preferences.getEnvironmentUuid();

        if (!TextUtils.isEmpty(environmentUuid)) {
            return String.format(Locale.ENGLISH, "%s/%s/%s/%s/%s", baseUrl, branch, environmentUuid, "0a", fileName);
        } else {
            return String.format(Locale.ENGLISH, "%s/%s/%s/%s", baseUrl, branch, "0a", fileName);
        }
    }

    /**
     * True only when the stored index, locale and file-set preferences are all non-null and each
     * named file exists under contentDir. The loop stops at the first missing file.
     */
    private boolean hasRequiredFiles() {
        String indexFileName = preferences.getRrContentIndex();
        String localeFileName = preferences.getRrContentLocale();
        Set<String> fileSet = preferences.getRrContentFiles();
        if (indexFileName == null || localeFileName == null || fileSet == null) {
            return false;
        }

        final String rootDir = contentDir + "/";
        final String indexFile = rootDir + indexFileName;
        final String localeFile = rootDir + localeFileName;
        boolean hasRequiredFiles = BixbyFileHelper.isFilePresent(indexFile) && BixbyFileHelper.isFilePresent(localeFile);

        // make sure all stored files exist
        Iterator<String> iter = fileSet.iterator();
        while (hasRequiredFiles && iter.hasNext()) {
            hasRequiredFiles = BixbyFileHelper.isFilePresent(rootDir + iter.next());
        }

        return hasRequiredFiles;
    }

    // delete files downloaded in this attempt that are not part of the stored file set
    private void deleteUnlisted(List<String> fileNames) {
        Set<String> storedFileNames = preferences.getRrContentFiles();
        if (storedFileNames == null) { // Nothing to validate against...
            // just delete downloaded files
            for (String s : fileNames) {
                BixbyFileHelper.deleteFile(contentDir + "/" + s);
            }
        } else {
            for (String s : fileNames) {
                if (storedFileNames.contains(s)) {
                    continue;
                }
                BixbyFileHelper.deleteFile(contentDir + "/" + s);
            }
        }
    }

    /**
     * Fetches content files
     *
     * @param url             network endpoint to fetch data
     * @param outputDirectory local file where to write contents
     * @return downloaded size, or 0 on failure
     */
    private int downloadFile(String url, File outputDirectory) {
        int downloadedFileSize = 0;
        try {
            downloadedFileSize = client.download(url, outputDirectory);
        } catch (IOException e) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "failed", e);
        }
        return downloadedFileSize;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * The file must lie strictly below contentDir; the appended separator stops a sibling such as
     * "/a/0ab" from matching base "/a/0a". A path that can't be resolved counts as outside.
     */
    private boolean isInsideContentDir(File file) {
        try {
            String basePath = new File(contentDir).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "Unable to resolve file path", e);
            return false;
        }
    }

    /**
     * Returns the downloaded file, or null when the name leaves contentDir, the download yields 0
     * bytes, the hash check fails, or the file is gone afterwards. Map files skip both the size
     * and hash checks and are returned even if their download failed.
     */
    File fetchFile(String fileName) {
        boolean valid = false;

        String url = buildDownloadUrl(fileName);
        File outputFile = new File(contentDir, fileName);
        if (!isInsideContentDir(outputFile)) {
            LogModule.CoreSvc.error(TAG, "File name points outside the content dir: " + fileName);
            return null;
        }
        // Removing any old copy first keeps a previous file from surviving a failed download and
        // passing the later existence check.
        if (outputFile.exists()) {
            boolean result = outputFile.delete();
            LogModule.CoreSvc.debug(TAG, "get() - delete file : " + result);
        }

        if (outputFile.getName().toLowerCase().endsWith(".map")) {
            // Accept no size and skip a hash check for any map file.
            downloadFile(url, outputFile);
            return outputFile;
        } else {
            final int size = downloadFile(url, outputFile);
            if (size > 0) {
                // The expected hash prefix comes from the file name itself, so a name without that
                // segment fails here.
                valid = RendererFileVerifier.verifyFileHash(outputFile, TAG);
            } else {
                LogModule.CoreSvc.error(TAG, "Unable to download the file or the file is empty");
            }
        }

        if (valid) {
            if (!outputFile.exists()) {
                valid = false;
            }
        }

        return valid ? outputFile : null;
    }

    /**
     * Returns true when every file was fetched and an index name was stored. If a fetch fails, it
     * returns whether the previously stored content is still complete, so the old content can stay
     * in use. It returns false for an empty manifest or a manifest with no index name.
     */
    public boolean downloadRendererContent(RendererManifest manifest) {
        final Set<String> rendererFiles = manifest.getFileNames();
        final int allFilesCount = rendererFiles.size();
        if (allFilesCount == 0) {
            LogModule.CoreSvc.error(TAG, "No files to download");
            return false;
        }
        File contentDirFile = new File(contentDir);

        // Existing .map files are removed before fetching; a failed delete is only logged and does
        // not stop the download.
        File[] existingFiles = contentDirFile.listFiles();
        if (existingFiles != null) {
            // Ensure the map file is deleted.
            boolean failedToDeletion = false;
            for (File f : existingFiles) {
                try {
                    if (f.getName().endsWith(".map")) {
                        if (!f.delete()) {
                            failedToDeletion = true;
                        }
                    }
                } catch (Exception e) {
                    LogModule.CoreSvc.errorWithThrowable(TAG, "Unable to delete file", e);
                }
            }
            LogModule.CoreSvc.debug(TAG, "get() - failedToDeletion : " + failedToDeletion);
        }

        List<String> downloadedFiles = new ArrayList<>();

        // Fetches in the set's iteration order and stops at the first failure.
        for (String fileName : rendererFiles) {
            if (!BixbyFileHelper.isFileValid(fetchFile(fileName))) {
                LogModule.CoreSvc.warn(TAG, "Failed to download [" + fileName + "] file");
                // Evaluated against the stored set from the last complete download, which this
                // attempt has not replaced yet, and before deleteUnlisted runs.
                boolean hasRequiredFiles = hasRequiredFiles();
                if (callback != null) {
                    callback.onFileDownloadResult(fileName, hasRequiredFiles);
                }
                deleteUnlisted(downloadedFiles);
                return hasRequiredFiles;
            }
            downloadedFiles.add(fileName);
        }

        // The new names are saved only after every file has arrived, so an interrupted attempt
        // leaves the earlier set in preferences.
        final String indexFileName = manifest.getIndexFileName();
        final String localeFileName = manifest.getLocaleFileName();
        // Without an index name nothing is saved and the downloaded files stay on disk; the method
        // then returns false.
        if (!TextUtils.isEmpty(indexFileName)) {
            LogModule.CoreSvc.info(TAG, "Set index: " + indexFileName);
            preferences.setRrContentIndex(indexFileName);
            LogModule.CoreSvc.info(TAG, "Set locale: " + localeFileName);
            preferences.setRrContentLocale(localeFileName);
            LogModule.CoreSvc.info(TAG, "Set renderer related files : " + rendererFiles);
            preferences.setRrContentFiles(rendererFiles);

            // Preferences are already updated here, so a failed listing returns false even though
            // the new set is recorded.
            if (contentDirFile.listFiles() == null) {
                return false;
            }
            // Deletes everything not in the new set, keeping files whose names end in ".manifest".
            for (File f : contentDirFile.listFiles()) {
                try {
                    if (!f.getName().endsWith(".manifest")
                            && !rendererFiles.contains(f.getName())) {
                        //noinspection ResultOfMethodCallIgnored
                        f.delete();
                    }
                } catch (Exception e) {
                    LogModule.CoreSvc.errorWithThrowable(TAG, "Unable to delete file", e);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns null when no index is stored. Otherwise the path is contentDir/index, with
     * "?localeDataFile=" and the locale name appended when a locale is stored, e.g.
     * ".../0a/i.html?localeDataFile=l.js".
     */
    @Nullable
    public final TextFile getIndexFile() {
        TextFile file = null;
        String indexFileName = preferences.getRrContentIndex();
        String localeFileName = preferences.getRrContentLocale();
        if (!TextUtils.isEmpty(indexFileName)) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(contentDir);
            urlBuilder.append("/");
            urlBuilder.append(indexFileName);
            if (!TextUtils.isEmpty(localeFileName)) {
                urlBuilder.append("?localeDataFile=");
                urlBuilder.append(localeFileName);
            }
            file = new TextFile(urlBuilder.toString(), store, storeKey);
            LogModule.CoreSvc.verbose(TAG, "Content index file: " + file.getFile().getName());
        }
        return file;
    }

    private ContentLoader(@NonNull HttpService client,
                          @NonNull PreferenceStore prefs,
                          @Nullable String contentDir,
                          PathResolver store,
                          String storeKey,
                          ContentCallback callback) {
        this.preferences = new BixbyConfigPreferences(prefs);
        this.client = client;
        this.contentDir = contentDir;
        this.store = store;
        this.storeKey = storeKey;
        this.callback = callback;
    }

    public static class ContentLoaderBuilder extends Builder {
        @Override
        public ContentLoader build() {
            // Each missing required setting throws NotInitializedException. A missing store falls
            // back to an IdentityResolver with an empty key, which also replaces any key that was
            // set without a store.
            if (preferences == null) {
                throw new NotInitializedException("Preferences for the content must be set!");
            }
            if (contentDirName == null) {
                throw new NotInitializedException("Content dir for the content must be set!");
            }
            if (client == null) {
                throw new NotInitializedException("Http client for the content must be set!");
            }
            if (storeRef == null) {
                storeRef = new IdentityResolver();
                storeKey = "";
            }
            return new ContentLoader(client, preferences, contentDirName, storeRef, storeKey, callback);
        }
    }
}
