package com.samsung.android.bixby.onboarding.provision.suw

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.samsung.sdk.bixby.voice.onboarding.vo.Term

/**
 * Holds the greeting screen's bound state. Defaults are set in init so the first binding pass
 * already has values for these fields.
 */
class GreetingViewModel(application: Application) : AndroidViewModel(application) {
    var terms: List<Term?>? = null
    var term: Term? = null

    val enabledState = MutableLiveData()
    val loadingState = MutableLiveData()
    val errorState = MutableLiveData()
    val progressState = MutableLiveData()
    val checkedState = MutableLiveData()
    val descriptionState = MutableLiveData()
    val titleState = MutableLiveData()
    val agreedState = MutableLiveData()

    /**
     * progressState and errorState are left unset here. The description starts as an empty
     * SpannableString rather than null.
     */
    init {
        enabledState.l(true)
        loadingState.l(null)
        checkedState.l(false)
        descriptionState.l(SpannableString(""))
        titleState.l("")
        agreedState.l(false)
    }

}
