/*
 * Immutable value object for one notice as the notice screens use it: its id, title, content link,
 * start and end times in milliseconds, and its important, read and new flags. equals, hashCode and
 * toString all cover the same eight fields. endTime and isRead have no getter, so only those three
 * methods read them.
 */
package com.samsung.android.bixby.notice;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeItem {

    private final int recordId;

    private final String title;

    private final String contentUrl;

    private final boolean isRead;

    private final boolean isNew;

    private final long startTime;

    private final long endTime;

    private final boolean isImportant;

    /**
     * Parameters come in a different order from the fields: the times and isImportant come before
     * isRead and isNew, so positional calls must follow this signature.
     */
    public NoticeItem(int recordId, String title, String contentUrl,
                      long startTime, long endTime, boolean isImportant,
                      boolean isRead, boolean isNew) {
        this.recordId = recordId;
        this.title = title;
        this.contentUrl = contentUrl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isImportant = isImportant;
        this.isRead = isRead;
        this.isNew = isNew;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getRecordId() {
        return recordId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isImportant() {
        return isImportant;
    }

    public boolean isNew() {
        return isNew;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoticeItem)) return false;

        NoticeItem that = (NoticeItem) other;
        if (this.recordId != that.recordId) return false;
        // Intrinsics.areEqual counts two nulls as equal, so a null title or contentUrl is compared
        // without a null check here.
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.contentUrl, that.contentUrl)) return false;
        if (this.startTime != that.startTime) return false;
        if (this.endTime != that.endTime) return false;
        if (this.isImportant != that.isImportant) return false;
        if (this.isRead != that.isRead) return false;
        if (this.isNew != that.isNew) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields that equals compares, each step multiplying by 31, so any
        // two equal items always get the same hash.
        int result = Integer.hashCode(recordId);
        result = 31 * result + title.hashCode();
        result = 31 * result + contentUrl.hashCode();
        result = 31 * result + Long.hashCode(startTime);
        result = 31 * result + Long.hashCode(endTime);
        // Each boolean adds 1 when true and 0 when false before the next multiply.
        result = 31 * result + (isImportant ? 1 : 0);
        result = 31 * result + (isRead ? 1 : 0);
        result = 31 * result + (isNew ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Notice(id=" + recordId + ", title=" + title + ", contentUrl=" + contentUrl + ", startTime=" + startTime + ", endTime=" + endTime + ", isImportant=" + isImportant + ", isRead=" + isRead + ", isNew=" + isNew + ')';
    }
}
