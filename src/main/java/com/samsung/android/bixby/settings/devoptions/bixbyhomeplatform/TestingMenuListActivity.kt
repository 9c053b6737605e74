/*
 * Shows a single-choice list of the entries passed in the launching intent (EXTRA_TITLE,
 * EXTRA_VALUE, EXTRA_KEY, EXTRA_ENTRIES) in a RecyclerView. Tapping a row moves the check mark to
 * that row, records its text in selectedKey and enables the center button. That button's click
 * listener is built with EXTRA_KEY and this activity.
 */
package com.samsung.android.bixby.settings.devoptions.bixbyhomeplatform

import Aj.AgreeAllClickListener
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import com.samsung.android.bixby.settings.base.SettingsBaseActivity
import android.os.Bundle
import android.widget.Button
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r_2
import com.samsung.android.bixby.agent.common.sap.DelayedRunnable
import ek.MenuAdapter

class TestingMenuListActivity : SettingsBaseActivity() {

    /**
     * Text of the most recently tapped entry; it stays empty until a row is tapped.
     */
    private var selectedKey = ""
    /**
     * The one row currently checked, kept so the next tap can uncheck it and leave at most one row
     * checked.
     */
    private var checkedView: CheckedTextView? = null

    override fun getLayoutRes(): Int {
        return LayoutIds.settings_bixby_home_platform_testing_list_activity
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppLogger.Settings.log("TestingMenuListActivity", "onCreate")

        setTitleText(intent.getStringExtra("EXTRA_TITLE"))

        val extraValue = intent.getStringExtra("EXTRA_VALUE")
        val extraKey = intent.getStringExtra("EXTRA_KEY")
        // A missing entries extra becomes an empty array, so the adapter gets zero rows instead of
        // null.
        val list = intent.getCharSequenceArrayExtra("EXTRA_ENTRIES") ?: arrayOf()

        val centerButton = findViewById<Button>(ViewIds.center_button).apply {
            setOnClickListener(AgreeAllClickListener(18, extraKey, this@TestingMenuListActivity))
        }


        findViewById<RecyclerView>(ViewIds.recycler_view).apply {
            // extraValue is nullable, and toString() passes a missing value on as the text "null".
            adapter = MenuAdapter(extraValue.toString(), list) { item, view ->
                if (checkedView != null) {
                    checkedView?.setChecked(false)
                }
                checkedView = view
                checkedView?.setChecked(true)
                selectedKey = item.toString()
                // The button is enabled on the first tap and stays enabled afterwards; nothing
                // here disables it again.
                centerButton.isEnabled = true
            }
            k(r_2(context))
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            F0(true)
            postDelayed(DelayedRunnable(this, 23), 100L)
        }
        AppLogger.Settings.log("TestingMenuListActivity", "extra : $extraValue / $list")
    }
}
