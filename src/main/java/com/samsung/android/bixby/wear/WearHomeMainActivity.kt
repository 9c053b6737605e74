/*
 * Hosts the home screen's navigation graph and routes incoming intents to a destination. On a
 * shop-demo device, onCreate shows only a dialog whose two callbacks both finish the activity.
 * Otherwise the provisioning check may start provisioning and finish the activity, and only after
 * that is the layout inflated. An optional authentication bundle opens a testing dialog, and the
 * deep link is handled after the view is posted. onNewIntent repeats the provisioning check and
 * the deep-link step, while onStart and onStop switch the logo standby flag on and off in pairs.
 */
package com.samsung.android.bixby.wear

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.commonui.conversationlogo.LogoStateManager
import com.samsung.android.bixby.agent.commonui.utils.AlertDialogUtil
import com.samsung.android.bixby.wear.databinding.WearHomeMainActivityBinding
import com.samsung.android.bixby.wear.odt.OnDeviceTestingDialog
import com.samsung.android.bixby.wear.utils.SwipeDismissUtils

class WearHomeMainActivity : FragmentActivity() {
    /**
     * Returns true only when provisioning was started and the caller should finish. Status 4 also
     * starts provisioning but returns false, so the home screen still opens. Any other status
     * starts nothing and returns false.
     */
    fun checkProvision(triggerSourceType: Int): Boolean {
        Log.Wear.i(TAG, "checkProvision")

        val status = ProvisionHelper.getProvisionStatus(true)

        when (status) {
            1, 2, 6, 7, 10 -> {
                ProvisionHelper.startProvision(status, triggerSourceType)
                return true
            }
            4 -> {
                ProvisionHelper.startProvision(status, triggerSourceType)
                return false
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.verificationLog("onCreate")
        if (DeviceInfoUtils.isShopDemo(this)) {
            val shopDemoDialog = AlertDialogUtil(
                this,
                null, getString(R.string.common_retail_mode_msg),
                null, null,
                { finish() },
                { finish() })
            shopDemoDialog.show()
            return
        }
        // -1 is passed when the intent carries no trigger source extra.
        val isStartingProvision = checkProvision(intent.getIntExtra("bixby_trigger_source_type", -1))
        if (isStartingProvision) {
            finish()
            return
        }

        CommonUtils.applyBixbyLocale(this)

        val binding: WearHomeMainActivityBinding = WearHomeMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getBundleExtra("authentication")?.let {
            val onDeviceTestingDialog = OnDeviceTestingDialog()
            onDeviceTestingDialog.arguments = it
            onDeviceTestingDialog.show(supportFragmentManager, "odt_authentication_dialog")
        }

        // Posted to the root view so the navigation host in wear_main_content is set up before
        // findNavController looks it up. Calling it directly here may find no controller yet.
        binding.root.post { handleDeepLink(intent) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.Wear.i(TAG, "onNewIntent")
        // A null intent falls back to -1, the same default that onCreate uses.
        val isStartingProvision = checkProvision(
            intent?.getIntExtra("bixby_trigger_source_type", -1) ?: -1
        )
        if (isStartingProvision) {
            finish()
            return
        }
        handleDeepLink(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Finishes when the request with code 9999 returns no results, as happens when the request
        // is interrupted, or when its first permission is denied. Other request codes are ignored.
        if (requestCode == 9999) {
            if (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.Wear.e(TAG, "User denied Android permissions")
                finish()
            }
        }
    }

    /**
     * A missing or unknown view_type returns without navigating; for example, language_setting
     * resolves to setting_language_view. If that destination is already on the back stack,
     * everything above it is popped and the destination itself is kept. Otherwise the code
     * navigates to it with the swipe-dismiss nav options.
     */
    fun handleDeepLink(intent: Intent?) {
        var viewType: String? = null
        intent?.let {
            viewType = it.getStringExtra("view_type")
        }
        Log.Wear.i(TAG, "view type : $viewType")
        val deepLinkItem: DeepLinkItems.DeepLinkItem = DeepLinkItems.getDeepLinkItem(viewType) ?: return
        val controller = Navigation.findNavController(this, R.id.wear_main_content)
        try {
            // Throws when the destination is not on the back stack yet
            val backStackEntry =
                controller.getBackStackEntry(
                    deepLinkItem.resId
                )
            val entryId = backStackEntry.destination.id
            Log.Wear.i(TAG, "popBackStack succeed")
            controller.popBackStack(deepLinkItem.resId, false)
        } catch (e: Exception) {
            Log.Wear.e(TAG, "navigate : $e")
            controller.navigate(deepLinkItem.resId, null, SwipeDismissUtils.getNavOptions())
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so standby is on only between onStart and onStop.
        LogoStateManager.getInstance().setStandby(true)
    }

    override fun onResume() {
        super.onResume()
        Log.verificationLog("onResume")
        Log.verificationLog("Executed")
    }

    override fun onStop() {
        LogoStateManager.getInstance().setStandby(false)
        super.onStop()
    }

    companion object {
        private const val TAG = "WearHomeMainActivity"
    }
}
