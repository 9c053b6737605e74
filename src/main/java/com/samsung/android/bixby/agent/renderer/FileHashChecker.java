/*
 * Checks a downloaded file against the hash prefix embedded in its own name. Every failure is
 * logged and returns false instead of throwing.
 */
package com.samsung.android.bixby.agent.renderer;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.helpers.EncHelper;
import com.samsung.android.bixby.agent.log.LogCoreProd;

import java.io.File;
import java.io.FileNotFoundException;

public class FileHashChecker {
    public static boolean isFileHashValid(File downloadedFile, String tag) {
        // compute file hash
        String fileSha256;
        try {
            fileSha256 = EncHelper.getFileSha256(downloadedFile.getAbsolutePath());
        } catch (FileNotFoundException e) {
            Log.CoreSvc.e(tag, "Unable to compute SHA256 hash for " + downloadedFile.getName(), e);
            return false;
        }
        if (fileSha256 == null) {
            Log.CoreSvc.w(tag, "SHA256 hash not available for " + downloadedFile.getName());
            return false;
        }

        // get the file hash prefix
        String fileNameWithoutExtension = downloadedFile.getName();
        // Splits on literal dots, and a name needs at least three parts. For example,
        // "index.ab12.js" gives ["index","ab12","js"], and the second-to-last part, "ab12", is the
        // expected hash prefix.
        final String[] splittedName = fileNameWithoutExtension.split("\\.");
        if (splittedName.length <= 2) {
            Log.CoreSvc.e(tag, "Bad format of filename: " + downloadedFile.getName());
            return  false;
        }

        // Lowercasing both sides makes the comparison case-insensitive. Only the start of the
        // computed hash has to match the name segment, so the whole hash is not checked.
        final String sha256ExtractedFromLocalFilename = splittedName[splittedName.length - 2].toLowerCase();

        // make sure that the remote file hash is equal to the
        // local file computed hash
        if (!fileSha256.toLowerCase().startsWith(sha256ExtractedFromLocalFilename)) {
            Log.CoreSvc.e(tag, "Hashes are not equal! [" + fileSha256 + "] is not starts with: " + sha256ExtractedFromLocalFilename);
            LogCoreProd.e("Renderer", "Hashes are not equal!");
            return false;
        }

        return true;
    }
}
