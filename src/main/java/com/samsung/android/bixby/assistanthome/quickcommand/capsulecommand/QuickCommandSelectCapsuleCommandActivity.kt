/*
 * Hosts the quick-command flow that picks a capsule and then a command, on the device type passed
 * in the intent. onCreate either leaves the screen or shows the capsule fragment and registers a
 * back handler suited to the platform level. Back navigation from the toolbar or the back event
 * pops the fragment back stack, or finishes the activity once the stack is empty. Each change to
 * the back stack hides every visible fragment except the last from accessibility services.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.capsulecommand

import analytics.Analytics
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.samsung.android.bixby.assistanthome.R
import backevent.BackEventCallback
import base.BaseConversationHistoryActivity
import binding.AssistanthomeQuickcommandSelectCapsuleCommandActivityBinding
import com.samsung.android.bixby.agent.common.sap.SapCallbackHandler
import commandselect.Callback
import commandselect.CapsuleCommandFragment
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import ui.ActivityStarter
import util.CommonUtils
import util.FeatureFlag

class QuickCommandSelectCapsuleCommandActivity : BaseConversationHistoryActivity(),
    FragmentManager.OnBackStackChangedListener,
    Callback {

    /**
     * Assigned in onCreate only after the intent extra has been checked to be non-empty.
     */
    lateinit var deviceType: String
    /**
     * Stays -1 when the intent carries no command position.
     */
    var commandPosition = -1
    val backEventCallback = BackEventCallback(SapCallbackHandler(this, 16))

    /**
     * When the stack has entries, popping returns to the capsule list, so the title is reset to
     * that view's title.
     */
    fun popBackStackOrFinish() {
        if (supportFragmentManager.backStackEntryCount <= 0) {
            finish()
            return
        }
        supportFragmentManager.popBackStack()
        setActionBarTitle(getString(R.string.assi_home_myprofile_quickcommand_select_capsule_command_view_title))
    }

    override fun onCreate(payload: Bundle?) {
        super.onCreate(payload)
        // A speaker device type is always allowed, while other types need the feature flag. When
        // the extra is absent, the type comes from CommonUtils.
        if ((getIntent().getStringExtra("extra_data_device_type") ?: CommonUtils.getDeviceType()) != "speaker" &&
            !FeatureFlag.IS_QUICK_COMMAND_SUPPORTED.isEnabled()
        ) {
            // The start request is posted to the main looper, so it runs after this method returns
            // and after finish has been called.
            Handler(Looper.getMainLooper()).post(ActivityStarter(this, getString(R.string.assi_home_not_supported_in_device), 5))
            finish()
            return
        }
        // This second read has no fallback. With no extra, the gate above can pass through the
        // CommonUtils value, yet the activity still finishes here.
        val deviceType = getIntent()?.getStringExtra("extra_data_device_type")
        if (deviceType == null || deviceType.length == 0) {
            AppLogger.AssiHome.error("QuickCommandSelectCapsuleCommandActivity", "Invalid device type! - $deviceType")
            finish()
            return
        }
        this.deviceType = deviceType
        commandPosition = getIntent().getIntExtra("extra_data_command_position", -1)
        setSupportActionBar(DataBindingUtil.setContentView<AssistanthomeQuickcommandSelectCapsuleCommandActivityBinding>(this, R.layout.assistanthome_quickcommand_select_capsule_command_activity).toolbar)
        supportFragmentManager.addOnBackStackChangedListener(this)
        val fragmentManager = getSupportFragmentManager()
        // After re-creation the fragment manager restores the fragment under its tag, and this
        // check stops a second copy from being added.
        if (fragmentManager.findFragmentByTag("fragment_type_capsule") as CapsuleCommandFragment? == null) {
            val capsuleCommandFragment = CapsuleCommandFragment()
            val arguments = Bundle()
            arguments.putString("extra_device_type", this.deviceType)
            capsuleCommandFragment.arguments = arguments
            setActionBarTitle(getString(R.string.assi_home_myprofile_quickcommand_select_capsule_command_view_title))
            val beginTransaction = fragmentManager.beginTransaction()
            beginTransaction.add(R.id.capsule_command_container, capsuleCommandFragment, "fragment_type_capsule")
            beginTransaction.commit()
        }
        // On level 36 and up the platform dispatcher is used with priority -2. Below that, the
        // androidx callback is tied to this lifecycle and removed with it, which is why onDestroy
        // unregisters only the platform callback.
        if (Build.VERSION.SDK_INT >= 36) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(-2, backEventCallback.onBackInvokedCallback)
        } else {
            getOnBackPressedDispatcher().addCallback(this, backEventCallback.onBackPressedCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getSupportFragmentManager().removeOnBackStackChangedListener(this)
        if (Build.VERSION.SDK_INT >= 36) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backEventCallback.onBackInvokedCallback)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The command fragment is checked first, so when both are visible only its event is
        // logged. Other items, or a home press with neither fragment visible, fall through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            val commandFragment = getSupportFragmentManager().findFragmentByTag("fragment_type_command")
            if (commandFragment != null && commandFragment.isVisible()) {
                Analytics.logEvent(null, "556", null, "5560", null)
                popBackStackOrFinish()
                return true
            }
            val capsuleFragment = getSupportFragmentManager().findFragmentByTag("fragment_type_capsule")
            if (capsuleFragment != null && capsuleFragment.isVisible()) {
                Analytics.logEvent(null, "555", null, "5550", null)
                popBackStackOrFinish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackStackChanged() {
        // In getFragments order, the last visible fragment gets importance 0 (auto). Each earlier
        // one gets 4, which hides it and its descendants. For example, with three visible
        // fragments, indices 0 and 1 are hidden and index 2 stays reachable.
        val fragments = getSupportFragmentManager().getFragments()
        val visibleFragments = fragments.filter { it.isVisible() }
        if (visibleFragments.isEmpty()) {
            return
        }
        val unused = visibleFragments.size - 1
        visibleFragments.forEachIndexed { index, fragment ->
            if (fragment != null) {
                val isVisible = index == unused
                AppLogger.AssiHome.info("QuickCommandSelectCapsuleCommandActivity", "enableAccessibility(${fragment.javaClass.canonicalName}, $isVisible)")
                fragment.getView()?.setImportantForAccessibility(if (isVisible) 0 else 4)
            }
        }
    }
}
