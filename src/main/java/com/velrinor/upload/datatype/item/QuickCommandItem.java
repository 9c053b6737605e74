/*
 * Holds one quick command on top of CommonItem's bookkeeping: a capsule id, the command text, a
 * native id and uid, a locale, a macro, an order and two time values. These are set and read
 * through plain setters and getters, and equal offers a content check on the native uid and macro
 * only.
 */
package com.velrinor.upload.datatype.item;

import org.json.JSONObject;

public class QuickCommandItem extends CommonItem {
    /**
     * Ids and order start at -1, strings at empty and times at 0, so an item whose ids were never
     * set differs from one whose ids were set to 0.
     */
    private int mCapsuleId = -1;
    private String mCommand = "";
    private int mNativeId = -1;
    private String mLocale = "";
    private String mMacro = "";
    private int mOrder = -1;
    private String mNativeUid = "";
    private long mTimeOffset = 0;
    private long mTimeStamp = 0;

    /**
     * Treats two commands as the same when both the native uid and the macro match, ignoring the
     * command text, locale, order and times; a null argument gives false. Because the method is
     * named equal, it does not override Object.equals, so hash-based collections still compare
     * these items by identity.
     */
    public boolean equal(final QuickCommandItem other) {
        if (other == null) {
            return false;
        }
        return (getNativeUid().equals(other.getNativeUid()) && getMacro().equals(other.getMacro()));
    }

    public int getCapsuleId() {
        return mCapsuleId;
    }

    public String getCommand() {
        return mCommand;
    }

    public String getLocale() {
        return mLocale;
    }

    public String getMacro() {
        return mMacro;
    }

    public int getNativeId() {
        return mNativeId;
    }

    public String getNativeUid() {
        return mNativeUid;
    }

    public int getOrder() {
        return mOrder;
    }

    public long getTimeOffset() {
        return mTimeOffset;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setCapsuleId(final int capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public void setCommand(final String command) {
        this.mCommand = command;
    }

    public void setLocale(final String locale) {
        this.mLocale = locale;
    }

    public void setMacro(final String macro) {
        this.mMacro = macro;
    }

    public void setNativeId(final int nativeId) {
        this.mNativeId = nativeId;
    }

    public void setNativeUid(final String nativeUid) {
        this.mNativeUid = nativeUid;
    }

    public void setOrder(final int order) {
        this.mOrder = order;
    }

    public void setTimeOffset(final long offset) {
        this.mTimeOffset = offset;
    }

    public void setTimeStamp(final long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "";
    }

    public JSONObject toSyncJson() {
        return null;
    }

}
