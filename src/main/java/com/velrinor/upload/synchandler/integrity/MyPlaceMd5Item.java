/*
 * Md5Item for place names, built only with a value: items sort in string order of that value, and
 * show logs it under a MyPlace label.
 */
package com.velrinor.upload.synchandler.integrity;

import com.velrinor.upload.util.PlmLog;

public class MyPlaceMd5Item extends Md5Item {

    private static final String TAG = "MyPlaceMd5Item";

    public MyPlaceMd5Item(String value) {
        super(value);
    }

    /**
     * Only the value strings decide the order.
     */
    @Override
    public int compareTo(Md5Item another) {
        return getValue().compareTo(another.getValue());
    }

    @Override
    public void show(String tag) {
        // An empty tag is replaced by this class's TAG.
        if (0 == tag.length()) tag = TAG;
        PlmLog.debug(tag, "MyPlace Name [" + getValue() + "]");
    }

    @Override
    public void show() {
        show(TAG);
    }

}
