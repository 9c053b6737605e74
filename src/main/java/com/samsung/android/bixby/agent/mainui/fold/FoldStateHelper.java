/*
 * Turns fold SDK callbacks into an RxJava Observable of fold changes. Each subscription registers
 * its own FoldStateManager listener and unregisters it when disposed. foldStates adds a log line
 * for each emission.
 */
package com.samsung.android.bixby.agent.mainui.fold;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import com.samsung.android.sdk.fold.FoldStateListener;
import com.samsung.android.sdk.fold.FoldStateManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class FoldStateHelper {

    private static Observable<FoldState> createFoldSource() {
        return Observable.create(emitter -> {
            FoldStateManager foldManager = new FoldStateManager();
            FoldListener listener = new FoldListener(emitter);
            foldManager.registerListener(listener);
            // The cancellable unregisters the listener on dispose, so the manager stops calling
            // it.
            emitter.setCancellable(() -> foldManager.unregisterListener(listener));
        });
    }

    public static Observable<FoldState> foldStates() {
        return createFoldSource().doOnNext(state -> LogModule.MainUi.info("FoldHelper", "Fold state : " + state));
    }

    static class FoldListener extends FoldStateListener {

        private final ObservableEmitter<FoldState> emitter;
        /**
         * Last fold value seen, used to emit only real changes.
         */
        private boolean folded;

        FoldListener(ObservableEmitter<FoldState> emitter) {
            this.emitter = emitter;
            // Starting guess: known device families use isSpecialDevice, and all others count as
            // folded.
            folded = DeviceInfoUtils.isKnownDeviceFamily()
                    ? DeviceInfoUtils.isSpecialDevice()
                    : true;
        }

        @Override
        public void onFoldStateChanged(boolean fold) {
            super.onFoldStateChanged(fold);
            LogModule.MainUi.info("FoldHelper", "onFoldStateChanged() + " + fold);
            // Emits only on change: starting folded, fold=false emits OPEN, and a repeated false
            // emits nothing.
            if (folded != fold) {
                emitter.onNext(fold ? FoldState.CLOSE : FoldState.OPEN);
            }
            // Updated on every callback, whether or not anything was emitted.
            folded = fold;
        }
    }
}
