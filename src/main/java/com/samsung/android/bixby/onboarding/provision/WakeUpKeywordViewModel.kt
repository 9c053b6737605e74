/*
 * Holds the keyword screen's choices, which WakeUpKeywordFragment replaces on each onViewCreated,
 * together with keywordsData, a MutableLiveData that the fragment hands the same list.
 */
package com.samsung.android.bixby.onboarding.provision

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel
import provisioncore.ProvisionLocale
import provisionflow.PageSequence
import provisionflow.ProvisioningDialogHelper

class WakeUpKeywordViewModel(
    application: Application,
    pageSequence: PageSequence,
    provisionLocale: ProvisionLocale,
    dialogHelper: ProvisioningDialogHelper,
    viewLifeCycle: SavedStateHandle
) : ProvisioningBaseViewModel(
    application,
    pageSequence,
    provisionLocale,
    dialogHelper,
    viewLifeCycle
) {
    @JvmField
    var keywords: List<String> = emptyList()
    @JvmField
    val keywordsData = MutableLiveData<List<String>>()

    /**
     * Runs after keywords is set, so l receives the empty starting list.
     */
    init {
        keywordsData.l(keywords)
    }

}
