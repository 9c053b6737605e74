/*
 * Declares the local notice store: subclasses supply the queries, inserts, deletes and per-notice
 * read flags, all scoped by one key string. The concrete updateNotices builds on these to replace
 * every stored notice for a key with a new list while keeping the read flags the user already set.
 */
package com.samsung.android.bixby.companion.repository.notice.dao;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public abstract class NoticeDao {
    public abstract Observable<List<Notice>> queryNotices(String bixbyVersion, long date, boolean force);

    public abstract Observable<List<Notice>> queryNoticesWithFilter(String bixbyVersion,
                                                           long date, boolean isRead, boolean force);

    public abstract void insertNotices(List<Notice> list);

    public abstract Single<Notice> getNotice(final int noticeId, String bixbyVersion);

    public abstract boolean isNoticeRead(final int noticeId, String bixbyVersion);

    public abstract void setNoticeRead(final int noticeId, final boolean isRead, String bixbyVersion);

    public abstract void deleteNotices(String bixbyVersion);

    /**
     * Changes the given list in place, with one isNoticeRead lookup per notice matched by record
     * id, and returns that same list. An empty list makes no lookups.
     */
    public List<Notice> applyReadStatus(List<Notice> notices, String bixbyVersion) {
        for (Notice notice : notices) {
            notice.setIsRead(isNoticeRead(notice.getRecordId(), bixbyVersion));
        }
        return notices;
    }

    /**
     * The read flags are copied before deleteNotices runs, because once the old rows are gone
     * isNoticeRead can no longer find them and every notice would lose its read state.
     */
    public void updateNotices(List<Notice> notices, String bixbyVersion) {
        if (notices != null) {
            // keep the read flags of notices already stored before replacing them
            List<Notice> storedNoticesWithReadStatus = applyReadStatus(notices, bixbyVersion);
            try {
                deleteNotices(bixbyVersion);
                insertNotices(storedNoticesWithReadStatus);
            } catch (SQLiteFullException e) {
                LogBridge.error("NoticeDao", e.getMessage());
            }
        } else {
            LogBridge.debug("NoticeDao", "updateWithNewList()");
        }
    }
}
