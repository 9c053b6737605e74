/*
 * Debug screen that lists exported actions as test cases. Each entry of testCases becomes one
 * two-line row showing its key and its description. Taps on a row are handed to
 * TestCaseClickListener together with the same row list the adapter shows.
 */
package com.samsung.android.bixby.agent.debugsettings

import android.os.Bundle
import android.widget.SimpleAdapter

import androidx.appcompat.app.AppCompatActivity

import databinding.ActivityDebugBinding
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import viewutil.ActivityStarter

class DebugExportedApiActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "DebugExportedApiActivity"
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDebugBinding.inflate(layoutInflater) }

    /**
     * Keys are the action strings shown as the test case name; values are shown as the second
     * line.
     */
    private val testCases: Map<String, String> = mapOf(
        "com.samsung.android.bixby.agent.intent.action.SAVE_PARKING_LOCATION" to "Broadcast Action"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.CoreSvc.log(TAG, "onCreate()")
        ActivityStarter.setUpRootView(binding.root)
        title = "Exported Api Test"
        setContentView(binding.root)

        // Each row map uses the two keys named in the adapter's from array below, and rows keep
        // the insertion order of testCases.
        val adapterList = testCases.map { mapOf("testCaseName" to it.key, "description" to it.value) }

        binding.testCasesList.run {
            adapter = SimpleAdapter(this@DebugExportedApiActivity,
                adapterList,
                android.R.layout.simple_list_item_2,
                arrayOf("testCaseName", "description"),
                intArrayOf(android.R.id.text1, android.R.id.text2))

            // The listener gets the same list the adapter displays, so a clicked position indexes
            // the matching row map.
            onItemClickListener = TestCaseClickListener(adapterList, this@DebugExportedApiActivity, 0)
        }
    }
}
