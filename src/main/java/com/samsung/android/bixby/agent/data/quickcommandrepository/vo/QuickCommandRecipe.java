/*
 * Extends QuickCommand with recipe data: a category, category tag, description and tpo string.
 * Because it is a subclass, it can be used wherever a QuickCommand is expected, and it inherits
 * all step, device and timestamp fields.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class QuickCommandRecipe extends QuickCommand {

    private String mCategory;
    /**
     * The category tag and tpo start as empty strings, while mCategory and mDescription start as
     * null.
     */
    private String mCategoryTag = "";
    private String mDescription;
    private String mTpo = "";

    public QuickCommandRecipe() {
    }

    public QuickCommandRecipe(String quickCmd, String command) {
        super(quickCmd, command);
    }

    /**
     * Name and command are set through the parent, then category and tpo. The description and
     * category tag keep their defaults.
     */
    public QuickCommandRecipe(String category, String quickCmd, String command, String tpo) {
        super(quickCmd, command);

        mCategory = category;
        mTpo = tpo;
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
        // Unlike the parent's toString, this adds timestamp, time offset, command order, category,
        // description, tpo and the device type list. Unique id, capsule id and category tag are
        // not shown.
        return new ToStringBuilder(this)
                .append("\nquickcommand", getQuickCommand())
                .append("\ncommand", getCommand())
                .append("\nbixbylocale", getBixbyLocale())
                .append("\ntimestamp", getTimestamp())
                .append("\ntimeoffset", getTimeOffset())
                .append("\ncommandOrder", getCommandOrder())

                .append("\ncategory title", mCategory)
                .append("\ndescription", mDescription)
                .append("\ntpo", mTpo)

                .append("\ndeviceType;deviceIcon;deviceTypeName", getDeviceType())
                .append("\ndeviceTypeList", getDeviceTypeList())
                .toString();
    }
}
