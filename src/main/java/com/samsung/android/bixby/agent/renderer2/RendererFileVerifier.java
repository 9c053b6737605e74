/*
 * Checks a downloaded renderer file by computing its SHA-256 and comparing it with a hash prefix
 * carried in the file name.
 */
package com.samsung.android.bixby.agent.renderer2;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.helpers.FileHashHelper;
import com.samsung.android.bixby.agent.log.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;

public class RendererFileVerifier {

    /**
     * Returns false when the hash can't be computed, when the name has fewer than three
     * dot-separated parts, or when the computed hash doesn't start with the second-to-last part;
     * case is ignored. For example, "main.3fa9.js" splits into main, 3fa9 and js, and passes only
     * if the hash begins with "3fa9".
     */
    public static boolean verifyFileHash(File file, String tag) {
        String computedHash = null;
        try {
            computedHash = FileHashHelper.computeSha256(file.getAbsolutePath());
        } catch (FileNotFoundException e) {
            LogModule.CoreSvc.errorWithThrowable(tag, "Unable to compute SHA256 hash for " + file.getName(), e);
            return false;
        }

        if (computedHash == null) {
            LogModule.CoreSvc.warn(tag, "SHA256 hash not available for " + file.getName());
            return false;
        }

        // A name like "a.js" splits into only two parts and is rejected.
        String[] temp = file.getName().split("\\.");
        if (temp.length <= 2) {
            LogModule.CoreSvc.error(tag, "Bad format of filename: " + file.getName());
            return false;
        }
        String requiredHash = temp[temp.length - 2].toLowerCase();
        if (!computedHash.toLowerCase().startsWith(requiredHash)) {
            LogModule.CoreSvc.error(tag, "Hashes are not equal! ["
                    + computedHash + "] is not starts with: " + requiredHash);
            DebugLog.logError("Renderer", "Hashes are not equal!");
            return false;
        }

        return true;
    }
}
