/*
 * Carries one settings menu entry (key, title, summary and four flags) across process boundaries
 * as a Parcelable. Entries are made either by DynamicMenuDataBuilder, which demands a non-empty
 * key, or by CREATOR from a parcel, whose read order must match writeToParcel field for field.
 * Titles and summaries may be given as text or as resource ids, and resolveStrings swaps in the
 * resource text when it resolves to something non-empty. Resource ids are not written to the
 * parcel, so a copy read back holds only the text values.
 */
package com.samsung.android.settings.external;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DynamicMenuData implements Parcelable {

    public static final Creator<DynamicMenuData> CREATOR = new Creator<DynamicMenuData>() {
        @Override
        public DynamicMenuData createFromParcel(Parcel in) {
            return new DynamicMenuData(in);
        }

        @Override
        public DynamicMenuData[] newArray(int size) {
            return new DynamicMenuData[size];
        }
    };
    private String key;
    private String title;
    private String summary;
    private int titleResId;
    private int summaryResId;
    private boolean enabled;
    private boolean visible;
    private boolean highlighted;
    private boolean pinned;

    /**
     * Used by CREATOR; titleResId and summaryResId stay 0 because the parcel does not carry them.
     */
    public DynamicMenuData(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads in the exact order writeToParcel writes: three strings, then enabled, visible,
     * highlighted and pinned as ints where 1 means true and any other value reads as false.
     */
    private void readFromParcel(Parcel in) {
        key = in.readString();
        title = in.readString();
        summary = in.readString();
        enabled = in.readInt() == 1;
        visible = in.readInt() == 1;
        highlighted = in.readInt() == 1;
        pinned = in.readInt() == 1;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getKey() {
        return key;
    }

    /**
     * Each lookup is independent, so a failed or empty title lookup keeps the existing title and
     * still lets the summary resolve. With an id of 0 the lookup throws and the exception is
     * swallowed, so text set through the builder survives.
     */
    public void resolveStrings(Context context) {
        String title = null;
        String summary = null;
        try {
            title = context.getResources().getString(titleResId);
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(title))
            this.title = title;
        try {
            summary = context.getResources().getString(summaryResId);
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(summary))
            this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as 1 or 0 so readFromParcel can rebuild them; a new field has to be added at
     * the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(visible ? 1 : 0);
        dest.writeInt(highlighted ? 1 : 0);
        dest.writeInt(pinned ? 1 : 0);
    }

    /**
     * Only reached through DynamicMenuDataBuilder.build, after the key check has passed.
     */
    private DynamicMenuData(DynamicMenuDataBuilder builder) {
        key = builder.key;
        title = builder.title;
        titleResId = builder.titleResId;
        summary = builder.summary;
        summaryResId = builder.summaryResId;
        enabled = builder.enabled;
        visible = builder.visible;
        highlighted = builder.highlighted;
        pinned = builder.pinned;
    }

    /**
     * Unchecked, so callers of build need not declare it; thrown when the key is null or empty.
     */
    public static class MissingKeyException extends RuntimeException {
        public MissingKeyException(String reason) {
            super(reason);
        }
    }

    /**
     * Defaults: visible and highlighted start true, enabled and pinned start false, and both
     * resource ids start at 0.
     */
    public static class DynamicMenuDataBuilder {
        private String key;
        private String title;
        private int titleResId;
        private String summary;
        private int summaryResId;
        private boolean enabled;
        private boolean visible = true;
        private boolean highlighted = true;
        private boolean pinned;

        public DynamicMenuDataBuilder() {
        }

        /**
         * Copies the key, the text and the flags but not the resource ids, so a rebuilt entry
         * keeps the text it already holds.
         */
        public DynamicMenuDataBuilder(DynamicMenuData data) {
            key = data.key;
            title = data.title;
            summary = data.summary;
            enabled = data.enabled;
            visible = data.visible;
            highlighted = data.highlighted;
            pinned = data.pinned;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so either one throws before any object is
         * created.
         */
        public DynamicMenuData build() {
            if (TextUtils.isEmpty(key))
                throw new MissingKeyException("Key cannot be empty");
            return new DynamicMenuData(this);
        }

        public DynamicMenuDataBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public DynamicMenuDataBuilder setPinned(boolean pinned) {
            this.pinned = pinned;
            return this;
        }

        public DynamicMenuDataBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public DynamicMenuDataBuilder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public DynamicMenuDataBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DynamicMenuDataBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DynamicMenuDataBuilder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }
    }
}
