/*
 * Streams a file through SHA-256 in 1024-byte chunks and returns the digest as lowercase hex, or
 * null when the digest cannot be created or a read fails.
 */
package com.samsung.android.bixby.agent.helpers;

import com.samsung.android.bixby.agent.common.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;

public class EncHelper {

    public static String getFileSha256(String path) throws FileNotFoundException {
        System.currentTimeMillis();
        String sha = null;
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (Exception e) {
            Log.CoreSvc.e("EncHelper", "Failed", e);
            return null;
        }
        File file = new File(path);
        // A missing or unopenable file throws FileNotFoundException to the caller instead of
        // returning null.
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        boolean finished = false;
        do {
            try {
                int n = fis.read(buffer);
                if (n != -1) {
                    md.update(buffer, 0, n);
                } else {
                    finished = true;
                    break;
                }
            } catch (Exception e) {
                Log.CoreSvc.e("EncHelper", "Failed", e);
                // Leaving on an exception keeps finished false, so no hash of a partially read
                // file is returned.
                break;
            }
        } while (true);
        try {
            fis.close();
        } catch (IOException e) { }

        // The result is 64 hex characters for the 32-byte digest.
        if (finished) {
            byte[] arr = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arr.length; ++i) {
                // Masking with 0xff turns a negative byte like -1 into 255, and adding 0x100
                // forces three hex digits so that substring(1) keeps a leading zero: 0x0a becomes
                // 0x10a, then "10a", then "0a".
                sb.append(Integer.toString((arr[i] & 0xff) + 0x100, 16).substring(1));
            }
            sha = sb.toString();
        }
        return sha;
    }
}
