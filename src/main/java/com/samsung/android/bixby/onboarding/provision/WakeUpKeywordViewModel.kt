package com.samsung.android.bixby.onboarding.provision

import android.app.Application
import androidx.lifecycle.N_2
import androidx.lifecycle.s_2
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel
import provisioncore.ProvisionLocale
import provisionflow.PageSequence
import provisionflow.ProvisioningDialogHelper

/**
 * Holds the keyword list. The fragment replaces it on each view creation.
 */
class WakeUpKeywordViewModel(
    application: Application,
    pageSequence: PageSequence,
    provisionLocale: ProvisionLocale,
    dialogHelper: ProvisioningDialogHelper,
    viewLifeCycle: s_2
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
    val keywordsData = N_2<List<String>>()

    /**
     * Runs after keywords is initialized, so it receives the empty list. This relies on source
     * order.
     */
    init {
        keywordsData.l(keywords)
    }

}
