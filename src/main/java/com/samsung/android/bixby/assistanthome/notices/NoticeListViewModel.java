/*
 * Loads notices through NoticeLoader and exposes them as LiveData for the list and detail screens.
 * refresh() raises the loading flag on the main thread and subscribes to the list load. On success
 * it wraps each NoticeItem in a DataItem whose "CONTENT" callback opens NoticeDetailActivity,
 * posts the list and clears the flag. Errors from either load are logged and clear the same flag.
 * Results are delivered with postValue, so the subscriptions may complete on any thread.
 */
package com.samsung.android.bixby.assistanthome.notices;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.notice.NoticeItem;
import com.samsung.android.bixby.notice.NoticeLoader;

import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the notice list and its loading flag. List loads and single-notice loads each keep
 * their own disposable.
 */
public final class NoticeListViewModel extends AndroidViewModel {
    private static final String TAG = "NoticeViewModel";
    private static final Companion Companion = new Companion(null);
    private Disposable disposable;
    private Disposable noticeDisposable;

    private final MutableLiveData<List<DataItem<NoticeItem>>> noticesLiveData =
            new MutableLiveData<List<DataItem<NoticeItem>>>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<Boolean>();


    public NoticeListViewModel(Application application) {
        super(application);
    }

    public final LiveData<NoticeItem> loadNotice(int id) {
        // A new LiveData is created for every call, so a caller whose load was cancelled never
        // receives a value on its LiveData.
        final MutableLiveData<NoticeItem> liveData = new MutableLiveData<NoticeItem>();

        // Only one single-notice load runs at a time. Starting a new one cancels a pending
        // loadNotice(), and its result is dropped.
        if (this.noticeDisposable != null) {
            final Disposable previous = this.noticeDisposable;
            previous.dispose();
        }

        // A failed single-notice load also goes through onLoadError, which clears the list's
        // loading flag.
        this.noticeDisposable = new NoticeLoader()
                .getNotice(id)
                .subscribe(notice -> postNotice(liveData, notice), error -> this.onLoadError(error));
        return liveData;
    }

    public final LiveData<List<DataItem<NoticeItem>>> getNotices() {
        return this.noticesLiveData;
    }

    public final LiveData<Boolean> getLoadingState() {
        return this.loadingLiveData;
    }

    public final void refresh() {
        // Disposing the earlier list load means only the newest refresh posts a list.
        if (this.disposable != null) {
            final Disposable previous = this.disposable;
            previous.dispose();
        }

        // setValue is only valid on the main thread, so refresh() must be called from it, as the
        // activities do.
        this.loadingLiveData.setValue(Boolean.TRUE);
        this.disposable = new NoticeLoader()
                .getNotices()
                .subscribe(notices -> this.onNoticesLoaded(notices), error -> this.onLoadError(error));
    }

    private static final void postNotice(MutableLiveData liveData, NoticeItem notice) {
        // postValue is safe from any thread; if several values are posted before the main thread
        // runs, observers see only the last one.
        liveData.postValue(notice);
    }

    private final void onLoadError(final Throwable error) {
        LogModule.AssiHome.error(TAG, error.getMessage());
        this.loadingLiveData.postValue(Boolean.FALSE);
    }

    private final void onNoticesLoaded(final List<NoticeItem> notices) {
        MutableLiveData<List<DataItem<NoticeItem>>> target = this.noticesLiveData;
        // The capacity is the list size when it is known, otherwise 10; for example, 3 notices
        // give an ArrayList of capacity 3.
        Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notices, 10));

        for (NoticeItem notice : notices) {
            WidgetItem item = new DataItem<>(notice, LayoutIds.assistanthome_notice_list_item);
            // The lambda captures this notice, so a click on the item's content opens exactly this
            // notice's detail.
            item.registerCallback("CONTENT", context -> openNoticeDetail(notice, context));
            items.add(item);
        }

        ((MutableLiveData) target).postValue(items);
        // The list is posted before the flag is cleared, so the list arrives before loading is
        // reported as finished.
        this.loadingLiveData.postValue(Boolean.FALSE);
    }

    private static final void openNoticeDetail(NoticeItem item, Context ctx) {
        // The event is logged as 4202 under screen 420 with the notice title, and the detail
        // screen is then opened with the notice's record id.
        AnalyticsUiLog.logEventWithDetail("420", null, "4202", item.getTitle());
        NoticeDetailActivity.start(ctx, item.getRecordId());
    }

    private static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
