/*
 * Debug screen that shows the shared debug layout and, once created, runs UserGuideTest in a
 * coroutine tied to the activity's lifecycle.
 */
package com.samsung.android.bixby.agent.debugsettings

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import databinding.ActivityDebugBinding
import kotlinx.coroutines.launch
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import viewutil.ActivityStarter

class DebugInteractiveUserGuideActivity : AppCompatActivity() {

  companion object {
    private const val TAG = "DebugInteractiveUserGuideActivity "
  }

  private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDebugBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppLogger.CoreSvc.log(TAG, "onCreate()")
    ActivityStarter.setUpRootView(binding.root)
    title = "Interactive User Guide Test"
    setContentView(binding.root)
    // lifecycleScope cancels this coroutine when the activity is destroyed, so the test job does
    // not outlive the screen.
    lifecycleScope.launch { UserGuideTest(this@DebugInteractiveUserGuideActivity).run() }
  }
}
