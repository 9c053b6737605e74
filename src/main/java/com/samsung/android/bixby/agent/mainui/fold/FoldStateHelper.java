package com.samsung.android.bixby.agent.mainui.fold;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import belbedex.b_2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class FoldStateHelper {

    /**
     * Registers one fold listener per subscriber and unregisters it when that subscription is
     * disposed.
     */
    private static Observable<FoldState> createFoldSource() {
        return Observable.create(emitter -> {
            d.g.a.g.d.a foldManager = new d.g.a.g.d.a();
            FoldStateListener listener = new FoldStateListener(emitter);
            foldManager.f(listener);
            emitter.setCancellable(() -> foldManager.g(listener));
        });
    }

    public static Observable<FoldState> foldStates() {
        return createFoldSource().doOnNext(state -> LogModule.MainUi.info("FoldHelper", "Fold state : " + state));
    }

    static class FoldStateListener extends b_2 {

        private final ObservableEmitter<FoldState> emitter;
        private boolean folded;

        FoldStateListener(ObservableEmitter<FoldState> emitter) {
            this.emitter = emitter;
            // Initial fold state. On a device outside the known family it is assumed folded, so a
            // first report of true emits nothing.
            folded = DeviceInfoUtils.isKnownDeviceFamily()
                    ? DeviceInfoUtils.isSpecialDevice()
                    : true;
        }

        @Override
        public void a(boolean fold) {
            super.a(fold);
            LogModule.MainUi.info("FoldHelper", "onFoldStateChanged() + " + fold);
            // Only transitions are emitted; repeated reports of the same state are dropped. true
            // maps to CLOSE.
            if (folded != fold) {
                emitter.onNext(fold ? FoldState.CLOSE : FoldState.OPEN);
            }
            folded = fold;
        }
    }
}
