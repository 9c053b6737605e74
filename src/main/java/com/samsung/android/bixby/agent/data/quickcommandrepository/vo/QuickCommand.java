/*
 * Represents one step of a quick command: the quick command's name, one command with its order and
 * capsule id, locale, run-quickly flag, timestamp with its time-zone offset, and device data. One
 * constructor builds it from a server QuickCommandDetail plus one CommandSet, copying the shared
 * header fields from the detail and the step fields from the set. The other constructors create
 * empty or name-and-command-only instances for callers to fill through setters.
 * PostQuickCommandBody reads these objects back when building an upload body.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.builder.ToStringBuilder;

@SuppressWarnings("unused")
public class QuickCommand implements Cloneable {
    private String mQuickCommand;
    private String mCommand;
    private int mCommandOrder = 0;
    private String mBixbyLocale;
    private boolean mShouldRunQuickly;
    private long mTimestamp;
    private int mTimeOffset;

    private String mUniqueId;
    /**
     * This starts as an empty string rather than null. When built from a server detail it holds
     * "type;iconV2;typeName", the same per-device layout that
     * QuickCommandRecipeRemoteData.getDeviceTypesAsString writes.
     */
    private String mDeviceType = "";

    private boolean mIsRead;

    private int mLocalId;

    public QuickCommand() {
    }

    public QuickCommand(String quickCmd, String command) {
        mQuickCommand = quickCmd;
        mCommand = command;
    }

    public QuickCommand(QuickCommandDetail quickCommandDetail,
            CommandSet commandSet) {
        QuickCommandSimple quickCommandSimple = quickCommandDetail.getQuickCommandSimple();

        // The type is lowercased once and reused, so both the device string and the list entry
        // hold it in lowercase, e.g. "Phone" becomes "phone". getDeviceType() on the detail must
        // not return null.
        String deviceType = quickCommandDetail
                .getDeviceType()
                .toLowerCase();
        final String deviceTypeName = quickCommandDetail.getDeviceTypeName();
        final String deviceIcon = quickCommandDetail.getDeviceIcon();
        final String deviceIconV2 = quickCommandDetail.getDeviceIconV2();
        final String deviceDarkIcon = quickCommandDetail.getDeviceDarkIcon();
        final String deviceLightIcon = quickCommandDetail.getDeviceLightIcon();

        // Format: deviceType;deviceIcon;deviceTypeName
        mDeviceType = deviceType + ";" + deviceIconV2 + ";" + deviceTypeName;
        // Double-brace initialization creates an anonymous ArrayList subclass holding exactly one
        // entry, built from all six device values of the detail.
        mDeviceTypeList =
                new ArrayList<QuickCommandDeviceType>() {{
                    add(new QuickCommandDeviceType(deviceType, deviceTypeName,
                            deviceIcon, deviceIconV2, deviceDarkIcon, deviceLightIcon));
                }};

        mUniqueId = quickCommandDetail.getServerId();
        mQuickCommand = quickCommandSimple.getQuickCommand();
        mBixbyLocale = quickCommandSimple.getBixbyLocale();
        mShouldRunQuickly = quickCommandSimple.shouldRunQuickly();
        mTimestamp = quickCommandSimple.getTimeStamp();
        // This is the offset in milliseconds of the default time zone at that instant, with
        // daylight saving included. For example, a zone at UTC+9 gives 32400000.
        mTimeOffset = TimeZone.getDefault().getOffset(mTimestamp);
        mCommand = commandSet.getCommand();
        mCapsuleId = commandSet.getCapsuleId();
        mCommandOrder = commandSet.getCommandOrder();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getBixbyLocale() {
        return mBixbyLocale;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getCommand() {
        return mCommand;
    }

    public int getCommandOrder() {
        return mCommandOrder;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public List<QuickCommandDeviceType> getDeviceTypeList() {
        return mDeviceTypeList;
    }

    public int getLocalId() {
        return mLocalId;
    }

    public String getQuickCommand() {
        return mQuickCommand;
    }

    public int getTimeOffset() {
        return mTimeOffset;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setBixbyLocale(String bixbyLocale) {
        mBixbyLocale = bixbyLocale;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setCommand(String command) {
        mCommand = command;
    }

    public void setCommandOrder(int commandOrder) {
        mCommandOrder = commandOrder;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setDeviceTypeList(
            List<QuickCommandDeviceType> deviceTypeList) {
        mDeviceTypeList = deviceTypeList;
    }

    public void setIsRead(boolean isRead) {
        mIsRead = isRead;
    }

    public void setLocalId(int localId) {
        mLocalId = localId;
    }

    public void setQuickCommand(String quickCommand) {
        mQuickCommand = quickCommand;
    }

    public void setShouldRunQuickly(boolean shouldRunQuickly) {
        mShouldRunQuickly = shouldRunQuickly;
    }

    public void setTimeOffset(int timeOffset) {
        mTimeOffset = timeOffset;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public boolean shouldRunQuickly() {
        return mShouldRunQuickly;
    }

    @Override
    public String toString() {
        // The output shows only the name, command, locale, unique id and device string. Order,
        // timestamp, offset, flags and capsule id are left out.
        return new ToStringBuilder(this)
                .append("\nquickcommand", mQuickCommand)
                .append("\ncommand", mCommand)
                .append("\nbixbylocale", mBixbyLocale)
                .append("\nuniqueId", mUniqueId)
                .append("\ndeviceType;deviceIcon;deviceTypeName", mDeviceType)
                .toString();
    }

    /**
     * This stays null unless the detail-based constructor or setDeviceTypeList sets it.
     */
    private List<QuickCommandDeviceType> mDeviceTypeList;

    private String mCapsuleId;

}
