/*
 * Follows the phone cover reported by ScoverManager and keeps a CoverStateHandler that matches the
 * detected CoverType. It routes each conversation state to that handler, or to a presentation on a
 * cover or front display. setState is the entry point: it decides per state whether to show
 * anything, refreshes the type or listener as needed, then ends in dispatchState. The
 * cover-manager callbacks update coverAttached and coverOpen and publish a CoverState on
 * stateSubject. setOverride forces a type that detectCoverType and isCoverOpen honour ahead of the
 * real cover.
 */
package com.samsung.android.bixby.agent.mainui.cover;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.e1.Lazy;
import com.samsung.android.bixby.agent.common.util.e1.ScoverManagerHolder;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.controller.ControllerCallbacks;
import com.samsung.android.bixby.agent.mainui.controller.ControllerLifecycle;
import com.samsung.android.bixby.agent.mainui.frontdisplay.FrontDisplayPresentation;
import com.samsung.android.bixby.agent.mainui.clearcover.ClearCameraCoverPresentation;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.sdk.cover.ScoverState;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoverWindowController extends ScoverManager.CoverStateListener
        implements ControllerCallbacks, ControllerLifecycle {
    /**
     * The instance is built from the application context, so the controller never holds the
     * context its caller passed in.
     */
    private static final Lazy<Context, CoverWindowController> factory =
            new Lazy<>(c -> new CoverWindowController(c.getApplicationContext()));
    /**
     * Maps the cover manager's type codes to CoverType. A code missing here makes get return null,
     * which the Optional chain in detectCoverType turns into NONE; for example, code 12 yields
     * NONE.
     */
    private static final SparseArray<CoverType> coverTypeByCode = new SparseArray<>();

    static {
        coverTypeByCode.put(8, CoverType.CLEAR_COVER);
        coverTypeByCode.put(7, CoverType.LED_COVER);
        coverTypeByCode.put(14, CoverType.LED_BACK_COVER);
        coverTypeByCode.put(15, CoverType.CLEAR_SIDE_VIEW_COVER);
        coverTypeByCode.put(16, CoverType.MINI_S_VIEW_WALLET_COVER);
        coverTypeByCode.put(17, CoverType.CLEAR_CAMERA_VIEW_COVER);
    }

    /**
     * Fed only by the two listener callbacks; as a PublishSubject it gives subscribers only the
     * events emitted after they subscribe.
     */
    private final Subject<CoverState> stateSubject = PublishSubject.create();
    private final ScoverManager scoverManager;
    private final Context context;
    private boolean coverAttached = false;
    private CoverType coverType = CoverType.NONE;
    /**
     * Starts as the no-op handler, so dispatchState and the query methods have a target before any
     * cover is detected.
     */
    private CoverStateHandler coverHandler = new NoopCoverHandler();
    private boolean coverOpen = true;
    private ClearCameraCoverPresentation clearCameraPresentation;
    private FrontDisplayPresentation bloomController;
    /**
     * Lets register and unregister act once per pair, however often setState or a detach calls
     * them.
     */
    private final AtomicBoolean listenerRegistered = new AtomicBoolean(false);
    /**
     * Set by setOverride and checked first in detectCoverType and isCoverOpen.
     */
    private boolean overrideEnabled;
    private CoverType overrideType;

    private CoverWindowController(Context context) {
        LogModule.MainUi.info("CoverWindowController", "CoverWindowController");
        this.context = context;
        this.scoverManager = ScoverManagerHolder.getScoverManager(this.context);
    }

    private void registerCoverListener() {
        LogModule.MainUi.info("CoverWindowController", "registerCoverListener()");
        // The type is refreshed before registering, so the handler matches the cover by the time
        // callbacks arrive.
        updateCoverType();
        if (!listenerRegistered.getAndSet(true)) {
            try {
                if (false) {
                    throw (com.samsung.android.sdk.SsdkUnsupportedException) null;
                }
                scoverManager.registerListener(this);
            } catch (com.samsung.android.sdk.SsdkUnsupportedException pe) {
                LogModule.MainUi.errorWithThrowable(
                        "CoverWindowController", "registerCoverListener failed", pe);
            }
        }
        // coverOpen takes the manager's raw switch state, because isCoverOpen returns its
        // negation; this is the same value onCoverSwitchStateChanged stores. With no manager or no
        // state it becomes true.
        coverOpen = !isCoverOpen();
    }

    private void dispatchState(ConversationState state, Bundle payload) {
        // The flag is re-read on every dispatch, because only a registered listener keeps it
        // current.
        coverOpen = !isCoverOpen();
        // The clear camera presentation takes precedence whenever coverOpen is false. The handler
        // is then skipped entirely, even if it is locked.
        if (!coverOpen && coverType == CoverType.CLEAR_CAMERA_VIEW_COVER
                && clearCameraPresentation != null) {
            clearCameraPresentation.setCurrentState(state, payload);
            return;
        }
        // With coverOpen true, only a locked handler still receives the state. Of the handlers
        // shown, only LedBackCoverHandler reports locked. Otherwise the state reaches the
        // front-display presentation on a folded device, or nobody.
        if (coverOpen && !isCoverHandlerActive()) {
            if (coverType == CoverType.BLOOM
                    && bloomController != null
                    && DeviceInfoUtils.isBloomFamilyFolded()) {
                bloomController.setCurrentState(state, payload);
            }
        } else {
            coverHandler.handleState(context, state, payload);
        }
    }

    /**
     * Handlers are replaced only when the detected type changes, so an LED controller or event
     * subject lives across repeated calls. The CLEAR_CAMERA_VIEW_COVER and BLOOM cases set up a
     * presentation and leave coverHandler unassigned.
     */
    private void updateCoverType() {
        CoverType coverType = detectCoverType();
        if (this.coverType == coverType) {
            LogModule.MainUi.info("CoverWindowController", "do not need to update cover");
            return;
        } else {
            LogModule.MainUi.info("CoverWindowController", "updateCoverType");
            this.coverType = coverType;
        }

        switch (this.coverType) {
            case LED_COVER:
                coverHandler = new LedCoverHandler(scoverManager);
                break;
            case LED_BACK_COVER:
                coverHandler = new LedBackCoverHandler();
                break;
            case CLEAR_COVER:
                coverHandler = new ClearFullCoverController();
                break;
            case CLEAR_SIDE_VIEW_COVER:
                coverHandler = new ClearSideCoverController();
                break;
            case MINI_S_VIEW_WALLET_COVER:
                coverHandler = new MiniSViewWalletCoverHandler();
                break;
            case CLEAR_CAMERA_VIEW_COVER:
                createClearCameraCoverPresentation();
                break;
            case BLOOM:
                bloomController = FrontDisplayPresentation.getInstance(context);
                break;
            case NONE:
                coverHandler = new NoopCoverHandler();
                coverAttached = false;
                bloomController = null;
                break;
        }
    }

    private void createClearCameraCoverPresentation() {
        LogModule.MainUi.info("CoverWindowController", "createClearCameraCoverPresentation");
        Display display = DeviceInfoUtils.getCoverDisplay(context);
        if (display == null) {
            LogModule.MainUi.info(
                    "CoverWindowController", "Cover display not exist. ignore current utterance at cover");
            // Resetting to NONE makes the next updateCoverType see a change, so a later detection
            // of the camera cover runs this branch again.
            coverType = CoverType.NONE;
            return;
        } else if (clearCameraPresentation != null
                && clearCameraPresentation.getDisplay().isValid()) {
            return;
        }
        clearCameraPresentation =
                new ClearCameraCoverPresentation(context, display, this::onPresentationDismissed);
    }

    public static CoverWindowController getInstance(Context context) {
        return factory.get(context);
    }

    private boolean isCoverHandlerActive() {
        return coverHandler.isCoverLocked();
    }

    /**
     * Passed to each camera presentation as its dismiss callback. Resetting coverType forces the
     * next updateCoverType to build a fresh presentation.
     */
    private void onPresentationDismissed() {
        LogModule.MainUi.info("CoverWindowController", "clear ClearCameraCoverPresentation");
        clearCameraPresentation = null;
        coverType = CoverType.NONE;
    }

    /**
     * Names match CoverType constants exactly and case-sensitively; for example, "clear_cover"
     * falls back to CLEAR_SIDE_VIEW_COVER. Enabling runs the attach callback, which re-detects the
     * type and publishes it. Disabling re-detects the real cover first and then copies it into
     * overrideType.
     */
    public void setOverride(boolean enabled, String coverType) {
        this.overrideEnabled = enabled;
        if (enabled) {
            try {
                // A null name is not handled here: Enum.valueOf throws NullPointerException for
                // it.
                this.overrideType = CoverType.valueOf(coverType);
            } catch (IllegalArgumentException ex) {
                this.overrideType = CoverType.CLEAR_SIDE_VIEW_COVER; // default
            }
            onCoverAttachStateChanged(true);
        } else {
            updateCoverType();
            this.overrideType = this.coverType;
        }
    }

    public void applyState(ConversationState state) {
        if (DexUtils.isDexModeActive(context)) return;
        LogModule.MainUi.info("CoverWindowController", "setState : " + state + " cover is " + coverType);
        // An empty Bundle is used, so handlers always get a non-null payload on this path.
        dispatchState(state, new Bundle());
    }

    /**
     * Some states return early without dispatching anything. ERROR returns without a payload, and
     * PREPARE or EDGE_CASE return while coverOpen is true on a device that is not folded. A null
     * payload goes through applyState, which substitutes an empty Bundle.
     */
    public void setState(ConversationState state, Bundle payload) {
        if (DexUtils.isDexModeActive(context)) {
            return;
        }
        boolean shouldShow = false;
        switch (state) {
            case LISTENING:
            case DEEPLINK_PROCESSING:
                // This reads the coverOpen left by the previous refresh, since
                // registerCoverListener, which refreshes it, runs afterwards.
                boolean suppressCover = !coverOpen && shouldSuppressCover();
                if (!suppressCover && !DexUtils.isDexModeActive(context)) {
                    CommonUtils.sendUptimeToAgent(context);
                }
                registerCoverListener();
                shouldShow = true;
                break;
            case PREPARE:
            case EDGE_CASE:
                updateCoverType();
                coverOpen = !isCoverOpen();
                shouldShow = !coverOpen || DeviceInfoUtils.isBloomFamilyFolded();
                break;
            case ERROR:
                if (payload == null) {
                    return;
                }
                shouldShow = true;
                break;
            default:
                shouldShow = true;
                break;
        }

        if (!shouldShow) return;
        if (payload == null) {
            applyState(state);
        } else {
            dispatchState(state, payload);
        }
    }

    public void unregisterCoverListener() {
        LogModule.MainUi.info("CoverWindowController", "unregisterCoverListener()");
        // coverOpen is reset to true even when no listener was registered.
        coverOpen = true;
        if (listenerRegistered.getAndSet(false)) {
            try {
                if (false) {
                    throw (com.samsung.android.sdk.SsdkUnsupportedException) null;
                }
                scoverManager.unregisterListener(this);
            } catch (com.samsung.android.sdk.SsdkUnsupportedException pe) {
                LogModule.MainUi.errorWithThrowable(
                        "CoverWindowController", "unregisterCoverListener failed", pe);
            }
        }
    }

    public void setWindowCoverMode(Window coverWindow) {
        // Applied unconditionally, unlike setLayoutCoverMode, which needs a window-based handler
        // and isCoverOpen to be true.
        scoverManager.setCoverModeToWindow(coverWindow, 1);
    }

    public void setLayoutCoverMode(WindowManager.LayoutParams lp) {
        if (isCoverWindowShowing() && isCoverOpen()) {
            scoverManager.setCoverModeToWindow(lp, 1);
        }
    }

    @Override
    public void onCoverAttachStateChanged(boolean isAttach) {
        LogModule.MainUi.info(
                "CoverWindowController",
                "onCoverAttachStateChanged(): " + (isAttach ? "attached" : "detached"));
        // The type is updated before coverAttached is assigned, because the NONE branch clears
        // coverAttached and isAttach must win.
        updateCoverType();
        coverAttached = isAttach;
        // Published before any detach cleanup, so the event carries the coverOpen from before
        // unregisterCoverListener resets it.
        stateSubject.onNext(new CoverState(coverOpen, coverType));
        if (!coverAttached) {
            clearCameraPresentation = null;
            unregisterCoverListener();
        }
    }

    @Override
    public void onCoverSwitchStateChanged(boolean isSwitchOpen) {
        coverOpen = isSwitchOpen;
        LogModule.MainUi.info(
                "CoverWindowController",
                "onCoverSwitchStateChanged(): " + (coverOpen ? "cover open" : "cover close"));
        stateSubject.onNext(new CoverState(coverOpen, coverType));
    }

    /**
     * Returns the stream of the handler current at call time. Subscribers keep that stream even if
     * updateCoverType later swaps the handler.
     */
    public io.reactivex.Observable<ConversationSingleton> getConversationEvents() {
        return coverHandler.getEvents();
    }

    public boolean isCoverClosed() {
        return !coverOpen;
    }

    public io.reactivex.Observable<CoverState> getStateEvents() {
        // hide() keeps callers from pushing into the subject.
        return stateSubject.hide();
    }

    CoverType detectCoverType() {
        if (overrideEnabled) {
            return overrideType;
        }
        CoverType type =
                Optional.ofNullable(this.scoverManager)
                        .map(MainUiUtils::getCoverState)
                        .filter(s -> s.attached)
                        .map(ScoverState::getType)
                        .map(coverTypeByCode::get)
                        .orElse(CoverType.NONE);
        // A folded device reports BLOOM whatever cover the manager sees.
        if (DeviceInfoUtils.isBloomFamilyFolded()) type = CoverType.BLOOM;
        LogModule.MainUi.info("CoverWindowController", "Cover getType : " + type);
        return type;
    }

    public boolean isCoverOpen() {
        // With override on the cover counts as open; without a manager or state the result is
        // false.
        if (overrideEnabled) return true;
        return Optional.ofNullable(this.scoverManager)
                .map(MainUiUtils::getCoverState)
                .map(ScoverState::getSwitchState)
                .map(b -> !b)
                .orElse(false);
    }

    public boolean shouldSuppressCover() {
        // The LED cover handler is the touch handler among those shown; tablets suppress
        // regardless of handler.
        return coverHandler.isTouchHandler() || DeviceInfoUtils.isTablet();
    }

    public boolean isCoverWindowShowing() {
        // Reports whether the current handler is window-based, not whether a window is actually on
        // screen.
        return coverHandler.isWindowBased();
    }

    /**
     * The kind of cover attached, mapped from the cover manager's type code; BLOOM stands for a
     * folded flip device, NONE for no cover.
     */
    public enum CoverType {
        NONE,
        CLEAR_COVER,
        LED_COVER,
        LED_BACK_COVER,
        CLEAR_SIDE_VIEW_COVER,
        MINI_S_VIEW_WALLET_COVER,
        CLEAR_CAMERA_VIEW_COVER,
        BLOOM
    }
}
