/*
 * Holds the greeting screen's UI state as LiveData for data binding, plus the loaded terms. The
 * init block seeds values so bound views first render enabled, unchecked, not agreed, and with
 * empty title and description.
 */
package com.samsung.android.bixby.onboarding.provision.suw

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.samsung.sdk.bixby.voice.onboarding.vo.Term

class GreetingViewModel(application: Application) : AndroidViewModel(application) {
    var terms: List<Term?>? = null
    var term: Term? = null

    val enabledState = MutableLiveData<Boolean>()
    /**
     * Nullable and started at null, giving a third state besides true and false.
     */
    val loadingState = MutableLiveData<Boolean?>()
    /**
     * errorState and progressState get no initial value, so observers see nothing until something
     * sets them.
     */
    val errorState = MutableLiveData<Int>()
    val progressState = MutableLiveData<Int>()
    val checkedState = MutableLiveData<Boolean>()
    val descriptionState = MutableLiveData<CharSequence>()
    val titleState = MutableLiveData<String>()
    val agreedState = MutableLiveData<Boolean>()

    init {
        enabledState.setValue(true)
        loadingState.setValue(null)
        checkedState.setValue(false)
        descriptionState.setValue(SpannableString(""))
        titleState.setValue("")
        agreedState.setValue(false)
    }

}
