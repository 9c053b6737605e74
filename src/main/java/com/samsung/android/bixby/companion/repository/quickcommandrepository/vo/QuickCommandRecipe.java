package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import util.MessageSupplier;
import util.ToStringHelper;

/**
 * Adds category, category tag, description and tpo to QuickCommand.
 */
@Deprecated
public class QuickCommandRecipe extends QuickCommand {
    private String mCategory;
    private String mCategoryTag;
    private String mDescription;
    private String mTpo;

    /**
     * Category tag and tpo start as "". Category and description stay null until set.
     */
    public QuickCommandRecipe() {
        mCategoryTag = "";
        mTpo = "";
    }

    /**
     * tpo is stored as passed and may be null. The category tag still starts as "".
     */
    public QuickCommandRecipe(String category, String quickCmd, String cmd, String tpo) {
        super(quickCmd, cmd);
        mCategoryTag = "";
        mCategory = category;
        mTpo = tpo;
    }

    /**
     * Category and description stay null here.
     */
    public QuickCommandRecipe(String quickCmd, String cmd) {
        super(quickCmd, cmd);
        mCategoryTag = "";
        mTpo = "";
    }

    public String getCategory() {
        return mCategory;
    }

    public String getCategoryTag() {
        return mCategoryTag;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTpo() {
        return mTpo;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setCategoryTag(String categoryTag) {
        mCategoryTag = categoryTag;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setTpo(String tpo) {
        mTpo = tpo;
    }

    @Override
    public String toString() {
        MessageSupplier messageSupplier = new MessageSupplier(this);
        messageSupplier.add(getQuickCommand(), "\nquickcommand");
        messageSupplier.add(getCommand(), "\ncommand");
        messageSupplier.add(getBixbyLocale(), "\nbixbylocale");
        // The three numbers are written straight into the supplier's buffer as label, value, then
        // the helper's separator. They land between locale and category in this order: timestamp,
        // time offset, command order.
        long timestamp = getTimestamp();
        StringBuffer stringBuffer = messageSupplier.buffer;
        ToStringHelper toStringHelper2 = messageSupplier.helper;
        toStringHelper2.label(stringBuffer, "\ntimestamp");
        stringBuffer.append(timestamp);
        stringBuffer.append(toStringHelper2.separator);
        int timeOffset = getTimeOffset();
        ToStringHelper toStringHelper3 = messageSupplier.helper;
        toStringHelper3.label(stringBuffer, "\ntimeoffset");
        stringBuffer.append(timeOffset);
        stringBuffer.append(toStringHelper3.separator);
        int commandOrder = getCommandOrder();
        ToStringHelper toStringHelper4 = messageSupplier.helper;
        toStringHelper4.label(stringBuffer, "\ncommandOrder");
        stringBuffer.append(commandOrder).append(toStringHelper4.separator);
        messageSupplier.add(mCategory, "\ncategory title");
        messageSupplier.add(mDescription, "\ndescription");
        messageSupplier.add(mTpo, "\ntpo");
        messageSupplier.add(getDeviceType(), "\ndeviceType;deviceIcon;deviceTypeName");
        messageSupplier.add(getDeviceTypeList(), "\ndeviceTypeList");
        return messageSupplier.toString();
    }
}
