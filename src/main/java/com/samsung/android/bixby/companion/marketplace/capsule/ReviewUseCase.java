/*
 * Drives creating, editing and deleting the user's review of one capsule, and records deleted
 * review ids in local preferences. showReviewDialog first asks the cache service whether the user
 * already has a review. A mismatch with the passed review is reported through the loader's
 * onFailure; otherwise the rating dialog runs. The entered content is then registered or modified,
 * and errors are translated; a forbidden-words error reopens the dialog. Both the dialog chain and
 * deleteReview continue into the actionOnChange Completable given at construction.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.os.OperationCanceledException;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.feature.ForbiddenWordsException;
import com.samsung.android.bixby.feature.MarketplaceException;
import com.samsung.android.bixby.feature.MarketplaceLoadException;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewResponse;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReviewUseCase {
    private final String capsuleId;
    /**
     * Runs after the repository step of each dialog run and of each deleteReview call.
     */
    private final Completable actionOnChange;
    public static final Companion companion = new Companion(null);

    public ReviewUseCase(String capsuleId, Completable actionOnChange) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Intrinsics.checkNotNullParameter(actionOnChange, "actionOnChange");
        this.capsuleId = capsuleId;
        this.actionOnChange = actionOnChange;
    }

    /**
     * Requests the review list with arguments 1 and 0 and reduces the response to whether myReview
     * is present with a non-empty id; none of the list data itself is read.
     */
    private final Single<Boolean> checkMyReviewRegistered() {
        Single<Boolean> map = ServiceAccessor.getCacheService().getReviewList(this.capsuleId, 1, 0).map(reviewDetail -> hasMyReview(reviewDetail));
        Intrinsics.checkNotNullExpressionValue(map, "provideReviewRepository()\n            .getReviewList(capsuleId, 1, 0)\n            .map { it.myReview != null && !TextUtils.isEmpty(it.myReview.id) }");
        return map;
    }

    private static final Boolean hasMyReview(ReviewDetail reviewDetail) {
        Intrinsics.checkNotNullParameter(reviewDetail, "it");
        // TextUtils.isEmpty covers both null and "", so a review without an id counts as not
        // registered.
        return Boolean.valueOf(reviewDetail.getMyReview() != null && !TextUtils.isEmpty(reviewDetail.getMyReview().getId()));
    }

    /**
     * Parses the error message as a JSON ReviewResponse and maps its result code. One code gives a
     * ForbiddenWordsException carrying the response's detail list, two others give
     * MarketplaceException and MarketplaceLoadException, and any other code returns the error
     * unchanged.
     */
    private final Throwable convertReviewException(Throwable error) {
        try {
            ReviewResponse response = new com.google.gson.Gson().fromJson(error.getMessage(), ReviewResponse.class);
            if (Intrinsics.areEqual("API.MKP_1015.403", response.getResult().getResultCode())) {
                List<String> detail = response.getDetail();
                Intrinsics.checkNotNullExpressionValue(detail, "response.detail");
                return new ForbiddenWordsException(detail);
            }
            String resultCode = response.getResult().getResultCode();
            if (Intrinsics.areEqual(resultCode, "API.MKP_1007.400")) {
                return new MarketplaceException();
            }
            if (Intrinsics.areEqual(resultCode, "API.MKP_1016.403")) {
                return new MarketplaceLoadException();
            }
            return error;
        } catch (Throwable parseError) {
            // Anything thrown while parsing or reading the result, such as a non-JSON or null
            // message or a missing result, falls back to the original error.
            return error;
        }
    }

    private final Completable registerReview(String comment, float score) {
        Completable registerReviewByCapsuleIdCompletable = ServiceAccessor.getCacheService().registerReviewByCapsuleIdCompletable(this.capsuleId, comment, score);
        Intrinsics.checkNotNullExpressionValue(registerReviewByCapsuleIdCompletable, "provideReviewRepository()\n            .registerReviewByCapsuleIdCompletable(capsuleId, comment, score)");
        return registerReviewByCapsuleIdCompletable;
    }

    private final Completable modifyReview(String reviewId, String comment, float score) {
        Completable modifyReviewByReviewIdCompletable = ServiceAccessor.getCacheService().modifyReviewByReviewIdCompletable(this.capsuleId, reviewId, comment, score);
        Intrinsics.checkNotNullExpressionValue(modifyReviewByReviewIdCompletable, "provideReviewRepository()\n            .modifyReviewByReviewIdCompletable(capsuleId, reviewId, comment, score)");
        return modifyReviewByReviewIdCompletable;
    }

    /**
     * Body of the Completable built in runDialog. It pre-fills the dialog from an existing review,
     * subscribes the whole edit chain itself, and completes the emitter on both completion and
     * error, so the outer Completable never emits an error.
     */
    private static final void subscribeDialog(CapsuleReview capsuleReview, CapsuleLoader capsuleLoader, Context context, ReviewUseCase reviewUseCase, CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(capsuleLoader, "$dialog");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(reviewUseCase, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // A null review means a new review: reviewId stays null so modifyOrRegisterReview
        // registers, and the dialog receives no preset content.
        String reviewId = capsuleReview == null ? null : capsuleReview.getReviewId();
        Pair<String, Float> pair = null;
        if (!(capsuleReview == null)) {
            pair = new Pair<>(capsuleReview.getContent(), Float.valueOf(capsuleReview.getScore()));
        }
        // Order matters here. Errors from the dialog or the save step are handled before andThen,
        // so a cancelled run, or one ended by onFailure, still proceeds to actionOnChange and then
        // onComplete. A forbidden-words error instead substitutes a nested runDialog, and this
        // chain continues only when that nested run completes.
        capsuleLoader.fetchRating(context, pair).flatMapCompletable(content -> onContentEdited(reviewId, reviewUseCase, content)).onErrorResumeNext(error -> onDialogError(reviewUseCase, capsuleLoader, context, capsuleReview, error)).andThen(reviewUseCase.actionOnChange).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                // Reports the end of the run to the loader with a null error before completing the
                // emitter.
                capsuleLoader.onFailure(null);
                complete();
            }

            private void complete() {
                // Signals the emitter only if it is not already disposed.
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                // After onErrorResumeNext, an error here comes from the resumed source or from
                // actionOnChange; it is dropped and the emitter still completes.
                Intrinsics.checkNotNullParameter(error, "error");
                complete();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                // The disposable is not kept, so disposing the outer Completable does not cancel
                // this inner chain.
                Intrinsics.checkNotNullParameter(disposable, "disposable");
            }
        });
    }

    private static final CompletableSource onContentEdited(String reviewId, ReviewUseCase reviewUseCase, Pair content) {
        Intrinsics.checkNotNullParameter(reviewUseCase, "this$0");
        Intrinsics.checkNotNullParameter(content, "content");
        // Receives the dialog's (comment, score) pair and saves it under the review id captured
        // before the dialog opened.
        return reviewUseCase.modifyOrRegisterReview(reviewId, content);
    }

    private static final CompletableSource onDialogError(ReviewUseCase reviewUseCase, CapsuleLoader capsuleLoader, Context context, CapsuleReview capsuleReview, Throwable error) {
        Intrinsics.checkNotNullParameter(reviewUseCase, "this$0");
        Intrinsics.checkNotNullParameter(capsuleLoader, "$dialog");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(error, "error");
        LogBridge.error("ReviewUseCase", "runDialog.onErrorResumeNext(" + error + ")");
        // A cancelled dialog ends the run quietly, without onFailure.
        if (error instanceof OperationCanceledException) {
            return Completable.complete();
        }
        // Other errors are translated first. Only a ForbiddenWordsException reopens the dialog,
        // after showing it through onError; every other translated error ends the run through
        // onFailure.
        Throwable reviewException = reviewUseCase.convertReviewException(error);
        if (!(reviewException instanceof ForbiddenWordsException)) {
            capsuleLoader.onFailure(reviewException);
            return Completable.complete();
        }
        capsuleLoader.onError(reviewException);
        // The retry keeps the same review, so an edit stays an edit and a new review stays new;
        // the user can loop until the content is accepted or the dialog is cancelled.
        return reviewUseCase.runDialog(context, capsuleLoader, capsuleReview);
    }

    private final Completable modifyOrRegisterReview(String reviewId, Pair<String, Float> pair) {
        // The pair holds the comment first and the score second. A null reviewId registers a new
        // review; otherwise that review is modified.
        return reviewId == null ? registerReview(pair.getFirst(), pair.getSecond().floatValue()) : modifyReview(reviewId, pair.getFirst(), pair.getSecond().floatValue());
    }

    private final Completable runDialog(Context context, CapsuleLoader capsuleLoader, CapsuleReview capsuleReview) {
        // Completable.create lets the self-subscribed inner chain report completion only through
        // the emitter.
        Completable create = Completable.create(emitter -> subscribeDialog(capsuleReview, capsuleLoader, context, this, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n            val reviewIdToEdit = review?.reviewId\n\n            dialog.edit(context, if (review != null) Pair(review.content, review.score) else null)\n                .flatMapCompletable { content ->\n                    createOrEditReview(reviewIdToEdit, content)\n                }\n                .onErrorResumeNext { error ->\n                    Logger.e(TAG, \"runDialog.onErrorResumeNext($error)\")\n\n                    if (error is OperationCanceledException) {\n                        return@onErrorResumeNext Completable.complete()\n                    }\n\n                    val reviewException = convertReviewException(error)\n                    if (reviewException is ReviewForbiddenWordException) {\n                        dialog.showError(reviewException)\n                        return@onErrorResumeNext runDialog(context, dialog, review)\n                    }\n\n                    dialog.finish(reviewException)\n                    return@onErrorResumeNext Completable.complete()\n                }\n                .andThen(actionOnChange)\n                .subscribe(object : CompletableObserver {\n                    override fun onSubscribe(disposable: Disposable) {\n                    }\n\n                    override fun onComplete() {\n                        dialog.finish(null)\n                        complete()\n                    }\n\n                    override fun onError(error: Throwable) {\n                        complete()\n                    }\n\n                    private fun complete() {\n                        if (!emitter.isDisposed) {\n                            emitter.onComplete()\n                        }\n                    }\n                })\n        }");
        return create;
    }

    private static final CompletableSource onRegisteredChecked(CapsuleReview capsuleReview, ReviewUseCase reviewUseCase, Context context, CapsuleLoader capsuleLoader, Boolean registered) {
        Intrinsics.checkNotNullParameter(reviewUseCase, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(capsuleLoader, "$dialog");
        Intrinsics.checkNotNullParameter(registered, "registered");
        // The decision works as follows. No review passed but one registered gives
        // MarketplaceException, and a review passed but none registered gives
        // MarketplaceLoadException. In the two matching cases the error is null and the dialog
        // opens. For example, capsuleReview null with registered true gives MarketplaceException.
        Throwable error = (capsuleReview != null || !registered.booleanValue()) ? (capsuleReview == null || registered.booleanValue()) ? null : new MarketplaceLoadException() : new MarketplaceException();
        if (error != null) {
            capsuleLoader.onFailure(error);
            return Completable.complete();
        }
        return reviewUseCase.runDialog(context, capsuleLoader, capsuleReview);
    }

    /**
     * Pass the existing review to edit it, or null to write a new one; that choice must agree with
     * the registration state checked on the server.
     */
    public final Completable showReviewDialog(Context context, CapsuleLoader capsuleLoader, CapsuleReview capsuleReview) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(capsuleLoader, "dialog");
        // prepare runs immediately at call time, before the returned Completable is subscribed.
        capsuleLoader.prepare(context);
        Completable flatMapCompletable = checkMyReviewRegistered().flatMapCompletable(registered -> onRegisteredChecked(capsuleReview, this, context, capsuleLoader, registered));
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "checkMyReviewRegistered()\n            .flatMapCompletable { registered ->\n                var error: Throwable? = null\n                if (review == null && registered) {\n                    error = AlreadyRegisteredReviewException()\n                } else if (review != null && !registered) {\n                    error = NoReviewRegisteredException()\n                }\n                error?.let {\n                    dialog.finish(error)\n                    return@flatMapCompletable Completable.complete()\n                }\n\n                return@flatMapCompletable runDialog(context, dialog, review)\n            }");
        return flatMapCompletable;
    }

    public final Completable deleteReview(String reviewId) {
        Intrinsics.checkNotNullParameter(reviewId, "reviewId");
        // andThen runs actionOnChange only after the delete completes; a delete error ends the
        // chain without it.
        Completable andThen = ServiceAccessor.getCacheService().deleteReviewByReviewIdCompletable(this.capsuleId, reviewId).andThen(this.actionOnChange);
        Intrinsics.checkNotNullExpressionValue(andThen, "provideReviewRepository()\n            .deleteReviewByReviewIdCompletable(capsuleId, reviewId)\n            .andThen(actionOnChange)");
        return andThen;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Opens a private-mode preferences file on the application context, fetched again on each
         * call.
         */
        private final SharedPreferences deletedReviewPreferences() {
            SharedPreferences sharedPreferences = BixbyCompanion.getAppContext().getSharedPreferences("capsule_review_deleted", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getApplicationContext()\n                .getSharedPreferences(\"capsule_review_deleted\", Context.MODE_PRIVATE)");
            return sharedPreferences;
        }

        private final String deletedReviewKey(String reviewId) {
            // Builds the key by plain concatenation; for example, reviewId "r1" gives
            // "key_deleted_review_r1".
            return Intrinsics.stringPlus("key_deleted_review_", reviewId);
        }

        public final void markReviewDeleted(String reviewId) {
            Intrinsics.checkNotNullParameter(reviewId, "reviewId");
            // apply() updates the in-memory value at once and writes to disk asynchronously,
            // without waiting.
            deletedReviewPreferences().edit().putBoolean(deletedReviewKey(reviewId), true).apply();
        }

        public final boolean isReviewDeleted(String reviewId) {
            Intrinsics.checkNotNullParameter(reviewId, "reviewId");
            // Ids that were never marked read as false.
            return deletedReviewPreferences().getBoolean(deletedReviewKey(reviewId), false);
        }
    }
}
