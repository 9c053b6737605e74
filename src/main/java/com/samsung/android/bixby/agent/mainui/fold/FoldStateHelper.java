package com.samsung.android.bixby.agent.mainui.fold;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import belbedex.b_2;

import f.d.q;
import f.d.s;

public class FoldStateHelper {

    /**
     * Registers one fold listener per subscriber and unregisters it when that subscription is
     * disposed.
     */
    private static q<FoldState> createFoldSource() {
        return q.t(emitter -> {
            d.g.a.g.d.a foldManager = new d.g.a.g.d.a();
            FoldStateListener listener = new FoldStateListener(emitter);
            foldManager.f(listener);
            emitter.c(() -> foldManager.g(listener));
        });
    }

    public static q<FoldState> foldStates() {
        return createFoldSource().I(state -> LogModule.MainUi.info("FoldHelper", "Fold state : " + state));
    }

    static class FoldStateListener extends b_2 {

        private final s<FoldState> emitter;
        private boolean folded;

        FoldStateListener(s<FoldState> emitter) {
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
                emitter.d(fold ? FoldState.CLOSE : FoldState.OPEN);
            }
            folded = fold;
        }
    }
}
