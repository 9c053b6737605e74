/*
 * Keeps a per-locale table of notices. Subclasses fill in the abstract queries and writes, and
 * updateWithNewList replaces all notices of one locale with a fresh list. Before that replacement,
 * each incoming notice is matched against its stored row so that it keeps its read flag and sync
 * time. That lookup therefore has to run before the delete.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.notice.local;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;

import java.util.List;

public abstract class NoticeDao {
    private static final String TAG = "NoticeDao";

    public abstract Observable<List<Notice>> getNoticeList(String bixbyLocale, long currentTime, boolean isTest, boolean isRecall);

    public abstract Single<Notice> getNoticeById(int recordId, String bixbyLocale);

    public abstract void insertNotices(List<Notice> notice);

    public abstract void deleteNoticesWithLocale(String bixbyLocale);

    public abstract void updateIsRead(int recordId, boolean isRead, String bixbyLocale);

    public abstract SustainedField getSustainedField(int id, String bixbyLocale);

    /**
     * Holds just the two columns that survive a list replacement; getSustainedField returns null
     * when no row matches.
     */
    public static class SustainedField {
        public boolean isRead;
        public long syncTime;
    }

    public void updateWithNewList(List<Notice> noticeList, String bixbyLocale) {
        LogBridge.infoArgs(TAG, "updateWithNewList(%d)", noticeList == null ? 0 : noticeList.size());
        // A null list leaves stored notices untouched, while an empty list still clears the
        // locale.
        if (noticeList == null) {
            return;
        }

        List<Notice> list = fillSustainedFiled(noticeList, bixbyLocale);
        try {
            deleteNoticesWithLocale(bixbyLocale);
            insertNotices(list);
        } catch (SQLiteFullException e) {
            LogBridge.error(TAG, e.getMessage());
        }
    }

    // Carries over read state and sync time of notices already stored; new notices start unread.
    public List<Notice> fillSustainedFiled(List<Notice> noticeList, String bixbyLocale) {
        for (Notice item : noticeList) {
            SustainedField sustainedField = getSustainedField(item.getRecordId(), bixbyLocale);
            // No stored row exists for this recordId and locale, so the notice counts as new and
            // is stamped with the current time.
            if (sustainedField == null) {
                item.setSyncTime(System.currentTimeMillis());
                item.setIsRead(false);
                LogBridge.infoArgs(TAG, "New notice(%s) found", item.getRecordId());
            } else {
                item.setSyncTime(sustainedField.syncTime);
                item.setIsRead(sustainedField.isRead);
            }
        }
        return noticeList;
    }
}
