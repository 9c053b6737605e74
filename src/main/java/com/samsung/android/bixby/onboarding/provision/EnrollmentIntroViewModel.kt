/*
 * Holds the state for the enrollment introduction page and undoes the voice registration settings
 * when the user stops. regionKeyword, languageState and isVoiceEnabled are fixed or created at
 * construction, with read-only wrappers exposed for observers. showLanguageList and
 * selectedLanguage start with no value; EnrollmentIntroFragment fills them. stopVoiceRegistration
 * writes several settings and then sends VOICE_REGISTRATION_STOPPED.
 */
package com.samsung.android.bixby.onboarding.provision

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import settings.SettingsReader
import settings.VoiceSettings

import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel
import com.samsung.sdk.bixby.voice.onboarding.vo.BixbyLanguage

import keyword.KeywordSettings

import common.Event

import state.ReadOnlyStateHolder
import state.StateHolder
import state.StateHolders

import provisioning.ProvisioningNavigator

import provisionflow.ProvisioningDialogHelper
import provisionflow.ProvisionEvent
import provisionflow.ProvisioningDependencies

import enrollment.EnrollmentResult
import platform.AppContextProvider

public class EnrollmentIntroViewModel(
     application: Application,
     pageSequence: ProvisioningDependencies,
     provisionLocale: ProvisioningNavigator,
     dialog: ProvisioningDialogHelper,
     viewLifecycle: SavedStateHandle,
) : ProvisioningBaseViewModel(application, pageSequence, provisionLocale, dialog, viewLifecycle) {
    /**
     * Only a "US" country code yields the keyword. Every other code, including null, yields an
     * empty string.
     */
    public val regionKeyword: String =
        if (SettingsReader.getCountryCode() == "US") VoiceSettings.getKeyword() else ""
    public val languageState: StateHolder = StateHolders.create(Event(EnrollmentResult.NONE))
    public val languageStateLive: ReadOnlyStateHolder = ReadOnlyStateHolder(languageState)
    public val isVoiceEnabled: StateHolder = StateHolders.create(false)
    public val isVoiceEnabledLive: ReadOnlyStateHolder = ReadOnlyStateHolder(isVoiceEnabled)

    public val showLanguageList: MutableLiveData<Boolean> = MutableLiveData()
    public val selectedLanguage: MutableLiveData<BixbyLanguage> = MutableLiveData()

    /**
     * With no app context the keyword type reads as empty. The type-reset and wake-up writes are
     * then skipped because they also need the context, but the three VoiceSettings flags are still
     * cleared and the event is still sent.
     */
    public fun stopVoiceRegistration() {
        val context = AppContextProvider.getContext()
        val keywordType: String = if (context == null) "" else KeywordSettings.getKeywordType(context)
        // Any keyword type other than the one compared here is reset to "hibixby"; that one type
        // is kept as it is.
        if (keywordType != "sanxingxiaobei") {
            AppContextProvider.getContext()?.let {
                KeywordSettings.setKeywordType(it, "hibixby")
            }
        }

        AppContextProvider.getContext()?.let {
            KeywordSettings.setWakeUpEnabled(it, false)
        }
        VoiceSettings.setVoiceEnrolled(false)
        VoiceSettings.setVoiceUnlockEnabled(false)
        VoiceSettings.setVoiceReviewed(false)
        // Sent last, after every setting above has been written.
        provisionEvents.send(ProvisionEvent.VOICE_REGISTRATION_STOPPED)
    }
}
