/*
 * Holds onboarding selections and flags in a ViewModel so they outlive configuration changes.
 * Strings start empty, the plain flags start false, and isCheckedPermission starts true.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.bixby.onboarding.model.entity.Term

class OnboardingViewModel : ViewModel() {

    var selectedLanguageCode : String = ""
    var selectedCountryCode : String = ""
    var currentDeviceName : String = ""
    /**
     * Must be assigned before it is first read, or the access throws.
     */
    lateinit var deviceList: List<CountryContract.Device>
    var hasSameDeviceName = false
    var isSkipCountry = false

    var optionalTncs: List<Term> = ArrayList<Term>()
    var isSkipTnc = false

    val isCheckedPermission = MutableLiveData(true)

}
