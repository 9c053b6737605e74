/*
 * Hosts a floating window for typing a command, with one of two layouts chosen by whether the
 * device is in DeX mode; the rest of the class works through whichever binding was inflated.
 * onCreate2 obtains the view model and subscribes to its results and to a debounced subject.
 * onCreateView inflates the layout and wires the input field and buttons. The key, focus, touch
 * and inset callbacks then drive the soft keyboard, margins, enlarged button touch areas and, in
 * DeX mode, window focusability and the touchable region. Typed text leaves through submitCommand,
 * which clears the field and hides the window.
 */
package com.samsung.android.bixby.agent.mainui.typingcommand.view;

import viewscope.ViewScopes;

import device.DeviceTypeChecker;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.x_2;
import androidx.appcompat.widget.v_2;
import androidx.databinding.ViewDataBinding;
import androidx.preference.g0_2;
import androidx.room.c_2;

import scheduler.Schedulers;

import subject.BooleanSubject;

import com.google.android.material.datepicker.i_2;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.util.TouchAreaDelegate;
import com.samsung.android.bixby.agent.logging.tracker.AuthorizationStatusTask;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.dex.DexWindowController;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.TouchableRegionController;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.WindowLayoutHelper;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2;

import accessibility.AccessibilityHelper;

import binding.TypingCommandViewBinding;
import binding.TypingCommandViewForDexBinding;

import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory;

import java.util.concurrent.TimeUnit;

import auth.AuthIntentParser;

import listener.ClickListener;

import typing.ClearButtonTextWatcher;
import typing.ClickHandler;
import typing.ControlCharFilter;
import typing.EditorActionHandler;
import typing.WindowObserver;

import policy.WindowPolicy;

import text.TextValidator;

import windowparams.WindowParamsBuilder;

import viewmodel.TypingCommandViewModel;

import operator.AuthorizationSingle;
import operator.DebouncedObservable;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import eventbus.EventBus;

import event.FlexEvent;
import event.FlexEventData;

import executor.TaskExecutor;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import provider.ViewModelStoreProvider;

import scope.ScopedStream;

public class TypingCommandWindow extends BixbyWindow {
    private static final String TAG = "TypingCommandWindow";
    private final static String MODULE = "TypingCommandViewModel";
    /**
     * Field initializers run after the superclass constructor, so getContext() is available here.
     * These six pixel sizes are read once per window and used by onApplyWindowInsets to switch
     * between the normal and compact landscape sizes.
     */
    public final int backgroundHeight = getContext().getResources().getDimensionPixelSize(R.dimen.typing_command_background_height);
    public final int backgroundHeightLandscape = getContext().getResources().getDimensionPixelSize(R.dimen.typing_command_background_height_landscape_mode);
    public final int backButtonSize = getContext().getResources().getDimensionPixelSize(R.dimen.typing_command_back_btn_size);
    public final int backButtonSizeLandscape = getContext().getResources().getDimensionPixelSize(R.dimen.typing_command_back_btn_size_landscape_mode);
    public final int backButtonKeyboardInvisibleBottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.typing_command_back_btn_keyboard_invisible_bottom_margin);
    public final int backButtonBottomMarginLandscape = getContext().getResources().getDimensionPixelSize(R.dimen.typing_command_back_btn_bottom_margin_landscape_mode);

    /**
     * Obtained in onCreate2 from the view model store. onStart, submitCommand's observers and
     * onDestroy all assume it is set.
     */
    public TypingCommandViewModel viewModel;
    /**
     * Filled only by the non-DeX branch of onCreateView. DeX-mode paths therefore either return
     * early or null-check before touching it.
     */
    public TypingCommandViewBinding binding;
    /**
     * Filled only by the DeX branch of onCreateView. It is read by the DeX paths of
     * onApplyWindowInsets and onWindowFocusChanged.
     */
    public TypingCommandViewForDexBinding dexBinding;

    /**
     * These three views point into whichever binding was inflated, so shared code can ignore the
     * mode. clearButton is bound to the send button in both layouts.
     */
    public EditText inputEditText;
    public ImageButton backButton;
    public ImageButton clearButton;
    /**
     * onCreate2 subscribes to this subject with a 500 ms debounce for the lifetime of the view
     * scope.
     */
    public final BooleanSubject debouncer = new BooleanSubject();
    /**
     * Text restored from the creation bundle under "key_user_utterance" (empty if absent).
     * onCreateView places it in the field with the caret at the end.
     */
    public String userUtterance = "";
    /**
     * Last orientation seen. onConfigurationChanged compares against it to decide whether to
     * rebuild the button touch delegates.
     */
    public int orientation;
    /**
     * Ensures that in DeX mode touchable-region tracking starts only on the first focus gain after
     * creation or after a pause. onPause resets it.
     */
    public boolean focusRequested = false;
    public boolean hasPendingFocus = false;
    /**
     * Main-looper handler; submitCommand posts its follow-up task here so it runs after the
     * current input event finishes.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Handed to the DeX touchable region controller as its listener when onApplyWindowInsets
     * starts tracking.
     */
    public final x_2 touchableRegionListener = new x_2(this, 20);

    public TypingCommandWindow(Context context) {
        super(context);
    }

    @Override
    public final void onPause() {
        LogModule.MainUi.log(TAG, "onPause");
        // Dropping focus here lets handleFocusChange see an unfocused field and hide the keyboard.
        // Resetting focusRequested lets the next DeX focus gain start tracking again.
        inputEditText.clearFocus();
        focusRequested = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LogModule.MainUi.log(TAG, "onResume");
        b_2.H0("700");
    }

    @Override
    public final void onStart() {
        LogModule.MainUi.log(TAG, "onStart");
        super.onStart();
        b_2.u0();
        // Focus is requested before the IME options are set. The keyboard is actually shown later,
        // by handleFocusChange, once both the window and the field report focus.
        inputEditText.requestFocus();
        inputEditText.setAccessibilityDelegate(new v_2(this, 2));
        // The options string turns off emoticon, microphone, voice and image input. It includes
        // clipboard-disable=true or false depending on the feature flag read for this context.
        inputEditText.setPrivateImeOptions("disableEmoticonInput=true;noMicrophoneKey;disableVoiceInput=true;disableImage=true;disableClipboard=" + FeatureFlags.isFeatureEnabled(getContext()) + ";");
        TypingCommandViewModel viewModel = this.viewModel;
        LogModule.MainUi.log(MODULE, "updateLocation()");
        // Requests a location update through the view model and then marks it as updated, logged
        // under the view model's tag.
        viewModel.locationUpdater.request(false);
        viewModel.locationUpdated = true;
    }

    @Override
    public final void onStop() {
        // Announces the stop with a false payload before the window is removed. Removal is delayed
        // 100 ms rather than done inside the stop callback.
        EventBus.INSTANCE.post(FlexEvent.TYPING_COMMAND_WINDOW_STOP, new FlexEventData(false));
        postDelayed(this::removeWindow, 100L);
        b_2.v0();
        super.onStop();
    }

    /**
     * Switches the background, field background, text padding, send button and back button between
     * their keyboard-visible and keyboard-invisible dimensions.
     */
    public final void updateLayoutMargins(boolean keyboardVisible) {
        // In DeX mode only dexBinding exists, so binding is null and this non-DeX layout must not
        // be touched.
        if (DeviceTypeChecker.isDexMode(getContext())) {
            return;
        }

        RelativeLayout.LayoutParams backgroundLayoutParams = (RelativeLayout.LayoutParams) binding.background.getLayoutParams();
        backgroundLayoutParams.bottomMargin = getPixelSize(keyboardVisible ?
                R.dimen.typing_command_background_keyboard_visible_bottom_margin :
                R.dimen.typing_command_background_keyboard_invisible_bottom_margin);
        binding.background.setLayoutParams(backgroundLayoutParams);

        RelativeLayout.LayoutParams editTextBackgroundLayoutParams = (RelativeLayout.LayoutParams) binding.editTextBackground.getLayoutParams();
        editTextBackgroundLayoutParams.bottomMargin = getPixelSize(keyboardVisible ?
                R.dimen.typing_command_edit_text_background_keyboard_visible_bottom_margin :
                R.dimen.typing_command_edit_text_background_keyboard_invisible_bottom_margin);
        binding.editTextBackground.setLayoutParams(editTextBackgroundLayoutParams);

        // Only the bottom padding depends on the keyboard. Start and top come from fixed
        // dimensions, and end padding is forced to 0.
        binding.editText.setPadding(
                getPixelSize(R.dimen.typing_command_edit_text_start_margin),
                getPixelSize(R.dimen.typing_command_edit_text_top_margin),
                0,
                getPixelSize(keyboardVisible ? R.dimen.typing_command_edit_text_keyboard_visible_bottom_padding : R.dimen.typing_command_edit_text_keyboard_invisible_bottom_padding)
        );

        RelativeLayout.LayoutParams sendButtonLayoutParams = (RelativeLayout.LayoutParams) binding.sendButton.getLayoutParams();
        sendButtonLayoutParams.topMargin = getPixelSize(keyboardVisible ? R.dimen.typing_command_send_btn_keyboard_visible_top_margin : R.dimen.typing_command_send_btn_keyboard_invisible_top_margin);
        binding.sendButton.setLayoutParams(sendButtonLayoutParams);

        RelativeLayout.LayoutParams backButtonLayoutParams = (RelativeLayout.LayoutParams) binding.backButton.getLayoutParams();
        backButtonLayoutParams.bottomMargin = getPixelSize(keyboardVisible ?
                R.dimen.typing_command_back_btn_keyboard_visible_bottom_margin :
                R.dimen.typing_command_back_btn_keyboard_invisible_bottom_margin);
        binding.backButton.setLayoutParams(backButtonLayoutParams);
    }

    /**
     * Resolves a dimension resource to whole pixels for the current display, for example 8dp at
     * density 3.0 gives 24.
     */
    public final int getPixelSize(int resourceId) {
        return getContext().getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Newlines become spaces so multi-line input is sent as one line, for example "turn on\nwifi"
     * becomes "turn on wifi".
     */
    public final void submitCommand() {
        String typedText = inputEditText.getText().toString().replace("\n", " ");

        // This task is queued before the blank check, so it runs for every submission, including
        // empty or whitespace-only text.
        TaskExecutor.execute(new c_2(typedText, 9));
        if (TextValidator.isBlank(typedText)) {
            return;
        }

        // The task receives the flattened text captured above, so clearing the field on the next
        // line does not affect what it processes.
        mainHandler.post(new AuthorizationStatusTask(15, this, typedText));
        inputEditText.getText().clear();
        inputEditText.clearFocus();
        hide();
    }

    /**
     * Builds a touch delegate on the back button's parent so taps in the expanded area, sized by
     * the four dimension resources, reach the back button.
     */
    public final void setupBackButtonTouchArea() {
        TouchAreaDelegate backDelegate = new TouchAreaDelegate(binding.backButtonLayout);
        backDelegate.expandTouchArea(
                getContext(),
                binding.backButtonLayout,
                binding.backButton,
                R.dimen.typing_command_back_button_expanded_touch_left_area,
                R.dimen.typing_command_back_button_expanded_touch_top_area,
                R.dimen.typing_command_back_button_expanded_touch_right_area,
                R.dimen.typing_command_back_button_expanded_touch_bottom_area
        );
        // The delegate must be installed on the parent, because the parent routes touches inside
        // the expanded rectangle to the button.
        binding.backButtonLayout.setTouchDelegate(backDelegate);
    }

    public final void setupSendButtonTouchArea() {
        TouchAreaDelegate sendDelegate = new TouchAreaDelegate(binding.sendButtonLayout);
        sendDelegate.expandTouchArea(
                getContext(),
                binding.sendButtonLayout,
                binding.sendButton,
                R.dimen.typing_command_send_button_expanded_touch_left_area,
                R.dimen.typing_command_send_button_expanded_touch_top_area,
                R.dimen.typing_command_send_button_expanded_touch_right_area,
                R.dimen.typing_command_send_button_expanded_touch_bottom_area
        );
        binding.sendButtonLayout.setTouchDelegate(sendDelegate);
    }

    /**
     * Only a completed, non-canceled back release counts, so a press that the system cancels never
     * hides the window.
     */
    public final boolean handleBackKey(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {
            if (DeviceTypeChecker.isDexMode(getContext())) {
                // Returning false in DeX mode lets the back key continue to normal dispatch
                // instead of hiding the window.
                return false;
            }
            LogModule.MainUi.log(TAG, "handleBackKey processHide");
            processHide();
            return true;
        }
        return false;
    }

    /**
     * Decides keyboard visibility from two flags. The window and field both focused shows it after
     * 100 ms. Window unfocused but field focused leaves it unchanged. Any other combination hides
     * it and restores the keyboard-invisible margins.
     */
    public final void handleFocusChange() {
        boolean isWindowFocused = hasWindowFocus();
        boolean isEditTextFocused = inputEditText.hasFocus();

        LogModule.MainUi.log(TAG, "onFocusChanged() : " + isWindowFocused + " | " + isEditTextFocused);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            LogModule.MainUi.log(TAG, "skip - imm is null");
            return;
        }

        if (isWindowFocused && isEditTextFocused) {
            LogModule.MainUi.log(TAG, "softinput show");
            // The show is deferred 100 ms, which gives the window and field time to settle before
            // the input method is asked to show.
            postDelayed(new AuthorizationStatusTask(16, this, imm), 100L);
            b_2.F0(null, "700", null, "7001", null);
        } else if (!isWindowFocused && isEditTextFocused) {
            // This case covers focus passing temporarily to another window while the field keeps
            // its focus. Hiding the keyboard here would dismiss it during that brief switch.
            LogModule.MainUi.log(TAG, "Do nothing");
        } else {
            LogModule.MainUi.log(TAG, "softinput hide");
            hideSoftInput();
            // The keyboard is gone in this branch, so the margins are reset to their
            // keyboard-invisible values. In DeX mode the method returns without changes.
            updateLayoutMargins(false);
        }
    }

    public final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so it only affects the keyboard attached to this
            // window and has no effect before the field is attached.
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    /**
     * The window policy picks between only dropping focus, which keeps the window on screen, and
     * hiding the whole window.
     */
    public final void processHide() {
        if (WindowPolicy.INSTANCE.shouldClearFocusOnHide(getContext())) {
            LogModule.MainUi.log(TAG, "processHide clear focus");
            clearFocus();
        } else {
            LogModule.MainUi.log(TAG, "processHide hide");
            hide();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Back is checked first here as well as before the IME, so it is caught whichever dispatch
        // path delivers it.
        if (handleBackKey(event)) {
            LogModule.MainUi.log(TAG, "dispatchKeyEvent handleBackKey done");
            return true;
        }

        // Enter submits on key-down only. The matching key-up fails this test and falls through to
        // the superclass, so one press submits once.
        boolean handled = event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;

        if (handled) {
            submitCommand();
        }

        if (handled) {
            LogModule.MainUi.log(TAG, "dispatchKeyEvent handleEnterKey");
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Handling back before the input method means one back press runs processHide, instead of
        // the keyboard first taking the key to close itself.
        if (handleBackKey(event)) {
            LogModule.MainUi.log(TAG, "dispatchKeyEventPreIme handleBackKey done");
            return true;
        }

        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        LogModule.MainUi.log(TAG, "dispatchTouchEvent");
        // In DeX mode the window is made focusable on the first touch inside it and not focusable
        // on a touch outside. The event is then always passed on unchanged.
        if (DeviceTypeChecker.isDexMode(getContext())) {
            DexWindowController dexWindowController = getDexWindowController();
            if (dexWindowController.canFocus()) {
                LogModule.MainUi.log("DexWindowController", "is focusable : " + dexWindowController.focusable);
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    LogModule.MainUi.log("DexWindowController", "dispatchTouchEvent ACTION_DOWN");
                    // canFocus is checked again together with the current flag, so setFocusable
                    // runs only when the window is not yet focusable.
                    if (dexWindowController.canFocus() && !dexWindowController.focusable) {
                        dexWindowController.setFocusable(true);
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    LogModule.MainUi.log("DexWindowController", "dispatchTouchEvent ACTION_OUTSIDE");
                    dexWindowController.makeNotFocusable();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        LogModule.MainUi.log(TAG, "onApplyWindowInsets");
        // A null insets object skips all adjustment and is passed straight to the superclass.
        if (insets != null) {
            if (DeviceTypeChecker.isDexMode(getContext())) {
                DexWindowController dexWindowController = getDexWindowController();
                RelativeLayout layout = dexBinding.background;
                x_2 listener = this.touchableRegionListener;
                TouchableRegionController controller = dexWindowController.touchableRegionController;
                Handler handler = controller.handler;
                // Start tracking the background for the touchable region unless tracking is already pending
                if (!handler.hasMessages(0)) {
                    // Cancels any message 1 and resets the counter, so a new pass starts from zero
                    // on the DeX background.
                    handler.removeMessages(1);
                    controller.trackingCount = 0;
                    controller.trackingTargetView = layout;
                    controller.listener = listener;
                    // The touch blocker is shown in front of everything while tracking runs; it
                    // starts out hidden in onCreateView.
                    dexBinding.touchBlocker.setVisibility(View.VISIBLE);
                    dexBinding.touchBlocker.bringToFront();
                    handler.sendEmptyMessageDelayed(0, 100L);
                }
            } else {
                applyInsets(binding.contentContainer, insets);

                boolean isNormalSize = true;
                // Portrait always keeps the normal size. In landscape the compact size is used
                // when the visible frame bottom is at or below 146dp.
                if (Configuration.ORIENTATION_LANDSCAPE == getOrientation()) {
                    Rect visibleDisplayFrame = new Rect();
                    binding.backButtonLayout.getWindowVisibleDisplayFrame(visibleDisplayFrame);
                    final Resources resources = binding.backButtonLayout.getResources();
                    // For example, at density 2.625 the threshold is (int) 383.25 = 383 px. A
                    // visible bottom of 360 px then selects the landscape sizes, while 900 px
                    // keeps the normal ones.
                    int threshold = (int) (146 * resources.getDisplayMetrics().density);
                    if (threshold < visibleDisplayFrame.bottom) {
                        isNormalSize = true;
                    } else {
                        isNormalSize = false;
                    }
                }
                LogModule.MainUi.log(TAG, "adjustLayoutHeight(), isNormal : " + isNormalSize);

                // Background layout param
                RelativeLayout.LayoutParams bgParam = (RelativeLayout.LayoutParams) binding.background.getLayoutParams();
                bgParam.height = isNormalSize ? backgroundHeight : backgroundHeightLandscape;
                binding.background.setLayoutParams(bgParam);

                // Back button layout param
                RelativeLayout.LayoutParams btnParam = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
                // The back button stays square: width and height always get the same size.
                btnParam.width = btnParam.height = isNormalSize ? backButtonSize : backButtonSizeLandscape;
                btnParam.bottomMargin = isNormalSize ? backButtonKeyboardInvisibleBottomMargin : backButtonBottomMarginLandscape;
                backButton.setLayoutParams(btnParam);
            }
        }

        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onAttachedToWindow() {
        LogModule.MainUi.log(TAG, "onAttachedToWindow");
        if (DeviceTypeChecker.isDexMode(getContext())) {
            LogModule.MainUi.log(TAG, "addListenerForTouchableRegion");
            TouchableRegionController trc = getDexWindowController().touchableRegionController;
            Region touchableRegion = trc.touchableRegion;
            // Registers for internal-insets computation with the controller's region.
            // onDetachedFromWindow unregisters the same listener, so each attach is paired with a
            // detach.
            trc.insetsObserver.registerOnComputeInternalInsetsListener(trc.insetsListener, touchableRegion);
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogModule.MainUi.log(TAG, "onConfigurationChanged");
        // Display resources are refreshed before shouldHide and the layout below read them.
        MainUiUtils.updateDisplayResources(getResources());

        if (shouldHide()) {
            // When the window should hide, orientation is not updated and the touch delegates are
            // not rebuilt.
            hide();
        } else if (orientation != newConfig.orientation) {
            if (!DeviceTypeChecker.isDexMode(getContext())) {
                // The stored orientation changes only outside DeX mode. In DeX mode every change
                // of orientation keeps entering this branch without doing anything.
                orientation = newConfig.orientation;
                // The buttons move when the orientation changes, so their expanded touch
                // rectangles are rebuilt for the new positions.
                setupBackButtonTouchArea();
                setupSendButtonTouchArea();
            }
        }

        // binding is null in DeX mode, and root insets are null while the view is detached. Either
        // case skips re-applying the insets.
        if (binding != null && binding.f.getRootWindowInsets() != null) {
            applyInsets(binding.contentContainer, binding.f.getRootWindowInsets());
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        LogModule.MainUi.log(TAG, "onDetachedFromWindow");
        if (DeviceTypeChecker.isDexMode(getContext())) {
            LogModule.MainUi.log(TAG, "unRegisterListenerForTouchableRegion");
            TouchableRegionController trc = getDexWindowController().touchableRegionController;
            trc.insetsObserver.unregisterOnComputeInternalInsetsListener(trc.insetsListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs after the superclass lays out the children, so the button bounds used by the touch
        // delegates are final.
        super.onLayout(changed, left, top, right, bottom);
        if (DeviceTypeChecker.isDexMode(getContext()))
            return;
        View backBtnLayout = binding.backButtonLayout;
        View sendBtnLayout = binding.sendButtonLayout;
        // Delegates are created only when at least one is missing. This keeps repeated layouts
        // from rebuilding them; onConfigurationChanged rebuilds them after a rotation.
        if ((backBtnLayout.getTouchDelegate() != null) && (sendBtnLayout.getTouchDelegate() != null)) {
            return;
        }
        setupBackButtonTouchArea();
        setupSendButtonTouchArea();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Keyboard handling runs on every focus change and in both modes, before the DeX-specific
        // focusability logic.
        handleFocusChange();
        if (DeviceTypeChecker.isDexMode(getContext())) {
            if (!hasFocus) {
                LogModule.MainUi.log(TAG, "focus is gone change to not focusable");
                DexWindowController dexWindowController = getDexWindowController();
                dexWindowController.makeNotFocusable();
            } else if (!focusRequested) {
                focusRequested = true;
                DexWindowController dexWindowController = getDexWindowController();
                // Starts tracking the DeX background with no listener. focusRequested limits this
                // to the first focus gain after creation or onPause.
                dexWindowController.touchableRegionController.startTracking(dexBinding.background, null);
            }
        }
    }

    @Override
    public final void onCreate2(Bundle binder) {
        super.onCreate2(binder);
        LogModule.MainUi.log(TAG, "onCreate()");
        b_2.s0();
        Context context = getContext();
        ViewModelFactory factory = new ViewModelFactory(context, 8);
        ViewModelStoreProvider provider = new ViewModelStoreProvider(getViewModelStore(), factory);
        viewModel = (TypingCommandViewModel) provider.get(TypingCommandViewModel.class);
        viewModel.dataSource.load();
        // The bundle must not be null here. A missing key yields an empty utterance, so the field
        // starts blank.
        userUtterance = binder.getString("key_user_utterance", "");

        // Seeds the stored orientation so the first configuration change compares against the real
        // starting orientation.
        orientation = getResources().getConfiguration().orientation;

        // Values pushed into the debouncer are delivered through the default scheduler and a 500
        // ms debounce. The subscription is tied to this view's scope.
        DebouncedObservable debounced = this.debouncer.debounce(500L, TimeUnit.MILLISECONDS, Schedulers.DEFAULT);
        new ScopedStream(ViewScopes.from(this), debounced)
                .subscribe(new WindowObserver(this, 0));

        AuthorizationSingle results = this.viewModel.commandResults.observe();
        // Results go to one observer and errors to another, both bound to the view scope so they
        // stop with the window.
        new ScopedStream(ViewScopes.from(this), results)
                .subscribeWithError(new WindowObserver(this, 1), new WindowObserver(this, 2));

        if (DeviceTypeChecker.isDexMode(getContext())) {
            // DeX windows start focusable. dispatchTouchEvent and onWindowFocusChanged later
            // toggle this as the user touches inside or outside.
            getDexWindowController().focusable = true;
        }
    }

    @Override
    public final WindowManager.LayoutParams createWindowLayoutParams() {
        WindowParamsBuilder builder = new WindowParamsBuilder(getContext(), this.getClass().getName());
        // Extra window flag bits are ORed onto whatever the builder already set, so existing flags
        // are kept.
        builder.flags |= 0x80000090;
        builder.setSoftInputMode(16);

        // isUiContext exists only from Android S, so the SDK check must run first. On older
        // releases gravity keeps the builder's value.
        boolean isUiContext = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && getContext().isUiContext();
        if (isUiContext) {
            builder.gravity = 0;
        }

        // Focusability follows isNotFocusable at the time the parameters are built.
        builder.focusable = !isNotFocusable();
        WindowManager.LayoutParams params = builder.build();

        if (DeviceTypeChecker.isDexMode(getContext())) {
            WindowLayoutHelper.applyDexLayout(this, params);
        }

        // The built parameters are passed to the superclass through setBixbyWindowLayoutParams.
        // The return value is whatever the superclass method produces.
        setBixbyWindowLayoutParams(params);
        return super.createWindowLayoutParams();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater) {
        LogModule.MainUi.log(TAG, "onCreateView");

        View root;
        if (DeviceTypeChecker.isDexMode(getContext())) {
            dexBinding = (TypingCommandViewForDexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.typing_command_view_for_dex, this, false, null);
            inputEditText = dexBinding.editText;
            backButton = dexBinding.backButton;
            // The send button is stored as clearButton. The text watcher and the alpha change
            // below therefore act on the send button.
            clearButton = dexBinding.sendButton;
            dexBinding.touchBlocker.setOnClickListener(new ClickListener(1));
            // The touch blocker starts hidden. onApplyWindowInsets shows it and brings it to the
            // front when tracking starts.
            dexBinding.touchBlocker.setVisibility(View.GONE);
            backButton.setOnClickListener(new ClickHandler(this, 3));
            dexBinding.container.setOnClickListener(new ClickHandler(this, 4));
            dexBinding.sendButton.setOnClickListener(new ClickHandler(this, 5));

            dexBinding.editTextBackground.setBackgroundColor(Color.TRANSPARENT);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dexBinding.background.getLayoutParams();
            // Uses integer division, so the scale factor is truncated. For example, stable density
            // 480 gives 480/160 = 3 and a 9 px margin, while 420 gives 420/160 = 2 and a 6 px
            // margin.
            int margin = 3 * (DisplayMetrics.DENSITY_DEVICE_STABLE / DisplayMetrics.DENSITY_DEFAULT);
            params.bottomMargin = margin;
            dexBinding.background.setLayoutParams(params);

            setShadowColor(dexBinding.background);
            setBlurBackground(dexBinding.background);

            root = dexBinding.f;
        } else {
            binding = (TypingCommandViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.typing_command_view, this, false, null);
            inputEditText = binding.editText;
            backButton = binding.backButton;
            clearButton = binding.sendButton;

            backButton.setOnClickListener(new ClickHandler(this, 0));
            binding.backButtonLayout.setOnClickListener(new ClickHandler(this, 1));
            binding.sendButton.setOnClickListener(new ClickHandler(this, 2));

            setBlurBackground(binding.background);

            AuthIntentParser.initialize();
            // Turned off so onApplyWindowInsets can apply the insets to the content container
            // itself instead of the framework padding this view.
            setFitsSystemWindows(false);

            root = binding.f;
        }

        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        PromotionUtils.setPromotionResources(getContext().getResources());

        // Restores the saved utterance and places the caret at its end, for example "hello" gives
        // selection index 5.
        inputEditText.setText(userUtterance);
        inputEditText.setSelection(userUtterance.length());
        inputEditText.addTextChangedListener(new ClearButtonTextWatcher(getContext(), inputEditText, clearButton));
        inputEditText.setHorizontallyScrolling(false);
        inputEditText.setMaxLines(getContext().getResources().getInteger(R.integer.typing_command_text_max_lines));
        inputEditText.setOnEditorActionListener(new EditorActionHandler(this, 0));
        // The only filter replaces any earlier filters on the field.
        inputEditText.setFilters(new InputFilter[]{new ControlCharFilter(0)});
        inputEditText.setOnFocusChangeListener(new i_2(this, 3));
        inputEditText.setHint(getContext().getResources().getString(R.string.typing_command_hint_text));
        // Focus is cleared after setup so the keyboard does not appear yet; onStart requests focus
        // later.
        inputEditText.clearFocus();

        // The button only changes here when text was restored; an empty utterance leaves its alpha
        // as the layout set it.
        if (!TextUtils.isEmpty(userUtterance)) {
            clearButton.setAlpha(1.0f);
        }

        AccessibilityHelper.setDelegate(clearButton, new g0_2(Boolean.FALSE, 8));
        AccessibilityHelper.setPaneTitle(root, getContext().getString(R.string.typing_command_hint_text));
        return root;
    }

    @Override
    public final void onDestroy() {
        // Subscriptions held by the view model are disposed before the keyboard is hidden and the
        // superclass tears down the window.
        this.viewModel.disposables.dispose();
        hideSoftInput();
        b_2.t0();
        super.onDestroy();
    }

    private void setBlurBackground(View v) {
        MainUiUtils.applyBlurBackground(getContext(), v);
    }
}
