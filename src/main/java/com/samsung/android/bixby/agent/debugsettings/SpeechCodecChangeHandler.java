/*
 * Applies a speech codec list change. The selected value is mapped to a codec entry through
 * getArrayItem and stored with replaceSpeechCodec. When the value that call returns differs from
 * the chosen codec, the process is killed two seconds later so it restarts with the new codec.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;
import android.os.Handler;
import android.os.Process;
import android.widget.Toast;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.ResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class SpeechCodecChangeHandler extends PreferenceChangeHandler {

    private final Activity activity;

    SpeechCodecChangeHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences configPreferences, Preference pref, Object value) {
        String codecValue = getArrayItem(activity, value.toString(), ResourceIds.codecsList);
        if (codecValue != null) {
            String serverValue = configPreferences.replaceSpeechCodec(codecValue);
            if (!serverValue.equals(codecValue)) {
                Toast.makeText(activity, "Restarting BixbyAgent Process due to Speech Codec change", Toast.LENGTH_LONG).show();

                new Handler().postDelayed(() -> Process.killProcess(Process.myPid()), 2000L);
            }
        } else {
            LogModule.CoreSvc.error("SpeechCodecOnChangedListener", "Got null for speech");
        }

        // Returns true even when the lookup gives null, so the framework keeps the new selection
        // in both cases.
        return true;
    }
}
