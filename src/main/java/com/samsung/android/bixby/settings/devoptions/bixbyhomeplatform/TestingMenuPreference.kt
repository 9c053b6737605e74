/*
 * Replaces the ListPreference dialog with TestingMenuListActivity. On click it first checks
 * sourcePreference: if one is set and has no value, it shows an error popup naming both preference
 * titles and opens nothing. Otherwise it shows a toast when there are no entries, or starts the
 * list activity with this preference's title, entries, value and key.
 */
package com.samsung.android.bixby.settings.devoptions.bixbyhomeplatform

import Aj.DismissClickListener
import B8.AlertDialogBuilder
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.Toast
import androidx.appcompat.app.f_2
import androidx.preference.ListPreference

class TestingMenuPreference(
    context: Context,
    attrs: AttributeSet?
) : ListPreference(context, attrs) {

    /**
     * Optional preference that must hold a non-empty value before this one can open; when it is
     * null the check is skipped.
     */
    var sourcePreference: ListPreference? = null

    override fun onClick() {
        val source = sourcePreference
        val context = context

        if (source != null) {
            val selectedValue = source.value

            // A null value and an empty string both count as unset.
            if (selectedValue.isNullOrEmpty()) {
                val message = context.getString(
                    StringIds.settings_bixby_home_platform_testing_error_popup,
                    this.title.toString(),
                    source.title.toString()
                )

                val builder = AlertDialogBuilder(context)
                val params = builder.params as f_2
                params.f = message
                builder.setNeutralButton(android.R.string.ok, DismissClickListener(2))
                params.m = true
                builder.show()
                return
            }
        }

        val existingEntries = entries

        // Null and empty entries are handled alike: a toast appears and no activity starts.
        if (existingEntries == null || existingEntries.isEmpty()) {
            AppLogger.Settings.log("TestingMenuPreference", "entries is empty")
            Toast.makeText(context, StringIds.settings_bixby_home_platform_testing_no_item, Toast.LENGTH_SHORT,).show()
        } else {
            val intent = Intent(context, TestingMenuListActivity::class.java).apply {
                putExtra("EXTRA_TITLE", this@TestingMenuPreference.title)
                putExtra("EXTRA_ENTRIES", existingEntries)
                putExtra("EXTRA_VALUE", this@TestingMenuPreference.value)
                putExtra("EXTRA_KEY", this@TestingMenuPreference.key)
                setPackage(context.packageName)
            }
            context.startActivity(intent)
        }
    }
}
