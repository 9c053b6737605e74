/*
 * Md5Item for wake-up words: items sort in string order of their value before being concatenated
 * for hashing, and show logs the value under a BixbyWakeUpWord label.
 */
package com.velrinor.upload.synchandler.integrity;

import com.velrinor.upload.util.PlmLog;

public class BixbyWakeUpWordMd5Item extends Md5Item {

    private static final String TAG = "BixbyWakeUpWordMd5Item";

    public BixbyWakeUpWordMd5Item() {
    }

    public BixbyWakeUpWordMd5Item(String value) {
        super(value);
    }

    /**
     * Compares only the values; a null value set through setValue would make this throw
     * NullPointerException.
     */
    @Override
    public int compareTo(Md5Item another) {
        return getValue().compareTo(another.getValue());
    }

    @Override
    public void show(String tag) {
        // An empty tag is replaced by this class's TAG.
        if (0 == tag.length()) tag = TAG;
        PlmLog.debug(tag, "BixbyWakeUpWord Name [" + getValue() + "]");
    }

    @Override
    public void show() {
        show(TAG);
    }

}
