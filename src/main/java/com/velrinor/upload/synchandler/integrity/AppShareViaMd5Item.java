/*
 * Md5Item for share-via names: items sort in string order of their value before Md5Generator
 * hashes them, and show logs the value under a ShareVia label.
 */
package com.velrinor.upload.synchandler.integrity;

import com.velrinor.upload.util.PlmLog;

public class AppShareViaMd5Item extends Md5Item {

    private static final String TAG = "AppShareViaMd5Item";
    
    public AppShareViaMd5Item() {
    }

    public AppShareViaMd5Item(String value) {
        super(value);
    }

    /**
     * The order depends only on the two value strings, so mixing subclasses in one list still
     * gives a consistent sort.
     */
    @Override
    public int compareTo(Md5Item another) {
        return getValue().compareTo(another.getValue());
    }

    @Override
    public void show(String tag) {
        // An empty tag is replaced by this class's TAG before logging.
        if (0 == tag.length()) tag = TAG;
        PlmLog.debug(tag, "ShareVia Name [" + getValue() + "]");
    }

    @Override
    public void show() {
        show(TAG);
    }
}
