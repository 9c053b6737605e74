// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The meta tags of one type found on a screen.
package com.samsung.android.content.smartclip;

import java.util.ArrayList;

public class SemSmartClipMetaTagArray {
    private final ArrayList<SemSmartClipMetaTag> tags = new ArrayList<>();

    void add(SemSmartClipMetaTag tag) {
        tags.add(tag);
    }

    public int size() {
        return tags.size();
    }

    public SemSmartClipMetaTag get(int index) {
        return tags.get(index);
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
