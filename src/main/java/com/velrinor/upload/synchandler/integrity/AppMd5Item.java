/*
 * Md5Item for app names: items sort in plain string order of their value before Md5Generator
 * hashes them, and show logs the value under an app label.
 */
package com.velrinor.upload.synchandler.integrity;

import com.velrinor.upload.util.PlmLog;

public class AppMd5Item extends Md5Item {

    private static final String TAG = "AppMd5Item";
    
    public AppMd5Item() {
    }

    public AppMd5Item(String value) {
        super(value);
    }

    /**
     * Only the values are compared, so items of different Md5Item subclasses can be sorted
     * together; both values must be non-null.
     */
    @Override
    public int compareTo(Md5Item another) {
        return getValue().compareTo(another.getValue());
    }

    @Override
    public void show(String tag) {
        // An empty tag falls back to this class's TAG; a null tag throws NullPointerException.
        if (0 == tag.length()) tag = TAG;
        PlmLog.debug(tag, "App Name [" + getValue() + "]");
    }

    @Override
    public void show() {
        show(TAG);        
    }
}
