// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
package com.samsung.android.content.clipboard.data;

public class SemTextClipData {
    private CharSequence text;

    public boolean setText(CharSequence text) {
        this.text = text;
        return true;
    }

    public CharSequence getText() {
        return text;
    }
}
