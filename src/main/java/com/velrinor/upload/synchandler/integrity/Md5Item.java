/*
 * Base for the values fingerprinted by Md5Generator: holds one string, leaves ordering to
 * subclasses through the abstract compareTo, and logs the value through show. The subclasses shown
 * override show to add their own label.
 */
package com.velrinor.upload.synchandler.integrity;

import com.velrinor.upload.util.PlmLog;

public abstract class Md5Item implements Comparable<Md5Item> {

    private static final String TAG = "Md5Item";
    /**
     * Starts as "", so an item built with the no-arg constructor still compares and serializes
     * without a null.
     */
    private String mValue = "";

    public Md5Item() {
    }

    public Md5Item(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Subclasses define the order that Collections.sort applies before values are concatenated.
     */
    @Override
    public abstract int compareTo(Md5Item another);

    public void show(String tag) {
        if (0 == tag.length()) tag = TAG;
        PlmLog.debug(tag, "Value [" + mValue + "]");
    }

    public void show() {
        show(TAG);
    }
}
