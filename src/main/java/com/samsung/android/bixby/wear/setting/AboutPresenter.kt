/*
 * Drives the update check and the update launch for the About screen, turning result codes from
 * ProvisionHelper into calls on the attached view. Results arrive through ResultReceivers bound to
 * the caller's looper. detachView clears the view reference so that late results are dropped.
 */
package com.samsung.android.bixby.wear.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils

class AboutPresenter(var view: AboutContract.View?) : AboutContract.Presenter {
    override fun checkUpdate() {
        val context = CommonContextHolder.getApplicationContext()
        // Without an application context nothing happens, not even a failure callback.
        context?.let {
            if (!DeviceInfoUtils.isNetworkAvailable(context)) {
                view?.onCheckFailed()

                return
            }
            view?.showProgress()
            checkAppUpdate()
        }
    }

    fun checkAppUpdate() {
        Log.Wear.i(TAG, "checkAppUpdate()")
        // The calling thread must have a looper; the ResultReceiver posts onReceiveResult back to
        // that thread through this handler.
        val handler = Handler(Looper.myLooper()!!)
        val result = object : ResultReceiver(handler) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                Log.Wear.i(TAG, "checkAppUpdate onReceiveResult($resultCode, $resultData)")
                view?.apply {
                    when (resultCode) {
                        0 -> canUpdate()
                        1 -> showLatestVersion()
                        else -> onCheckFailed()
                    }
                }
            }
        }
        // A false return means the request was not started, so the view is failed at once instead
        // of waiting for a callback.
        if (!ProvisionHelper.checkAppUpdate(result)) {
            view?.onCheckFailed()
        }
    }

    override fun update() {
        Log.Wear.i(TAG, "update")
        val handler = Handler(Looper.myLooper()!!)
        ProvisionHelper.startAppUpdateScreen(object : ResultReceiver(handler) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                Log.Wear.i(TAG, "startAppUpdate onReceiveResult($resultCode, $resultData)")
                view?.apply {
                    // Code 0 switches the view to the latest-version state; any other code,
                    // failures included, shows the update offer again.
                    when (resultCode) {
                        0 -> showLatestVersion()
                        else -> canUpdate()
                    }
                }
            }
        })
    }

    override fun detachView() {
        view = null
    }

    companion object {
        private const val TAG = "AboutPresenter"
    }
}
