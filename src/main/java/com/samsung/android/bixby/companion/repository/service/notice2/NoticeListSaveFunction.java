/*
 * RxJava mapping step that hands each list it receives to NoticeRepository.saveNoticeList under a
 * fixed locale and passes on the list that call returns.
 */
package com.samsung.android.bixby.companion.repository.service.notice2;

import io.reactivex.functions.Function;

import java.util.List;

public final class NoticeListSaveFunction implements Function {
    public final NoticeRepository repository;
    public final String locale;

    public NoticeListSaveFunction(NoticeRepository repository, String locale) {
        this.repository = repository;
        this.locale = locale;
    }

    @Override
    public final Object apply(Object notices) {
        return repository.saveNoticeList(locale, (List) notices);
    }
}
