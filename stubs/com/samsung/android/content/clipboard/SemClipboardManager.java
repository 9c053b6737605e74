// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// Puts the text of a clip on the platform clipboard.
package com.samsung.android.content.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.samsung.android.content.clipboard.data.SemTextClipData;

public class SemClipboardManager {
    public boolean addClip(Context context, SemTextClipData clip, Object listener) {
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        if (clipboard == null || clip == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("", clip.getText()));
        return true;
    }
}
