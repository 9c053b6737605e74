/*
 * Holds the bookkeeping fields that the item types in this package share: an id and a revision id,
 * an item type, a version, a document sequence number, dirty and device mode values, and a marked
 * flag. Subclasses add their own data and inherit these through plain getters and setters, and
 * copyCommon moves all of them from another item in one call. No equals or hashCode is defined
 * here, so the subclasses' comparisons ignore these fields.
 */
package com.velrinor.upload.datatype.item;

public class CommonItem {
    private int mDeviceMode;
    private int mDirtyFlag;
    private long mVersion;
    /**
     * The string fields start as empty strings rather than null, so their getters return non-null
     * until a setter is given null; the numeric fields start at zero.
     */
    private String mId = "";
    private String mRevId = "";
    private int mDocSeqNum = 0;
    private String mItemType = "";
    private boolean mMarked = false;

    /**
     * Copies each of the eight common fields from the given item through the setters. Strings are
     * shared by reference, which is harmless because String is immutable. A null argument throws
     * NullPointerException at the first getter.
     */
    public void copyCommon(final CommonItem commonItem) {
        setDirtyFlag(commonItem.getDirtyFlag());
        setDeviceMode(commonItem.getDeviceMode());
        setDocSeqNum(commonItem.getDocSeqNum());
        setVersion(commonItem.getVersion());
        setId(commonItem.getId());
        setRevId(commonItem.getRevId());
        setItemType(commonItem.getItemType());
        setMarked(commonItem.getMarked());
    }

    public int getDeviceMode() {
        return mDeviceMode;
    }

    public int getDirtyFlag() {
        return mDirtyFlag;
    }

    public int getDocSeqNum() {
        return mDocSeqNum;
    }

    public String getId() {
        return mId;
    }

    public String getItemType() {
        return mItemType;
    }

    public boolean getMarked() {
        return mMarked;
    }

    public String getRevId() {
        return mRevId;
    }

    public long getVersion() {
        return mVersion;
    }

    public void setDeviceMode(final int deviceMode) {
        this.mDeviceMode = deviceMode;
    }

    public void setDirtyFlag(final int dirtyFlag) {
        this.mDirtyFlag = dirtyFlag;
    }

    public void setDocSeqNum(final int docSeqNum) {
        this.mDocSeqNum = docSeqNum;
    }

    public void setId(final String id) {
        this.mId = id;
    }

    public void setItemType(final String itemType) {
        this.mItemType = itemType;
    }

    public void setMarked(final boolean marked) {
        this.mMarked = marked;
    }

    public void setRevId(final String revId) {
        this.mRevId = revId;
    }

    public void setVersion(final long version) {
        this.mVersion = version;
    }
}
