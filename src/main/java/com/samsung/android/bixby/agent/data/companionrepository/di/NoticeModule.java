/*
 * Supplies the NoticeDao directly from the MetaDatabase; its factory wraps this call and rejects a
 * null result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MetaDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.notice.local.NoticeDao;

public class NoticeModule {

    public NoticeDao provideNoticeDao(MetaDatabase database) {
        return database.noticeDao();
    }
}
