/*
 * Reads notices from the store service, puts important notices (priority 0) first and turns each
 * one into a NoticeItem with times in milliseconds and a computed new flag. hasNewNotices reduces
 * that list to a single yes or no. getNotice looks in the local cache first and asks the server
 * only when the cache has no row. It marks the notice read only after an item is delivered.
 * Companion has no members.
 */
package com.samsung.android.bixby.notice;

import androidx.room.EmptyResultSetException;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.notice.Notice;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Observable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class NoticeLoader {
    public static final Companion Companion = new Companion(null);

    /**
     * 1000 × 60 × 60 × 24 × 5 = 432,000,000 ms.
     */
    private static final long FIVE_DAYS_MILLIS = 1000L * 60 * 60 * 24 * 5;

    // Converts seconds to milliseconds; Long.MAX_VALUE is kept as it is
    private long toMillis(long timeStamp) {
        // Long.MAX_VALUE is passed through unchanged because multiplying it by 1000 would overflow
        // into a meaningless value.
        return timeStamp != Long.MAX_VALUE
                ? timeStamp * 1000 : Long.MAX_VALUE;
    }

    private NoticeItem toNoticeItem(Notice notice) {
        String title = notice.getTitle();
        // A null title becomes "". isNew needs the notice to be unread and the current time to be
        // before getNewUntil, so a read notice is never new.
        return new NoticeItem(
                notice.getRecordId(),
                title == null ? "" : title,
                notice.getContentUrl(),
                toMillis(notice.getStartTime()),
                toMillis(notice.getEndTime()),
                notice.getPriority() == 0,
                notice.getIsRead(),
                !notice.getIsRead() && System.currentTimeMillis() < getNewUntil(notice.getStartTime(), notice.getEndTime())
        );
    }

    // A notice counts as new for five days after its start, but not past its end
    private long getNewUntil(long startTime, long endTime) {
        // Example: start 1,000 s gives 1,000,000 + 432,000,000 = 433,000,000 ms. An end of 2,000 s
        // gives 2,000,000 ms, so the earlier end wins. An end of Long.MAX_VALUE leaves the
        // five-day limit in force.
        long newUntil = toMillis(startTime) + FIVE_DAYS_MILLIS;
        long finishTime = toMillis(endTime);
        return Math.min(newUntil, finishTime);
    }

    public Observable<Boolean> hasNewNotices() {
        // Any error in loading or mapping turns into a single false rather than an error signal.
        return getNotices()
                .map(it -> {
                    List<NoticeItem> newNotices = new ArrayList<>();
                    for (NoticeItem noticeItem : it) {
                        if (noticeItem.isNew()) {
                            newNotices.add(noticeItem);
                        }
                    }
                    // any() on the filtered list is true when at least one notice was new.
                    return CollectionsKt.any(newNotices);
                })
                .onErrorReturnItem(false);
    }

    public Observable<List<NoticeItem>> getNotices() {
        return ServiceAccessor.getStoreService()
                .getNotices(false, false)
                .map(it -> {
                    // Notices with priority = 0 are important
                    List<Notice> important = new ArrayList<>();
                    List<Notice> others = new ArrayList<>();
                    for (Notice notice : it) {
                        // The split keeps each group's original order, so the result is stable:
                        // important notices in received order, then the rest in received order.
                        if (notice.getPriority() == 0) {
                            important.add(notice);
                            continue;
                        }
                        others.add(notice);
                    }
                    Pair<List<Notice>, List<Notice>> partition = new Pair<>(important, others);
                    // Show important notices first
                    return CollectionsKt.plus(partition.getFirst(), partition.getSecond());
                })
                .map(it -> {
                    // collectionSizeOrDefault gives the list's size as the starting capacity, or
                    // 10 for a non-collection.
                    List<NoticeItem> noticeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                    for (Notice notice : it) {
                        noticeItems.add(toNoticeItem(notice));
                    }
                    return noticeItems;
                });
    }

    public Single<NoticeItem> getNotice(int noticeId) {
        return ServiceAccessor.getStoreService()
                .getCachedNotice(noticeId)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(error -> {
                    // Not stored locally, so fetch it from the server
                    if (error instanceof EmptyResultSetException) {
                        // The server result also passes through the map and doOnSuccess below, so
                        // it is converted and marked read in the same way.
                        return ServiceAccessor.getStoreService().getNoticeById(noticeId);
                    }
                    return Single.error(error);
                })
                .map(this::toNoticeItem)
                .doOnSuccess(noticeItem -> ServiceAccessor.getStoreService().markNoticeRead(noticeId));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor. The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
