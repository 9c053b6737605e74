/*
 * Acts as a pass-through screen that finishes on every path. When the feature flag is on and the
 * global setting is off, it redirects to a switch interim activity. Otherwise it either starts
 * assistant home through AssistantHomeLauncher or brings the existing task to the front.
 */
package com.samsung.android.bixby.assistanthome

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import activity.BaseActivity
import assistant.AssistantHomeLauncher
import common.ActivityStarter
import common.FeatureFlag
import edgecase.EdgeCaseManager
import javax.inject.Inject
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

class AssistantHomeInfoActivity : BaseActivity() {
    @Inject
    lateinit var edgeCaseManager: EdgeCaseManager

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The setting defaults to 1, so a missing value counts as on, and only an explicit other
        // value diverts.
        if (FeatureFlag.SUPPORT_MIIT_PRELOAD_APP_POLICY.isEnabled() && Settings.System.getInt(
                contentResolver,
                "bixby_globalsetting_switch_enabled",
                1
            ) != 1
        ) {
            val newIntent = Intent().setClassName(
                this, "com.samsung.android.bixby.settings.dynamicmenu.switch.SwitchInterimActivity"
            )
            // The original intent travels along as "extra_intent".
            newIntent.putExtra("extra_intent", intent)
            ActivityStarter.startActivitySafely(this, newIntent)
            finish()
            return
        }
        val runningTasks = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).appTasks
        val componentName = runningTasks[0].taskInfo.baseActivity
        // When the first app task has no base activity or is rooted at this activity, there is no
        // earlier screen to show, so assistant home is launched instead of moving a task forward.
        if (componentName == null || componentName.className == AssistantHomeInfoActivity::class.java.name) {
            AppLogger.AssiHome.info(
                "AssistantHomeInfoActivity",
                "runningTasks isEmpty"
            )
            val intent1 = Intent(applicationContext, AssistantHomeService::class.java)
            intent1.putExtra("bixby_trigger_source_type", 18)
            AssistantHomeLauncher.launch(this, intent1, this.edgeCaseManager)
            finish()
            return
        }
        runningTasks[0].moveToFront()
        AppLogger.AssiHome.info(
            "AssistantHomeInfoActivity",
            "moveToFront"
        )
        finish()
    }
}
