package com.samsung.android.bixby.companion.marketplace.capsule;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import c.h.n.e_2;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.feature.ForbiddenWordsException;
import com.samsung.android.bixby.feature.MarketplaceException;
import com.samsung.android.bixby.feature.MarketplaceLoadException;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.review.ReviewResponse;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import f.d.b_2;
import f.d.c_2;
import f.d.d_2;
import f.d.f_2;
import f.d.x;

import h.l_2;
import h.z.c.g_2;
import h.z.c.k_2;

import java.util.List;

/**
 * Creates, edits and deletes reviews for one capsule. actionOnChange runs after a delete and after
 * each dialog run.
 */
public final class ReviewUseCase {
    private final String capsuleId;
    private final b_2 actionOnChange;
    public static final Companion companion = new Companion(null);

    public ReviewUseCase(String capsuleId, b_2 actionOnChange) {
        k_2.d(capsuleId, "capsuleId");
        k_2.d(actionOnChange, "actionOnChange");
        this.capsuleId = capsuleId;
        this.actionOnChange = actionOnChange;
    }

    private final x<Boolean> checkMyReviewRegistered() {
        // Asks for a single review from offset 0. Only myReview on the result is inspected.
        x<Boolean> map = ServiceAccessor.getCacheService().getReviewList(this.capsuleId, 1, 0).B(reviewDetail -> hasMyReview(reviewDetail));
        k_2.c(map, "provideReviewRepository()\n            .getReviewList(capsuleId, 1, 0)\n            .map { it.myReview != null && !TextUtils.isEmpty(it.myReview.id) }");
        return map;
    }

    private static final Boolean hasMyReview(ReviewDetail reviewDetail) {
        k_2.d(reviewDetail, "it");
        // An own review with a null or empty id counts as not registered.
        return Boolean.valueOf(reviewDetail.getMyReview() != null && !TextUtils.isEmpty(reviewDetail.getMyReview().getId()));
    }

    /**
     * Treats the error message as a serialized ReviewResponse and maps known result codes.
     * MKP_1015.403 becomes ForbiddenWordsException carrying the detail list, MKP_1007.400 becomes
     * MarketplaceException, and MKP_1016.403 becomes MarketplaceLoadException. Other codes return
     * the original error.
     */
    private final Throwable convertReviewException(Throwable error) {
        try {
            ReviewResponse response = new d.c.e.f_2().l(error.getMessage(), ReviewResponse.class);
            if (k_2.a("API.MKP_1015.403", response.getResult().getResultCode())) {
                List<String> detail = response.getDetail();
                k_2.c(detail, "response.detail");
                return new ForbiddenWordsException(detail);
            }
            String resultCode = response.getResult().getResultCode();
            if (k_2.a(resultCode, "API.MKP_1007.400")) {
                return new MarketplaceException();
            }
            if (k_2.a(resultCode, "API.MKP_1016.403")) {
                return new MarketplaceLoadException();
            }
            return error;
        } catch (Throwable parseError) {
            return parseError;
        }
    }

    private final b_2 registerReview(String comment, float score) {
        b_2 registerReviewByCapsuleIdCompletable = ServiceAccessor.getCacheService().registerReviewByCapsuleIdCompletable(this.capsuleId, comment, score);
        k_2.c(registerReviewByCapsuleIdCompletable, "provideReviewRepository()\n            .registerReviewByCapsuleIdCompletable(capsuleId, comment, score)");
        return registerReviewByCapsuleIdCompletable;
    }

    private final b_2 modifyReview(String reviewId, String comment, float score) {
        b_2 modifyReviewByReviewIdCompletable = ServiceAccessor.getCacheService().modifyReviewByReviewIdCompletable(this.capsuleId, reviewId, comment, score);
        k_2.c(modifyReviewByReviewIdCompletable, "provideReviewRepository()\n            .modifyReviewByReviewIdCompletable(capsuleId, reviewId, comment, score)");
        return modifyReviewByReviewIdCompletable;
    }

    private static final void subscribeDialog(CapsuleReview capsuleReview, CapsuleLoader capsuleLoader, Context context, ReviewUseCase reviewUseCase, c_2 emitter) {
        k_2.d(capsuleLoader, "$dialog");
        k_2.d(context, "$context");
        k_2.d(reviewUseCase, "this$0");
        k_2.d(emitter, "emitter");
        // With no existing review, the dialog opens with a null pair and saving registers a new
        // review. Otherwise it is prefilled with content and score and saving modifies that review
        // id.
        String reviewId = capsuleReview == null ? null : capsuleReview.getReviewId();
        l_2<String, Float> pair = null;
        if (!(capsuleReview == null)) {
            pair = new l_2<>(capsuleReview.getContent(), Float.valueOf(capsuleReview.getScore()));
        }
        // Both the success and error paths end in complete(), so the emitter is completed and
        // never given an error.
        capsuleLoader.edit(context, pair).u(content -> onContentEdited(reviewId, reviewUseCase, content)).D(error -> onDialogError(reviewUseCase, capsuleLoader, context, capsuleReview, error)).c(reviewUseCase.actionOnChange).a(new d_2() {
            @Override
            public void onComplete() {
                // onFailure(null) is the success signal. Non-null values come only from the
                // failure paths.
                capsuleLoader.onFailure(null);
                complete();
            }

            private void complete() {
                if (!emitter.b()) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                k_2.d(error, "error");
                complete();
            }

            @Override
            public void c(f.d.e0.c_2 disposable) {
                k_2.d(disposable, "disposable");
            }
        });
    }

    private static final f_2 onContentEdited(String reviewId, ReviewUseCase reviewUseCase, l_2 content) {
        k_2.d(reviewUseCase, "this$0");
        k_2.d(content, "content");
        return reviewUseCase.modifyOrRegisterReview(reviewId, content);
    }

    private static final f_2 onDialogError(ReviewUseCase reviewUseCase, CapsuleLoader capsuleLoader, Context context, CapsuleReview capsuleReview, Throwable error) {
        k_2.d(reviewUseCase, "this$0");
        k_2.d(capsuleLoader, "$dialog");
        k_2.d(context, "$context");
        k_2.d(error, "error");
        LogBridge.error("ReviewUseCase", "runDialog.onErrorResumeNext(" + error + ")");
        // Errors of type e_2 end the run quietly, without onFailure.
        if (error instanceof e_2) {
            return b_2.f();
        }
        Throwable reviewException = reviewUseCase.convertReviewException(error);
        // Any error other than forbidden words closes the dialog through onFailure.
        if (!(reviewException instanceof ForbiddenWordsException)) {
            capsuleLoader.onFailure(reviewException);
            return b_2.f();
        }
        capsuleLoader.onError(reviewException);
        // On forbidden words the error is shown and the dialog reopens with the same review, so
        // the user can edit the text. There is no limit on how often this repeats.
        return reviewUseCase.runDialog(context, capsuleLoader, capsuleReview);
    }

    private final b_2 modifyOrRegisterReview(String reviewId, l_2<String, Float> pair) {
        // A null reviewId registers a new review; any other id modifies that review.
        return reviewId == null ? registerReview(pair.c(), pair.d().floatValue()) : modifyReview(reviewId, pair.c(), pair.d().floatValue());
    }

    private final b_2 runDialog(Context context, CapsuleLoader capsuleLoader, CapsuleReview capsuleReview) {
        b_2 create = b_2.h(emitter -> subscribeDialog(capsuleReview, capsuleLoader, context, this, emitter));
        k_2.c(create, "create { emitter ->\n            val reviewIdToEdit = review?.reviewId\n\n            dialog.edit(context, if (review != null) Pair(review.content, review.score) else null)\n                .flatMapCompletable { content ->\n                    createOrEditReview(reviewIdToEdit, content)\n                }\n                .onErrorResumeNext { error ->\n                    Logger.e(TAG, \"runDialog.onErrorResumeNext($error)\")\n\n                    if (error is OperationCanceledException) {\n                        return@onErrorResumeNext Completable.complete()\n                    }\n\n                    val reviewException = convertReviewException(error)\n                    if (reviewException is ReviewForbiddenWordException) {\n                        dialog.showError(reviewException)\n                        return@onErrorResumeNext runDialog(context, dialog, review)\n                    }\n\n                    dialog.finish(reviewException)\n                    return@onErrorResumeNext Completable.complete()\n                }\n                .andThen(actionOnChange)\n                .subscribe(object : CompletableObserver {\n                    override fun onSubscribe(disposable: Disposable) {\n                    }\n\n                    override fun onComplete() {\n                        dialog.finish(null)\n                        complete()\n                    }\n\n                    override fun onError(error: Throwable) {\n                        complete()\n                    }\n\n                    private fun complete() {\n                        if (!emitter.isDisposed) {\n                            emitter.onComplete()\n                        }\n                    }\n                })\n        }");
        return create;
    }

    private static final f_2 onRegisteredChecked(CapsuleReview capsuleReview, ReviewUseCase reviewUseCase, Context context, CapsuleLoader capsuleLoader, Boolean registered) {
        k_2.d(reviewUseCase, "this$0");
        k_2.d(context, "$context");
        k_2.d(capsuleLoader, "$dialog");
        k_2.d(registered, "registered");
        // A new review while one is already registered gives MarketplaceException. Editing a
        // review while none is registered gives MarketplaceLoadException. Every other case opens
        // the dialog.
        Throwable error = (capsuleReview != null || !registered.booleanValue()) ? (capsuleReview == null || registered.booleanValue()) ? null : new MarketplaceLoadException() : new MarketplaceException();
        if (error != null) {
            capsuleLoader.onFailure(error);
            return b_2.f();
        }
        return reviewUseCase.runDialog(context, capsuleLoader, capsuleReview);
    }

    /**
     * Passing null means create, and passing a review means edit. The server check must agree or
     * the dialog is finished with an error.
     */
    public final b_2 showReviewDialog(Context context, CapsuleLoader capsuleLoader, CapsuleReview capsuleReview) {
        k_2.d(context, "context");
        k_2.d(capsuleLoader, "dialog");
        // prepare runs before the registration check, so it happens even when the check then
        // finishes the dialog with an error.
        capsuleLoader.prepare(context);
        b_2 flatMapCompletable = checkMyReviewRegistered().u(registered -> onRegisteredChecked(capsuleReview, this, context, capsuleLoader, registered));
        k_2.c(flatMapCompletable, "checkMyReviewRegistered()\n            .flatMapCompletable { registered ->\n                var error: Throwable? = null\n                if (review == null && registered) {\n                    error = AlreadyRegisteredReviewException()\n                } else if (review != null && !registered) {\n                    error = NoReviewRegisteredException()\n                }\n                error?.let {\n                    dialog.finish(error)\n                    return@flatMapCompletable Completable.complete()\n                }\n\n                return@flatMapCompletable runDialog(context, dialog, review)\n            }");
        return flatMapCompletable;
    }

    public final b_2 deleteReview(String reviewId) {
        k_2.d(reviewId, "reviewId");
        b_2 andThen = ServiceAccessor.getCacheService().deleteReviewByReviewIdCompletable(this.capsuleId, reviewId).c(this.actionOnChange);
        k_2.c(andThen, "provideReviewRepository()\n            .deleteReviewByReviewIdCompletable(capsuleId, reviewId)\n            .andThen(actionOnChange)");
        return andThen;
    }

    /**
     * Deleted-review marks are booleans in the private preferences file "capsule_review_deleted",
     * with one key per reviewId.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        private final SharedPreferences deletedReviewPreferences() {
            SharedPreferences sharedPreferences = BixbyCompanion.getAppContext().getSharedPreferences("capsule_review_deleted", 0);
            k_2.c(sharedPreferences, "getApplicationContext()\n                .getSharedPreferences(\"capsule_review_deleted\", Context.MODE_PRIVATE)");
            return sharedPreferences;
        }

        private final String deletedReviewKey(String reviewId) {
            return k_2.i("key_deleted_review_", reviewId);
        }

        public final void markReviewDeleted(String reviewId) {
            k_2.d(reviewId, "reviewId");
            // apply() writes in the background; the in-memory value is visible to isReviewDeleted
            // at once.
            deletedReviewPreferences().edit().putBoolean(deletedReviewKey(reviewId), true).apply();
        }

        public final boolean isReviewDeleted(String reviewId) {
            k_2.d(reviewId, "reviewId");
            // Ids that were never marked report false.
            return deletedReviewPreferences().getBoolean(deletedReviewKey(reviewId), false);
        }
    }
}
