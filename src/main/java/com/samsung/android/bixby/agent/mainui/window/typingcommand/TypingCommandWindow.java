/*
 * Hosts a floating text-entry window. It reads the utterance and the understanding flag from its
 * bundle, inflates one of two layouts depending on whether Dex mode is active, and wires the field
 * with the 1000-character watcher and the symbol filter. Focus changes on the window and the field
 * drive updateSoftInput, which shows or hides the keyboard. The send button, Enter and the
 * throttled IME action all end in sendTypedText, which routes the text to a debug-key job, an
 * actor-version toast or a text-request broadcast and then collapses the window. Start and stop
 * pause and resume ViewControls; create and destroy destroy and re-init them.
 */
package com.samsung.android.bixby.agent.mainui.window.typingcommand;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import org.apache.commons.lang3.StringUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.DimenResIds;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.viewcontrol.ViewControls;
import com.samsung.android.bixby.agent.mainui.util.ConversationViewBroadcaster;
import com.samsung.android.bixby.agent.mainui.util.LocationHelper;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.ModelDebugViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.bixby.agent.mainui.window.WindowMarginHelper;
import com.samsung.android.bixby.agent.mainui.window.dex.DexPositionCallback;
import com.samsung.android.bixby.agent.location.util.Vendor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

/**
 * This class is responsible for managing typing command window view
 */
public class TypingCommandWindow extends BixbyWindow {
    private static final String TAG = "TypingCommandWindow";

    /**
     * This is "" until onWindowCreate runs. It becomes null when the bundle has no utterance, and
     * setupEditText handles both cases.
     */
    private String pendingUtterance = "";
    /**
     * This is read from the bundle in onWindowCreate. It selects which analytics events are logged
     * and suppresses logEvent7001 when true.
     */
    private boolean isFromUnderstanding = false;
    private RelativeLayout backgroundLayout;
    /**
     * This is set only in the non-Dex layout. onApplyWindowInsets reads it only on that same path,
     * so it is never used while null.
     */
    private RelativeLayout contentLayout;
    private RelativeLayout editTextLayout;
    /**
     * Both binding methods assign this, so adjustLayoutHeight can resize it in either layout.
     */
    private ImageButton backButton;

    /**
     * Only handleImeAction pushes into this subject, so the 500 ms argument in onWindowCreate affects
     * only the IME action path. The send button and the Enter key call sendTypedText directly.
     */
    private final Subject<ConversationSingleton> utteranceSubject = io.reactivex.subjects.PublishSubject.create();

    private ModelDebugViewModel viewModel;
    private EditText editText;
    /**
     * Used to measure the visible display frame for keyboard checks. In the default layout it is
     * also the dim area whose click collapses the window.
     */
    private ViewGroup mainLayout;
    private TextWatcher textWatcher;
    /**
     * This makes updateTouchableRegion run once per focus gain after a pause; onPause resets it to
     * false.
     */
    private boolean touchableRegionAdded = false;

    /**
     * These sizes are read once at construction. adjustLayoutHeight picks either the normal set
     * or the landscape set.
     */
    private final int backgroundHeight =
            getContext().getResources().getDimensionPixelSize(MainUiDimens.typing_command_background_height);
    private final int backgroundHeightLandscape =
            getContext().getResources().getDimensionPixelSize(
                    MainUiDimens.typing_command_background_height_landscape_mode);
    private final int backButtonSize =
            getContext().getResources().getDimensionPixelSize(MainUiDimens.typing_command_back_btn_size);
    private final int backButtonSizeLandscape =
            getContext().getResources().getDimensionPixelSize(
                    MainUiDimens.typing_command_back_btn_size_landscape_mode);
    private final int backButtonBottomMargin =
            getContext().getResources().getDimensionPixelSize(MainUiDimens.typing_command_back_btn_bottom_margin);
    private final int backButtonBottomMarginLandscape =
            getContext().getResources().getDimensionPixelSize(
                    MainUiDimens.typing_command_back_btn_bottom_margin_landscape_mode);
    /**
     * The root is a FrameLayout in Dex mode and a RelativeLayout otherwise, so view lookups go
     * through the ViewGroup type.
     */
    private ViewGroup rootView;
    private String sessionKey;
    private LocationHelper positionUpdater;
    /**
     * Only updateLocation sets this to true. It is forwarded as the last argument in
     * sendTextToBixby.
     */
    private boolean locationUpdated;
    /**
     * Present only in the Dex layout. While visible it swallows clicks so that the views beneath
     * are not hit.
     */
    private View touchBlocker;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The registry may have no BixbyWindowManager, so onCollapse checks this for null before
     * hiding.
     */
    private final BixbyWindowManager windowRouter = ObjectRegistry.getInstance().get(BixbyWindowManager.class);

    public TypingCommandWindow(Context context) {
        super(context);
    }

    @Override
    protected void onWindowCreate(Bundle savedInstanceState) {
        setWindowController(new TypingCommandWindowController());
        super.onWindowCreate(savedInstanceState);
        LogModule.MainUi.info(TAG, "onCreate()");

        // Paired with ViewControls.initControl in onWindowDestroy.
        ViewControls.destroyControl();
        sessionKey = Vendor.getPropertyControl().getSessionKey();
        viewModel = TypingCommandLauncher.createViewModel(this, getContext());
        // Each new window starts the view model with a cleared session.
        viewModel.clearSession();
        // savedInstanceState here is the args Bundle from showWithUtterance. A missing key yields
        // null, and a missing flag yields false.
        pendingUtterance = savedInstanceState.getString(TypingCommandLauncher.KEY_USER_UTTERANCE);
        isFromUnderstanding = savedInstanceState.getBoolean("is_from_understanding");

        // throttleFirst passes the first IME action and drops any others within 500 ms. For
        // example, two GO presses 200 ms apart send once. The subscription is also tied to this
        // window's lifecycle through AutoDispose.
        disposables.add(utteranceSubject.throttleFirst(500L, TimeUnit.MILLISECONDS)
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(this::onUtteranceResult));
        // The helper pulls the location model from the view model through the method reference
        // each time it needs it.
        positionUpdater = new LocationHelper(viewModel::getLduModel);
        locationUpdated = false;
    }

    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        // windowLayoutParams is filled in before delegating to super.prepareLayoutParams.
        windowLayoutParams = createWindowParams(getContext(), this.getClass().getName());
        return super.prepareLayoutParams();
    }

    @Override
    protected View inflateContent(LayoutInflater inflater) {
        LogModule.MainUi.info(TAG, "onCreateView");

        // The two layouts name the field's container differently, so each branch looks up its own
        // id.
        if (DexUtils.isDexModeActive(getContext())) {
            FrameLayout view = (FrameLayout) LayoutInflater.from(getContext()).inflate(
                    LayoutResourceIds.typing_command_view_for_dex,
                    null);

            rootView = view;
            editTextLayout = view.findViewById(MainUiViewIds.edit_text_layout);
        } else {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(
                    LayoutResourceIds.typing_command_view,
                    null);
            rootView = view;
            editTextLayout = view.findViewById(MainUiViewIds.edit_text_background_layout);
        }

        // Content is laid out as if the navigation bar were hidden; the non-Dex path then applies
        // insets itself in onApplyWindowInsets.
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        editText = rootView.findViewById(MainUiViewIds.edit_text);

        mainLayout = rootView.findViewById(MainUiViewIds.main_layout);

        backgroundLayout = rootView.findViewById(MainUiViewIds.background_layout);

        if (DexUtils.isDexModeActive(getContext())) {
            bindDexClickListeners();
            final FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) backgroundLayout.getLayoutParams();
            // In Dex mode the background sits 3 dp above the bottom edge.
            layoutParams.bottomMargin = (int) CommonUtils.dpToPxInt(getContext(), 3);
            backgroundLayout.setLayoutParams(layoutParams);
            setShadowColor(backgroundLayout);
        } else {
            bindDefaultClickListeners();
            contentLayout = rootView.findViewById(MainUiViewIds.content_layout);
        }

        applyBlur();

        if (!DexUtils.isDexModeActive(getContext())) {
            // Turning off fitsSystemWindows leaves inset handling to applyInsets and
            // adjustLayoutHeight.
            setFitsSystemWindows(false);
        }

        ImageButton sendButton = rootView.findViewById(MainUiViewIds.typing_command_send_btn);

        // The watcher must exist before setupEditText, which attaches it to the field.
        textWatcher = new CharLimitTextWatcher(getContext(), editText, sendButton);
        setupEditText();

        sendButton.setOnClickListener(this::onSendButtonClicked);
        editText.setOnFocusChangeListener(this::onEditFocusChanged);
        // The field starts without focus. onWindowStart requests focus, and the focus listener then
        // drives updateSoftInput.
        editText.clearFocus();

        return rootView;
    }

    @Override
    protected void onWindowDestroy() {
        super.onWindowDestroy();
        disposables.dispose();
        // Paired with destroyControl in onWindowCreate.
        ViewControls.initControl();
        hideSoftInput();
    }

    @Override
    protected void onPause() {
        LogModule.MainUi.info(TAG, "onPause");
        // Losing focus makes the focus listener run updateSoftInput, which hides the keyboard.
        editText.clearFocus();
        // Resetting this lets the next window focus gain in Dex mode recompute the touchable
        // region.
        touchableRegionAdded = false;
        super.onPause();
    }

    @Override
    protected void onWindowResume() {
        super.onWindowResume();
        MainUiAnalytics.clearEvent360OrBixby(isFromUnderstanding);
    }

    @Override
    protected void onWindowStart() {
        LogModule.MainUi.info(TAG, "onStart");
        super.onWindowStart();

        // Paired with resumeControl in onWindowStop.
        ViewControls.pauseControl();
        editText.requestFocus();
        // This resets the options before applyImeOptions appends to them. Without the reset, every
        // start would append another copy of the custom options.
        editText.setPrivateImeOptions("disableEmoticonInput=true;");
        applyImeOptions();
        // This also sets locationUpdated, which the next text request forwards.
        updateLocation();
        TypingCommandLauncher.broadcastVisibility(getContext(), true);
    }


    @Override
    protected void onWindowStop() {
        super.onWindowStop();
        ViewControls.resumeControl();
        unregisterWindow();
        TypingCommandLauncher.broadcastVisibility(getContext(), false);
    }

    @Override
    public void onCollapse() {
        if (windowRouter != null) {
            windowRouter.hideWindow(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is checked first. Enter then sends on key down, and any other key falls through to
        // super.
        if (handleBackKey(event)) {
            LogModule.MainUi.info(TAG, "dispatchKeyEvent handleBackKey done");
            return true;
        }
        if (handleEnterKey(event)) {
            LogModule.MainUi.info(TAG, "dispatchKeyEvent handleEnterKey");
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // This runs before the IME sees the key. A back press while the keyboard is up therefore
        // reaches processHide, which clears focus instead of collapsing.
        if (handleBackKey(event)) {
            LogModule.MainUi.info(TAG, "dispatchKeyEventPreIme handleBackKey done");
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogModule.MainUi.info(TAG, "dispatchTouchEvent");
        // In Dex mode every touch is also forwarded to dexHelper before normal dispatch.
        if (DexUtils.isDexModeActive(getContext())) {
            dexHelper.onDispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        LogModule.MainUi.info(TAG, "onApplyWindowInsets");
        if (insets != null) {
            // In Dex mode a position check starts, and the listener shows the touch blocker until
            // the position is stable. Otherwise insets are applied and the sizes are recomputed.
            if (DexUtils.isDexModeActive(getContext())) {
                dexHelper.startPositionCheck(backgroundLayout, dexVisibilityListener);
            } else {
                applyInsets(contentLayout, insets);
                adjustLayoutHeight();
            }
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onAttachedToWindow() {
        // Registered here and removed in onDetachedFromWindow, only in Dex mode.
        if (DexUtils.isDexModeActive(getContext())) {
            addTouchableRegionListener();
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogModule.MainUi.info(TAG, "onConfigurationChanged");
        // The font scale is clamped first. A configuration change that hasConfigurationChanged
        // reports then collapses the window.
        UiLayoutUtils.clampFontScale(getResources());
        if (hasConfigurationChanged()) {
            onCollapse();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        LogModule.MainUi.info(TAG, "onDetachedFromWindow");

        if (DexUtils.isDexModeActive(getContext())) {
            removeTouchableRegionListener();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Every window focus change re-evaluates the keyboard, alongside the field's own focus
        // listener.
        updateSoftInput();

        if (DexUtils.isDexModeActive(getContext())) {
            // In Dex mode, losing focus makes the window not focusable. The first gain after a
            // pause updates the touchable region from the background.
            if (!hasWindowFocus) {
                LogModule.MainUi.info(TAG, "focus is gone change to not focusable");
                dexHelper.applyNotFocusable();
            } else if (!touchableRegionAdded) {
                touchableRegionAdded = true;
                dexHelper.updateTouchableRegion(backgroundLayout);
            }
        }
    }

    private boolean isImeVisible() {
        Rect r = new Rect();
        mainLayout.getWindowVisibleDisplayFrame(r);
        final DisplayMetrics metrics = mainLayout.getResources().getDisplayMetrics();
        int screenHeight = mainLayout.getBottom();
        // The keyboard counts as shown when the visible frame ends more than 128 dp above
        // mainLayout's bottom. For example, at density 3 with a bottom of 2400 and a visible
        // bottom of 1500, the gap is 900 px, which is over 384 px.
        if ((screenHeight - r.bottom) > (128 * metrics.density)) {
            return true;
        }
        return false;
    }

    private boolean isKeyboardVisibleInLandscape() {
        Rect r = new Rect();
        mainLayout.getWindowVisibleDisplayFrame(r);

        final DisplayMetrics metrics = mainLayout.getResources().getDisplayMetrics();
        // This is true whenever the visible frame's bottom exceeds 146 dp, which is 292 px at
        // density 2.
        if ((146 * metrics.density) < r.bottom) {
            return true;
        }
        return false;
    }

    private void showSoftInput(InputMethodManager imm) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Only the action id matters; the view and event are ignored.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        return handleImeAction(actionId);
    }

    /**
     * The emitted value is ignored; each throttled emission sends whatever the field holds.
     */
    private void onUtteranceResult(ConversationSingleton confirmAction) {
        sendTypedText();
    }

    private void onSendButtonClicked(View v) {
        sendTypedText();
        MainUiAnalytics.logEvent360OrBixby(isFromUnderstanding);
    }

    private void onEditFocusChanged(View v, boolean hasFocus) {
        updateSoftInput();
    }

    /**
     * This is the default-layout back button; it logs analytics, unlike the Dex back button.
     */
    private void onBackButtonClicked(View v) {
        processHide();
        MainUiAnalytics.logEvent7004();
    }

    private void onDimTouched(View v) {
        LogModule.MainUi.info(TAG, "onDimTouchEvent");

        // The first tap on the dim area hides the keyboard if it is visible; a tap with no
        // keyboard collapses the window.
        if (isImeVisible()) {
            Vendor.getUiControl().hideKeyboard(getContext());
        } else {
            onCollapse();
        }
    }

    private void onBackButtonPressed(View v) {
        processHide();
    }

    /**
     * The Dex close button hides the keyboard and dismisses the window directly, without
     * processHide's two-step check.
     */
    private void onCloseClicked(View v) {
        hideSoftInput();
        notifyDismissed();
    }

    private void showToast(String command) {
        Toast.makeText(getContext(),
                command,
                Toast.LENGTH_SHORT).show();
    }

    private void showActorVersionError(Throwable throwable) {
        Toast.makeText(getContext(),
                "Fail to read actor version",
                Toast.LENGTH_SHORT).show();
        LogModule.MainUi.error(TAG, throwable.getMessage());
    }

    private WindowManager.LayoutParams createWindowParams(Context context, String name) {
        // FLAG_NOT_TOUCHABLE is passed in and then cleared, so the window ends up touchable. It
        // keeps the system-bar-background and keep-screen-on flags.
        WindowManager.LayoutParams lp = WindowLayoutParamsFactory.createLayoutParamsWithFlags(context,
                name,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                0);
        lp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        return lp;
    }

    /**
     * Back is handled in two steps. With the keyboard shown, clearing focus lets updateSoftInput
     * hide the keyboard; otherwise the window collapses.
     */
    private void processHide() {
        if (Vendor.getUiControl().isKeyboardShown(getContext())) {
            LogModule.MainUi.info(TAG, "processHide clear focus");
            clearFocus();
        } else {
            LogModule.MainUi.info(TAG, "processHide hide");
            onCollapse();
        }
    }

    public void dismissWindow() {
        notifyDismissed();
    }

    private boolean handleBackKey(KeyEvent event) {
        // Only an uncanceled key-up counts, so a single press acts once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {
            // In Dex mode this returns false and the back key goes on to normal dispatch.
            if (!DexUtils.isDexModeActive(getContext())) {
                LogModule.MainUi.info(TAG, "handleBackKey processHide");
                processHide();
                return true;
            }
        }
        return false;
    }

    private void addTouchableRegionListener() {
        LogModule.MainUi.info(TAG, "addListenerForTouchableRegion");
        dexHelper.registerTouchableListener();
    }

    private void removeTouchableRegionListener() {
        LogModule.MainUi.info(TAG, "unRegisterListenerForTouchableRegion");
        dexHelper.unregisterTouchableListener();
    }

    private void submitText(String text) {
        // The debug tag is checked only when the network is up. Without a network, such text goes
        // on to the actor-version check and then to the text request.
        if (DeviceInfoUtils.isNetworkAvailable(getContext()) && viewModel.isDebugTag(text)) {
            sendDebugModeKey(text);
        } else if (viewModel.isLduActorVersion(text)) {
            fetchActorVersion();
        } else {
            sendTextToBixby(text);
        }
        // The window collapses after every route, including the asynchronous actor-version lookup.
        onCollapse();
    }

    /**
     * Only GO and DONE count. This does not send directly; it pushes to utteranceSubject, whose
     * subscription from onWindowCreate ends in onUtteranceResult.
     */
    private boolean handleImeAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_DONE) {
            MainUiAnalytics.logEvent3602OrPurchase(isFromUnderstanding);
            utteranceSubject.onNext(ConversationSingleton.INSTANCE);
            return true;
        }
        return false;
    }

    private void updateLocation() {
        LogModule.MainUi.info(TAG, "updateLocation()");
        positionUpdater.updateLocation(false);
        locationUpdated = true;
    }

    private boolean handleEnterKey(KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press sends once. The key is consumed even when the
        // text is blank.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            sendTypedText();
            return true;
        }
        return false;
    }

    private void adjustLayoutHeight() {
        // Landscape sizes are used only in landscape when isKeyboardVisibleInLandscape is false;
        // otherwise the normal sizes apply.
        boolean isNormal = getOrientation() != Configuration.ORIENTATION_LANDSCAPE;
        if (!isNormal && isKeyboardVisibleInLandscape()) {
            isNormal = true;
        }
        LogModule.MainUi.info(TAG,
                "adjustLayoutHeight(), isNormal : " + isNormal);

        // This cast assumes a RelativeLayout parent; the method is called only from the non-Dex
        // branch of onApplyWindowInsets.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroundLayout.getLayoutParams();
        layoutParams.height = isNormal ? backgroundHeight
                : backgroundHeightLandscape;
        backgroundLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams backBtnParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        backBtnParams.width = isNormal ? backButtonSize : backButtonSizeLandscape;
        backBtnParams.height = isNormal ? backButtonSize : backButtonSizeLandscape;
        backBtnParams.bottomMargin = isNormal ? backButtonBottomMargin : backButtonBottomMarginLandscape;
        backButton.setLayoutParams(backBtnParams);
    }

    private void sendDebugModeKey(String debugTag) {
        // The tag goes as the keyString extra to a DEBUG_MENU_CHANGE job service.
        Intent intent = new Intent("com.samsung.android.bixby.action.ACTION_CHECK_DEBUG_MODE_KEY_STRING");
        intent.putExtra("keyString", debugTag);
        LaunchUtils.startJobServiceWithIntent(getContext(),
                ServiceJobType.DEBUG_MENU_CHANGE, intent);
    }

    private void applyImeOptions() {
        final boolean locked = DeviceInfoUtils.isDeviceLocked(getContext());
        final String currentImeOptions = editText.getPrivateImeOptions();
        final String customImeOptions =
                "noMicrophoneKey;disableVoiceInput=true;disableImage=true;disableClipboard=" + locked + ";";
        final String newImeOptions = currentImeOptions + customImeOptions;
        editText.setPrivateImeOptions(newImeOptions);
    }

    private void sendTypedText() {
        String text = editText.getText().toString();

        // Empty or whitespace-only text is ignored, so nothing is submitted and the window stays
        // open.
        if (StringUtils.isBlank(text)) {
            return;
        }
        LogModule.MainUi.info(TAG, "doClickSendButton" + "");

        submitText(text);

        // Clearing runs after submitText, and the watcher then disables the send button for the
        // empty field.
        editText.getText().clear();
        editText.clearFocus();
    }

    private void applyBlur() {
        // The blur is applied only when supported for this session key, with radius 196 and the
        // window corner radius.
        if (Vendor.getUiControl().isBlurSupported(sessionKey)) {
            Vendor.getUiControl().applyBlur(backgroundLayout,
                    196,
                    WindowMarginHelper.getCornerRadiusPx(getContext()),
                    getContext().getColor(ColorResources.flex_view_capsule_content_background_blur));
        }
    }

    private void updateSoftInput() {
        final boolean hasWindowFocus = hasWindowFocus();
        final boolean hasResultViewFocus = editText.hasFocus();

        LogModule.MainUi.info(TAG,
                "onFocusChanged() : " + hasWindowFocus + " | " + hasResultViewFocus);

        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            LogModule.MainUi.info(TAG, "skip - imm is null");
            return;
        }

        // The keyboard is shown only when both the window and the field have focus, and the
        // request is posted 100 ms later rather than at once.
        if (hasWindowFocus && hasResultViewFocus) {
            LogModule.MainUi.info(TAG, "softinput show");
            postDelayed(() -> showSoftInput(imm), 100L);

            if (!isFromUnderstanding) {
                MainUiAnalytics.logEvent7001();
            }
        } else if (!hasWindowFocus && hasResultViewFocus) {
            LogModule.MainUi.info(TAG, "Do nothing");
        } else {
            LogModule.MainUi.info(TAG, "softinput hide");
            hideSoftInput();
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            return;
        }

        // The field's window token identifies the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void setupEditText() {
        // A null or empty utterance leaves the field empty; otherwise the cursor goes to the end
        // of the text.
        if (!TextUtils.isEmpty(pendingUtterance)) {
            editText.setText(pendingUtterance);
            editText.setSelection(pendingUtterance.length());
        } else {
            editText.setText("");
        }

        // The initial text is set before the watcher and filter are attached, so neither sees it.
        editText.addTextChangedListener(textWatcher);
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(getContext().getResources().getInteger(DimenResIds.typing_command_text_max_lines));
        editText.setOnEditorActionListener(this::handleEditorAction);
        // setFilters replaces the whole filter array on the field. The watcher's own setText later
        // passes through this filter.
        editText.setFilters(new InputFilter[] {new TypingCommandLauncher.SurrogateCharFilter()});
    }

    private void bindDexClickListeners() {

        // The blocker starts hidden. Its click listener only logs, which keeps clicks from
        // reaching the views below it.
        touchBlocker = rootView.findViewById(MainUiViewIds.transition_touch_blocker);
        touchBlocker.setOnClickListener((v)
                -> LogModule.MainUi.info(TAG, "mTouchBlocker is pressed"));
        touchBlocker.setVisibility(View.GONE);
        backButton = rootView.findViewById(MainUiViewIds.back_button);
        backButton.setOnClickListener(this::onBackButtonPressed);
        final ImageButton closeButton = rootView.findViewById(MainUiViewIds.close_button);
        closeButton.setOnClickListener(this::onCloseClicked);
        mainLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The callbacks read touchBlocker when they fire, and it is assigned in bindDexClickListeners
     * before any position check.
     */
    private final DexPositionCallback dexVisibilityListener =
            new DexPositionCallback() {
                @Override
                public void onCheckStarted() {
                    touchBlocker.setVisibility(View.VISIBLE);
                    touchBlocker.bringToFront();
                }

                @Override
                public void onPositionStable() {
                    touchBlocker.setVisibility(View.GONE);
                }
            };

    private void bindDefaultClickListeners() {
        backButton = rootView.findViewById(MainUiViewIds.back_button);
        // In the default layout a click on mainLayout, the dim area, goes to onDimTouched.
        backButton.setOnClickListener(view -> onBackButtonClicked(view));
        mainLayout.setOnClickListener(view -> onDimTouched(view));
    }

    private void fetchActorVersion() {
        // Each trace value is shown as a toast. An error shows a fixed toast and logs the message.
        viewModel.observeTrace()
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(this::showToast, this::showActorVersionError);
    }

    private void sendTextToBixby(String text) {
        // Surrounding whitespace is trimmed. Text reaching here is never blank because
        // sendTypedText returns early on blank input.
        final String commandText = !TextUtils.isEmpty(text) ? text.trim() : text;
        // This is true only after updateLocation has run in onWindowStart.
        final boolean shouldSendSourceBixbyExtra = locationUpdated;

        ConversationViewBroadcaster.showTextRequest(getContext(),
                commandText,
                null,
                -1L,
                false,
                shouldSendSourceBixbyExtra);
    }
}
