package com.samsung.android.bixby.agent.mainui.controller;

import android.view.WindowManager;

import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

import java.util.function.BooleanSupplier;

/**
 * What the window controllers answer to: the dismiss timeouts, the cover and CES service events,
 * the window layout changes, the window's pause, resume, refresh, suspend and release, and the
 * keep timer. Each controller overrides the callbacks it handles; the rest do
 * nothing.
 */
public interface ControllerCallbacks {
    default void startDefaultTimeout() {
    }

    default void startDrivingTimeout() {
    }

    default void startCoverTimeout() {
    }

    default void removeTimeout() {
    }

    default void reset() {
    }

    default void applyTimeoutForState() {
    }

    default void setDefaultMode(boolean defaultMode) {
    }

    default void setSkipCondition(BooleanSupplier condition) {
    }

    default void onWindowCleared() {
    }

    default void onAnotherActivityIsResumed() {
    }

    default void onCoverAttachStateChanged(boolean isAttach) {
    }

    default void onCoverSwitchStateChanged(boolean isSwitchOpen) {
    }

    default void onCesServiceBound() {
    }

    default void onCesServiceUnbound() {
    }

    default void onLayoutParamsChanged(BixbyWindow bixbyWindow, WindowManager.LayoutParams layoutParams) {
    }

    default void updateDexLayoutParams(BixbyWindow window, WindowManager.LayoutParams layoutParams) {
    }

    default void updateViewLayout(BixbyWindow window, WindowManager.LayoutParams layoutParams) {
    }

    default void onWindowPaused() {
    }

    default void onWindowResumed() {
    }

    default void refresh() {
    }

    default void suspend() {
    }

    default void release() {
    }

    default void startKeepTimer() {
    }

    default void restartTimer() {
    }

    default void resetTimer() {
    }

    /** A view of the window asks for it to be opened. */
    default void openWindow() {
    }

    /** A view of the window asks for it to be closed. */
    default void closeWindow() {
    }

    /** Drops a pending dismiss of the window. */
    default void cancelDismiss() {
    }

    /** Keeps the window shown: no dismiss timeout runs. */
    default void keepShown() {
    }

    /** Hides the window at once. */
    default void dismissNow() {
    }

    /** The understanding view covers the window's content while this is set. */
    default void setUnderstandingMode(boolean understandingMode) {
    }
}
