/*
 * Holds the voice-style screen's state: the item list, a selected index and a flag, each with its
 * own MutableLiveData, plus a Callback and the Subscriptions that the fragment stops in onStop.
 */
package com.samsung.android.bixby.onboarding.provision

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import callbacks.Callback
import com.samsung.android.bixby.onboarding.model.entity.VoiceStyleIndex
import com.samsung.android.bixby.onboarding.model.entity.VoiceStyleItem
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel
import provisioncore.ProvisionLocale
import provisionflow.PageSequence
import provisionflow.ProvisioningDialogHelper
import registration.RegistrationHelper
import speech.Subscriptions

class VoiceStyleViewModel(
    application: Application,
    pageSequence: PageSequence,
    provisionLocale: ProvisionLocale,
    dialogHelper: ProvisioningDialogHelper,
    viewLifeCycle: SavedStateHandle,
) : ProvisioningBaseViewModel(
    application,
    pageSequence,
    provisionLocale,
    dialogHelper,
    viewLifeCycle
) {
    @JvmField
    val callback = Callback(23)
    @JvmField
    val disposables = Subscriptions()

    init {
        RegistrationHelper()
    }

    /**
     * Read during construction, after the init block above has created a RegistrationHelper, since
     * initializers run in declaration order.
     */
    @JvmField
    val defaultLanguage: String = RegistrationHelper.getLanguage()
    @JvmField
    var voiceStyles: List<VoiceStyleItem> = emptyList()
    /**
     * Starts at -1, outside any list position.
     */
    @JvmField
    var selectedIndex = VoiceStyleIndex(-1)

    @JvmField
    val voiceStylesData = MutableLiveData<List<VoiceStyleItem>>()
    @JvmField
    val selectedIndexData = MutableLiveData<VoiceStyleIndex>()
    @JvmField
    val flagData = MutableLiveData<Boolean>()

    /**
     * Runs after the fields above, so l gets the empty list, the -1 index and false.
     */
    init {
        voiceStylesData.l(voiceStyles)
        selectedIndexData.l(selectedIndex)
        flagData.l(false)
    }
}
