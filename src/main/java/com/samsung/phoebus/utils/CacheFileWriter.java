/*
 * Opens one .pcm file, appends blocks of bytes to it and closes it. After a failed open or a
 * close, write and close do nothing because output is null. I/O errors are logged, never thrown.
 */
package com.samsung.phoebus.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the audio of one utterance to dir/text.pcm, the file ServerTTSPlayer looks for before
 * asking the server again.
 */
public class CacheFileWriter {
    private static final String TAG = "CacheFileWriter";

    private OutputStream output;

    public boolean open(File dir, String text) {
        try {
            // The file name is the text plus ".pcm"; an existing file of that name is truncated.
            output = new FileOutputStream(new File(dir, text + ".pcm"));
            return true;
        } catch (IOException e) {
            LogHelper.error(TAG, "open failed : " + e.getMessage());
            output = null;
            return false;
        }
    }

    public void write(byte[] bytes) {
        if (output == null || bytes == null) {
            return;
        }
        try {
            output.write(bytes);
        } catch (IOException e) {
            LogHelper.error(TAG, "write failed : " + e.getMessage());
        }
    }

    public void close() {
        if (output == null) {
            return;
        }
        try {
            output.close();
        } catch (IOException e) {
            LogHelper.error(TAG, "close failed : " + e.getMessage());
        }
        // Cleared even when close fails, so a second close is a no-op.
        output = null;
    }
}
