/*
 * Shows onboarding content on the front display. Creation quits unless front-display support is
 * reported, lets the window show over the lock screen and turn the screen on, then starts a chosen
 * display callback. Each resume launches a display-state observer whose coroutine context carries
 * a DisplayEventSource for this activity, and destroy stops the callback and cancels the observer.
 */
package com.samsung.android.bixby.onboarding.cover

import adapter.ActivityCallbackAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import coverdisplay.Callback
import coverdisplay.CoverDisplayController
import coverdisplay.NonNullFilter
import coverdisplay.observeDisplayState
import device.ActivityStarter
import display.DisplayEventSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

/**
 * Activity for Contents displayed on Front Display
 */
class FrontDisplayActivity : AppCompatActivity() {

    private val dispatcher = Dispatchers.Default

    private var displayController: Callback? = null
    private var observeJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.OnBoarding.log("FrontDisplayActivity", "onCreate")
        super.onCreate(savedInstanceState)


        // Finishing here leaves displayController and observeJob null, which onDestroy handles
        // through its safe calls.
        if (!ActivityStarter.isFrontDisplaySupported()) {
            finish()
            return
        }

        setShowWhenLocked(true)
        setTurnScreenOn(true)

        // When both checks hold, NonNullFilter wins; when neither holds, no callback is started.
        displayController = when {
            ActivityStarter.shouldUseNonNullFilter() -> NonNullFilter(ActivityCallbackAdapter(this, 5))
            ActivityStarter.shouldUseCoverDisplayController() -> CoverDisplayController(ActivityCallbackAdapter(this, 5))
            else -> null
        }
        displayController?.start()
    }

    override fun onDestroy() {
        AppLogger.OnBoarding.log("FrontDisplayActivity", "onDestroyed")
        displayController?.stop()
        displayController = null
        observeJob?.takeIf { it.isActive }?.run {
            cancel()
            observeJob = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        AppLogger.OnBoarding.log("FrontDisplayActivity", "onResume")

        super.onResume()

        // A still-active observer is kept, so repeated resumes run one job; a finished or
        // cancelled one is replaced.
        if (observeJob?.isActive != true) {
            observeJob = CoroutineScope(dispatcher + DisplayEventSource(this)).launch {
                observeDisplayState()
            }
        }
    }
}
