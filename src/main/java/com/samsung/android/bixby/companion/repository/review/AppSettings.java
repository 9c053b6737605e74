/*
 * Implements CacheService's review reads and writes on top of the FileConfig Retrofit interface.
 * Reads unwrap the ResponseCommon envelope down to a ReviewDetail. Register and modify send a JSON
 * body of comment, rating and a user name, converted by NetUtils, and delete forwards the two ids.
 * The API, the body and the user name are all taken when a method is called, while the request
 * itself runs only once the returned Single or Completable is subscribed.
 */
package com.samsung.android.bixby.companion.repository.review;

import com.samsung.android.bixby.bridge.StringProviderHolder;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReivewList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.companion.repository.review.api.FileConfig;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;

public class AppSettings implements CacheService {

    @Override
    public Single<ReviewDetail> getReviewList(String capsuleId, int limit, int offset) {
        // Peels ResponseCommon to ReivewList, then ReivewList to ReviewDetail; a null from either
        // getter fails the Single with a NullPointerException from RxJava's map.
        return getReviewApi().getReviewList(capsuleId, limit, offset)
                .map(ResponseCommon::getDetail)
                .map(ReivewList::getReviewDetail);
    }

    @Override
    public Completable registerReviewByCapsuleIdCompletable(String capsuleId, String comment, float rating) {
        return getReviewApi().postReview(capsuleId, NetUtils.toRequestBody(buildReviewBody(comment, rating, StringProviderHolder.getStringValue())));
    }

    @Override
    public Completable modifyReviewByReviewIdCompletable(String capsuleId, String reviewId, String comment, float rating) {
        return getReviewApi().updateReview(capsuleId, reviewId, NetUtils.toRequestBody(buildReviewBody(comment, rating, StringProviderHolder.getStringValue())));
    }

    @Override
    public Completable deleteReviewByReviewIdCompletable(String capsuleId, String reviewId) {
        return getReviewApi().deleteReview(capsuleId, reviewId);
    }

    /**
     * Looked up from ServiceManager on every call rather than held in a field, so each request
     * uses whatever FileConfig the manager holds at that moment.
     */
    private FileConfig getReviewApi() {
        return ServiceManager.getInstance().getFileConfig();
    }

    private JsonObject buildReviewBody(String comment, float rating, String userName) {
        // Gson stores rating as a JSON number (4.5f becomes 4.5) and a null comment or userName as
        // JSON null.
        JsonObject payload = new JsonObject();
        payload.addProperty("comment", comment);
        payload.addProperty("rating", rating);
        payload.addProperty("userName", userName);
        return payload;
    }
}
