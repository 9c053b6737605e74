/*
 * Pages a capsule's reviews in for ReviewListActivity. loadReviews builds the paging use case on
 * its first call and asks it for the page that follows the last one received. The result is
 * delivered on the main thread, where handleReviews publishes the count and the page's items and
 * stores that page for the next request.
 */
package com.samsung.android.bixby.assistanthome.marketplace.review;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.assistanthome.market.base.MarketBaseViewModel;
import com.samsung.android.bixby.companion.marketplace.capsule.ReviewPage;
import com.samsung.android.bixby.companion.marketplace.capsule.StartReviewPagingUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Optional;
import java.util.stream.Collectors;

/**
 * It executes async operation for the {@link ReviewListActivity}.
 */
public class ReviewListViewModel extends MarketBaseViewModel {

    private final MutableLiveData<Integer> reviewCount = new MutableLiveData<>();

    private StartReviewPagingUseCase repository;
    private ReviewPage capsuleInfo;
    private Disposable subscription;

    public ReviewListViewModel(Application application) {
        super(application);
    }

    public LiveData<Integer> getReviewCount() {
        return reviewCount;
    }

    public void loadReviews(String capsuleId) {
        // Only the first call's capsule id is used. Later calls, including the scroll calls that
        // pass null, reuse this instance.
        if (repository == null){
            repository = new StartReviewPagingUseCase(capsuleId);
        }
        // The first request passes a null previous page, and each later request passes the page
        // stored by handleReviews.
        subscription = repository
                .loadReviewPage(100, capsuleInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleReviews, this::onError);
    }

    private void handleReviews(ReviewPage info) {
        reviewCount.setValue(info.getTotalPages());
        // The item list is replaced by this page's reviews only, each one wrapped as a ReviewItem.
        marketItems.setValue(info.getReviews()
                .stream()
                .map(ReviewItem::new)
                .collect(Collectors.toList())
        );
        capsuleInfo = info;
    }

    private void onError(Throwable throwable) {
        // A load failure is reported through the base class onSyncFailed. The stored page is left
        // unchanged, so the next call requests from the same point.
        onSyncFailed();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        Optional.ofNullable(subscription).ifPresent(Disposable::dispose);

        capsuleInfo = null;
        repository = null;
    }

}
