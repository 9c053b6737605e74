/*
 * Activity for creating or editing a quick command. onCreate rejects unsupported devices and DeX
 * mode, wires the lazily built binding and view model together, and then has handleLaunchIntent
 * read the intent's launch flags to decide how the view model is loaded or updated. onNewIntent
 * sends later intents through the same dispatch and then refreshes. A font-scale change recreates
 * the activity with a marker extra so that the reload is skipped, and toolbar visibility follows
 * screen height and orientation. Back handling is registered by SDK level in onCreate, and the
 * invoked-callback form is unregistered again in onDestroy.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.edit

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import appconfig.DeviceTypeProvider
import appconfig.FeatureFlag
import com.samsung.android.bixby.assistanthome.R
import back.BackEventCallback
import base.BaseConversationHistoryActivity
import com.samsung.android.bixby.agent.common.sap.BackHandler
import com.samsung.android.bixby.companion.quickcommand.CommandSet
import com.samsung.android.bixby.companion.quickcommand.QuickCommand
import com.samsung.android.bixby.companion.quickcommand.QuickCommandRecipe
import commonres.R as CommonR
import databinding.PlayerTask
import device.DexModeUtil
import editor.CommandListAdapter
import editor.EnabledCapsuleMapper
import errorhandling.ErrorHandler
import insets.DeferringInsetsCallback
import insets.TranslatingInsetsCallback
import logging.AppLog
import mapper.DeviceTypeMapper
import repository.MapperFunction
import repository.QuickCommandRepository
import rx.ConsumerWrapper
import ui.ShowMessageTask
import viewmodel.LazyInitializer
import viewmodel.QuickCommandSource
import viewmodel.QuickCommandViewModel
import viewmodel.ShareResultHandler
import java.util.ArrayList
import java.util.Optional

class QuickCommandEditActivity : BaseConversationHistoryActivity() {
    /**
     * Built on first access and read through getBinding and getViewModel, which cast the stored
     * value to its concrete type.
     */
    private val binding = lazy(LazyInitializer(this, 2))
    private val viewModel = lazy(LazyInitializer(this, 3))
    private val backEventCallback: BackEventCallback = BackEventCallback(BackHandler(this, 21))
    /**
     * Records the font scale seen in onCreate, so that onConfigurationChanged can tell whether the
     * scale has changed since then.
     */
    private var fontScale = 0f

    /**
     * Builds the mapper from plain extras. A missing title becomes an empty string and a missing
     * list gives no capsules. Each name is paired with an empty string, so ["a","b"] yields two
     * CommandSets.
     */
    private fun parseQuickCommand(intent: Intent): EnabledCapsuleMapper = EnabledCapsuleMapper(
        quickCommand = intent.getStringExtra("extra_data_quick_command") ?: "",
        runQuickly = intent.getBooleanExtra("extra_data_run_quickly", false),
        capsules = (intent.getStringArrayListExtra("extra_data_command_list") ?: ArrayList()).map { CommandSet(it, "") }
            .toMutableList()
    )

    override fun getContainerIds(): IntArray = intArrayOf(R.id.content)

    override fun getPageId(): String = "553"

    private fun getBinding(): PlayerTask = binding.value as PlayerTask

    fun getViewModel(): QuickCommandViewModel = viewModel.value as QuickCommandViewModel

    /**
     * Only the first flag that is set, in this order, is acted on. This returns false only when
     * none of the launch flags are set and from_simulation is true, and onCreate then finishes.
     */
    private fun handleLaunchIntent(intent: Intent): Boolean {
        when {
            intent.getBooleanExtra("is_font_scale_changed", false) -> {
                // The marker is removed here, so only the recreate that set it skips loading. Any
                // later recreate reloads from the remaining extras.
                intent.removeExtra("is_font_scale_changed")
            }

            intent.getBooleanExtra("extra_launch_from_user_data", false) -> {
                intent.getParcelableExtra<QuickCommand>("extra_data_quick_command_parcelable")?.let {
                    getViewModel().load(
                        QuickCommandSource.MY_COMMANDS,
                        it.device.deviceType,
                        EnabledCapsuleMapper(
                            quickCommand = it.title,
                            runQuickly = it.runQuickly,
                            capsules = it.commands.toMutableList()
                        ),
                        type = it.type,
                        time1 = it.time
                    )
                }
            }

            // A preset launch loads from plain extras with the extra true argument. Otherwise the
            // parcelable recipe is used if present, and its commands get a null second value
            // instead of the empty string used by parseQuickCommand. If the recipe is absent, this
            // falls back to the plain extras.
            intent.getBooleanExtra("extra_launch_from_recipe_data", false) -> {
                when {
                    intent.getBooleanExtra("from_chat_capsule_preset", false) -> {
                        getViewModel().load(
                            QuickCommandSource.RECOMMENDED,
                            intent.getStringExtra("extra_data_device_type") ?: DeviceTypeProvider.getCurrentDeviceType(),
                            parseQuickCommand(intent),
                            true
                        )
                    }

                    else -> {
                        intent.getParcelableExtra<QuickCommandRecipe>("extra_data_quick_command_recipe_parcelable")
                            ?.let {
                                getViewModel().load(
                                    QuickCommandSource.RECOMMENDED,
                                    it.device.deviceType,
                                    EnabledCapsuleMapper(
                                        quickCommand = it.title,
                                        capsules = it.commands.map { name -> CommandSet(name, null) }
                                            .toMutableList()
                                    )
                                )
                            } ?: getViewModel().load(
                            QuickCommandSource.RECOMMENDED,
                            intent.getStringExtra("extra_data_device_type") ?: DeviceTypeProvider.getCurrentDeviceType(),
                            parseQuickCommand(intent)
                        )
                    }
                }
            }

            intent.getBooleanExtra("extra_launch_from_share_via", false) -> {
                getViewModel().load(
                    QuickCommandSource.DEFAULT,
                    intent.getStringExtra("extra_data_device_type") ?: DeviceTypeProvider.getCurrentDeviceType(),
                    parseQuickCommand(intent),
                    true
                )
                // Fetches the shared quick command and keeps the subscription in the view model
                val viewModel = getViewModel()
                // These values are read after load, so the fetch uses the title and device type
                // that load has just stored.
                val quickCommandTitle = viewModel.commandData.quickCommand
                val deviceType = viewModel.deviceType
                viewModel.disposables.add(
                    QuickCommandRepository().fetchQuickCommand(quickCommandTitle, deviceType, null)
                        .map(MapperFunction(DeviceTypeMapper(deviceType, 14), 0))
                        .subscribe(ConsumerWrapper(ShareResultHandler(viewModel, 0), 3), ErrorHandler(0))
                )
            }

            else -> when {
                // Non-empty spoken text replaces the title and clears capsuleId before a refresh.
                // Empty text instead selects the command at the given position, which is -1 when
                // the extra is missing, with an empty capsule id.
                intent.getBooleanExtra("extra_launch_from_voice_input", false) -> {
                    val quickCommand = intent.getStringExtra("extra_user_quick_command") ?: ""

                    when {
                        quickCommand.isNotEmpty() -> {
                            getViewModel().commandData.quickCommand = quickCommand
                            getViewModel().capsuleId = ""
                            getViewModel().refresh()
                        }

                        else -> {
                            getViewModel().selectCommand(
                                intent.getIntExtra("extra_data_command_position", -1),
                                intent.getStringExtra("extra_capsule_command") ?: "",
                                ""
                            )
                        }
                    }
                }

                intent.getBooleanExtra("extra_launch_from_select_capsule_command", false) -> {
                    getViewModel().selectCommand(
                        intent.getIntExtra("extra_data_command_position", -1),
                        intent.getStringExtra("extra_capsule_command") ?: "",
                        intent.getStringExtra("extra_capsule_id") ?: ""
                    )
                }

                else -> {
                    // A simulation launch with no other flag loads nothing and reports failure.
                    if (intent.getBooleanExtra("from_simulation", false)) return false

                    // With no recognised flag, an empty mapper is loaded, which starts a new
                    // command for the resolved device type.
                    getViewModel().load(
                        QuickCommandSource.DEFAULT,
                        intent.getStringExtra("extra_data_device_type") ?: DeviceTypeProvider.getCurrentDeviceType(),
                        EnabledCapsuleMapper(),
                        true
                    )
                }
            }
        }
        return true
    }

    /**
     * Converts the display size from pixels to dp by dividing by density. For example, 720 px of
     * height at density 2.0 gives 360 dp. If no WindowManager is available, the configuration's
     * screenHeightDp is used instead.
     */
    private fun updateLayoutForScreen(config: Configuration) {
        (getSystemService("window") as? WindowManager)?.let { windowManager ->
            val point = Point()
            (windowManager.defaultDisplay)?.getSize(point)
            val density = resources.displayMetrics.density
            point.x = (point.x / density).toInt()
            point.y = (point.y / density).toInt()
            point
        }.let { point ->
            Optional.ofNullable(point)
                .map { it.y }
                .orElse(resources.configuration.screenHeightDp)
        }.let { screenHeight ->
            AppLog.AssiHome.info("QuickCommandEditActivity", "screenHeight : $screenHeight")
            val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
            // The comparison is inclusive, so a landscape height of exactly 360 dp hides the
            // toolbar.
            val isSmallHeight = screenHeight <= 360
            getBinding().toolbar.visibility = if (isLandscape && isSmallHeight) View.GONE else View.VISIBLE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A changed scale recreates the activity with the marker extra, so handleLaunchIntent does
        // not reload. The layout is still updated below for the new configuration.
        if (fontScale != resources.configuration.fontScale) {
            intent.putExtra("is_font_scale_changed", true)
            recreate()
        }
        updateLayoutForScreen(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceType = intent.getStringExtra("extra_data_device_type") ?: DeviceTypeProvider.getCurrentDeviceType()

        // The speaker device type bypasses the feature flag. The message is posted to the main
        // looper before finish, so it is shown after this call returns.
        if (!deviceType.equals("speaker") && !FeatureFlag.IS_QUICK_COMMAND_SUPPORTED.isEnabled()) {
            val message = getString(R.string.assi_home_not_supported_in_device)
            Handler(Looper.getMainLooper()).post(ShowMessageTask(this, message, 5))
            finish()
            return
        }
        // In DeX mode the activity only shows a toast and finishes. If resources are null, the
        // text falls back to empty strings.
        if (DexModeUtil.isDexMode(this)) {
            Toast.makeText(
                this,
                resources?.getString(
                    CommonR.string.quick_command_is_not_avialiable_in_samsung_dex,
                    resources?.getString(CommonR.string.quick_command_name) ?: ""
                ) ?: "",
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }
        fontScale = resources.configuration.fontScale
        // The callbacks and binding are set before handleLaunchIntent, because that method loads
        // data into this same view model instance.
        getViewModel().finishCallback = ::finish
        getViewModel().activityActionCallback = LazyInitializer(this, 0)
        getViewModel().activityResultCallback = LazyInitializer(this, 1)
        getBinding().setLifecycleOwner(this)
        getBinding().setViewModel(getViewModel())
        val adapter = getBinding().commandList.adapter
        // The adapter may be absent. When it is present, drag moves in the list are forwarded to
        // the view model's moveCommand.
        if (adapter != null) {
            (adapter as CommandListAdapter).onCommandMoved = getViewModel()::moveCommand
        }

        // setupToolbar and the inset wiring below are skipped when the launch is rejected.
        if (!handleLaunchIntent(intent)) {
            finish()
            return
        }
        setupToolbar(getBinding().toolbar)
        setToolbarTitle("")
        val floatingLayout = getBinding().menu
        // Without the floating menu, this only logs and skips all inset handling.
        if (floatingLayout == null) {
            AppLog.AssiHome.e("NewApiWrapper", "activity / view is null.")
        } else {
            val activity = this
            // Once decor no longer fits system windows, the root view applies the system bar and
            // cutout insets itself and defers the IME insets. The floating menu gets a translating
            // callback with the same persistent and deferred types.
            activity.window.setDecorFitsSystemWindows(false)
            activity.findViewById<View>(android.R.id.content).let { rootView ->
                val systemBars = WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
                val imeFlags = WindowInsets.Type.ime()
                val callback = DeferringInsetsCallback(systemBars, imeFlags)

                rootView.setWindowInsetsAnimationCallback(callback)
                rootView.setOnApplyWindowInsetsListener(callback)
            }

            val systemBars = WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
            val imeFlags = WindowInsets.Type.ime()

            val callback = TranslatingInsetsCallback(0).apply {
                view = floatingLayout
                persistentInsetTypes = systemBars
                deferredInsetTypes = imeFlags
            }

            floatingLayout.setWindowInsetsAnimationCallback(callback)
        }
        // Refresh runs after the intent has loaded or changed the command data.
        getViewModel().refresh()
        val callback = backEventCallback
        // On SDK 36 and later, the callback is registered at observer priority and must be
        // unregistered in onDestroy. The lifecycle-bound OnBackPressedDispatcher callback is
        // removed automatically when the activity is destroyed.
        if (Build.VERSION.SDK_INT >= 36) {
            this.getOnBackInvokedDispatcher()
                .registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_SYSTEM_NAVIGATION_OBSERVER,
                    callback.onBackInvokedCallback
                )
        } else {
            this.getOnBackPressedDispatcher()
                .addCallback(this, callback.onBackPressedCallback)
        }
    }

    override fun onDestroy() {
        val callback = backEventCallback
        // Only the invoked-callback path needs manual removal, which mirrors the SDK check in
        // onCreate.
        if (Build.VERSION.SDK_INT >= 36) {
            this.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback.onBackInvokedCallback)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored. The result of handleLaunchIntent is discarded here, so a
        // simulation-only intent does not finish the activity.
        intent?.let {
            handleLaunchIntent(it)
            getViewModel().refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the toolbar rule on each resume using the current configuration.
        updateLayoutForScreen(resources.configuration)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
