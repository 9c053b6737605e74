package com.velrinor.upload.datatype.item;

/**
 * A routine or mode kept for sync: its name on top of the common sync fields. The name starts as
 * "" so the getter returns non-null until a setter is given null.
 */
public class BixbyRoutinesItem extends CommonItem {
    private String mName = "";

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        this.mName = name;
    }
}
