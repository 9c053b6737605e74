/*
 * Hosts the wear onboarding screen. On a shop-demo device it shows only a message dialog and then
 * closes. Otherwise it keeps the screen on, logs and reports how it was launched, and inflates its
 * binding-based layout.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.agent.commonui.utils.AlertDialogUtil
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.OnboardingActivityBinding

class OnboardingActivity : FragmentActivity() {

    lateinit var binding: OnboardingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both dialog buttons finish the activity. The early return skips the layout, so binding
        // stays uninitialized on this path.
        if (DeviceInfoUtils.isShopDemo(this)) {
            val content = getString(R.string.common_retail_mode_msg)
            AlertDialogUtil(this, message = content, positiveExecutor = { finish() },
                    negativeExecutor = { finish() }).show()
            return
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Defaults to -1 when the launching intent carries no source type; the value is logged and
        // sent with the screen event.
        val sourceType = intent.getIntExtra("bixby_trigger_source_type", -1)
        Log.OnBoarding.i(TAG, "sourceType : $sourceType")

        SamsungAnalyticsUILog.sendScreenEventLog("100",
                null, "1001", sourceType.toString())

        binding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Closes the activity directly rather than using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        private const val TAG = "OnboardingActivity"
    }
}
