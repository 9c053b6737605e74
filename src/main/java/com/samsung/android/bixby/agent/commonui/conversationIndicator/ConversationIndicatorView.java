/*
 * Hosts a fixed-size GL logo view (MainView) inside a FrameLayout and translates conversation
 * states into logo states on it. A state set while detached is held in pendingState and replayed
 * in onAttachedToWindow, after the MainView is rebuilt; detaching resets the state to None.
 * Non-streaming changes go through setIndicatorState, which updates accessibility text and records
 * timing. Streaming RMS updates go through setStreamingState, which shares stateTimestamp and
 * rmsLevel with it to drop updates that come too soon. onLayout scales the logo to the view
 * bounds, and touches animate a press scale.
 */
package com.samsung.android.bixby.agent.commonui.conversationIndicator;

import viewutil.ViewAccessibility;

import res.ResId;
import res.ResString;
import res.ResStyleable;

import logorenderer.LogoState;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import accessibility.ElementTypeDelegate;

import com.samsung.android.bixby.agent.common.util.SizeUtils;
import com.samsung.android.bixby.agent.commonui.logo.main.MainView;

import logging.LogArea;

/**
 * Description:
 * Conversation indicator that hosts the logo view
 * and maps the indicator states onto it.
 */
public class ConversationIndicatorView extends FrameLayout {
    /**
     * Cubic easing with control points (0.22, 0.25) and (0, 1), used for the press and release
     * scale animations.
     */
    public static final PathInterpolator animationInterpolator = new PathInterpolator(0.22f, 0.25f, 0f, 1f);

    /**
     * Total size of MainView
     * to make singular value of size for both width and height
     */
    public final int size;

    public MainView mainView;

    /**
     * A value of -1 means no timestamp is recorded; isRecentlyChanged treats that as "recent", so
     * streaming updates after a non-Listening state change are dropped until the state is
     * Streaming.
     */
    public long stateTimestamp = -1L;
    /**
     * Gates the first streaming update after a Listening change; setIndicatorState sets it to 650
     * ms coming from Processing, ResultSpeaking or Idle, otherwise to 450 ms.
     */
    public long animationDuration = 450L;

    /**
     * Read from the styled attribute (default 0) and applied to each new MainView as its rotation.
     */
    public int angle;
    public ConversationIndicatorState state = ConversationIndicatorState.None.instance;
    public float rmsLevel = 0f;
    /**
     * Only the latest state set while detached is kept; it is cleared on replay and on detach.
     */
    public ConversationIndicatorState pendingState = null;
    /**
     * Initial logo state for each newly created MainView; when null, READY is used.
     */
    public LogoState defaultIndicatorState = null;
    /**
     * Chooses in onLayout between scaling the logo view itself and scaling its renderer.
     */
    public boolean dexFlexCapsuleWindow = false;

    public ConversationIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        if (attrs != null) {
            // The TypedArray is recycled right after reading, so it is only used inside this
            // block.
            TypedArray a = context.obtainStyledAttributes(attrs, ResStyleable.IndicatorView);
            angle = a.getInt(ResStyleable.IndicatorView_angle, 0);
            a.recycle();
        }

        // singular value of size for both width and height
        size = (int) SizeUtils.convertSize(context, 400);
    }

    public ConversationIndicatorState getState() {
        return state;
    }

    @Override
    public final void onAttachedToWindow() {
        // The MainView is recreated on every attach, so old children are removed first, and it
        // must exist before the pending state is replayed because setIndicatorState calls
        // mainView.setState.
        super.onAttachedToWindow();
        LogArea.MainUi.log("ConversationIndicatorView", "onAttachedToWindow");
        removeAllViews();
        createMainView();
        if (pendingState != null) {
            setIndicatorState(pendingState);
            pendingState = null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        LogArea.MainUi.log("ConversationIndicatorView", "onDetachedFromWindow");
        setOnTouchListener(null);
        setOnClickListener(null);
        // Resetting to None means that, after reattaching, setting the same state as before is not
        // skipped by the equality check in setIndicatorState.
        state = ConversationIndicatorState.None.instance;
        pendingState = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Scale mainView to fit the indicator view size
        final int availableWidth = r - l;
        final int availableHeight = b - t;
        // The smaller side decides, keeping the square logo inside the bounds; for example, with
        // size 1000 px and a 500×600 view, the scale is 0.5.
        final float scale = Math.min(availableWidth, availableHeight) / (float) size;
        // In the DeX flex capsule window the view itself is scaled; otherwise the renderer's scale
        // is set (the scale times 1.3).
        if (dexFlexCapsuleWindow) {
            mainView.setScaleForDexFlexCapsuleWindow(scale);
        } else {
            mainView.setScale(scale);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float scale;
        // Down shrinks the view to 0.9 and up returns it to 1.0 over 450 ms; each press cancels
        // any running animation first, so the new one starts from the current scale.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scale = 0.9f;
                animate().cancel();
                animate().scaleX(scale).scaleY(scale).setDuration(
                        450L).setInterpolator(
                        animationInterpolator).start();
                break;
            case MotionEvent.ACTION_UP:
                scale = 1.0f;
                animate().cancel();
                animate().scaleX(scale).scaleY(scale).setDuration(
                        450L).setInterpolator(
                        animationInterpolator).start();
                break;
        }
        // Passing the event on keeps the normal click handling working.
        return super.onTouchEvent(event);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // mainView is still null before the first attach.
        if (mainView != null) {
            mainView.setVisibility(visibility);
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // on Android P the main view is recreated when the view becomes gone
        if (visibility == View.GONE && Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            removeAllViews();
            createMainView();
        }

        mainView.setVisibility(visibility);
    }

    public void setDefaultIndicatorInternalState(LogoState indicatorState) {
        defaultIndicatorState = indicatorState;
    }

    public void setIndicatorAlpha(float alpha) {
        // Alpha changes are ignored while there is no MainView or it is detached.
        if (mainView == null || !mainView.isAttachedToWindow()) {
            return;
        }
        mainView.setAlpha(alpha);
    }

    public void setIndicatorState(ConversationIndicatorState newState) {
        // keep pending state if not yet attached to window
        if (!isAttachedToWindow()) {
            // The state is replayed from onAttachedToWindow.
            pendingState = newState;
            return;
        }
        pendingState = null;

        // streaming state will be varying rms value and will be handled differently.
        if (newState instanceof ConversationIndicatorState.Streaming) {
            setStreamingState(newState);
            return;
        }

        LogArea.MainUi.log("ConversationIndicatorView", "setIndicatorState : " + newState + " CurrentState : " + state);
        // skip reset same state
        if (state == newState) {
            LogArea.MainUi.log("ConversationIndicatorView", "Skip update state since it is same state");
            return;
        }
        // Clearing the timestamp and RMS level makes a new streaming state start fresh: with
        // rmsLevel at 0, the first nonzero RMS is not filtered as a duplicate.
        stateTimestamp = -1L;
        rmsLevel = 0f;

        final Context context = getContext();
        // Content description, tooltip and element-type delegate are refreshed on every accepted
        // non-streaming change.
        setContentDescription(newState.resolveText(context));
        setTooltipText(newState.resolveText(context));
        final String accessibilityClass = context.getString(ResString.mic_button_element_type);
        ViewAccessibility.applyDelegate(this, new ElementTypeDelegate(accessibilityClass, 2));

        final ConversationIndicatorState nextState = newState;
        // Only a Listening change records a timestamp; for example, going from Processing to
        // Listening sets 650 ms, so streaming is held back for 650 ms.
        if (nextState == ConversationIndicatorState.Listening.instance) {
            if (state instanceof ConversationIndicatorState.Processing
                    || state instanceof ConversationIndicatorState.ResultSpeaking
                    || state instanceof ConversationIndicatorState.Idle) {
                animationDuration = 650L;
            } else {
                animationDuration = 450L;
            }
            stateTimestamp = System.currentTimeMillis();
        }

        // Any state type not listed here falls back to IDLE on the logo.
        LogoState nextInternalState;
        if (nextState instanceof ConversationIndicatorState.Idle) {
            nextInternalState = LogoState.IDLE;
        } else if (nextState instanceof ConversationIndicatorState.Listening) {
            nextInternalState = LogoState.LISTENING;
        } else if (nextState instanceof ConversationIndicatorState.Processing) {
            nextInternalState = LogoState.PROCESSING;
        } else if (nextState instanceof ConversationIndicatorState.ResultSpeaking) {
            nextInternalState = LogoState.SPEAKING;
        } else {
            nextInternalState = LogoState.IDLE;
        }
        mainView.setState(nextInternalState);

        // The previous state is read above for the duration choice, so it is overwritten only at
        // the end.
        state = newState;
    }

    /**
     * Description:
     * Update both width and height hence it makes singular value of size
     */
    public final void createMainView() {
        // The logo is always size×size pixels, centred, and onLayout scales it to fit.
        mainView = new MainView(getContext(), null /* attrs */);
        mainView.setId(ResId.conversation_indicator_view);
        mainView.setRotate(angle);
        addView(mainView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        if (defaultIndicatorState != null) {
            mainView.setState(defaultIndicatorState);
        } else {
            mainView.setState(LogoState.READY);
        }
        mainView.setAlpha(1.0f);
    }

    private void setStreamingState(ConversationIndicatorState newState) {
        // Filters run in order: duplicate value, first streaming after another state, then a rate
        // limit depending on whether the value is high (36 or more) or low.
        final float streamingRms = ((ConversationIndicatorState.Streaming) newState).rms;

        // filter out same value input
        if (rmsLevel == streamingRms) {
            return;
        }

        // do not render 1st streaming after non-streaming for not break the animation from current state
        if (!(state instanceof ConversationIndicatorState.Streaming) && isRecentlyChanged(animationDuration)) {
            return;
        }

        // High example: with rmsLevel 40, a new 42 within 125 ms is dropped, but 45 is accepted.
        // Low example: with rmsLevel 30, a new 20 within 750 ms is dropped, but coming from 40 it
        // is accepted at once.
        if (streamingRms >= 36f) {
            // Skip small changes of high values that come too often.
            if (Math.abs(rmsLevel - streamingRms) <= 3f
                    && isRecentlyChanged(125L)) {
                return;
            }
        } else {
            // We don't need to Enter low RMS more often than this
            if (rmsLevel < 36f
                    && isRecentlyChanged(750L)) {
                return;
            }
        }

        if (state != newState) {
            LogArea.MainUi.log("ConversationIndicatorView", "setIndicatorState : " + newState);
        }

        stateTimestamp = System.currentTimeMillis();
        rmsLevel = streamingRms;

        // The cast binds before the multiply, so 20.7 becomes 20 and then 40; LogoView.setRms then
        // turns 40 into a level of 0.4.
        mainView.setRms((int) streamingRms * 2); // up scale value to get better effect
        mainView.setState(LogoState.STREAMING);
        state = newState;
    }

    /**
     * True when no timestamp is recorded, or when less than the given number of milliseconds has
     * passed since it was recorded.
     */
    public final boolean isRecentlyChanged(long lastRmsChangeTime) {
        return stateTimestamp == -1L || System.currentTimeMillis() - stateTimestamp < lastRmsChangeTime;
    }

    public void setIsDexFlexCapsuleWindow(boolean isDexFlexCapsuleWindow) {
        this.dexFlexCapsuleWindow = isDexFlexCapsuleWindow;
    }
}
