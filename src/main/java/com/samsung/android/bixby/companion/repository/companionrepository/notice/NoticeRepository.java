/*
 * Serves market notices for the current Bixby locale from a local DAO, refreshed from the notice
 * server when the throttle allows, and pairs each notice or list with the time notices were last
 * marked exposed. getSealedNoticeList combines a shared BehaviorSubject holding that time with the
 * merged database and server stream, so markNoticeExposed both stores the time in the
 * "market_notice" preferences and pushes it into the subject, which makes open list streams emit
 * again. Server results are stamped with the locale, written to the DAO and recorded in the
 * throttle before they are returned. Read flags are written on the executor's disk IO thread.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.notice;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.companion.repository.common.network.config.Throttle;
import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil;
import com.samsung.android.bixby.companion.repository.common.utils.MergeUtils;
import com.samsung.android.bixby.companion.repository.common.utils.PrefUtils;
import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.notice.local.NoticeDao;
import com.samsung.android.bixby.companion.repository.companionrepository.notice.remote.NoticeService;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.NoticeList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.SealedNotice;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.SealedNoticeList;

import java.util.List;

import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class NoticeRepository implements INoticeDataSource {
    private static final String TAG = "NoticeRepository";
    private static final String KEY_LAST_EXPOSED_TIME = "last_exposed_time";
    /**
     * Shared by every subscriber of getSealedNoticeList; it replays its latest time to new
     * subscribers and holds nothing until getSealedNoticeList or markNoticeExposed pushes a value.
     */
    private final Subject mLastExposeTime = BehaviorSubject.create();
    private final ThreadExecutors mExecutor;
    private final NoticeDao mNoticeDao;

    public NoticeRepository(ThreadExecutors executors, NoticeDao noticeDao) {
        mExecutor = executors;
        mNoticeDao = noticeDao;
    }

    /**
     * Reads the stored time, giving 0 when markNoticeExposed has never written one.
     */
    private Long getLastExposedTime() {
        SharedPreferences preferences = PrefUtils.getByPrefName("market_notice");
        return preferences.getLong(KEY_LAST_EXPOSED_TIME, 0);
    }

    private NoticeService getNoticeService() {
        return CompanionServiceMgr.INSTANCE.getNoticeService();
    }

    private Observable<List<Notice>> getNoticesAll() {
        // Read once so that the database query and the server results stamped and written back use
        // the same locale, even if the locale changes while the request is in flight.
        final String bixbyLocale = BixbyUtil.getBixbyLocale();

        Observable<List<Notice>> noticesAllObservableFromDb = getNoticesAllObservableFromDb(bixbyLocale);
        Single<List<Notice>> noticesAllSingleFromServer = getNoticesAllSingleFromServer(bixbyLocale);


        // The throttle check runs here, once, when the observable is built, not per subscription;
        // MergeUtils decides how the database stream and the server Single are combined given that
        // flag.
        return MergeUtils.getMergedObservable(
                noticesAllObservableFromDb,
                noticesAllSingleFromServer,
                Throttle.shouldFetchFromServer(
                        "market_notice",
                        "loadNoticesAll",
                        false
                )
        );
    }

    private Observable<List<Notice>> getNoticesAllObservableFromDb(String bixbyLocale) {
        // The query time is in seconds: 1,700,000,000,123 ms divided by 1000 gives 1,700,000,000.
        Observable<List<Notice>> noticeList =
                mNoticeDao.getNoticeList(bixbyLocale, System.currentTimeMillis() / 1000L, false, false);
        // An empty cached list resets the fetch throttle
        return noticeList.doOnNext(list -> {
            if (((List) list).isEmpty()) {
                Throttle.resetFetchedTime("market_notice", "loadNoticesAll");
            }
        });
    }

    /**
     * Unwraps the response in steps, ResponseCommon to NoticeList to its List<Notice>; the
     * intermediate Singles are raw types, so the lambdas cast.
     */
    private Single<List<Notice>> getNoticesAllSingleFromServer(String bixbyLocale) {
        Single<ResponseCommon<NoticeList>> response = getNoticeService().getNoticeList();
        Single noticeListSingle = response.map(responseCommon -> responseCommon.getDetail());
        Single noticesSingle = noticeListSingle.map(noticeList -> ((NoticeList) noticeList).getNoticeList());
        return noticesSingle.map(list -> {
            List<Notice> noticeList = (List<Notice>) list;
            // Each notice gets the locale before saving, so stored rows carry the locale the DAO
            // queries are given.
            for (Notice notice : noticeList) {
                notice.setBixbyLocale(bixbyLocale);
            }
            // The DAO write and the throttle timestamp happen only after a successful response; a
            // network error skips both, and if updateWithNewList throws, the fetch time is not
            // written and the Single fails.
            mNoticeDao.updateWithNewList(noticeList, bixbyLocale);
            Throttle.writeFetchedTime("market_notice", "loadNoticesAll");
            return noticeList;
        });
    }

    @Override
    public Single<SealedNotice> getNoticeById(int id) {
        // The DAO lookup uses the locale current at call time.
        Single<Notice> noticeById = mNoticeDao.getNoticeById(id, BixbyUtil.getBixbyLocale());
        // sealNotice runs inside map, so the exposed time is read from preferences when the notice
        // arrives, not when this method is called.
        return noticeById.map(notice -> sealNotice(notice));
    }

    /**
     * Reads the exposed time from preferences on each call, so the pairing reflects the latest
     * markNoticeExposed.
     */
    private SealedNotice sealNotice(Notice notice) {
        return new SealedNotice(getLastExposedTime(), notice);
    }

    @Override
    public Single<SealedNotice> getNoticeByIdFromServer(int id) {
        // Fetches the whole list, which also rewrites the DAO and the throttle time as a side
        // effect, then searches it for the id.
        Single<List<Notice>> noticesAllSingleFromServer = getNoticesAllSingleFromServer(BixbyUtil.getBixbyLocale());
        // flatMap subscribes to the returned single instead of mapping the value
        return noticesAllSingleFromServer.flatMap(noticeList -> findNoticeInList(id, (List) noticeList));
    }

    /**
     * Linear scan; with duplicate record ids the first match wins. For ids 3 and 7, asking for 7
     * yields that notice sealed, while asking for 5 yields an error Single with "Failed to find
     * notice!".
     */
    private SingleSource findNoticeInList(int id, List noticeList) {
        for (Object noticeObj : noticeList) {
            Notice notice = (Notice) noticeObj;
            if (notice.getRecordId() == id) {
                return Single.just(sealNotice(notice));
            }
        }
        return Single.error(new Exception("Failed to find notice!"));
    }

    @Override
    public Observable<SealedNoticeList> getSealedNoticeList() {
        // Pushing the stored time first gives combineLatest a value from the subject, since it
        // emits only once both sources have emitted. The subject is shared, so this push also
        // reaches streams already open from earlier calls.
        mLastExposeTime.onNext(getLastExposedTime());
        return Observable.combineLatest(mLastExposeTime, getNoticesAll(), (lastExposeTime, noticeList) ->
                new SealedNoticeList((Long) lastExposeTime, noticeList));
    }

    @Override
    public void markNoticeExposed() {
        // Milliseconds, unlike the seconds passed to the notice list query.
        final long time = System.currentTimeMillis();
        SharedPreferences preferences = PrefUtils.getByPrefName("market_notice");
        // apply writes to disk asynchronously, while onNext updates open list streams at once, so
        // they do not wait for the write.
        preferences.edit().putLong(KEY_LAST_EXPOSED_TIME, time).apply();
        mLastExposeTime.onNext(time);
    }

    @Override
    public void setNoticeIsRead(int id) {
        // Returns immediately with no completion signal; the update runs later on the disk IO
        // executor.
        mExecutor.diskIO().execute(() -> setNoticeRead(id));
    }

    private void setNoticeRead(int id) {
        try {
            // SQLiteFullException is only logged, so a full database leaves the flag unchanged
            // without telling the caller; other exceptions propagate on the executor thread.
            mNoticeDao.updateIsRead(id, true, BixbyUtil.getBixbyLocale());
        } catch (SQLiteFullException e) {
            LogBridge.info(TAG, e.getMessage());
        }
    }
}
