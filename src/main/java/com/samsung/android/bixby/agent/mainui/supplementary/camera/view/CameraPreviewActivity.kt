/*
 * Runs a full-screen camera preview that lets the user take a picture, or skip it, and reports the
 * outcome through the shared static cameraActionHandler. onCreate clears old pictures from the
 * "parking" folder, wires the buttons, reads the last location, subscribes to settings,
 * agent-launch and Bixby-key events, and either skips or asks for camera permission. onResume
 * opens the camera through openCamera whenever the flow has not been skipped, and onPause closes
 * it. The outcome is reported at most once, in skip, onDestroy or onUserLeaveHint, because
 * terminateSent guards each of them. Before reporting, the main thread may block on the
 * cameraReady flag, which cameraLock and cameraReadyCondition guard and a 10-second timer sets.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.camera.view

import Aj.TrackCompleteRunnable
import C2.BackPressedCallback
import Cn.PermissionDialogListener
import E5.ConsumerMapper
import E8.OrientationListener
import Gf.CameraUiState
import Ha.ValueHolder
import Hf.ActivityCallback
import Hf.ButtonClickListener
import Hf.ConsumerWrapper
import Hf.PermissionDialog
import Hf.fetchLocation
import If.CameraPreviewViewModel
import M.HashCombiner
import com.samsung.android.bixby.agent.mainui.binding.CameraPreviewBinding
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import R9.UserSessionHolder
import io.reactivex.rxjava3.core.Completable
import Wp.MainScheduler
import Xp.Subscription
import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables
import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import bi.plusAssign
import bq.RxFunctions
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import com.samsung.android.bixby.agent.mainui.supplementary.camera.data.CameraResponse
import com.samsung.android.bixby.agent.mainui.supplementary.camera.data.GeoLocation
import dq.ObserverWrapper
import e7.EnabledCapsuleMapper
import g6.Injector
import iq.SubscribeAction
import iq.SubscribeTask
import com.samsung.android.bixby.agent.UiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger
import com.samsung.android.bixby.agent.mainui.R
import oa.ActivityStarter
import pt.requestSession
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory
import vf.UiSessionManager
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class CameraPreviewActivity : FragmentActivity()
{
    companion object
    {
        private const val TAG = "CameraPreviewActivity"
        // Code 1 is used for the request made in onCreate, and code 2 for the one made in onResume
        // after returning with resumedFromSettings set. A denial on code 2 goes straight to skip.
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val REQUEST_CAMERA_PERMISSION_SECOND = 2
        // A denial that arrives sooner than this after the onCreate request shows PermissionDialog
        // instead of skipping. For example, a denial 400 ms after the request gives 400 < 750, so
        // the dialog is shown; a denial at 1200 ms calls skip.
        private const val FAST_DENIED_THRESHOLD_MILLIS = 750L

        // Static and shared by every instance. While it is null, onCreate reads no location, and
        // skip and onDestroy send no response, though onDestroy still calls dismissUi.
        @JvmField
        var cameraActionHandler: EnabledCapsuleMapper? = null

        // Cancelled and cleared at the start of each onCreate.
        @JvmField
        var pendingSession: Job? = null
    }

    lateinit var presenter: ViewModelFactory
    lateinit var uiSessionManager: UiSessionManager
    lateinit var uiController: UiController

    var cameraPreview: Camera2Preview? = null
    /**
     * Set to the wall-clock time when onCreate requests permission; onRequestPermissionsResult
     * subtracts it to detect a fast denial.
     */
    var permissionRequestTime = 0L
    /**
     * When true, onResume rechecks the camera permission once and clears the flag first, so the
     * recheck happens only on that resume.
     */
    var resumedFromSettings = false
    var cameraPermissionGranted = false
    /**
     * Shared once-only latch for skip, onDestroy and onUserLeaveHint. Once it is set, onResume
     * just finishes.
     */
    var terminateSent = false
    var skipped = false
    var cancelled = false
    /**
     * Both coordinates stay 0.0 when no last location is available, and those zeros are what gets
     * sent.
     */
    var longitude = 0.0
    var latitude = 0.0

    var photoDirectory = ""
    var photoFileName = ""
    var orientationListener: OrientationListener? = null
    var mediaPlayer: MediaPlayer? = null

    /**
     * Built through the presenter factory, so Injector.inject must run before the first access;
     * onCreate does this before super.onCreate.
     */
    val cameraPreviewViewModel: CameraPreviewViewModel by viewModels { presenter }

    // The content view is set when the binding is first created.
    val binding by lazy { CameraPreviewBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Read and written only while cameraLock is held. It only ever becomes true, through the timer
     * in initCameraReadyListener.
     */
    var cameraReady = false
    val cameraLock = ReentrantLock()
    val cameraReadyCondition = cameraLock.newCondition()
    /**
     * Holds every Rx subscription made here and is disposed in onDestroy.
     */
    val compositeDisposable = Subscription()

    /**
     * Called on the main thread by skip and onDestroy. If the flag is not yet set, it waits up to
     * 5 seconds for the signal. The result of await is ignored, so a timeout simply continues, and
     * an interrupt is only logged.
     */
    fun waitForCameraReady() {
        cameraLock.withLock {
            if (!cameraReady) {
                try {
                    cameraReadyCondition.await(5, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    AppLogger.MainUi.error(TAG, e.message)
                }
            }
        }
    }

    /**
     * Each call starts another 10-second timer, which runs on the RxJava computation scheduler.
     * When it fires, it sets cameraReady and wakes one waiter. initCamera can run twice after a
     * permission grant, which starts two timers; both only set the same flag.
     */
    fun initCameraReadyListener() {
        compositeDisposable +=
            Completable
                .timer(10, TimeUnit.SECONDS)
                .subscribe {
                    cameraLock.withLock {
                        cameraReady = true
                        cameraReadyCondition.signal()
                    }
                }
    }

    /**
     * Both flash buttons share one TrackCompleteRunnable listener. When there is no preview, or
     * the device lacks a flash, the buttons are hidden and disabled instead. Any exception during
     * setup finishes the activity.
     */
    fun setCameraFlashAction() {
        try {
            val flashOn = binding.cameraPreviewFlashOnButton
            val flashOff = binding.cameraPreviewFlashOffButton
            val flashListener = TrackCompleteRunnable(this, 2, flashOn, flashOff)
            val preview = cameraPreview
            if (preview != null &&
                preview.context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            ) {
                flashOn.setOnClickListener(flashListener)
                flashOff.setOnClickListener(flashListener)
            } else {
                flashOn.visibility = View.GONE
                flashOff.visibility = View.GONE
                flashOn.setEnabled(false)
                flashOff.setEnabled(false)
            }
            AppLogger.MainUi.f(TAG, "initCamera done")
        } catch (e: Exception) {
            AppLogger.MainUi.f(TAG, "initCamera failed")
            finish()
        }
    }

    /**
     * Runs only once, because of the skipped flag. It closes the camera and shows the skipped
     * overlay. If a handler exists and nothing was reported yet, it waits for readiness, finishes,
     * and sends the location with false. The analytics event is sent on the first call even
     * without a handler.
     */
    fun skip() {
        if (skipped) {
            return
        }
        AppLogger.MainUi.f(TAG, "doSkip()")
        cameraPreview?.closeCamera()
        skipped = true
        updateUiState(CameraUiState.SKIP)
        if (!terminateSent && cameraActionHandler != null) {
            terminateSent = true
            waitForCameraReady()
            finish()
            cameraActionHandler?.sendLocation(longitude, latitude, false)
        }
        AnalyticsLogger.sendEvent(
            null,
            "270",
            null,
            "2502",
            null,
        )
    }

    fun initCamera() {
        initCameraReadyListener()
        setCameraFlashAction()
    }

    /**
     * Does nothing with the camera unless CAMERA permission is granted, or if the preview is
     * already open. Each open starts a new "CameraBackground" HandlerThread for the preview. If
     * the texture surface exists, the camera opens at the view's current size; otherwise the
     * texture listener is installed to open it later. The orientation listener is enabled in every
     * case.
     */
    fun openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            initCamera()
            cameraPermissionGranted = true
            val preview = cameraPreview
            if (preview != null && !preview.isCameraOpened) {
                preview.closeRequested = false
                preview.setCameraOpenRequest(true)
                val thread = HandlerThread("CameraBackground")
                thread.start()
                preview.backgroundHandler = Handler(thread.looper)
                preview.backgroundThread = thread
                if (preview.isAvailable) {
                    try {
                        preview.openCamera(preview.width, preview.height)
                    } catch (e: Exception) {
                        AppLogger.MainUi.error("Camera2Preview", e.message)
                        // An open failure is logged and passed to the preview's error listener
                        // instead of propagating.
                        preview.cameraStateListener?.onCameraError()
                    }
                } else {
                    preview.surfaceTextureListener = preview.textureListener
                }
            }
        }
        orientationListener?.enable()
    }

    /**
     * Hides the controls behind PermissionDialog, and restores them after permission is granted
     * from settings.
     */
    fun setButtonsVisibility(visibility: Int) {
        binding.cameraPreviewFlashOffButton.visibility = visibility
        binding.cameraPreviewFlashOnButton.visibility = visibility
        binding.cameraPreviewShotButton.visibility = visibility
        binding.cameraPreviewGuideText.visibility = visibility
        binding.cameraPreviewSkipButton.visibility = visibility
    }

    fun dismissUi() {
        uiController.requestUi(
            UiOption.Deeplink(
                isCapsuleEnabled = true,
            ),
        )
    }

    /**
     * Every state first disables the flash, skip and shot buttons and dims skip and shot to 0.4
     * alpha. Nothing here re-enables them, so any state is terminal for these controls. Each state
     * then reveals its own overlay.
     */
    fun updateUiState(state: CameraUiState) {
        binding.cameraPreviewFlashOnButton.isEnabled = false
        binding.cameraPreviewFlashOffButton.isEnabled = false
        binding.cameraPreviewSkipButton.apply {
            isEnabled = false
            alpha = 0.4f
        }
        binding.cameraPreviewShotButton.apply {
            isEnabled = false
            alpha = 0.4f
        }
        when (state) {
            CameraUiState.CAPTURE -> {
                binding.cameraPreviewShotButton.visibility = View.INVISIBLE
                binding.cameraPreviewCaptured.visibility = View.VISIBLE
            }

            CameraUiState.SKIP -> {
                binding.cameraPreviewProcessing.visibility = View.INVISIBLE
                binding.cameraPreviewSkipped.visibility = View.VISIBLE
            }

            CameraUiState.CANCEL -> {
                binding.cameraPreviewCancelled.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so that presenter, uiSessionManager and uiController
        // are set before anything uses them.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        // The activity may appear over the lock screen unless lock-screen use is restricted.
        if(UserSessionHolder.isLockScreenRestricted(applicationContext).not()) setShowWhenLocked(
                true,
            )
        pendingSession?.cancel()
        pendingSession = null
        AppLogger.MainUi.f(TAG, "onCreate")
        uiSessionManager.requestSession(SessionEvent.CameraPreviewRequested)

        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 3))

        // drop the previous pictures
        val parkingDirectory = File(applicationContext.filesDir, "parking")
        // Deletes only the direct children of the folder. A failure is logged instead of thrown,
        // and a null listing is ignored.
        runCatching {
            if (parkingDirectory.exists() && parkingDirectory.isDirectory) {
                parkingDirectory.listFiles()?.forEach { file ->
                    file.delete()
                }
            }
        }.onFailure {
            AppLogger.MainUi.f(TAG, "Fail to delete previous pictures", it)
        }

        this.photoDirectory = parkingDirectory.toString()
        overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)

        enableEdgeToEdge()
        this.cameraPreview = binding.cameraPreviewView
        // The name is the current epoch milliseconds plus a fixed suffix; at time 123 it would be
        // "123_parkinglocation.jpg".
        photoFileName = "${System.currentTimeMillis()}_parkinglocation.jpg"
        binding.cameraPreviewShotButton.setOnClickListener(ButtonClickListener(this, 0))
        binding.cameraPreviewSkipButton.setOnClickListener(ButtonClickListener(this, 1))
        // Turned back off in onStop.
        ScreenStateHelper.setKeepScreenOn(true)

        val intent = getIntent()
        // With no GuideType extra, or the value "parking", the parking message is shown; any other
        // value leaves the guide text empty.
        if (intent.hasExtra("GuideType")) {
            val imageTakenDescription =
                if ("parking" == intent.getStringExtra("GuideType")) {
                    getString(R.string.camera_preview_guide_message_parking)
                } else {
                    ""
                }
            binding.cameraPreviewGuideText.text = imageTakenDescription
        } else {
            binding.cameraPreviewGuideText.text = getString(R.string.camera_preview_guide_message_parking)
        }
        try {
            if (cameraActionHandler != null) {
                // The last known location seeds the coordinates synchronously. A fresh fetch then
                // runs on the IO dispatcher in a standalone scope, and any exception is only
                // logged.
                cameraPreviewViewModel.locationRepository.getLastLocation()?.let {
                    longitude = it.longitude
                    latitude = it.latitude
                }
                CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
                    fetchLocation(this@CameraPreviewActivity)
                }
            }
        } catch (e: Exception) {
            AppLogger.MainUi.f(TAG, "Get current location error ${e}")
        }

        // shouldSkipCamera is checked again below; the skipped latch makes that second skip return
        // at once.
        if (ActivityStarter.shouldSkipCamera()) {
            skip()
        }

        val onErrorMissing = RxFunctions.onErrorMissing
        val emptyAction = RxFunctions.emptyAction
        val emptyConsumer = RxFunctions.emptyConsumer
        // Settings are observed only when one of these two flags is set.
        if (ActivityStarter.isCameraFlagSet() || ActivityStarter.isCameraPreviewEnabled()) {
            val settings = cameraPreviewViewModel.settingsProvider.get()
            val settingsFilter = ConsumerWrapper(ValueHolder(15), 0)
            val settingsObserver =
                ObserverWrapper(ConsumerWrapper(ActivityCallback(this, 1), 1), onErrorMissing, emptyAction, emptyConsumer)
            try {
                // Anything thrown by subscribe leaves as a NullPointerException: NPEs pass through
                // unchanged and other throwables are wrapped.
                settings.subscribe(SubscribeTask(settingsObserver, settingsFilter, 2))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw HashCombiner.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e)
            }
            // Added so that onDestroy disposes it along with the rest.
            compositeDisposable += settingsObserver
        }

        val launchAgentReceive = cameraPreviewViewModel.agentEvents.launchAgentReceive
        val launchAgentObserver =
            ObserverWrapper(ConsumerWrapper(ActivityCallback(this, 2), 2), onErrorMissing, emptyAction, emptyConsumer)
        try {
            // Agent-launch events are always observed, whatever the flags, and use the same
            // exception wrapping.
            launchAgentReceive.subscribe(SubscribeAction(launchAgentObserver, 0))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw HashCombiner.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        compositeDisposable += launchAgentObserver

        if (ActivityStarter.isCameraBlocked(this) || ActivityStarter.shouldSkipCamera()) {
            skip()
        }

        // Permission is requested only if nothing above skipped. The request time is stored for
        // the fast-denial check.
        if (!skipped) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                cameraPermissionGranted = true
            } else {
                AppLogger.MainUi.f(TAG, "No camera permission. requestPermissions")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA_PERMISSION,
                )
                permissionRequestTime = System.currentTimeMillis()
                cameraPermissionGranted = false
            }
        }

        // Listens for the Bixby-key broadcast while the activity lives; the subscription is
        // disposed in onDestroy.
        val bixbyKeyEvents = BroadcastObservables.observe(
            this,
            true,
            "com.samsung.android.bixby.agent.intent.action.ACTION_CAMERA_CONVERSATION_BIXBY_KEY",
        )
        val bixbyKeyObserver =
            ObserverWrapper(ConsumerMapper(ActivityCallback(this, 0), 29), onErrorMissing, emptyAction, emptyConsumer)
        bixbyKeyEvents.subscribe(bixbyKeyObserver)
        compositeDisposable.add(bixbyKeyObserver)

        // Disabled in onStop and re-enabled by openCamera on the next resume.
        val listener = OrientationListener(this)
        orientationListener = listener
        listener.enable()
    }

    /**
     * If the flow was neither cancelled nor already reported, this waits for readiness and sends a
     * TERMINATE response as JSON. That response carries code 4 and the current coordinates.
     * dismissUi then runs even without a handler. After that, the media player is released and all
     * subscriptions are disposed.
     */
    override fun onDestroy() {
        AppLogger.MainUi.f(TAG, "onDestroy cancel = $cancelled sent = $terminateSent")
        if (!cancelled && !terminateSent) {
            terminateSent = true
            if (cameraActionHandler != null) {
                waitForCameraReady()
                cameraActionHandler?.let { handler ->
                    val response = CameraResponse.create(4, "TERMINATE", GeoLocation.create(longitude, latitude))
                    val message = handler.jsonProvider.json.encodeToString(CameraResponse.serializer(), response)
                    handler.responseCallback?.onComplete(message)
                    AppLogger.MainUi.f("CameraActionHandler", "send terminate status")
                }
            }
            dismissUi()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // The camera is closed on every pause and reopened by onResume.
        cameraPreview?.closeCamera()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which Android gives when the request is interrupted, is ignored.
        if (grantResults.isEmpty()) return

        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_CAMERA_PERMISSION_SECOND) {
                skip()
            } else {
                AppLogger.MainUi.f(TAG, "requestPermissions : PERMISSION_DENIED")
                // The elapsed time since the onCreate request decides between the dialog and skip.
                val isFastDenied: Boolean = (System.currentTimeMillis() - permissionRequestTime)
                    .let { it < FAST_DENIED_THRESHOLD_MILLIS }

                if (isFastDenied) {
                    setButtonsVisibility(View.INVISIBLE)
                    PermissionDialog(
                        PermissionDialogListener(this),
                    ).show(
                        supportFragmentManager,
                        "",
                    )
                } else {
                    skip()
                }
            }
        } else {
            AppLogger.MainUi.f(TAG, "requestPermissions : ALLOWED")
            // After a grant, openCamera already calls initCamera when not skipped; the following
            // initCamera runs regardless, so the flash listeners are set up even on the skipped
            // path.
            if (!skipped) {
                openCamera()
            }
            initCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.MainUi.f(TAG, "onResume()")
        // A reported flow never reopens the camera; the activity just closes.
        if (terminateSent) {
            finish()
            return
        }
        if (resumedFromSettings) {
            resumedFromSettings = false
            val permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            AppLogger.MainUi.f(TAG, "Check camera permission onResume after open setting $permissionCheck")
            // After returning from settings, a grant restores the controls. A denial asks again
            // with the second request code, whose denial then skips.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                AppLogger.MainUi.f(TAG, "init camera after accept from setting")
                setButtonsVisibility(View.VISIBLE)
                initCamera()
                cameraPermissionGranted = true
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA_PERMISSION_SECOND,
                )
            }
        }
        if (!skipped) {
            openCamera()
        }
    }

    override fun onStop() {
        overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0)
        orientationListener?.disable()
        ScreenStateHelper.setKeepScreenOn(false)
        super.onStop()
    }

    /**
     * Acts only once the camera permission has been granted. If nothing has been reported yet, it
     * sends cancel and dismisses the UI, then it finishes. terminateSent is set here, so onDestroy
     * will not send TERMINATE as well.
     */
    override fun onUserLeaveHint() {
        AppLogger.MainUi.f(TAG, "onUserLeaveHint permission=$cameraPermissionGranted sent=$terminateSent")
        if (cameraPermissionGranted) {
            if (!terminateSent) {
                terminateSent = true
                cameraActionHandler?.sendCancel()
                dismissUi()
            }
            finish()
        }
        super.onUserLeaveHint()
    }
}
