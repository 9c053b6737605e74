/*
 * Deprecated in-memory model of one quick command: two phrases (mQuickCommand and mCommand), a
 * locale, an order, read and quick-run flags, timing values and device data, all reached through
 * getters and setters. Both constructors seed capsule id, unique id and device type with empty
 * strings and order with 0, and leave the other strings null. clone makes a shallow copy, and
 * toString prints only some of the fields.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import org.apache.commons.lang3.builder.ToStringBuilder;

import java.util.List;

@Deprecated
public class QuickCommand implements Cloneable
{
    private String mBixbyLocale;
    private String mCommand;
    private int mCommandOrder;
    private List<QuickCommandDeviceType> mDeviceTypeList;
    private boolean mIsRead;
    private int mLocalId;
    private String mQuickCommand;
    private boolean mShouldRunQuickly;
    private int mTimeOffset;
    private long mTimestamp;
    private String mCapsuleId;
    private String mUniqueId;
    private String mDeviceType;

    /**
     * Capsule id, unique id and device type start as "" rather than null, so their getters return
     * non-null until a setter passes null. Locale, both phrases and the device type list stay
     * null.
     */
    public QuickCommand()
    {
        mCapsuleId = "";
        mCommandOrder = 0;
        mUniqueId = "";
        mDeviceType = "";
    }

    /**
     * Applies the same defaults as the no-arg constructor, then sets the two phrases. Both
     * parameters are String with quick command first, so swapped arguments still compile.
     */
    public QuickCommand(String quickCommand, String command)
    {
        mCapsuleId = "";
        mCommandOrder = 0;
        mUniqueId = "";
        mDeviceType = "";
        mQuickCommand = quickCommand;
        mCommand = command;
    }

    /**
     * Object.clone copies field values, so the copy and the original share one mDeviceTypeList
     * instance: adding to the list through one object changes the other's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getBixbyLocale()
    {
        return mBixbyLocale;
    }

    public String getCapsuleId()
    {
        return mCapsuleId;
    }

    public String getCommand()
    {
        return mCommand;
    }

    public int getCommandOrder()
    {
        return mCommandOrder;
    }

    public String getDeviceType()
    {
        return mDeviceType;
    }

    public List<QuickCommandDeviceType> getDeviceTypeList()
    {
        return mDeviceTypeList;
    }

    public int getLocalId()
    {
        return mLocalId;
    }

    public String getQuickCommand()
    {
        return mQuickCommand;
    }

    public int getTimeOffset()
    {
        return mTimeOffset;
    }

    public long getTimestamp()
    {
        return mTimestamp;
    }

    public String getUniqueId()
    {
        return mUniqueId;
    }

    public boolean isRead()
    {
        return mIsRead;
    }

    public void setBixbyLocale(String bixbyLocale)
    {
        mBixbyLocale = bixbyLocale;
    }

    public void setCapsuleId(String id)
    {
        mCapsuleId = id;
    }

    public void setCommand(String command)
    {
        mCommand = command;
    }

    public void setCommandOrder(int order)
    {
        mCommandOrder = order;
    }

    public void setDeviceType(String deviceType)
    {
        mDeviceType = deviceType;
    }

    public void setDeviceTypeList(List<QuickCommandDeviceType> deviceTypeList)
    {
        mDeviceTypeList = deviceTypeList;
    }

    public void setIsRead(boolean isRead)
    {
        mIsRead = isRead;
    }

    public void setLocalId(int id)
    {
        mLocalId = id;
    }

    public void setQuickCommand(String command)
    {
        mQuickCommand = command;
    }

    public void setShouldRunQuickly(boolean shouldRunQuickly)
    {
        mShouldRunQuickly = shouldRunQuickly;
    }

    public void setTimeOffset(int timeOffset)
    {
        mTimeOffset = timeOffset;
    }

    public void setTimestamp(long timestamp)
    {
        mTimestamp = timestamp;
    }

    public void setUniqueId(String uniqueId)
    {
        mUniqueId = uniqueId;
    }

    public boolean shouldRunQuickly()
    {
        return mShouldRunQuickly;
    }

    /**
     * Prints only five fields. The newline inside each label makes ToStringBuilder put every field
     * on its own line. Order, flags, local id, timing values and the device type list are left
     * out.
     */
    @Override
    public String toString()
    {
        ToStringBuilder messageSupplier = new ToStringBuilder(this);
        messageSupplier.append("\nquickcommand", mQuickCommand);
        messageSupplier.append("\ncommand", mCommand);
        messageSupplier.append("\nbixbylocale", mBixbyLocale);
        messageSupplier.append("\nuniqueId", mUniqueId);
        messageSupplier.append("\ndeviceType;deviceIcon;deviceTypeName", mDeviceType);
        return messageSupplier.toString();
    }
}
