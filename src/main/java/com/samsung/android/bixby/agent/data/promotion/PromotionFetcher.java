/*
 * Serves the cached promotions for the current locale as LiveData and refreshes them from the
 * banners endpoint through the NetworkBoundResource hooks. The hooks share one time throttle under
 * the keys smcs_promotion and promotion_fetch_event_list_timer: shouldFetch asks it, a successful
 * save records it, and an empty cached list resets it. Fetched banners are cut down to the first
 * entry's promotion list, stamped with the locale and written over that locale's rows. Failures
 * are logged to the server, and two error codes lead to a purge or a new initiatePromotion.
 */
package com.samsung.android.bixby.agent.data.promotion;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.remote.NetworkBoundResource;
import com.samsung.android.bixby.agent.data.common.network.factory.ApiResponse;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.agent.data.promotionRepository.local.PromotionDatabase;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Banners;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.PromotionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

class PromotionFetcher extends NetworkBoundResource<List<Promotion>, PromotionResponse> {
    private static final String TAG = "PromotionRepository";

    final PromotionRepositoryImpl repository;

    PromotionFetcher(PromotionRepositoryImpl repository, AppExecutors appExecutors, Context context) {
        super(appExecutors, context);
        this.repository = repository;
    }

    @Override
    protected LiveData<List<Promotion>> loadFromDb() {
        // Every database emission passes through checkPromotionList, so an empty table resets the
        // fetch timer. The super constructor calls this before repository is set, so the
        // repository's DAO is taken from its database.
        return Transformations.map(
                PromotionDatabase.getInstance().promotionDao().observeDisplayed(BixbyUtil.getBixbyLocale()),
                PromotionFetcher::checkPromotionList);
    }

    @Override
    protected boolean shouldFetch(List<Promotion> data) {
        // The data argument is not consulted; the answer comes only from RequestThrottle for the
        // shared key pair, with Boolean.FALSE as its third argument.
        boolean shouldFetch = RequestThrottle.shouldSkipFetchFromServer("smcs_promotion",
                "promotion_fetch_event_list_timer", Boolean.FALSE);
        LogModule.Repository.debug(TAG, "Should fetch ? " + shouldFetch);
        return shouldFetch;
    }

    @Override
    protected void onFetchFailed(ApiResponse<PromotionResponse> response) {
        // A response whose errorMessage is null is dropped without the FAIL server event that
        // handleFailure would log.
        Optional.ofNullable(response.errorMessage).ifPresent(this::handleFailure);
    }

    @NonNull
    @Override
    protected LiveData<ApiResponse<PromotionResponse>> createCall() {
        LogModule.Repository.debug(TAG, "createCall");
        return repository.getPromotionService().getBanners("bixby2.promotion.main");
    }

    @Override
    protected void saveCallResult(@NonNull PromotionResponse item) {
        LogModule.Repository.debug(TAG, "saveCallResult");
        final String locale = BixbyUtil.getBixbyLocale();
        // With null detail nothing is written and no fetch time is recorded, so the throttle keeps
        // its previous state.
        if(item.getDetail() == null) {
            LogModule.Repository.error(TAG, "Detail data is null");
        } else {
            // Only index 0 of the detail list is used; for example, two Banners entries save the
            // first one's promotions and ignore the second. An empty detail list or a null
            // promotion list falls back to an empty list, which still replaces the locale's rows.
            // The raw List cast is needed because PromotionListMapper is a raw Function.
            repository.promotionDao.replaceAll((List)
                    Optional.ofNullable(item.getDetail())
                            .filter(details -> details.size() > 0)
                            .map(details -> details.get(0))
                            .map(Banners::getPromotionList)
                            .map(new PromotionListMapper(locale))
                            .orElseGet(() -> {
                                LogModule.Repository.debug(TAG, "No promotion list ..");
                                return new ArrayList<>();
                            }), locale);

            // The time is recorded only after replaceAll returns, so an exception from the write
            // leaves the timer unchanged.
            RequestThrottle.recordFetchTime("smcs_promotion",
                    "promotion_fetch_event_list_timer");
            McsUtils.logServerEvent("/contents/v1.0/cmn/banners", "OK", "fetch success");
        }
    }

    // An empty cached list resets the fetch timer so the next load goes to the server.
    static List checkPromotionList(@NonNull List<Promotion> promotions) {
        final int size = promotions.size();
        LogModule.Repository.debug(TAG, "Promotion list size : " + size);
        if (size == 0) {
            RequestThrottle.resetFetchTime("smcs_promotion", "promotion_fetch_event_list_timer");
        }
        return promotions;
    }

    private void purgePromotions() {
        try {
            // Only SQLiteFullException is caught; any other database exception propagates out of
            // the executor task.
            repository.promotionDao.deleteByLanguage(BixbyUtil.getBixbyLocale());
        } catch (SQLiteFullException sqException) {
            LogModule.Repository.error(TAG, sqException.getMessage());
        }
    }

    private void handleFailure(String message) {
        // The codes are tested in order with contains, so a message holding both only purges;
        // every message, matched or not, is then logged as FAIL.
        if(message.contains("CMN2N3004")) {
            LogModule.Repository.error(TAG, message + "=> Purge promotion list as per chosen bixby language");
            // The delete runs as a network executor task, not inline in handleFailure.
            repository.appExecutors.getNetworkIO().execute(this::purgePromotions);
        } else if(message.contains("CMN1N1001")) {
            LogModule.Repository.error(TAG, message + "=> initiate promotion");
            repository.smcsManager.initiatePromotion();
        }
        McsUtils.logServerEvent("/contents/v1.0/cmn/banners", "FAIL", message);
    }
}
