/*
 * A RelativeLayout panel that inflates the input panel binding into itself and turns taps on its
 * buttons into actions. A keyboard tap sends a typing broadcast, a mic tap starts voice input, and
 * a home tap opens the assistant home screen. Each tap can then run an optional post action set by
 * the host. onFinishInflate creates the binding and wires listeners, onMeasure recalculates side
 * padding from the width on every measure, and onAttachedToWindow sets the guidance visibility
 * from InputPanelPreferences. Opening home marks the guidance as shown when it is visible.
 */
package com.samsung.android.bixby.agent.commonui.inputpanel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.discover.InputPanelViewBinding;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;

import java.util.Optional;

public class BaseInputPanel extends RelativeLayout {
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the panel.
     */
    private final Handler handler = new Handler();
    /**
     * Null until onFinishInflate, so the hide, visibility and padding methods depend on inflation
     * having finished.
     */
    protected InputPanelViewBinding binding;
    // Action list
    private Runnable keyboardClickPostAction;
    /**
     * May be null; runIfPresent skips a missing action.
     */
    private Runnable discoverClickPostAction;
    private Runnable micClickPostAction;

    public BaseInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example at a density of 3: the width gap is 360dp, or 1080px. A 1440px spread layout gets
     * 1440 × 0.125 = 180px per side, and a narrow layout gets 10dp, or 30px. A width under 1080px
     * keeps the 20dp, or 60px, default.
     */
    private void updatePadding(int width) {
        boolean isNeedSpread = (UiLayoutUtils.isTabletLayout() && !DeviceInfoUtils.isHomeHubDocked()) || isLandscape();
        // DeX always uses the unspread padding, even on a tablet or in landscape.
        if (DexUtils.isDexModeActive(getContext())) {
            isNeedSpread = false;
        }
        int defaultSidePadding = (int) CommonUtils.dpToPxInt(getContext(), 20);
        int gap = (int) CommonUtils.dpToPxInt(getContext(), 360);
        if (width >= gap) {
            // Spread layouts use an eighth of the width as side padding
            defaultSidePadding = (isNeedSpread) ? (int) (width * 0.125) :
                    (int) CommonUtils.dpToPxInt(getContext(), 10);
        }
        this.binding.contentContainer.setPadding(defaultSidePadding, 0, defaultSidePadding, 0);
    }

    private void runIfPresent(Runnable action) {
        // Runs the action only when it is non-null.
        Optional.ofNullable(action).ifPresent(Runnable::run);
    }

    private void runPostAction(Runnable action) {
        runIfPresent(action);
    }

    private void setupClickListeners() {
        this.binding.keyboardButton.setOnClickListener(this::onKeyboardClicked);
        this.binding.keyboardButton.setVisibility(VISIBLE);
        // The touch handler consumes ACTION_UP and calls performClick itself on a short press, so
        // onKeyboardClicked still fires and is not triggered twice.
        new SummaryTouchHandler(getContext()).attachTouchListener(this.binding.keyboardButton);

        this.binding.micButton.setOnClickListener(this::onMicClicked);

        this.binding.homeButton.setOnClickListener(this::onHomeClicked);
        this.binding.discoverIconContainer.setVisibility(VISIBLE);
    }

    private boolean isGuidanceVisible() {
        return this.binding.discoveryGuidance.getVisibility() == VISIBLE;
    }

    private boolean isLandscape() {
        // On simple devices without the feature, a rotation of 0 or 180 counts as portrait
        // whatever the configuration says. Rotations of 90 or 270 fall through to the
        // configuration check.
        if (DeviceInfoUtils.isSimpleDevice() && !DeviceInfoUtils.isDeviceFeatureEnabled(getContext())) {
            final int rotateValue = ((WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            if (rotateValue == Surface.ROTATION_0 || Surface.ROTATION_180 == rotateValue) {
                return false;
            }
        }
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void onKeyboardClicked(View view) {
        // setPackage limits delivery to receivers in this app's own package.
        Intent typingIntent = new Intent("com.samsung.android.bixby.agent.intent.action.ACTION_TYPING_COMMAND")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(getContext().getPackageName());
        getContext().sendBroadcast(typingIntent);
        runPostAction(keyboardClickPostAction);
    }

    private void startMicInput() {
        CommonUtils.sendEpdRequest(getContext(), false, 0L, 6);
    }

    private void onMicClicked(View view) {
        // The post action runs first, synchronously, and mic input starts later, when the posted
        // runnable reaches the handler's queue.
        handler.post(() -> startMicInput());
        runPostAction(micClickPostAction);
    }

    private void onHomeClicked(View view) {
        openAssistantHome();
    }

    private void updateGuidanceVisibility() {
        // Preferences are read fresh on each attach, so a guidance marked shown stays visible
        // until the panel is attached again.
        InputPanelPreferences preferences = new InputPanelPreferences(getContext());
        this.binding.discoveryGuidance.setVisibility(preferences.isGuidanceNeeded() ?
                VISIBLE : GONE);
    }

    protected void openAssistantHome() {
        Context context = getContext();
        // There are three paths: DeX launches home on the DeX display, a locked keyguard asks for
        // unlock with a pending intent, and otherwise UiLayoutUtils opens home directly.
        if (DexUtils.isDexModeActive(context)) {
            Intent assistantHomeIntentForDex = new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle launchBundle = DexUtils.withDexDisplayOptions(context, null);
            context.startActivity(assistantHomeIntentForDex, launchBundle);
        } else {
            boolean isLocked = DeviceInfoUtils.isKeyguardLocked(context);

            if (isLocked) {
                Intent assistantHomeIntent = new Intent();
                assistantHomeIntent.setAction("com.samsung.android.bixby.assistanthome.MAIN_SCREEN");
                assistantHomeIntent.setClassName(context,
                        "com.samsung.android.bixby.assistanthome.main.AssistantHomeActivity");
                assistantHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 for
                // the same intent before the new one is made.
                int flags = NewApiWrapper.getPendingIntentFlags(true) | PendingIntent.FLAG_CANCEL_CURRENT;
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, assistantHomeIntent, flags);

                DeviceInfoUtils.requestKeyguardUnlock(context, pendingIntent);
            } else {
                UiLayoutUtils.openAssistantHome(context);
            }
        }
        // Runs on all three paths, including the locked one, where home opens only after the user
        // unlocks.
        runPostAction(discoverClickPostAction);
        // The shown mark is written only when the guidance is currently visible.
        if (isGuidanceVisible()) {
            InputPanelPreferences preferences = new InputPanelPreferences(getContext());
            preferences.markGuidanceShown();
        }
    }

    public void hideDiscoverIcons() {
        binding.discoverIconContainer.setVisibility(GONE);
    }

    public void hideKeyboardIcon() {
        binding.keyboardButton.setVisibility(GONE);
    }

    public void hideMicIcon() {
        binding.micButton.setVisibility(GONE);
    }

    /**
     * No matching getter exists for the discover post action.
     */
    public Runnable getKeyBoardClickPostAction() {
        return keyboardClickPostAction;
    }

    public Runnable getMicClickPostAction() {
        return micClickPostAction;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateGuidanceVisibility();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (DeviceInfoUtils.isHomeHubSupported()) {
            // Applied before the binding is inflated.
            CommonUtils.applyDarkMode(getResources());
        }
        // attachToRoot is true, so the inflated layout becomes a child of this panel.
        binding = InputPanelViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setupClickListeners();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is set before super.onMeasure, so children are measured with the new padding.
        updatePadding(MeasureSpec.getSize(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDiscoverClickPostAction(Runnable action) {
        this.discoverClickPostAction = action;
    }

    /**
     * Applies the same visibility to both the keyboard button and the discover icon area.
     */
    public void setKeyBoardAndDiscoverIconsVisibility(int visibility) {
        binding.keyboardButton.setVisibility(visibility);
        binding.discoverIconContainer.setVisibility(visibility);
    }

    public void setKeyboardClickPostAction(Runnable action) {
        this.keyboardClickPostAction = action;
    }

    public void setMicClickPostAction(Runnable action) {
        this.micClickPostAction = action;
    }
}
