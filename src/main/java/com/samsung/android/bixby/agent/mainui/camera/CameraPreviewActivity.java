/*
 * Runs a full-screen camera preview in which the user takes a photo or skips, and reports the
 * outcome with the current location to the static CameraPreviewListener that launch stores.
 * onCreate sets up views, starts the location lookup, watches cover and fold state, asks for the
 * camera permission and registers the Bixby key and orientation listeners; the preview starts from
 * onResume or the permission result once the permission is held. A capture, skip, 10 second
 * timeout, back press, leaving with the permission held, or destruction ends the screen, and the
 * shared resultSent flag lets at most one of onSuccess, onSkip, onCancel and onTerminated reach
 * the listener. Results that carry coordinates first wait on a lock up to 5 seconds for a location
 * fix. The activity emits its own lifecycle events so AutoDispose can end the fold-state
 * subscription.
 */
package com.samsung.android.bixby.agent.mainui.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.mainui.supplementary.camera.view.Camera2Preview;
import com.samsung.android.bixby.agent.mainui.DrawableRawResourceIds;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.binding.CameraPreviewBinding;
import com.samsung.android.bixby.agent.mainui.camera.CameraUtil.CameraPreviewListener;
import com.samsung.android.bixby.agent.mainui.camera.CameraUtil.PreviewAction;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.flex.LifecycleEvent;
import com.samsung.android.bixby.agent.mainui.fold.FoldState;
import com.samsung.android.bixby.agent.mainui.fold.FoldStateHelper;
import com.samsung.android.bixby.agent.mainui.util.ActivityUtils;
import com.samsung.android.bixby.agent.mainui.util.ActivityWindowUtils;
import com.samsung.android.bixby.agent.mainui.util.ConversationViewBroadcaster;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.PreviewViewModel;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

public class CameraPreviewActivity extends FragmentActivity implements LifecycleScopeProvider<LifecycleEvent> {
    /**
     * Latest lifecycle event, pushed from each lifecycle callback and read by peekLifecycle and
     * lifecycle for AutoDispose.
     */
    private final io.reactivex.subjects.BehaviorSubject<LifecycleEvent> stateSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Holds the conversation event, Bixby key and timeout subscriptions; disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static so launch, which runs before the activity exists, can hand the listener to the
     * instance it starts; each launch replaces it.
     */
    private static CameraPreviewListener previewListener;
    /**
     * Set when the user heads to app settings from the permission sheet, so the next onResume
     * rechecks the permission once.
     */
    private boolean returningFromSettings = false;
    /**
     * True once the permission was seen granted; onUserLeaveHint ends the screen only when it is
     * set.
     */
    private boolean hasCameraPermission = false;
    /**
     * Set before reporting onSuccess, onSkip, onCancel or onTerminated, so later paths send none
     * of them; onResume finishes at once when it is set.
     */
    private boolean resultSent = false;
    /**
     * Set by skip or the timeout; blocks further skips, the permission request and starting the
     * preview.
     */
    private boolean skipped = false;
    /**
     * Set by finishAbnormally so onDestroy does not also report onTerminated.
     */
    private boolean cancelled;

    /**
     * Stay 0 when no location arrives, so results then carry 0, 0.
     */
    private double longitude = 0;
    private double latitude = 0;

    private String outputDir = "";
    private String fileName = "";

    /**
     * Monitor that guards locationReceived and the coordinates between onLocationUpdate and
     * waitForLocation, and is waited on and notified.
     */
    private final Object lock = new Object();
    private boolean locationReceived = false;

    /**
     * Time of the request-code-1 permission request, compared with the denial time in
     * onRequestPermissionsResult.
     */
    private long permissionRequestTime;

    private PreviewViewModel viewModel;
    private CameraPreviewBinding binding;
    private Camera2Preview cameraView;
    private MediaPlayer shutterPlayer;

    /**
     * Device rotation snapped to 0, 90, 180 or 270 by the orientation listener.
     */
    private int orientation;
    private OrientationEventListener orientationListener;

    /**
     * Lets the layout extend under the status and navigation bars, hides the status bar, keeps the
     * screen on and makes the navigation bar transparent.
     */
    private void setupImmersiveWindow(Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setNavigationBarColor(
                ContextCompat.getColor(this, android.R.color.transparent));
    }

    private void playShutterSound() {
        AudioAttributes attributes = CameraUtil.createShutterAudioAttributes(this);
        // Each capture creates a new player into shutterPlayer, played at a tenth of full volume
        // on both channels; onDestroy releases the last one.
        shutterPlayer = MediaPlayer.create(
                getApplicationContext(),
                DrawableRawResourceIds.shutter_close,
                attributes,
                AudioManager.AUDIO_SESSION_ID_GENERATE);
        shutterPlayer.setVolume(0.1f, 0.1f);
        shutterPlayer.start();
    }

    private void registerBixbyKeyReceiver() {
        // Blink the guide message whenever the Bixby key is pressed during the preview
        disposables.add(
                CameraPreviewHelper.bixbyKeyEvents(this)
                        .subscribe(this::playBixbyKeyAnimation));
    }

    private void requestCameraPermission() {
        // Request code 1 marks this first request so its denial can be told apart from the code 2
        // request made after returning from settings.
        if (skipped) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "No camera permission. requestPermissions");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            // Taken after the request, so the denial delay measured in onRequestPermissionsResult
            // starts here.
            permissionRequestTime = System.currentTimeMillis();
            hasCameraPermission = false;
        } else {
            hasCameraPermission = true;
        }
    }

    /**
     * Runs only when a listener exists; a stored location, if present, fills the coordinates at
     * once, then a fresh fix is requested that may overwrite them. Any exception is logged so the
     * preview still opens without location.
     */
    private void fetchCurrentLocation() {
        try {
            if (previewListener != null) {
                viewModel.getLocation().ifPresent(this::saveLocation);
                viewModel.getLocationData().ifPresent(this::requestLocationUpdates);
            }
        } catch (Exception exception) {
            LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "Get current location error " + exception.toString());
        }
    }

    /**
     * The permission is rechecked each time and without it no camera work starts; the orientation
     * listener is enabled either way because onStop disables it.
     */
    private void startCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCamera();
            hasCameraPermission = true;
            cameraView.startPreview();
        }
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * Hidden while the permission sheet is up and shown again when the permission is granted from
     * settings.
     */
    private void setControlsVisibility(int visibility) {
        binding.flashOffButton.setVisibility(visibility);
        binding.flashOnButton.setVisibility(visibility);
        binding.shotButton.setVisibility(visibility);
        binding.skipText.setVisibility(visibility);
        binding.skipLayout.setVisibility(visibility);
    }

    private void setupWindow() {
        ActivityWindowUtils.getWindowOptional(this)
                .ifPresent(this::setupImmersiveWindow);
    }

    /**
     * Choosing settings sets returningFromSettings so onResume rechecks the permission; cancelling
     * the sheet skips.
     */
    private void showPermissionDialog() {
        setControlsVisibility(View.INVISIBLE);

        new CameraPermissionDialog(
                new CameraUtil.PermissionDialogListener() {
                    @Override
                    public void onOpenSettings() {
                        returningFromSettings = true;
                        CameraUtil.openAppSettings(CameraPreviewActivity.this.getApplicationContext());
                    }

                    @Override
                    public void onCancel() {
                        CameraPreviewActivity.this.skip();
                    }
                }
        ).show(getSupportFragmentManager(), "");
    }

    /**
     * Every action disables both flash buttons and disables skip and shutter, dimming them to 40
     * percent opacity so no second action starts; then each action reveals one progress view, and
     * CAPTURE also hides the shutter.
     */
    private void updateButtonsForAction(PreviewAction action) {
        binding.flashOnButton.setEnabled(false);
        binding.flashOffButton.setEnabled(false);

        RelativeLayout skipLayout = binding.skipLayout;
        Button shutter = binding.shotButton;

        skipLayout.setEnabled(false);
        float alpha = 0.4f;
        skipLayout.setAlpha(alpha);
        shutter.setEnabled(false);
        shutter.setAlpha(alpha);

        if (action == PreviewAction.CANCEL) {
            binding.captureProgress.setVisibility(View.VISIBLE);
        } else if (action == PreviewAction.SKIP) {
            binding.previewText.setVisibility(View.INVISIBLE);
            binding.skipProgress.setVisibility(View.VISIBLE);
        } else if (action == PreviewAction.CAPTURE) {
            shutter.setVisibility(View.INVISIBLE);
            binding.cancelProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called before the activity exists. When the conversation is already cancelled the listener
     * gets onAbnormalClosed and no activity starts; otherwise the guide type travels as the
     * GuideType extra, which CameraUtil drops when empty.
     */
    public static void launch(Context context, String guideType, CameraPreviewListener listener) {
        previewListener = listener;
        final ConversationState state = MainUiUtils.getCapsuleState();
        if (state == ConversationState.CANCELED) {
            if (previewListener != null) {
                previewListener.onAbnormalClosed();
            }
            LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "skip to start camera preview : " + state);
            return;
        }
        CameraUtil.startPreview(context, "GuideType", guideType);
    }

    private void initViews() {
        CommonUtils.applyBixbyLocale(this);
        // Photos go to a parking folder under the app files directory, which sendResult later
        // shares by content URI.
        outputDir = new File(getApplicationContext().getFilesDir(), "parking").toString();
        viewModel = CameraPreviewHelper.createViewModel(this);
        // Any conversation event ends the screen through finishAbnormally.
        disposables.add(
                viewModel.observeEvents()
                        .subscribe(this::onConversationEvent));

        //remove transition(fade in and out)
        overridePendingTransition(0, 0);

        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setupWindow();

        binding = DataBindingUtil.setContentView(this,
                LayoutResourceIds.activity_camera_preview_layout);
        cameraView = binding.cameraPreview;

        // The millisecond timestamp gives each launch its own file name.
        fileName = System.currentTimeMillis() + "_parkinglocation.jpg";
        binding.shotButton.setOnClickListener(this::takePicture);
        binding.skipLayout.setOnClickListener(this::onSkipClicked);

        // Paired with the false notification in onDestroy.
        MainUiUtils.notifyBixbyActivityVisible(this, true);
        Intent intent = getIntent();

        // A missing extra falls back to the parking guide.
        if (intent.hasExtra("GuideType")) {
            binding.skipText.setText(getGuideMessage(intent.getStringExtra("GuideType")));
        } else {
            binding.skipText.setText(getGuideMessage("parking"));
        }
    }

    // Waits up to 5 seconds for a location fix unless one was already received
    private void waitForLocation() {
        synchronized (lock) {
            if (!locationReceived) {
                try {
                    // Ends early when onLocationUpdate notifies, even if it had no location, or
                    // after 5000 ms; the coordinates keep whatever values are set by then.
                    lock.wait(5000);
                } catch (InterruptedException exception) {
                    LogModule.MainUi.error(CameraPreviewActivity.class.getSimpleName(), exception.getMessage());
                }
            }
        }
    }

    /**
     * Runs once through skipped. The preview stops and the controls lock even when a result was
     * already sent; only when nothing was sent does it wait for location, finish and report a skip
     * with forced false. The skip analytics event is logged on every first call.
     */
    private void skip() {
        if (skipped) {
            return;
        }
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "doSkip()");
        cameraView.stopPreview();
        skipped = true;
        updateButtonsForAction(PreviewAction.SKIP);
        if (!resultSent && previewListener != null) {
            resultSent = true;
            waitForLocation();
            finish();
            previewListener.onSkip(longitude, latitude, false);
        }
        CameraPreviewHelper.logSkipEvent();
    }

    /**
     * Skips at start when the cover window is open.
     */
    private void skipIfCovered() {
        if (CoverWindowController.getInstance(this).isCoverOpen()) {
            skip();
        }

    }

    private void observeStateChanges() {
        // A device already folded at start skips right away; after that, any fold state other than
        // OPEN also skips.
        if (DeviceInfoUtils.isBloomFamilyFolded()) {
            skip();
        }

        if (DeviceInfoUtils.isBloomFamily() || DeviceInfoUtils.isKnownDeviceFamily()) {
            // AutoDispose ends this subscription at the event that
            // LifecycleEvent.CORRESPONDING_EVENTS pairs with the current one.
            FoldStateHelper.foldStates()
                    .filter(foldState -> foldState != FoldState.OPEN)
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                    .subscribe(this::onCoverStateChanged);
        }
    }

    /**
     * cancelled keeps onDestroy from also sending onTerminated; onAbnormalClosed itself is not
     * gated by resultSent.
     */
    private void finishAbnormally() {
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "finishWithAbnormalClosedEvent");

        cancelled = true;
        if (previewListener != null) {
            previewListener.onAbnormalClosed();
        }

        //remove transition(fade in and out)
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Fired by the 10 second timer from initCamera. Unlike skip it reports forced as true, calls
     * onSkip before finish, does not stop the preview itself and logs no analytics.
     */
    private void onSkipTimeout() {
        if (skipped) {
            return;
        }
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "doSkip() time out");
        skipped = true;
        if (!resultSent && previewListener != null) {
            updateButtonsForAction(PreviewAction.CANCEL);
            resultSent = true;
            waitForLocation();
            previewListener.onSkip(longitude, latitude, true);
            finish();
        }
    }

    /**
     * Only "parking" has a message; any other type, null included, leaves the skip text empty.
     */
    private String getGuideMessage(String guideType) {
        if ("parking".equals(guideType)) {
            return getString(MainUiStrings.camera_preview_guide_message_parking);
        }
        return "";
    }

    /**
     * Each call subscribes a new 10 second timeout. Flash buttons are wired to switchCamera only
     * when the camera has a flash, and any failure finishes the activity, after which onDestroy
     * reports onTerminated if nothing was sent.
     */
    private void initCamera() {
        disposables.add(CameraPreviewHelper.createTimeout()
                .subscribe(this::onSkipTimeout));
        try {
            Button hasFlashButton = binding.flashOnButton;
            Button noFlashButton = binding.flashOffButton;
            View.OnClickListener switchActionListener = view -> switchCamera(hasFlashButton, noFlashButton, view);
            if (cameraView.hasFlash()) {
                hasFlashButton.setOnClickListener(switchActionListener);
                noFlashButton.setOnClickListener(switchActionListener);
            } else {
                // Without a flash both flash buttons are hidden and disabled
                hasFlashButton.setVisibility(View.GONE);
                noFlashButton.setVisibility(View.GONE);

                hasFlashButton.setEnabled(false);
                noFlashButton.setEnabled(false);
            }
            LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "initCamera done");
        } catch (Exception e) {
            LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "initCamera failed");
            finish();
        }
    }

    private void startOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int i) {
                if (i > 0) {
                    // Rounds to the nearest quarter turn: 100 gives (145 % 360) / 90 * 90 = 90,
                    // and 350 gives (395 % 360) / 90 * 90 = 0. Readings of 0 or below, including
                    // the unknown value -1, keep the previous orientation.
                    orientation = (((i + 45) % 360) / 90) * 90;
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * The event's content is not used; its arrival alone closes the screen.
     */
    private void onConversationEvent(ConversationSingleton event) {
        finishAbnormally();
    }

    /**
     * Taps before the preview is ready are ignored; shutter and skip are disabled before capturing
     * so a second action cannot start.
     */
    private void takePicture(View v) {
        if (cameraView.isPreviewReady()) {
            LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "takePicture");
            binding.shotButton.setEnabled(false);
            binding.skipLayout.setEnabled(false);
            updateButtonsForAction(PreviewAction.CAPTURE);
            playShutterSound();

            // The photo is written to outputDir/fileName; success sends the result and finishes,
            // while a failed capture is handled as a skip.
            cameraView.takePicture(new CaptureCallback() {
                @Override
                public void onCapture() {
                    LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "image saved");
                    sendResult();
                    finish();
                    CameraPreviewHelper.logCaptureEvent();
                }

                @Override
                public void onCancel() {
                    LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "image failed");
                    skip();
                }
            }, outputDir, fileName);
        }
    }

    private void onSkipClicked(View v) {
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "Skip");
        skip();
    }

    private void onCoverStateChanged(FoldState foldState) {
        skip();
    }

    /**
     * Reads the torch state, asks for the opposite and compares the returned value with the
     * request: on a match onButton shows and offButton hides, otherwise the reverse. Example:
     * torch on gives a request of false; if setTorch returns false, turnTorchOn is true, onButton
     * shows and "Off" is logged. Exceptions are logged and leave the buttons unchanged.
     */
    private void switchCamera(Button onButton, Button offButton, View v) {
        try {
            boolean isBackCamera = cameraView.isTorchOn();
            boolean requestFrontCamera = !isBackCamera;
            boolean frontCamera = cameraView.setTorch(requestFrontCamera);
            boolean turnTorchOn = (frontCamera == requestFrontCamera);
            onButton.setVisibility(turnTorchOn ? View.VISIBLE : View.GONE);
            offButton.setVisibility(turnTorchOn ? View.GONE : View.VISIBLE);
            CameraPreviewHelper.logTorchState(!turnTorchOn);
        } catch (Exception e) {
            LogModule.MainUi.error(CameraPreviewActivity.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * Listener to receive the BixbyKey press event and play an animation to show to user.
     * @param intent the received broadcast
     */
    private void playBixbyKeyAnimation(final Intent intent) {
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "BixbyKeyPressed");

        // The guide fades from full to 20 percent opacity in 500 ms passes, reversing direction,
        // five passes in all; with fill-after off it returns to full opacity at the end.
        AlphaAnimation blinkAnimation = new AlphaAnimation(1.0f, 0.2f);
        blinkAnimation.setDuration(500); // 0.5 Sec
        blinkAnimation.setRepeatCount(4);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setFillAfter(false);

        View textTitle = this.findViewById(MainUiViewIds.guide_message);
        textTitle.startAnimation(blinkAnimation);
    }

    /**
     * Fills the coordinates from a stored location without setting locationReceived, so
     * waitForLocation still waits for a fresh fix.
     */
    private void saveLocation(Location location) {
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    /**
     * Reads the provider's last location, and only a non-null one sets locationReceived; notify
     * runs either way, so a waiting result stops waiting as soon as the provider reports.
     */
    private void onLocationUpdate(LocationProvider provider) {
        Location location = provider.getLastLocation();
        synchronized (lock) {
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                locationReceived = true;
                LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "Location : " + longitude +
                        ", " + latitude);
            }
            lock.notify();
        }
    }

    private void requestLocationUpdates(LocationProvider provider) {
        // 5000 ms is the timeout handed to the provider; its callback goes through
        // onLocationUpdate.
        provider.requestLocationWithTimeout(
                () -> onLocationUpdate(provider),
                5000,
                true);
    }

    @Override
    public LifecycleEvent peekLifecycle() {
        // Null until onCreate emits CREATE.
        return stateSubject.getValue();
    }

    @Override
    public com.uber.autodispose.lifecycle.CorrespondingEventsFunction<LifecycleEvent> correspondingEvents() {
        return LifecycleEvent.CORRESPONDING_EVENTS;
    }

    @Override
    public io.reactivex.Observable<LifecycleEvent> lifecycle() {
        return stateSubject.hide();
    }

    /**
     * Public but gated by resultSent, so a late call sends nothing. It waits for location, builds
     * a content URI for the image through the app's FileProvider authority and grants read access
     * on it to the package named in the call, then passes both the URI and the absolute path.
     */
    public void sendResult() {
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "sendResult");
        if (!resultSent && previewListener != null) {
            resultSent = true;
            waitForLocation();
            File imageFile = new File(outputDir, fileName);
            Uri contentUri = FileProvider.getUriForFile(
                    getApplication(),
                    "com.samsung.android.bixby.agent.FileProvider",
                    imageFile);
            getApplicationContext()
                    .grantUriPermission("com.samsung.android.app.reminder",
                            contentUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);

            previewListener.onSuccess(
                    contentUri.toString(),
                    imageFile.getAbsolutePath(),
                    longitude,
                    latitude);
        }
    }

    /**
     * Does not call super; it locks the controls, reports onCancel if nothing was sent, and
     * finishes itself.
     */
    @Override
    public void onBackPressed() {
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "onBackPressed");
        updateButtonsForAction(PreviewAction.CANCEL);
        if (!resultSent && previewListener != null) {
            resultSent = true;
            previewListener.onCancel();
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * An already cancelled conversation ends the screen before any views exist. Views come first
     * because later steps use viewModel, binding and cameraView, and the cover and fold checks run
     * before the permission request so a skip made there stops the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ConversationState state = MainUiUtils.getCapsuleState();
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "onCreate : " + state);

        stateSubject.onNext(LifecycleEvent.CREATE);
        if (state == ConversationState.CANCELED) {
            finishAbnormally();
            return;
        }

        initViews();
        fetchCurrentLocation();

        observeStateChanges();
        skipIfCovered();
        requestCameraPermission();
        registerBixbyKeyReceiver();
        startOrientationListener();
    }

    /**
     * If the screen ends with no result and no abnormal close, the listener gets onTerminated with
     * the location and the processing conversation view is shown, the latter even without a
     * listener. Then the shutter player is released and every subscription is disposed.
     */
    @Override
    protected void onDestroy() {

        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "onDestroy cancel = " + cancelled + " sent = " + resultSent);
        stateSubject.onNext(LifecycleEvent.DESTROY);
        if (!cancelled && !resultSent) {
            resultSent = true;
            if (previewListener != null) {
                waitForLocation();
                previewListener.onTerminated(longitude, latitude);
            }
            ConversationViewBroadcaster.showProcessingConversation(this);
        }
        if (shutterPlayer != null) {
            shutterPlayer.release();
            shutterPlayer = null;
        }

        disposables.dispose();

        MainUiUtils.notifyBixbyActivityVisible(this, false);
        super.onDestroy();

    }

    /**
     * The preview stops on every pause; onResume restarts it through startCamera unless skipped.
     */
    @Override
    public void onPause() {
        stateSubject.onNext(LifecycleEvent.PAUSE);
        cameraView.stopPreview();
        super.onPause();
    }

    /**
     * An empty result array, as when the request is interrupted, changes nothing. A code 2 denial
     * skips directly. A code 1 denial within 750 ms shows the sheet, so one after 300 ms shows it
     * while one after 2000 ms skips. On grant, startCamera runs only when not skipped, while
     * initCamera runs in both cases.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 2) {
                    skip();
                } else {
                    LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "requestPermissions : PERMISSION_DENIED");
                    // A denial this fast means the system did not show its dialog, so offer the settings
                    if (System.currentTimeMillis() - permissionRequestTime < 750L) {
                        showPermissionDialog();
                    } else {
                        skip();
                    }
                }
            } else {
                LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "requestPermissions : ALLOWED");
                if(!skipped) {
                    startCamera();
                }
                initCamera();
            }
        }
    }

    /**
     * Finishes at once when a result was already sent. After a visit to settings, a granted
     * permission restores the controls and sets up the camera; a denied one triggers the code 2
     * request, whose denial skips.
     */
    @Override
    public void onResume() {
        super.onResume();

        stateSubject.onNext(LifecycleEvent.RESUME);
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "onResume()");

        if (resultSent) {
            finish();
            return;
        }

        if (returningFromSettings) {
            returningFromSettings = false;
            int checkResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "Check camera permission onResume after open setting " + checkResult);
            if (checkResult == PackageManager.PERMISSION_GRANTED) {
                LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "init camera after accept from setting");
                setControlsVisibility(View.VISIBLE);
                initCamera();
                hasCameraPermission = true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            }
        }

        // startCamera rechecks the permission, so no camera work happens before it is granted; the
        // conversation view is hidden while the preview is up.
        if (!skipped) {
            startCamera();

            MainUiUtils.hideConversationView(this, false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        stateSubject.onNext(LifecycleEvent.START);
        ActivityUtils.setKeepScreenOn(this, true);

    }

    /**
     * The orientation listener is disabled while hidden; startCamera enables it again on return.
     */
    @Override
    protected void onStop() {
        stateSubject.onNext(LifecycleEvent.STOP);
        //remove transition(fade in and out)
        overridePendingTransition(0, 0);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onStop();
    }

    /**
     * Only with the permission held does leaving count as a cancel and end the screen; without it
     * the activity stays so the permission flow can continue on return.
     */
    @Override
    protected void onUserLeaveHint() {
        LogModule.MainUi.info(CameraPreviewActivity.class.getSimpleName(), "onUserLeaveHint permission =" + hasCameraPermission + " sent" + resultSent);
        if (hasCameraPermission) {
            if (!resultSent) {
                resultSent = true;
                if (previewListener != null) {
                    previewListener.onCancel();
                }
                ConversationViewBroadcaster.showProcessingConversation(this);
            }
            finish();
        }
        super.onUserLeaveHint();
    }
}
