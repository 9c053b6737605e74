// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// Meta tags extracted from a screen, by type.
package com.samsung.android.content.smartclip;

public class SemSmartClipDataRepository {
    private final SemSmartClipMetaTagArray metaTags = new SemSmartClipMetaTagArray();

    public SemSmartClipMetaTagArray getMetaTag(String tagType) {
        SemSmartClipMetaTagArray found = new SemSmartClipMetaTagArray();
        for (int i = 0; i < metaTags.size(); i++) {
            if (metaTags.get(i).getType().equals(tagType)) {
                found.add(metaTags.get(i));
            }
        }
        return found;
    }

    public String encodeRepositoryToString() {
        return metaTags.toString();
    }
}
