/*
 * Defines the view and presenter interfaces that the sound feedback fragment and presenter
 * implement, plus the bit tables the presenter uses to turn each switch key into a flag bit. The
 * fragment builds the switches and forwards changes; the presenter owns the flag value and pushes
 * checked states back through the View methods.
 */
package com.samsung.android.bixby.settings.soundfeedback;

import com.samsung.android.bixby.settings.base.SettingsPresenter;
import com.samsung.android.bixby.settings.base.SettingsView;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SoundFeedbackContract {

    public static final Companion Companion = new Companion();

    // Each key maps to the bit set when enabled and the mask applied when disabled
    private static final Map<String, Pair<Integer, Integer>> speakerBitMap = MapsKt.mapOf(
            TuplesKt.to("start_audio", new Pair<>(1, 14)),
            TuplesKt.to("stop_audio", new Pair<>(2, 13)));

    /**
     * TV devices use four bits: the remote keys take bits 1 and 2 and the common keys take bits 4
     * and 8; each mask is the other three bits, e.g. 11 (1011) clears start_audio's 4.
     */
    private static final Map<String, Pair<Integer, Integer>> tvBitMap = MapsKt.mapOf(
            TuplesKt.to("remote_start_audio", new Pair<>(1, 14)),
            TuplesKt.to("remote_stop_audio", new Pair<>(2, 13)),
            TuplesKt.to("start_audio", new Pair<>(4, 11)),
            TuplesKt.to("stop_audio", new Pair<>(8, 7)));

    public interface View extends SettingsView {
        void addCommonSettings(String desc);
        void addRemoteSettings();
        void setCommonSetting(boolean startEnabled, boolean stopEnabled);
        void setRemoteSetting(boolean startEnabled, boolean stopEnabled);
    }

    public interface Presenter extends SettingsPresenter<View> {
        void changeSetting(String key, boolean checked);
        void loadSettings();
        void updateSetting(String key, boolean checked);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Map<String, Pair<Integer, Integer>> getSpeakerBitMap() {
            return speakerBitMap;
        }

        public final Map<String, Pair<Integer, Integer>> getTvBitMap() {
            return tvBitMap;
        }
    }
}
