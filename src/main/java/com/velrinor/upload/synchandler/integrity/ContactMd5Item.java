/*
 * Md5Item for contacts that also carries a source id. Sorting and logging use only the value
 * string.
 */
package com.velrinor.upload.synchandler.integrity;

import com.velrinor.upload.util.PlmLog;

public class ContactMd5Item extends Md5Item {

    private static final String TAG = "ContactMd5Item";

    /**
     * Defaults to 0; it takes no part in compareTo or in the concatenated string, so it never
     * changes sort order or the digest.
     */
    private long mSrcId = 0;

    public ContactMd5Item() {
    }

    public ContactMd5Item(long srcId, String value) {
        super(value);
        mSrcId = srcId;
    }

    public long getSrcId() {
        return mSrcId;
    }

    /**
     * Items with equal values but different source ids compare as equal.
     */
    @Override
    public int compareTo(Md5Item another) {
        return getValue().compareTo(another.getValue());
    }

    @Override
    public void show(String tag) {
        if (0 == tag.length()) tag = TAG;
        PlmLog.debug(tag, "Contact Name [" + getValue() + "]");
    }

    @Override
    public void show() {
        show(TAG);
    }
}
