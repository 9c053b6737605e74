/*
 * Manages a DeX-mode window with two layout-parameter variants that differ only in the
 * not-focusable flag. It swaps between them on touch-down and outside touches, and resizes both
 * together. It also reads a target view's rectangle in the window every 100 ms on the main looper
 * until two reads in a row match. That rectangle then becomes the touchable region that
 * ViewTreeObserverUtil reports. getLayoutParamsForWindow must run first; until it does, the height
 * and focus methods return without acting.
 */
package com.samsung.android.bixby.agent.mainui.window.dex;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.DimenResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.controller.ControllerCallbacks;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandWindow;

public class DexWindowController {
    private static final String typingCommandWindowName = TypingCommandWindow.class.getName();
    private final Context context;
    private final int maxWindowHeight;
    /**
     * Register and unregister go through this one instance, so the proxy that was added is the one
     * removed.
     */
    private final ViewTreeObserverUtil touchableListenerUtil;

    private final DexLayoutParamsBuilder layoutParamsBuilder;
    private final Region previousTouchableRegion = new Region();
    /**
     * The registered listener holds this exact Region object, so later calls to set() on it change
     * what the window reports. previousTouchableRegion exists only to detect a change.
     */
    private final Region touchableRegion = new Region();
    private final ControllerCallbacks windowLayoutManager;

    private final BixbyWindow dexWindow;
    private View targetView;
    /**
     * Counts the confirming reads made after the position settled; doAdditionalViewPositionCheck
     * stops at 2.
     */
    private int additionalCheckCount;
    private boolean focusable = false;
    private WindowManager.LayoutParams notFocusableLayoutParams;
    private WindowManager.LayoutParams focusableLayoutParams;
    /**
     * The last rectangle read for the target view; both polling steps compare each fresh read
     * against it.
     */
    private Rect currentTouchableRect = new Rect();
    private DexPositionCallback positionCallback;
    private static final int MSG_CHECK_POSITION_AND_FOLLOW_UP = 0;
    private static final int MSG_ADDITIONAL_VIEW_POSITION_CHECK = 1;
    private static final long DELAY_CHECK_POSITION_FOLLOW_UP = 100;

    public DexWindowController(Context context, BixbyWindow dexWindow, ControllerCallbacks windowLayoutManager) {
        this.context = context;
        this.dexWindow = dexWindow;
        this.windowLayoutManager = windowLayoutManager;
        this.layoutParamsBuilder = new DexLayoutParamsBuilder();
        this.touchableListenerUtil = new ViewTreeObserverUtil();
        this.maxWindowHeight = context.getResources().getDimensionPixelSize(DimenResourceIds.dex_window_max_height);
    }

    /**
     * Bound to the main looper, so view geometry is read on the UI thread. A settle message
     * repeats until the view stops moving, and then confirm messages follow.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_POSITION_AND_FOLLOW_UP:
                    checkViewPosition();
                    break;
                case MSG_ADDITIONAL_VIEW_POSITION_CHECK:
                    doAdditionalViewPositionCheck();
                    break;
            }
        }
    };

    /**
     * Sends the not-focusable variant unconditionally, then clears focus. The height changes rely
     * on this so the new height is pushed even when the window was already not focusable.
     */
    private void resetToNotFocusable() {
        focusable = false;
        windowLayoutManager.updateViewLayout(dexWindow, notFocusableLayoutParams);
        dexWindow.clearFocus();
    }

    /**
     * A read equal to the stored rectangle means the view has stopped: the region is updated,
     * confirmation reads are queued and the callback fires. Otherwise the new rectangle is stored
     * and the check repeats in 100 ms. The first read compares against whatever rectangle was
     * stored last, so a view that has not moved since then reports stable after a single delay.
     */
    private void checkViewPosition() {
        LogModule.MainUi.info("DexWindowController", "checkViewPositionAndFollowUp");
        final Rect rect = new Rect();
        getViewRect(targetView, rect);
        if (rect.equals(currentTouchableRect)) {
            updateTouchableRegion(targetView);
            handler.sendEmptyMessageDelayed(MSG_ADDITIONAL_VIEW_POSITION_CHECK, DELAY_CHECK_POSITION_FOLLOW_UP);
            positionCallback.onPositionStable();
        } else {
            currentTouchableRect = rect;
            LogModule.MainUi.info("DexWindowController", "checkViewPositionAndFollowUp position changed retry");
            LogModule.MainUi.info("DexWindowController", "checkViewPositionAndFollowUp update mCurrentTouchableRect : " + currentTouchableRect);
            handler.sendEmptyMessageDelayed(MSG_CHECK_POSITION_AND_FOLLOW_UP, DELAY_CHECK_POSITION_FOLLOW_UP);
        }
    }

    /**
     * Stops after two matching reads. For example, with the count at 0 and then 1, two equal reads
     * raise it to 2, and the next run returns. A read that differs resets the count and goes back
     * to the settle loop.
     */
    private void doAdditionalViewPositionCheck() {
        LogModule.MainUi.info("DexWindowController", "doAdditionalViewPositionCheck");
        if (additionalCheckCount >= 2) {
            return;
        }

        Rect rect = new Rect();
        getViewRect(targetView, rect);
        if (rect.equals(currentTouchableRect)) {
            additionalCheckCount++;
            handler.sendEmptyMessageDelayed(MSG_ADDITIONAL_VIEW_POSITION_CHECK, DELAY_CHECK_POSITION_FOLLOW_UP);
        } else {
            additionalCheckCount = 0;
            handler.sendEmptyMessageDelayed(MSG_CHECK_POSITION_AND_FOLLOW_UP, DELAY_CHECK_POSITION_FOLLOW_UP);
        }
    }

    /**
     * In window coordinates, a location of (40, 300) and a size of 200x100 give (40, 300, 240,
     * 400).
     */
    private void getViewRect(View view, Rect rect) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        int x = xy[0];
        int y = xy[1];
        rect.set(x, y, x + view.getWidth(), y + view.getHeight());
        LogModule.MainUi.info("DexWindowController", "getViewRect: v=" + view + ", " + rect);
    }

    /**
     * Both variants are assigned together, so this is false only before the first
     * getLayoutParamsForWindow call.
     */
    private boolean hasLayoutParams() {
        return notFocusableLayoutParams != null && focusableLayoutParams != null;
    }

    /**
     * The action runs on a later pass of the window's message queue, not inside the click
     * callback.
     */
    private void postClickAction(Runnable runnable, View view) {
        dexWindow.post(runnable);
    }

    private void postClickActionAlt(Runnable runnable, View view) {
        dexWindow.post(runnable);
    }

    /**
     * The not-focusable variant is the caller's params object changed in place. The focusable
     * variant is a separate copy with only that flag cleared.
     */
    private void makeDexLayoutParams(WindowManager.LayoutParams params) {
        LogModule.MainUi.info("DexWindowController", "makeWindowLayoutParamsForDex");
        this.notFocusableLayoutParams = this.layoutParamsBuilder.createLayoutParams(this.context, params);
        this.focusableLayoutParams = new WindowManager.LayoutParams();
        this.focusableLayoutParams.copyFrom(this.notFocusableLayoutParams);
        this.focusableLayoutParams = clearNotFocusableFlag(this.focusableLayoutParams);
    }

    private WindowManager.LayoutParams clearNotFocusableFlag(WindowManager.LayoutParams params) {
        params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        return params;
    }

    /**
     * The typing-command window starts focusable; every other title, including null, starts not
     * focusable. The flag is recorded here so the later toggles start from the right state.
     */
    private WindowManager.LayoutParams selectLayoutParamsByWindow(String windowName) {
        LogModule.MainUi.info("DexWindowController", "selectWindowLayoutParamsByWindow windowName : " + windowName);
        if (windowName != null && windowName.contains(typingCommandWindowName)) {
            LogModule.MainUi.info("DexWindowController", "selectWindowLayoutParamsByWindow return mFocusableLayoutParams");
            focusable = true;
            return this.focusableLayoutParams;
        } else {
            LogModule.MainUi.info("DexWindowController", "selectWindowLayoutParamsByWindow return mNotFocusableLayoutParams");
            focusable = false;
            return this.notFocusableLayoutParams;
        }
    }

    public void unregisterTouchableListener() {
        this.touchableListenerUtil.unregisterOnComputeInternalInsetsListener(this.dexWindow);
    }

    /**
     * Writes the view's rectangle into both currentTouchableRect and the shared region. The window
     * is laid out again only when the region actually changed.
     */
    public void updateTouchableRegion(View view) {
        LogModule.MainUi.info("DexWindowController", "updateTouchableRegion");
        this.previousTouchableRegion.set(this.touchableRegion);
        getViewRect(view, currentTouchableRect);
        this.touchableRegion.set(new Region(currentTouchableRect));
        if (!this.previousTouchableRegion.equals(this.touchableRegion)) {
            this.dexWindow.forceLayout();
            this.dexWindow.requestLayout();
        }

        LogModule.MainUi.info("DexWindowController", "updateTouchableRegion: touchable=" + this.touchableRegion);
    }

    /**
     * Returns while a settle check is queued, so repeat calls neither restart the timer nor swap
     * the view or callback. Otherwise any pending confirmation reads are cancelled before the
     * first read 100 ms later.
     */
    public void startPositionCheck(View view, DexPositionCallback callback) {
        if (handler.hasMessages(MSG_CHECK_POSITION_AND_FOLLOW_UP)) {
            return;
        }

        handler.removeMessages(MSG_ADDITIONAL_VIEW_POSITION_CHECK);
        additionalCheckCount = 0;
        targetView = view;
        positionCallback = callback;
        callback.onCheckStarted();
        handler.sendEmptyMessageDelayed(MSG_CHECK_POSITION_AND_FOLLOW_UP, DELAY_CHECK_POSITION_FOLLOW_UP);
    }

    /**
     * Both variants get the same height so a later focus swap keeps it. The not-focusable variant
     * is then pushed and focus is cleared.
     */
    public void changeToMaxHeight() {
        if (!hasLayoutParams()) {
            return;
        }

        LogModule.MainUi.info("DexWindowController", "changeWindowHeightToMaxHeight");
        notFocusableLayoutParams.height = maxWindowHeight;
        focusableLayoutParams.height = maxWindowHeight;

        resetToNotFocusable();
    }

    /**
     * Same as the max-height change, but with a height of 0.
     */
    public void changeToZeroHeight() {
        if (!hasLayoutParams()) {
            return;
        }

        LogModule.MainUi.info("DexWindowController", "changeWindowHeightToZero");
        notFocusableLayoutParams.height = 0;
        focusableLayoutParams.height = 0;

        resetToNotFocusable();
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Both variants are rebuilt on every call, so any earlier height change is lost. The title is
     * read after building, which does not change it.
     */
    public WindowManager.LayoutParams getLayoutParamsForWindow(WindowManager.LayoutParams params) {
        makeDexLayoutParams(params);
        return selectLayoutParamsByWindow((String) params.getTitle());
    }

    /**
     * ACTION_DOWN makes the window focusable and ACTION_OUTSIDE makes it not focusable. Other
     * actions leave it as it is.
     */
    public void onDispatchTouchEvent(MotionEvent event) {
        if (!hasLayoutParams()) {
            return;
        }

        LogModule.MainUi.info("DexWindowController", "is focusable : " + focusable);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogModule.MainUi.info("DexWindowController", "dispatchTouchEvent ACTION_DOWN");
            applyFocusable();

        } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            LogModule.MainUi.info("DexWindowController", "dispatchTouchEvent ACTION_OUTSIDE");
            applyNotFocusable();
        }
    }

    public void makeOpaque(View view) {
        view.setAlpha(1);
    }

    public void makeTransparent(View view) {
        view.setAlpha(0);
    }

    /**
     * Passes the shared touchableRegion, so later updates reach the listener without registering
     * again.
     */
    public void registerTouchableListener() {
        this.touchableListenerUtil.createAndAddViewTreeObserver(this.dexWindow, this.touchableRegion);
    }

    public void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * An update is sent only on a real change of state, so repeated touch-downs cost nothing.
     */
    public void applyFocusable() {
        if (!hasLayoutParams()) {
            return;
        }

        if (!focusable) {
            focusable = true;
            LogModule.MainUi.info("DexWindowController", "setDexWindowFocusable");
            windowLayoutManager.updateViewLayout(dexWindow, this.focusableLayoutParams);
        }
    }

    /**
     * Sends an update only if the window was focusable.
     */
    public void applyNotFocusable() {
        if (!hasLayoutParams()) {
            return;
        }

        if (focusable) {
            LogModule.MainUi.info("DexWindowController", "setDexWindowNotFocusable");
            resetToNotFocusable();
        }
    }

    /**
     * The action is posted to the window rather than run during the click.
     */
    public void setPostedClickListener(View view, Runnable action) {
        view.setOnClickListener(v -> postClickAction(action, v));
    }

    public void setPostedClickListenerAlt(View view, Runnable action) {
        view.setOnClickListener(v -> postClickActionAlt(action, v));
    }
}
