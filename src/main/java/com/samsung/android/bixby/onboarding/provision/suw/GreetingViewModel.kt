package com.samsung.android.bixby.onboarding.provision.suw

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.N_2
import com.samsung.sdk.bixby.voice.onboarding.vo.Term

/**
 * Holds the greeting screen's bound state. Defaults are set in init so the first binding pass
 * already has values for these fields.
 */
class GreetingViewModel(application: Application) : AndroidViewModel(application) {
    var terms: List<Term?>? = null
    var term: Term? = null

    val enabledState = N_2()
    val loadingState = N_2()
    val errorState = N_2()
    val progressState = N_2()
    val checkedState = N_2()
    val descriptionState = N_2()
    val titleState = N_2()
    val agreedState = N_2()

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
