/*
 * Tracks consents for a reconsent screen through its own ConsentRepository and reports whether any
 * stored consent matches ConsentPredicate(0). When the model is cleared, it releases the
 * repository's disposable and cancels any pending task.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.samsung.sdk.bixby.voice.onboarding.repository.vo.LegalGuardian;

import jobs.Disposable;

import navigation.ConsentPredicate;

import provisioning.ConsentRepository;

import subscriptions.Subscriptions;

import tasks.PendingTask;

public class ReconsentViewModel extends AndroidViewModel {
    public final ConsentRepository consentRepository;
    public final Subscriptions subscriptions;
    public PendingTask pendingTask;
    public LegalGuardian legalGuardian;

    public ReconsentViewModel(Application application) {
        super(application);
        this.consentRepository = new ConsentRepository();
        this.subscriptions = new Subscriptions();
    }

    @Override
    public final void onCleared() {
        // The disposable and the pending task may still be unset if no work was started, so each
        // is released only when non-null.
        ConsentRepository consentRepository = this.consentRepository;
        Disposable disposable = consentRepository.disposable;
        if (disposable != null) {
            disposable.dispose(null);
        }
        PendingTask pendingTask = this.pendingTask;
        if (pendingTask != null) {
            pendingTask.cancel();
        }
    }

    public final boolean needsReconsent() {
        this.consentRepository.getClass();
        // The isEmpty check short-circuits, so an empty consent list returns false without
        // building a stream. Otherwise the result is true once at least one consent matches
        // ConsentPredicate(0). getConsents is called separately for each check.
        return !ConsentRepository.getConsents().isEmpty() && ConsentRepository.getConsents().stream().anyMatch(new ConsentPredicate(0));
    }
}
