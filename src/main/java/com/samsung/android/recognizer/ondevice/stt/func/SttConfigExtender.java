/*
 * Captures from an SttConfiguration the fields an on-device ASR setup needs: a mode name, the
 * wakeup info, the STT context and the dictation modes, with defaults for absent values.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.data.SttContext;
import com.samsung.phoebus.data.WakeupInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

class SttConfigExtender {
    private final String asrMode;
    private final WakeupInfo wakeup;
    private final SttContext sttContext;

    private final List<String> dictationMode = new ArrayList<>();

    public SttConfigExtender(SttConfiguration config, String thisName) {
        // A null name falls back to ASRCoreMode.NONE, and a null dictation set leaves the list empty.
        asrMode = Optional.ofNullable(thisName).orElse(ASRCoreMode.NONE.name());

        wakeup = config.getWakeup();
        sttContext = config.getSttContext();
        // The dictation set is copied into the list in the set's iteration order.
        dictationMode.addAll(Optional.ofNullable(config.getDictationMode()).orElseGet(HashSet::new));
    }
}
