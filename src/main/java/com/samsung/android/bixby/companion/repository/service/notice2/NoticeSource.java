/*
 * Contract for notice access that NoticeRepository implements: fetching by id, listing, reading
 * one cached notice, and marking one as read.
 */
package com.samsung.android.bixby.companion.repository.service.notice2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface NoticeSource {
    Single<Notice> getNoticeById(int recordId);

    Observable<List<Notice>> getNotices(boolean evictCache, boolean fetchIfEmpty);

    Single<Notice> getCachedNotice(int recordId);

    void markNoticeRead(int recordId);
}
