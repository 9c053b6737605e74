/*
 * Answers, as 1 or 0, whether an MDW session counts as on, through one process-wide instance. The
 * flags are set from outside through setSessionActive and setSessionPinned, and
 * startPunchOutSessionCheck marks a punch-out as pending. It also starts an 8-second RxJava timer
 * that clears that mark. On headless HC devices, active local media also counts, and
 * setSessionActive(true) cancels a running punch-out timer.
 */
package com.samsung.android.bixby.agent.mdw;

import android.content.Context;
import android.media.AudioManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.location.util.Vendor;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class MdwStateManager {

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class-loading rules make
     * that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final MdwStateManager INSTANCE = new MdwStateManager();
    }

    public static MdwStateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Disposable punchOutCheck;
    private boolean sessionActive = false;
    private boolean sessionPinned = false;
    private boolean punchOutPending = false;

    /**
     * Each subscribe starts a new 8000 ms timer that emits once and then clears punchOutPending
     * through onPunchOutTimeout; Observable.timer runs on the computation scheduler by default.
     */
    private final Observable<Long> punchOutTimer = Observable
            .timer(8000L, TimeUnit.MILLISECONDS)
            .doOnNext(this::onPunchOutTimeout);

    private boolean isMediaPlaying() {
        AudioManager audioManager;

        Context context = ContextHolder.getContext();
        // With no context yet, media counts as not playing, so getSessionState still works without
        // an AudioManager.
        if (context == null) {
            return false;
        } else {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        // True when the music stream is active or the vendor media control reports a radio
        // playing.
        boolean isLocalMediaPlaying =
                audioManager.isMusicActive() ||
                Vendor.getMediaControl().isRadioPlaying(context);

        LogModule.CoreSvc.info("MdwStateManager", "isMediaPlaying : " + isLocalMediaPlaying);
        return isLocalMediaPlaying;
    }

    private void onPunchOutTimeout(Long count) {
        punchOutPending = false;
    }

    public int getSessionState() {
        LogModule.CoreSvc.info("MdwStateManager", "isOnMdwSession()");

        // On HC devices, media always playing status is a valid ON-MDW session.
        boolean result =
                (FeatureFlag.IS_HEADLESS_HC.isEnabled() && isMediaPlaying()) ||
                sessionActive || sessionPinned || punchOutPending;

        // For example, on a non-HC device with only sessionPinned set this returns 1; with every
        // flag false it returns 0.
        return result ? 1 : 0;
    }

    public void setSessionPinned(boolean pinned) {
        this.sessionPinned = pinned;
    }

    public void setSessionActive(boolean active) {
        this.sessionActive = active;
        if (active) {
            // Disposing stops the timer before it fires, so the pending flag is cleared here
            // rather than by onPunchOutTimeout.
            if (punchOutCheck != null && !punchOutCheck.isDisposed()) {
                punchOutCheck.dispose();
                punchOutPending = false;
            }
        }
    }

    public void startPunchOutSessionCheck() {
        if (punchOutCheck != null && !punchOutCheck.isDisposed()) {
            punchOutCheck.dispose();
            punchOutPending = false;
        }
        // While pinned no timer starts and nothing is marked pending; getSessionState already
        // reports 1 through sessionPinned.
        if (!sessionPinned) {
            punchOutPending = true;
            LogModule.CoreSvc.info("MdwStateManager", "startMdwPunchOutSessionCheck");
            punchOutCheck = punchOutTimer.subscribe();
        }
    }
}
