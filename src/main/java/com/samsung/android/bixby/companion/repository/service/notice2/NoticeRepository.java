/*
 * Serves notices from the local DAO and from the server, keyed by the current locale. getNotices
 * builds a database observable and a network single, then gives both to
 * ObservableUtils.concatIfEnabled along with the throttle's fetch decision. Every list fetched
 * from the server is stamped with the locale, replaces the stored notices through
 * NoticeDao.updateNotices, and records a fetch time under the same throttle keys. An empty local
 * result clears that fetch time, so a later call is not held back.
 */
package com.samsung.android.bixby.companion.repository.service.notice2;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;
import com.samsung.android.bixby.companion.repository.throttle.Throttle;
import com.samsung.android.bixby.companion.repository.pref.BixbyUtil;
import com.samsung.android.bixby.companion.repository.pref.ExecutorProvider;
import com.samsung.android.bixby.companion.repository.pref.ObservableUtils;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;
import com.samsung.android.bixby.companion.repository.notice.dao.NoticeDao;
import com.samsung.android.bixby.companion.repository.service.notice.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class NoticeRepository implements NoticeSource {
    /**
     * Used only by markNoticeRead, to run the read-flag write off the calling thread.
     */
    private final ExecutorProvider networkClient;
    private final NoticeDao noticeDao;

    public NoticeRepository(ExecutorProvider networkClient, NoticeDao noticeDao) {
        this.networkClient = networkClient;
        this.noticeDao = noticeDao;
    }

    private NoticeApi getNoticeApi() {
        return ServiceManager.getInstance().getResourceConfig();
    }

    /**
     * With forLogin true, the unfiltered query is used. Otherwise the filtered query gets isRead
     * false. Both receive the current time and the force flag.
     */
    private Observable<List<Notice>> loadNotices(boolean forLogin, boolean force, String bixbyLocale) {
        // current time in seconds
        long currentTime = System.currentTimeMillis() / 1000L;

        Observable<List<Notice>> source;

        if (forLogin) {
            source = noticeDao.queryNotices(bixbyLocale, currentTime, force);
        } else {
            source = noticeDao.queryNoticesWithFilter(bixbyLocale, currentTime, false, force);
        }

        // an empty local result lets the next call fetch from the server again
        return source.doOnNext(notices -> {
            if (notices.isEmpty()) Throttle.resetFetchTime("market_notice", "loadNoticesAll");
        });
    }

    /**
     * Each step maps the single value: the response detail, then its notice list, then the saved
     * list. A failed request surfaces as an error from the Single, and nothing is cached.
     */
    private Single<List<Notice>> fetchRemoteNotices(String bixbyLocale) {
        return getNoticeApi()
            .fetchNoticeList()
            .map(ResponseCommon::getDetail)
            .map(NoticeList::getNoticeList)
            .map(new NoticeListSaveFunction(this, bixbyLocale));
    }

    /**
     * The locale is set on each notice before storing, so the rows match the key used for queries.
     * The fetch time is marked after updateNotices returns, even when it only logged a
     * full-database error.
     */
    private List cacheNotices(String locale, List notices) {
        for (Notice notice : (List<Notice>) notices) {
            notice.setBixbyLocale(locale);
        }
        noticeDao.updateNotices(notices, locale);
        Throttle.markFetched("market_notice", "loadNoticesAll");
        return notices;
    }

    /**
     * The locale is read when the task runs, not when markNoticeRead was called. A full database
     * is logged so the executor task ends normally.
     */
    private void markReadInBackground(int recordId) {
        try {
            noticeDao.setNoticeRead(recordId, true, BixbyUtil.getBixbyLocale());
        } catch (SQLiteFullException e) {
            LogBridge.error("NoticeRepository", e.getMessage());
        }
    }

    /**
     * Always asks the server and ignores the local store. As a side effect, the whole fetched list
     * replaces the cached notices. The first notice with a matching record id is returned. If none
     * matches, the Single fails.
     */
    @Override
    public Single<Notice> getNoticeById(int recordId) {
        final String locale = BixbyUtil.getBixbyLocale();

        return fetchRemoteNotices(locale)
                .flatMap(notices -> {
                    for (Notice notice : notices) {
                        if (notice.getRecordId() == recordId) {
                            return Single.just(notice);
                        }
                    }
                    return Single.error(new Exception("Failed to find notice!"));
                });
    }

    @Override
    public Observable<List<Notice>> getNotices(boolean forLogin, boolean force) {
        final String locale = BixbyUtil.getBixbyLocale();
        final Observable<List<Notice>> dbDemand = this.loadNotices(forLogin, force, locale);
        final Single<List<Notice>> netDemand = this.fetchRemoteNotices(locale);
        // Uses the same throttle key pair that loadNotices resets and cacheNotices marks.
        return ObservableUtils.concatIfEnabled(dbDemand, netDemand,
            Throttle.shouldFetch("market_notice", "loadNoticesAll", Boolean.FALSE));
    }

    @Override
    public Single<Notice> getCachedNotice(int recordId) {
        // Reads only the local store for the current locale. There is no network call.
        return noticeDao.getNotice(recordId, BixbyUtil.getBixbyLocale());
    }

    @Override
    public void markNoticeRead(int recordId) {
        // Returns before the write happens. The write runs later on the network executor.
        final Runnable runnable = () -> markReadInBackground(recordId);
        networkClient.getNetworkExecutor().execute(runnable);
    }

    /**
     * Public entry for NoticeListSaveFunction, since cacheNotices is private.
     */
    public List saveNoticeList(String bixbyLocale, List notices) {
        return cacheNotices(bixbyLocale, notices);
    }
}
