/*
 * Shows a full-screen window without a title over the lock screen to wake the display, then starts
 * the Intent carried in its "data" extra. If the screen is already interactive it forwards at once
 * and finishes. Otherwise it waits for ACTION_SCREEN_ON and forwards one second later.
 * screenOnReceiver is non-null only while the receiver is registered, so onDestroy unregisters it
 * only if the broadcast never came.
 */
package com.samsung.android.bixby.agent.common.wear

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.NewApiWrapper
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ScreenWakerActivity : Activity() {

    private var screenOnReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove any title from the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Full screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Let system know we want to show on top of the lock screen
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        // The forwarded Intent travels as a Parcelable extra under the key "data".
        val dataIntent = intent.getParcelableExtra<Intent>("data")
        if (dataIntent == null) {
            Log.Common.e("ScreenWakerActivity", "Null data intent received!")
            return
        }

        // If screen is already turned on, don't wait SCREEN_ON
        if (DeviceInfoUtils.isPowerManagerInteractive(this)) {
            LaunchUtils.startActivity(this, dataIntent)
            finish()
            return
        }

        screenOnReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Unregistering at once handles a single screen-on broadcast, and clearing the
                // field stops onDestroy from unregistering a second time, which would throw
                // IllegalArgumentException.
                unregisterReceiver(this)
                screenOnReceiver = null

                // Give the screen and the watch face a moment before starting the data intent
                AndroidSchedulers.mainThread().scheduleDirect({
                    Log.Common.i(
                        "ScreenWakerActivity",
                        "I have been waited enough until screen turned on and watch-face launched. Start data intent now!"
                    )
                    // dataIntent is captured from onCreate, so the delayed task still has it after
                    // the receiver is gone.
                    LaunchUtils.startActivity(this@ScreenWakerActivity, dataIntent)
                    finish()
                }, 1, TimeUnit.SECONDS)
            }
        }

        // The receiver is registered before the request below, so the screen-on broadcast that
        // follows it is not missed.
        registerReceiver(screenOnReceiver, IntentFilter(Intent.ACTION_SCREEN_ON))

        NewApiWrapper.setActivityTurnScreenOn(this, true)
    }

    override fun onDestroy() {
        // Non-null here means the screen-on broadcast never arrived before the activity was
        // destroyed.
        screenOnReceiver?.let {
            unregisterReceiver(it)
        }
        super.onDestroy()
    }
}
