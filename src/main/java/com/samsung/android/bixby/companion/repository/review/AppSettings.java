package com.samsung.android.bixby.companion.repository.review;

import com.samsung.android.bixby.bridge.StringProviderHolder;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReivewList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.companion.repository.review.api.FileConfig;
import com.samsung.android.bixby.companion.repository.service.ServiceManager2;

import d.c.e.o;

import f.d.b_2;
import f.d.x;

public class AppSettings implements CacheService {

    @Override
    public x<ReviewDetail> getReviewList(String capsuleId, int limit, int offset) {
        // The response passes through ResponseCommon::getDetail and then
        // ReivewList::getReviewDetail, so callers get only the ReviewDetail, not the envelope.
        return getReviewApi().getReviewList(capsuleId, limit, offset)
                .B(ResponseCommon::getDetail)
                .B(ReivewList::getReviewDetail);
    }

    @Override
    public b_2 updateReview(String capsuleId, String comment, float rating) {
        return getReviewApi().postReview(capsuleId, NetUtils.toRequestBody(buildReviewBody(comment, rating, StringProviderHolder.getStringValue())));
    }

    @Override
    public b_2 postReview(String capsuleId, String reviewId, String comment, float rating) {
        return getReviewApi().updateReview(capsuleId, reviewId, NetUtils.toRequestBody(buildReviewBody(comment, rating, StringProviderHolder.getStringValue())));
    }

    @Override
    public b_2 deleteReview(String capsuleId, String reviewId) {
        return getReviewApi().deleteReview(capsuleId, reviewId);
    }

    /**
     * Looked up from ServiceManager2 on every call rather than held in a field, so each request
     * uses whatever FileConfig the manager holds at that moment.
     */
    private FileConfig getReviewApi() {
        return ServiceManager2.getInstance().getFileConfig();
    }

    /**
     * Builds the JSON body sent as the request body: "comment", the numeric "rating" and
     * "userName". The user name comes from StringProviderHolder at call time, not from the caller.
     */
    private o buildReviewBody(String comment, float rating, String userName) {
        o payload = new o();
        payload.z("comment", comment);
        payload.x("rating", rating);
        payload.z("userName", userName);
        return payload;
    }
}
