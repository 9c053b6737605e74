package com.samsung.android.bixby.agent.helpers;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;

public class FileHashHelper {

    /**
     * Computes the SHA-256 hash of a file's contents with {@link MessageDigest}.
     *
     * @param filename path of the file to hash
     * @return lowercase hex SHA-256 of the file's contents, or null if hashing failed
     */
    public static String computeSha256(String filename) throws FileNotFoundException {

        final String name = "EncHelper";
        System.currentTimeMillis();

        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(name, "Failed", e);
            return null;
        }

        File f = new File(filename);
        // A missing file throws FileNotFoundException to the caller instead of returning null;
        // only digest or read failures return null.
        FileInputStream is = new FileInputStream(f);
        byte[] buffer = new byte[1024];

        /*
         * Set only when the whole stream was read without an exception
         */
        boolean successFlag = false;

        try {
            int len;

            while ((len = is.read(buffer)) != -1) {
                // Only the len bytes actually read are hashed, so a short final read does not mix
                // in stale buffer contents.
                digest.update(buffer, 0, len);
            }

            successFlag = true;
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(name, "Failed", e);
        } finally {
            // Close failures are ignored; the digest is already complete by then and the result
            // does not depend on them.
            try {
                is.close();
            } catch (IOException e) {
            }
        }

        String sha256 = null;

        /*
         * Check if file is read successfully by FileInputStream before return.
         */
        if (successFlag) {
            byte[] dataBytes = digest.digest();

            // Convert bytes to a hex string
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataBytes.length; i++) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded
                // two-digit byte; e.g. 0x0a gives "10a", then "0a".
                sb.append(Integer.toString((dataBytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            sha256 = sb.toString();
        }

        return sha256;
    }
}
