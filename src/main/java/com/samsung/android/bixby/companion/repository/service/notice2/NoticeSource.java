package com.samsung.android.bixby.companion.repository.service.notice2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;

import f.d.q;
import f.d.x;

import java.util.List;

/**
 * NoticeRepository names the two getNotices flags forLogin and force, in that order.
 */
public interface NoticeSource {
    x<Notice> getNoticeById(int recordId);

    q<List<Notice>> getNotices(boolean evictCache, boolean fetchIfEmpty);

    x<Notice> getCachedNotice(int recordId);

    void markNoticeRead(int recordId);
}
