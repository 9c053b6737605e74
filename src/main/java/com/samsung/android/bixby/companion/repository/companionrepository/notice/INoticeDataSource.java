/*
 * Contract for notice access with RxJava 3 types: one notice by id through two lookups, a stream
 * of notice lists, and two calls that return nothing, for marking notices exposed and for setting
 * one notice's read flag.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.notice;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.SealedNotice;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.SealedNoticeList;

public interface INoticeDataSource {
    Single<SealedNotice> getNoticeById(int id);

    Single<SealedNotice> getNoticeByIdFromServer(int id);

    Observable<SealedNoticeList> getSealedNoticeList();

    void markNoticeExposed();

    void setNoticeIsRead(int id);
}
