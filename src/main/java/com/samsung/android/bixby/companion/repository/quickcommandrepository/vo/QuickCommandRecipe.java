/*
 * Deprecated recipe form of QuickCommand. It adds a category, a category tag, a description and a
 * tpo string to the inherited fields and prints them all together in its own toString.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import org.apache.commons.lang3.builder.ToStringBuilder;

@Deprecated
public class QuickCommandRecipe extends QuickCommand {
    private String mCategory;
    private String mCategoryTag;
    private String mDescription;
    private String mTpo;

    /**
     * The implicit parent constructor has already set the QuickCommand defaults. Tag and tpo then
     * become "", while category and description stay null.
     */
    public QuickCommandRecipe() {
        mCategoryTag = "";
        mTpo = "";
    }

    /**
     * Category comes first and tpo last, around the two phrases passed to the parent. mCategoryTag
     * is still forced to "" and mDescription stays null.
     */
    public QuickCommandRecipe(String category, String quickCmd, String cmd, String tpo) {
        super(quickCmd, cmd);
        mCategoryTag = "";
        mCategory = category;
        mTpo = tpo;
    }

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

    /**
     * Reads the parent's private fields through its getters. The device type list prints through
     * the list's own toString, and QuickCommandDeviceType has no toString override, so each
     * element shows as its class name and hash.
     */
    @Override
    public String toString() {
        ToStringBuilder messageSupplier = new ToStringBuilder(this);
        messageSupplier.append("\nquickcommand", getQuickCommand());
        messageSupplier.append("\ncommand", getCommand());
        messageSupplier.append("\nbixbylocale", getBixbyLocale());
        // The three numbers land between locale and category in this order: timestamp, time
        // offset, command order.
        messageSupplier.append("\ntimestamp", getTimestamp());
        messageSupplier.append("\ntimeoffset", getTimeOffset());
        messageSupplier.append("\ncommandOrder", getCommandOrder());
        messageSupplier.append("\ncategory title", mCategory);
        messageSupplier.append("\ndescription", mDescription);
        messageSupplier.append("\ntpo", mTpo);
        messageSupplier.append("\ndeviceType;deviceIcon;deviceTypeName", getDeviceType());
        messageSupplier.append("\ndeviceTypeList", getDeviceTypeList());
        return messageSupplier.toString();
    }
}
