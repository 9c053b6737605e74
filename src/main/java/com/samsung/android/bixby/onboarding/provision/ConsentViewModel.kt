/*
 * Holds the terms repository and the current registration task for the consent screen.
 * getRequiredTerms keeps only the non-optional terms, and onCleared cancels the repository's
 * pending job and any registration task still running.
 */
package com.samsung.android.bixby.onboarding.provision

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.samsung.sdk.bixby.voice.onboarding.vo.Term
import consent.ConsentRepository
import tasks.PendingTask

class ConsentViewModel(application: Application) : AndroidViewModel(application) {

    val termsRepository = ConsentRepository()

    var registrationTask: PendingTask? = null

    fun getRequiredTerms(): List<Term> {
        val termsFromServer = termsRepository.getTerms()
        return termsFromServer.filter { !it.isOptional }.toList()
    }

    public override fun onCleared() {
        termsRepository.pendingJob?.cancel(null)

        registrationTask?.cancel()
    }
}
