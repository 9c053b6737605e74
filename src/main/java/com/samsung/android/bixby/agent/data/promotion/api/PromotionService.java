package com.samsung.android.bixby.agent.data.promotion.api;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.data.common.network.factory.ApiResponse;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.PromotionResponse;

import io.reactivex.Completable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The promotion server's calls: the banner list of a slot and the posting of a user action.
 */
public interface PromotionService {
    @GET("/contents/v1.0/cmn/banners")
    LiveData<ApiResponse<PromotionResponse>> getBanners(@Query("slotId") String slotId);

    @POST("/prmt/v2.0/action/notifications")
    Completable postNotification(@Query("type") String type, @Body RequestBody body);
}
