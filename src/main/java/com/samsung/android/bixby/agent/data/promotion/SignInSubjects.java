/*
 * Holds the RxJava subjects that broadcast sign-in results, token events and sign-out events, plus
 * a lazy stream of the current account info. initialize() creates or replaces every subject, so it
 * must run before getTokenSubject or getSaInfoStream return non-null. The notify methods and
 * resetSignInResult dereference the sign-in subject directly. Subscribers to subjects replaced by
 * initialize stop receiving events.
 */
package com.samsung.android.bixby.agent.data.promotion;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.Optional;

public class SignInSubjects {
    /**
     * Created only by initialize, so it is null until then.
     */
    private PublishSubject<Boolean> tokenSubject;
    private PublishSubject<Boolean> signInResultSubject;
    private PublishSubject<Boolean> signOutSubject;
    private Observable<SaInfo> saInfoStream;

    PublishSubject<Boolean> getSignOutSubject() {
        if (signOutSubject == null) {
            signOutSubject = PublishSubject.create();
        }
        return signOutSubject;
    }

    /**
     * Null before initialize; fromCallable re-reads the account info on each subscription, on the
     * IO scheduler.
     */
    Observable<SaInfo> getSaInfoStream() {
        return saInfoStream;
    }

    PublishSubject<Boolean> getSignInResultSubject() {
        if (signInResultSubject == null) {
            signInResultSubject = PublishSubject.create();
        }
        return signInResultSubject;
    }

    PublishSubject<Boolean> getTokenSubject() {
        return tokenSubject;
    }

    void initialize() {
        // Emits the account info only when one is present
        saInfoStream = Observable.fromCallable(() -> Optional.ofNullable(SaHelper.getSaInfo()))
                .filter(Optional::isPresent)
                .flatMap(tmp -> Observable.just(tmp.get()))
                .subscribeOn(Schedulers.io());

        signInResultSubject = PublishSubject.create();
        tokenSubject = PublishSubject.create();
        signOutSubject = PublishSubject.create();
    }

    void notifySignInAborted() {
        LogModule.Repository.info("McsSubject", "notifySignInAborted");
        // PublishSubject delivers only to current subscribers, so the result is lost if nobody is
        // subscribed yet.
        signInResultSubject.onNext(Boolean.FALSE);
    }

    void notifySignInComplete() {
        LogModule.Repository.info("McsSubject", "notifySignInComplete");
        signInResultSubject.onNext(Boolean.TRUE);
    }

    /**
     * Completing first terminates existing subscribers; they must fetch the new subject through
     * the getter to see the next attempt.
     */
    void resetSignInResult() {
        signInResultSubject.onComplete();
        signInResultSubject = PublishSubject.create();
    }
}
