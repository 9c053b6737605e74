/*
 * Runs a voice input screen for quick commands. onCreate first rejects unsupported non-speaker
 * devices and an empty gRPC host name, then reads the launch extras, styles the window and binds
 * the view model. Voice input starts through the view model only once RECORD_AUDIO is granted,
 * either at once in onCreate or later in onRequestPermissionsResult, using the launchFromEdit and
 * deviceType values stored in onCreate. Each exit through closeActivity dismisses any held
 * permission dialog and finishes with the fade animation: a view model error, a tap on the
 * container, a touch with action 0, the permission guide's callback or cancel, and onStop all take
 * that path.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.voiceinput

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import base.BaseConversationHistoryActivity
import common.ActivityStarter
import common.FeatureFlag
import databinding.VoiceInputBinding
import grpc.Callback
import guide.PermissionDialogBuilder
import history.HistoryAnalytics
import history.HistoryDeleteHelper
import history.HistoryFeedbackUtil
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import permission.PermissionRequest
import com.samsung.android.bixby.resources.R
import state.MessageSupplier
import viewmodel.QuickCommandVoiceInputViewModel

class QuickCommandVoiceInputActivity : BaseConversationHistoryActivity() {
    private var launchFromEdit: Int = 0
    private var permissionRequest: PermissionRequest? = null
    private var permissionDialog: DialogInterface? = null
    /**
     * Read once when the activity is constructed, and onCreate ends the screen if it is empty.
     */
    private val grpcHostName: String = Callback.getGrpcHostName()
    private val grpcPort: Int = 443
    private val delayMillis: Long = 700L
    /**
     * The first access inflates the layout and sets it as the content view, so the early returns
     * in onCreate finish without ever inflating it.
     */
    private val binding: VoiceInputBinding by lazy {
        VoiceInputBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Stays -1 when the launch comes from edit or when the intent carries no position.
     */
    private var commandPosition: Int = -1
    /**
     * Replaced in onCreate by the intent's device type when that extra is present.
     */
    private var deviceType = ActivityStarter.getDefaultDeviceType()

    override fun getScreenId(): String {
        return "557"
    }

    private fun closeActivity() {
        permissionDialog?.dismiss()
        finish()
        overridePendingTransition(R.anim.assistanthome_quickcommand_fade_in, R.anim.assistanthome_quickcommand_fade_out)
    }

    /**
     * The provider is keyed to this activity's viewModelStore, so each call returns the same
     * instance that onCreate bound and observed.
     */
    private fun getViewModel(): QuickCommandVoiceInputViewModel {
        return ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[QuickCommandVoiceInputViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requestedDeviceType = intent.getStringExtra("extra_data_device_type") ?: ActivityStarter.getDefaultDeviceType()
        // Only speaker requests pass when quick commands are unsupported. The toast is posted to
        // the main looper and finish is called directly, so this path skips closeActivity's
        // transition.
        if (requestedDeviceType != "speaker" && !FeatureFlag.IS_QUICK_COMMAND_SUPPORTED.isEnabled()) {
            val message = getString(R.string.assi_home_not_supported_in_device)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            finish()
            return
        }
        if (TextUtils.isEmpty(grpcHostName)) {
            AppLogger.AssiHome.e("QuickCommandVoiceInputActivity", "Empty GrpcHostName. Finish!")
            closeActivity()
            return
        }
        overridePendingTransition(R.anim.assistanthome_quickcommand_fade_in, R.anim.assistanthome_quickcommand_fade_out)
        launchFromEdit = intent.getIntExtra("extra_launch_from_edit_quick_command", 0)
        // commandPosition is read only when the launch flag is 0; for example, an extra of 1
        // leaves it at -1.
        if (launchFromEdit == 0) {
            commandPosition = intent.getIntExtra("extra_data_command_position", -1)
        }
        deviceType = intent.getStringExtra("extra_data_device_type") ?: ActivityStarter.getDefaultDeviceType()
        val viewModel = getViewModel()
        // Any error emission ends the screen.
        viewModel.onShowError.observe(this) { closeActivity() }
        val voiceInputBinding = binding
        supportActionBar?.hide()
        if (FeatureFlag.SUPPORT_DISPLAY_CUT.isEnabled()) {
            val cutoutWindow = window
            cutoutWindow.addFlags(67108864)
            cutoutWindow.addFlags(1024)
            val attributes = cutoutWindow.attributes
            attributes!!.layoutInDisplayCutoutMode = 1
            cutoutWindow.attributes = attributes
        }
        val decorWindow = window
        val isNightMode = ActivityStarter.isNightMode(this)
        val systemUiVisibility = decorWindow.decorView.systemUiVisibility
        // Light status and navigation bars unless night mode is on
        val visibility = if (isNightMode) {
            systemUiVisibility and 8208.inv()
        } else {
            systemUiVisibility or 8208
        }
        decorWindow.decorView.systemUiVisibility = visibility or 1280
        decorWindow.addFlags(Int.MIN_VALUE)
        val historyHelper: HistoryDeleteHelper = HistoryAnalytics.instance
        HistoryFeedbackUtil.updateSystemBars(decorWindow.decorView)
        val layoutWindow = window
        // Flags 1024 and 512 are added only for orientation 2 on a non-tablet that is either not
        // foldable or currently folded. Every other case clears them, so the window follows the
        // current configuration.
        if (resources.configuration.orientation == 2 && !FeatureFlag.IS_TABLET.isEnabled() && (!ActivityStarter.isFoldable() || ActivityStarter.isFolded())) {
            layoutWindow.addFlags(1024)
            layoutWindow.addFlags(512)
        } else {
            layoutWindow.clearFlags(1024)
            layoutWindow.clearFlags(512)
        }
        window.navigationBarColor = getColor(R.color.assi_home_myprofile_quickcommand_voice_input_bg_dim_color)
        voiceInputBinding.lifecycleOwner = this
        voiceInputBinding.viewModel = viewModel
        voiceInputBinding.voiceInputContainer.setOnClickListener { closeActivity() }
        val permissions = listOf("android.permission.RECORD_AUDIO")
        val permissionGuide = PermissionDialogBuilder.create(this, R.string.assi_home_myprofile_quickcommand_android_permissions_guide_dialog_description)
        // Both the guide's callback and cancelling its dialog close the screen instead of leaving
        // it open without audio access.
        permissionGuide.callback = { closeActivity() }
        permissionGuide.dialogBuilder.params.o = DialogInterface.OnCancelListener { closeActivity() }
        val request = PermissionRequest(this, permissions, 1, permissionGuide)
        permissionRequest = request
        // If the permission is not yet granted, voice input waits for onRequestPermissionsResult.
        if (request.check() == MessageSupplier.GRANTED) {
            viewModel.startVoiceInput(this, launchFromEdit, deviceType)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request stored in onCreate decides whether this result counts as granted; if that
        // request is null, nothing starts.
        if (permissionRequest?.handleResult(requestCode, permissions, grantResults) == MessageSupplier.GRANTED) {
            getViewModel().startVoiceInput(this, launchFromEdit, deviceType)
        }
    }

    override fun onStop() {
        // Leaving the foreground finishes the screen, so returning to the app does not bring it
        // back.
        super.onStop()
        closeActivity()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Action code 0 sends an analytics event tagged with this screen's id 557 and 5570, then
        // closes. Other actions return false and fall through to default handling.
        if (event.action == 0) {
            analytics.Callback.sendEvent(null, "557", null, "5570", null)
            closeActivity()
            return true
        }
        return false
    }
}
