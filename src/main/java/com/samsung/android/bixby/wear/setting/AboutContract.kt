/*
 * Contract between the About settings screen and its presenter for checking for and starting app
 * updates.
 */
package com.samsung.android.bixby.wear.setting

interface AboutContract {
    interface Presenter {
        fun checkUpdate()
        fun update()
        fun detachView()
    }

    interface View {
        fun showProgress()
        fun canUpdate()
        fun showLatestVersion()
        fun onCheckFailed()
    }
}
