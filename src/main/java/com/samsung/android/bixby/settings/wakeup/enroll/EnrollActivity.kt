/*
 * Hosts the wake-up enrollment flow. On create it may finish at once; otherwise it caps the font
 * scale, lays out edge to edge and creates the activity-scoped PhPausableRunnable view model from
 * intent extras for the fragments to share. Orientation decides status bar visibility and the side
 * margins of the navigation container, and both are worked out again on every configuration
 * change. Permission results go to whatever permissionHandler was assigned, and finish dismisses
 * any dialog held in the dialog field.
 */
package com.samsung.android.bixby.settings.wakeup.enroll

import permission.PermissionHandler
import enrollment.ModeViewModelFactory
import enrollment.PhPausableRunnable
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.ViewIds
import util.EnrollUtils
import com.samsung.android.bixby.agent.common.util.CommonUtils
import analytics.SaLogger
import display.ActivityStarter
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import model.EnabledCapsuleMapper

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class EnrollActivity : AppCompatActivity() {
    /**
     * Assigned from outside; while null, permission results are only logged, with a null result.
     */
    var permissionHandler: PermissionHandler? = null
    /**
     * Dismissed in finish so that a dialog held here does not stay up after the activity.
     */
    var dialog: DialogInterface? = null

    // Container margin - applied in updateContainerMargin()
    private lateinit var containerView: View
    /**
     * The last margin applied, in dp. It starts at 0, so when the first computed margin is also 0
     * the container's layout params are never changed.
     */
    private var currentMarginDp: Int = 0

    override fun finish() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The font cap is applied again after each configuration change, as well as at creation.
        clampFontScale()
        updateContainerMargin()
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val controller = window.insetsController
        if (controller != null) {
            if (isLandscape) {
                controller.hide(WindowInsets.Type.statusBars())
            } else {
                controller.show(WindowInsets.Type.statusBars())
            }
        }
        // Landscape and portrait each send their own event id, with the same second argument
        // "641".
        val eventId = if (isLandscape) "BA0004" else "BA0003"
        SaLogger.sendLog(null, "641", null, eventId, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips the layout, the insets setup and the view model creation.
        if (EnrollUtils.shouldFinish()) {
            finish()
            return
        }
        // Capped before setContentView so that the inflated views already use the limited scale.
        clampFontScale()
        setContentView(LayoutIds.settings_wakeup_enroll_activity)

        val lp = window.attributes
        // SHORT_EDGES lets the window draw into a display cutout on the short edges.
        lp.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        ActivityStarter.applyEdgeToEdge(findViewById(android.R.id.content))

        val isLandscape = getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val controller = window.insetsController
        if (controller != null) {
            if (isLandscape) {
                controller.hide(WindowInsets.Type.statusBars())
            } else {
                controller.show(WindowInsets.Type.statusBars())
            }
        }

        val isAccuracyCommand = getIntent().getBooleanExtra("EXTRA_IS_ACCURACY_COMMAND", false)
        val isCustomWakeupPhrase = getIntent().getBooleanExtra("EXTRA_IS_CUSTOM_WAKEUP_PHRASE", false)
        val phrase = getIntent().getStringExtra("WAKEUP_PHRASE")
        // A missing WAKEUP_PHRASE extra becomes an empty string, so the factory never gets null.
        val phrase2 = phrase ?: ""

        // The custom phrase wins over accuracy: when both extras are true the mode is Custom.
        val screenMode = when {
            isCustomWakeupPhrase -> EnabledCapsuleMapper.Custom
            isAccuracyCommand -> EnabledCapsuleMapper.Accuracy
            else -> EnabledCapsuleMapper.Common
        }

        // This factory gets 0 as its third argument, while IntroFragment passes 1 to its own.
        val enrollViewModelFactory = ModeViewModelFactory(screenMode, phrase2, 0)
        val viewModelStore = getViewModelStore()
        val defaultCreationExtras = getDefaultViewModelCreationExtras()
        // Built on the activity's own store, so each fragment's
        // activityViewModels<PhPausableRunnable>() later returns this same instance, made with
        // this mode and phrase, instead of building a new one. This has to run before a fragment
        // reads the model.
        val provider = ViewModelProvider(viewModelStore, enrollViewModelFactory, defaultCreationExtras)
        val modelClass = PhPausableRunnable::class.java
        // Creates the shared view model that the enroll fragments use
        provider.get(modelClass)

        containerView = findViewById(ViewIds.nav_host_fragment)
        // Sets the margin for the starting configuration, since onConfigurationChanged covers only
        // later changes.
        updateContainerMargin()
    }

    private fun clampFontScale() {
        val config = getResources().configuration
        // Only scales above 1.3 are lowered. For example, 1.5 becomes 1.3, while 1.1 is left as it
        // is.
        if (config.fontScale > 1.3f) {
            config.fontScale = 1.3f
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    private fun updateContainerMargin() {
        val config = getResources().configuration
        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Wider side margins on large screens
        val marginDp = if (config.screenWidthDp >= 751 && config.screenHeightDp >= 751) {
            if (isLandscape) {
                config.screenWidthDp / 4
            } else {
                config.screenWidthDp / 10
            }
        } else if (config.screenWidthDp >= 600
            && config.screenHeightDp >= 600
            && (config.screenWidthDp < 751 || config.screenHeightDp < 751)
        ) {
            100
        } else {
            0
        }

        // If the margin has not changed, the layout pass is skipped.
        if (currentMarginDp == marginDp) return
        currentMarginDp = marginDp

        // The container's parent has to supply MarginLayoutParams, or this cast throws.
        val lp = containerView.layoutParams as ViewGroup.MarginLayoutParams
        val marginPx = CommonUtils.dpToPxInt(this, marginDp).toInt()
        lp.marginStart = marginPx
        lp.marginEnd = marginPx
        containerView.layoutParams = lp
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is null when no handler is set.
        val result = permissionHandler?.handleResult(requestCode, permissions, grantResults)
        AppLogger.Settings.debug("EnrollActivity", "onRequestPermissionsResult - result: $result")
    }
}
