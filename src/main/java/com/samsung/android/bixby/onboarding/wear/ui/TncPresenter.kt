/*
 * Loads the latest terms from the provisioning repository and passes them to the view as Term
 * objects. If the repository or its updated terms are absent, it clears the terms-updated flag and
 * reports LOAD_TNCS_FAILED instead. View calls are skipped when no view is attached.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc
import com.samsung.android.bixby.onboarding.model.entity.Term
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBasePresenter

class TncPresenter : ProvisionBasePresenter<TncContract.View>(), TncContract.Presenter {

    private lateinit var terms: List<Term>

    override fun loadData() {
        Log.OnBoarding.i(TAG, "loadData")

        val isNotifyTncCountry = provisioningRepository?.isNotifyTncCountry == true
        Log.OnBoarding.i(TAG, "isNotifyTncCountry $isNotifyTncCountry")

        val latestTncs = provisioningRepository?.updatedTncs

        if (latestTncs == null) {
            Log.OnBoarding.i(TAG, "Failed to load tnc")

            ProvisionDataManager.setTncsUpdated(false)
            view?.onError(TncContract.Error.LOAD_TNCS_FAILED)
            return
        }

        // Because sortedByDescending is stable, the source order is kept within the mandatory
        // group and within the optional group. The view gets a new mutable list, so changes to
        // that list do not change the stored terms.
        terms = createTermsList(latestTncs, isNotifyTncCountry)
        view?.onLoadData(terms.toMutableList())
    }

    // Sort by isMandatory ( mandatory : true, optional : false )
    fun createTermsList(
        latestTncs: List<LatestTnc>,
        isNotifyTncCountry: Boolean
    ): List<Term> = latestTncs.map { tnc ->
        Term.create { term ->
            term.setTnc(tnc.type)
                .setUrl(tnc.url)
                .setMandatory(!tnc.isOptional)
                .setCode(tnc.code)
                .setVersion(tnc.version)
        }
    }.sortedByDescending { it.isMandatory }

    companion object {
        private const val TAG = "TncPresenter"
    }
}
