/*
 * Runs a full-screen camera preview, handles the camera permission flow and reports the outcome
 * through the shared static actionHandler. onCreate binds the layout, looks up location and either
 * skips or requests permission. onResume opens the camera through startCameraPreview, onPause
 * closes it, and onDestroy sends a terminate response if nothing was reported yet. The resultSent,
 * skipped and abnormalClosed flags are shared by every exit path, so only the first of a skip
 * result, a cancel or a terminate response goes out. Each lifecycle callback also pushes its state
 * into lifecycleSubject, which lifecycle-scoped subscriptions read through the LifecycleProvider
 * methods.
 */
package com.samsung.android.bixby.agent.mainui.camera.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import subject.LifecycleSubject;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.TimeoutCallback;
import com.samsung.android.bixby.agent.mainui.camera.data.CameraResponse;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.companion.repository.common.utils.CompanionRepositoryUtils;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import status.CameraPermissionStatus;

import state.ButtonState;

import lifecycle.LifecycleState;

import cameraui.FlashClickListener;
import cameraui.ClickListener;
import cameraui.LocationConsumer;
import cameraui.ResultConsumer;
import cameraui.PermissionDialogListener;
import cameraui.OrientationListener;
import cameraui.PermissionDialog;

import viewmodel.CameraPreviewViewModel;

import subscribe.LifecycleScope;
import subscribe.ObservableSubscriber;

import scope.LifecycleEventSet;
import scope.LifecycleProvider;

import disposable.CompositeDisposable;
import disposable.Disposable;

import com.samsung.android.bixby.agent.mainui.handlers.CameraActionHandler;

import com.samsung.android.bixby.agent.mainui.binding.CameraPreviewBinding;

import java.io.File;
import java.util.concurrent.TimeUnit;

import json.JsonSerializer;

import observer.SingleObserver;

import observable.AuthorizationSingle;
import observable.MaybeMap;
import observable.CompanionRepository;

import app.config.TimeoutSingle;

import schedulers.SchedulersProvider;

import provider.ViewModelStoreProvider;

import response.ResponseSender;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import function.ErrorMapper;

import factory.AuthorizationViewModelFactory;

import activity.ActivityObservables;

import receiver.ConversationReceiver;

import mapper.LocationMapper;

public class CameraPreviewActivity extends FragmentActivity implements LifecycleProvider {
    /**
     * Static, so it is shared by every instance of this activity. When it is null, no result,
     * cancel or terminate response is sent, though the finish paths still run.
     */
    public static CameraActionHandler actionHandler;
    /**
     * Set only by finishWithAbnormalClose; it stops onDestroy from sending a second, terminate
     * response.
     */
    public boolean abnormalClosed;
    public Camera2Preview cameraPreview;
    public final LifecycleSubject lifecycleSubject = new LifecycleSubject();
    public CameraPreviewBinding binding;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public CameraPreviewViewModel viewModel;
    public boolean openSettingPending = false;
    public boolean permissionGranted = false;
    /**
     * Guards against reporting twice: each path that reports sets it before it sends, and onResume
     * finishes the activity once it is true.
     */
    public boolean resultSent = false;
    public boolean skipped = false;
    /**
     * Both coordinates start at 0.0 and are sent unchanged if nothing has written them before skip
     * or onDestroy reads them.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Wall-clock time of the permission request made in onCreate, read by
     * onRequestPermissionsResult to time how fast a denial came back.
     */
    public long permissionRequestTime;
    public MediaPlayer mediaPlayer;
    public OrientationListener orientationListener;
    public String parkingDirectory = "";
    public String photoFileName = "";

    /**
     * Monitor used by waitUntilReady together with cameraReady.
     */
    public final Object lock = new Object();
    public boolean cameraReady = false;

    // Waits up to five seconds for the camera to become ready.
    public final void waitUntilReady() {
        // If cameraReady is already true the block returns at once. Otherwise the calling thread
        // blocks until lock is notified or 5000 ms pass. An interrupt is logged and the method
        // simply returns.
        synchronized (lock) {
            if (!cameraReady) {
                try {
                    lock.wait(5000L);
                } catch (InterruptedException e) {
                    LogModule.MainUi.error("CameraPreviewActivity", e.getMessage());
                }
            }
        }
    }

    /**
     * Idempotent through the skipped flag, so the two skip calls that onCreate can make with the
     * skip feature on run the body only once.
     */
    public final void skip() {
        if (skipped) {
            return;
        }
        LogModule.MainUi.info("CameraPreviewActivity", "doSkip()");
        // The camera is closed and the buttons are disabled before any result is reported, so no
        // capture can start after skipping.
        cameraPreview.closeCamera();
        skipped = true;
        updateButtonsForState(ButtonState.SKIP);

        if (!resultSent) {
            if (actionHandler != null) {
                // resultSent is set before finish so that onResume and onDestroy do not report
                // again. finish only schedules destruction, so sendResult still runs before
                // onDestroy. The result is sent with the current coordinates and false. If
                // actionHandler is null, resultSent stays false and onDestroy later takes its
                // terminate path.
                resultSent = true;
                waitUntilReady();
                finish();
                actionHandler.sendResult(latitude, longitude, false);
            }
        }

        com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.F0(null, "270", null, "2502", null);
    }

    public final void finishWithAbnormalClose() {
        LogModule.MainUi.info("CameraPreviewActivity", "finishWithAbnormalClosedEvent");
        // Set first so that onDestroy, which follows finish, skips the terminate response and the
        // conversation-view broadcast.
        abnormalClosed = true;
        CameraActionHandler handler = actionHandler;
        if (handler != null) {
            ResponseSender responseSender = (ResponseSender) handler.responseSender;
            if (responseSender != null) {
                // The abnormal close is reported as a null payload, unlike the JSON that onDestroy
                // sends.
                responseSender.send(null);
            }
            LogModule.MainUi.info("CameraActionHandler", "send abnormal close status");
        }
        // Passing 0, 0 turns off the window transition animation for this finish.
        overridePendingTransition(0, 0);
        finish();
    }

    public final void initCamera() {
        // Each call starts a fresh 10-second timeout on the io scheduler. Its observer goes into
        // disposables, so onDestroy cancels any timeout that is still pending. initCamera can run
        // several times per activity, for example twice after a permission grant, and each run
        // adds another timeout.
        TimeoutSingle timeout = TimeoutSingle.create(10L, TimeUnit.SECONDS).subscribeOn(SchedulersProvider.io());
        TimeoutCallback timeoutCallback = new TimeoutCallback(this, 11);
        SingleObserver timeoutObserver = new SingleObserver(timeoutCallback);
        timeout.subscribe(timeoutObserver);
        disposables.add(timeoutObserver);

        try {
            CameraPreviewBinding binding = this.binding;
            View flash = binding.flashButton;
            View flashTop = binding.flashTopButton;
            // One listener serves both flash buttons, and it receives both views.
            View.OnClickListener flashClickListener = new FlashClickListener(this, 0, flash, flashTop);

            if (cameraPreview.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                flash.setOnClickListener(flashClickListener);
                flashTop.setOnClickListener(flashClickListener);
            } else {
                flash.setVisibility(View.GONE);
                flashTop.setVisibility(View.GONE);
                flash.setEnabled(false);
                flashTop.setEnabled(false);
            }
            LogModule.MainUi.info("CameraPreviewActivity", "initCamera done");
        } catch (Exception e) {
            LogModule.MainUi.info("CameraPreviewActivity", "initCamera failed");
            // Any exception while wiring the controls ends the activity instead of leaving a
            // half-set-up preview.
            finish();
        }
    }

    public final void startCameraPreview() {

        // Without camera permission nothing here is opened, but the orientation listener below is
        // still enabled.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            initCamera();
            permissionGranted = true;

            Camera2Preview preview = cameraPreview;
            // The released flag acts as a started marker: it turns true once the background thread
            // is created, so a repeated call, such as onResume after a grant, does not start a
            // second thread or open the camera twice.
            if (!preview.released) {
                preview.pendingCapture = false;

                preview.released = true;
                preview.backgroundThread = new HandlerThread("CameraBackground");
                preview.backgroundThread.start();
                preview.backgroundHandler = new Handler(preview.backgroundThread.getLooper());
                // If the texture surface already exists the camera opens now at the view's size.
                // Otherwise the preview's surface listener is installed so the camera opens once
                // the surface is ready.
                if (preview.isAvailable()) {
                    try {
                        preview.openCamera(preview.getWidth(), preview.getHeight());
                    } catch (Exception e) {
                        LogModule.MainUi.error("Camera2Preview", e.getMessage());
                        // A failure to open the camera is logged and handed to the preview's
                        // fallback callback rather than thrown.
                        preview.fallbackCallback.onFallback();
                    }
                } else {
                    preview.setSurfaceTextureListener(preview.surfaceTextureListener);
                }
            }
        }

        OrientationEventListener orientationListener = this.orientationListener;
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * Shows or hides the five camera controls together: they are made INVISIBLE while the
     * permission dialog is up and VISIBLE again after a grant from settings.
     */
    public final void setControlsVisibility(int visibility) {
        binding.flashTopButton.setVisibility(visibility);
        binding.flashButton.setVisibility(visibility);
        binding.cancelButton.setVisibility(visibility);
        binding.guideText.setVisibility(visibility);
        binding.captureButton.setVisibility(visibility);
    }

    /**
     * Every state first disables the flash, capture and cancel buttons and dims capture and cancel
     * to 0.4 alpha. Nothing in this method enables them again. Then only the progress indicator
     * for the given state is shown; for SKIP the skip layout is also hidden, and for CAPTURE the
     * cancel button is hidden.
     */
    public final void updateButtonsForState(ButtonState state) {
        binding.flashButton.setEnabled(false);
        binding.flashTopButton.setEnabled(false);
        View captureButton = binding.captureButton;
        View cancelButton = binding.cancelButton;

        captureButton.setEnabled(false);
        captureButton.setAlpha(0.4f);
        cancelButton.setEnabled(false);
        cancelButton.setAlpha(0.4f);

        if (state == ButtonState.CANCEL) {
            binding.cancelProgress.setVisibility(View.VISIBLE);
        } else if (state == ButtonState.SKIP) {
            binding.skipLayout.setVisibility(View.INVISIBLE);
            binding.skipProgress.setVisibility(View.VISIBLE);
        } else if (state == ButtonState.CAPTURE) {
            cancelButton.setVisibility(View.INVISIBLE);
            binding.captureProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        LogModule.MainUi.info("CameraPreviewActivity", "onBackPressed");
        updateButtonsForState(ButtonState.CANCEL);
        // The cancel is reported only if nothing was sent yet, but the activity finishes in every
        // case.
        if (!resultSent) {
            if (actionHandler != null) {
                resultSent = true;
                actionHandler.sendCancel();
            }
        }

        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraPermissionStatus cameraPermissionStatus = MainUiUtils.getCameraPermissionStatus();
        LogModule.MainUi.info("CameraPreviewActivity", "onCreate : " + cameraPermissionStatus);
        // CREATE is emitted before any work, so lifecycle-scoped subscriptions made below already
        // see a created state.
        lifecycleSubject.onNext(LifecycleState.CREATE);

        if (cameraPermissionStatus == CameraPermissionStatus.CANCELED) {
            // A CANCELED permission status ends the activity before the layout or the view model
            // is set up.
            finishWithAbnormalClose();
            return;
        }

        PromotionUtils.setupPromotion(this);

        //set parkingdir
        parkingDirectory = new File(getApplicationContext().getFilesDir(), "parking").toString();

        //view model
        viewModel = (CameraPreviewViewModel) new ViewModelStoreProvider(this, new AuthorizationViewModelFactory(2))
                .get(CameraPreviewViewModel.class);
        // This subscription lives in disposables and is ended in onDestroy.
        Disposable d = viewModel.cameraRepository.startShowingCamera.observe()
                .subscribe(new ResultConsumer(this, 1));
        disposables.add(d);

        overridePendingTransition(0, 0);

        // A window feature has to be requested before the content view is set, which happens a few
        // lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        MainUiUtils.getLocationOptional(this)
                .ifPresent(new LocationConsumer(this, 2));

        binding = (CameraPreviewBinding) DataBindingUtil
                .setContentView(this, R.layout.activity_camera_preview_layout);
        cameraPreview = binding.cameraPreview;

        // A millisecond timestamp makes the name unique per launch; a clock value of 123456 gives
        // "123456_parkinglocation.jpg".
        photoFileName = System.currentTimeMillis() + "_parkinglocation.jpg";

        binding.cancelButton.setOnClickListener(new ClickListener(this, 0));
        binding.captureButton.setOnClickListener(new ClickListener(this, 1));

        ActivityFlags.setCameraVisible(true);

        Intent intent = getIntent();
        // An absent GuideType extra and the value "parking" both show the parking guide. Any other
        // value, or a null string extra, leaves the guide text empty.
        if (intent.hasExtra("GuideType")) {
            String guideType = intent.getStringExtra("GuideType");
            if ("parking".equals(guideType)) {
                binding.guideText.setText(getString(R.string.camera_preview_guide_message_parking));
            } else {
                binding.guideText.setText("");
            }
        } else {
            binding.guideText.setText(getString(R.string.camera_preview_guide_message_parking));
        }

        try {
            // Location is looked up only when there is a handler to receive it, and any exception
            // from the lookup is logged rather than stopping onCreate.
            if (actionHandler != null) {
                viewModel.locationRepository.getCurrentLocationSingle()
                        .map(new LocationMapper(15))
                        .ifPresent(new LocationConsumer(this, 0));
                viewModel.locationRepository.getCurrentLocationSingle()
                        .ifPresent(new LocationConsumer(this, 1));
            }
        } catch (Exception e) {
            LogModule.MainUi.info("CameraPreviewActivity", "Get current location error " + e);
        }

        if (FeatureFlags.isCameraSkipEnabled()) {
            skip();
        }

        if (FeatureFlags.isCameraFeature() || FeatureFlags.isLocalFeature()) {
            CompanionRepository repository = CompanionRepositoryUtils.getRepository();
            ErrorMapper errorMapper = new ErrorMapper(28);
            MaybeMap source = new MaybeMap(repository, errorMapper, 0);
            LifecycleScope scope = ActivityObservables.from(this);
            new ObservableSubscriber(scope, source).subscribe(new ResultConsumer(this, 0));
        }

        // skip may already have run above for the skip feature. Its skipped guard makes this
        // second call a no-op in that case.
        if (!FeatureFlags.isFeatureAllowed(this) || FeatureFlags.isCameraSkipEnabled()) {
            skip();
        }

        // A skipped activity never asks for camera permission. Request code 1 marks this first
        // request, and code 2 is used only for the request made from onResume after the settings
        // screen.
        if (!skipped) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                LogModule.MainUi.info("CameraPreviewActivity", "No camera permission. requestPermissions");
                ActivityCompat.requestPermissions(this,
                        new String[] { Manifest.permission.CAMERA },
                        1);
                permissionRequestTime = System.currentTimeMillis();
                permissionGranted = false;
            } else {
                permissionGranted = true;
            }
        }

        // Registering with this activity lets the receiver subscription follow its lifecycle, and
        // it is also kept in disposables.
        disposables.add(ConversationReceiver.register(this, true,
                        "com.samsung.android.bixby.agent.intent.action.ACTION_CAMERA_CONVERSATION_BIXBY_KEY")
                .subscribe(new ResultConsumer(this, 2)));

        // The orientation listener is created last, once the binding and the preview view exist.
        // onStop disables it and startCameraPreview enables it again.
        orientationListener = new OrientationListener(this, this);
        orientationListener.enable();
    }

    @Override
    public final void onDestroy() {
        LogModule.MainUi.info("CameraPreviewActivity", "onDestroy cancel = " + abnormalClosed + " sent = " + resultSent);
        lifecycleSubject.onNext(LifecycleState.DESTROY);

        // Only an exit that has not yet reported, such as the system destroying the activity,
        // reaches this branch. resultSent is set first so no later path reports again.
        if (!abnormalClosed && !resultSent) {
            resultSent = true;

            if (actionHandler != null) {
                waitUntilReady();
                CameraActionHandler handler = actionHandler;
                double latitude = this.latitude;
                double longitude = this.longitude;
                // The terminate response carries the current coordinates and is serialized to JSON
                // with the handler's serializer before it is sent.
                CameraResponse response = new CameraResponse();
                response.setTerminatedStatus(latitude, longitude);
                String responseJson = ((JsonSerializer) handler.serializer).toJson(response);
                ResponseSender responseSender = (ResponseSender) handler.responseSender;
                if (responseSender != null) {
                    responseSender.send(responseJson);
                }
                LogModule.MainUi.info("CameraActionHandler", "send terminate status");
            }

            // The conversation-view broadcast is limited to this app's package and goes out even
            // when actionHandler is null.
            Intent intentForGreenBox = new Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setPackage(getPackageName())
                    .putExtra("show_processing_conversation_view", true);
            sendBroadcast(intentForGreenBox);
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Disposing here ends the timeout, the view-model subscription and the receiver
        // subscription.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        lifecycleSubject.onNext(LifecycleState.PAUSE);
        // The camera is closed on every pause; onResume reopens it through startCameraPreview
        // unless the activity was skipped.
        cameraPreview.closeCamera();
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as for an interrupted request, leaves every flag unchanged.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogModule.MainUi.info("CameraPreviewActivity", "requestPermissions : " + "ALLOWED");
                if (!skipped) {
                    // After a grant the preview is started only when the activity is not skipped,
                    // but initCamera runs in either case.
                    startCameraPreview();
                }
                initCamera();
            } else {
                // A denial of the code-2 request, the one made after returning from settings,
                // skips directly.
                if (requestCode == 2) {
                    skip();
                } else {
                    LogModule.MainUi.info("CameraPreviewActivity", "requestPermissions : " + "PERMISSION_DENIED");
                    // The denial is timed against permissionRequestTime. With a request at t=1000
                    // ms and the result at t=1400 ms, 400 is below 750, so the controls are hidden
                    // and the permission dialog is shown. A result at t=2000 ms gives 1000, which
                    // skips.
                    if (System.currentTimeMillis() - permissionRequestTime < 750L) {
                        setControlsVisibility(View.INVISIBLE);
                        PermissionDialog dialog = new PermissionDialog(
                                new PermissionDialogListener(this, 1));
                        dialog.show(getSupportFragmentManager(), "");
                    } else {
                        skip();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleState.RESUME);

        LogModule.MainUi.info("CameraPreviewActivity", "onResume()");
        // Once a result has been sent the activity has nothing left to show, so it finishes on any
        // return to the foreground.
        if (resultSent) {
            finish();
            return;
        }

        // openSettingPending is not set anywhere in this class. When it is true, camera permission
        // is checked once on return. A grant shows the controls and initialises the camera. A
        // refusal asks again with request code 2, whose denial then skips.
        if (openSettingPending) {
            openSettingPending = false;
            int permissionStatus = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            LogModule.MainUi.info("CameraPreviewActivity", "Check camera permission onResume after open setting " + permissionStatus);
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                LogModule.MainUi.info("CameraPreviewActivity", "init camera after accept from setting");
                setControlsVisibility(View.VISIBLE);
                initCamera();
                permissionGranted = true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[] { Manifest.permission.CAMERA }, 2);
            }
        }

        if (!skipped) {
            startCameraPreview();
            ActivityFlags.setBackgroundHidden(false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleState.START);
        // Mirrors onStop, which undoes the camera visible flag that onCreate set.
        MainUiUtils.setMainUiVisible(this, true);
    }

    @Override
    public final void onStop() {
        lifecycleSubject.onNext(LifecycleState.STOP);

        overridePendingTransition(0, 0);
        OrientationEventListener orientationListener = this.orientationListener;
        if(orientationListener != null) {
            orientationListener.disable();
        }
        ActivityFlags.setCameraVisible(false);
        super.onStop();
    }

    @Override
    public final void onUserLeaveHint() {
        LogModule.MainUi.info("CameraPreviewActivity",
                "onUserLeaveHint permission =" + permissionGranted + " sent" + resultSent);
        // Leaving the app reports a cancel and finishes only when permission is granted. While
        // permission is not granted the activity stays and nothing is reported.
        if (permissionGranted) {
            if (!resultSent) {
                resultSent = true;
                if (actionHandler != null) {
                    actionHandler.sendCancel();
                }
                Intent intentForGreenBox = new Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setPackage(getPackageName())
                        .putExtra("show_processing_conversation_view", true);
                sendBroadcast(intentForGreenBox);
            }
            finish();
        }

        super.onUserLeaveHint();
    }

    @Override
    public final AuthorizationSingle getLifecycleObservable() {
        // Lifecycle-scoped subscriptions, such as the one onCreate builds through
        // ActivityObservables.from, read the states that the callbacks push into lifecycleSubject.
        return lifecycleSubject.asObservable();
    }

    @Override
    public final LifecycleState getLifecycleState() {
        // Returns the state most recently pushed by a lifecycle callback.
        return (LifecycleState) lifecycleSubject.getValue();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final LifecycleEventSet getCorrespondingEvents() {
        return LifecycleState.CORRESPONDING_EVENTS;
    }
}
