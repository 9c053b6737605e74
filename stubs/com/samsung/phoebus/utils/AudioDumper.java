// Stand-in for the audio dump helper of the maker's speech platform (phoebus), which no registry
// serves: only the members this app calls. Writes 16-bit little-endian PCM to <dir>/<name>.pcm.
package com.samsung.phoebus.utils;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AudioDumper {
    private static final String TAG = "AudioDumper";
    private OutputStream out;

    public void open(File dir, String name) {
        try {
            out = new BufferedOutputStream(new FileOutputStream(new File(dir, name + ".pcm")));
        } catch (IOException e) {
            Log.e(TAG, "open failed: " + e.getMessage());
            out = null;
        }
    }

    public void write(short[] audio) {
        if (out == null) {
            return;
        }
        try {
            for (short s : audio) {
                out.write(s & 0xff);
                out.write((s >> 8) & 0xff);
            }
        } catch (IOException e) {
            Log.e(TAG, "write failed: " + e.getMessage());
        }
    }

    public void close() {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            Log.e(TAG, "close failed: " + e.getMessage());
        }
        out = null;
    }
}
