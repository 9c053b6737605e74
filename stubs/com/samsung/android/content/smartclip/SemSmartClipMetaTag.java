// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
package com.samsung.android.content.smartclip;

public class SemSmartClipMetaTag {
    private final String type;
    private final String value;

    public SemSmartClipMetaTag(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return type + "=" + value;
    }
}
