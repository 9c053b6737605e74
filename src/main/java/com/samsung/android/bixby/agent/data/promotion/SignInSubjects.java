package com.samsung.android.bixby.agent.data.promotion;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

import f.d.l0.a;
import f.d.m0.b_2;
import f.d.q;

import java.util.Optional;

/**
 * initialize() must run before getTokenSubject(), getSaInfoStream() or the notify and reset
 * methods. Only the sign-out and sign-in result getters create their subject on demand.
 */
public class SignInSubjects {
    private b_2<Boolean> tokenSubject;
    private b_2<Boolean> signInResultSubject;
    private b_2<Boolean> signOutSubject;
    private q<SaInfo> saInfoStream;

    b_2<Boolean> getSignOutSubject() {
        if (signOutSubject == null) {
            signOutSubject = b_2.d1();
        }
        return signOutSubject;
    }

    q<SaInfo> getSaInfoStream() {
        return saInfoStream;
    }

    b_2<Boolean> getSignInResultSubject() {
        if (signInResultSubject == null) {
            signInResultSubject = b_2.d1();
        }
        return signInResultSubject;
    }

    b_2<Boolean> getTokenSubject() {
        return tokenSubject;
    }

    /**
     * This replaces all three subjects, so subscribers of the old ones get no further events.
     */
    void initialize() {
        // Emits the account info only when one is present
        saInfoStream = q.c0(() -> Optional.ofNullable(SaHelper.getSaInfo()))
                .P(Optional::isPresent)
                .S(tmp -> q.j0(tmp.get()))
                .G0(a.c());

        signInResultSubject = b_2.d1();
        tokenSubject = b_2.d1();
        signOutSubject = b_2.d1();
    }

    void notifySignInAborted() {
        LogModule.Repository.info("McsSubject", "notifySignInAborted");
        // Throws NullPointerException if neither initialize() nor getSignInResultSubject() has
        // run.
        signInResultSubject.d(Boolean.FALSE);
    }

    void notifySignInComplete() {
        LogModule.Repository.info("McsSubject", "notifySignInComplete");
        signInResultSubject.d(Boolean.TRUE);
    }

    /**
     * Completes the current subject so its subscribers finish, then starts a fresh one for the
     * next sign-in attempt.
     */
    void resetSignInResult() {
        signInResultSubject.onComplete();
        signInResultSubject = b_2.d1();
    }
}
