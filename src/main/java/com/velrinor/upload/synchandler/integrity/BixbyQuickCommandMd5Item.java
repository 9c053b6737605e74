/*
 * Md5Item for quick command names, built only with a value: items sort in string order of that
 * value, and show logs it under a BixbyQuickCommand label.
 */
package com.velrinor.upload.synchandler.integrity;

import com.velrinor.upload.util.PlmLog;

public class BixbyQuickCommandMd5Item extends Md5Item {

    private static final String TAG = "BixbyQuickCommandMd5Item";

    public BixbyQuickCommandMd5Item(String value) {
        super(value);
    }

    /**
     * Plain String.compareTo on the values, so the sort is case-sensitive and uppercase letters
     * sort before lowercase.
     */
    @Override
    public int compareTo(Md5Item another) {
        return getValue().compareTo(another.getValue());
    }

    @Override
    public void show(String tag) {
        // An empty tag is replaced by this class's TAG.
        if (0 == tag.length()) tag = TAG;
        PlmLog.debug(tag, "BixbyQuickCommand Name [" + getValue() + "]");
    }

    @Override
    public void show() {
        show(TAG);
    }

}
