/*
 * Receives alarm broadcast intents and dispatches them by the action name carried in an extra.
 * Request-TTS and request-weather each get a fresh requester, while delete-TTS removes a cached
 * wav file directly. One shared instance keeps the Context given on first use. Before a requester
 * runs, the current time is stored in BriefingPrefs and the same value is passed to the requester,
 * so the stored and requested times always match.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.briefing.BriefingPrefs;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class BriefingManager {
    private static final String TAG = "BriefingManager";
    private static final String BXBY_ALARM_INTENT_ACTION = "com.samsung.android.bixby.intent.action.BIXBY_ALARM";
    private static final String BXBY_ALARM_INTENT_EXTRA_ACTION_NAME = "com.samsung.android.bixby.intent.extra.TTS_URI_ACTION";
    private static final String BXBY_ALARM_INTENT_EXTRA_ID = "com.samsung.android.bixby.intent.extra.BIXBY_ALARM_ID";
    private static final String BXBY_ALARM_INTENT_EXTRA_TIME = "com.samsung.android.bixby.intent.extra.BIXBY_ALARM_TIME";
    private static final String BXBY_ALARM_ACTION_REQUEST_TTS = "request_tts";
    private static final String BXBY_ALARM_ACTION_REQUEST_WEATHER = "request_weather";
    private static final String BXBY_ALARM_ACTION_DELETE_TTS = "delete_tts";

    private static volatile BriefingManager instance;
    private Context context;

    /**
     * Creates the shared instance lazily; only the Context passed on the first call is kept, and
     * Contexts passed on later calls are ignored.
     */
    public static BriefingManager getInstance(@NonNull Context context) {
        synchronized (BriefingManager.class) {
            if (instance == null) {
                synchronized (BriefingManager.class) {
                    if (instance == null) {
                        instance = new BriefingManager(context);
                    }
                }
            }
        }
        return instance;
    }

    private BriefingManager(Context context) {
        this.context = context;
    }

    public void handleAlarmIntent(@NonNull Intent intent) {
        String action = intent.getAction();
        // Intents with any other action, or with none, are dropped without logging.
        if (!BXBY_ALARM_INTENT_ACTION.equals(action)) {
            return;
        }

        String alarmUriAction = intent.getStringExtra(BXBY_ALARM_INTENT_EXTRA_ACTION_NAME);
        LogModule.BriefingService.info(TAG, "got Intent with action: " + alarmUriAction);

        // Stays null for an unknown or missing action name and for the delete branch, so those
        // paths neither record a request time nor send a request.
        BriefingRequester requester = null;
        if (BXBY_ALARM_ACTION_REQUEST_TTS.equals(alarmUriAction)) {
            requester = new TtsBriefingRequester(context);
        } else if (BXBY_ALARM_ACTION_REQUEST_WEATHER.equals(alarmUriAction)) {
            requester = new WeatherBriefingRequester(context);
        } else if (BXBY_ALARM_ACTION_DELETE_TTS.equals(alarmUriAction)) {
            handleDeleteTts(intent);
        }

        if (requester != null) {
            // The time is read once and used both for the stored preference and for the request.
            long requestTime = System.currentTimeMillis();
            BriefingPrefs.setLastRequestTime(context, requestTime);
            requester.request(intent, alarmUriAction, requestTime);
        }
    }

    /**
     * Builds the wav name with BriefingUtil, e.g. id 3 and time 07:30 give tts_3_07:30.wav; a
     * missing id becomes 0 and a missing or empty time becomes 06:00, giving tts_0_06:00.wav.
     */
    private void handleDeleteTts(@NonNull Intent intent) {
        int id = intent.getIntExtra(BXBY_ALARM_INTENT_EXTRA_ID, 0);
        String alarmTime = intent.getStringExtra(BXBY_ALARM_INTENT_EXTRA_TIME);
        if (TextUtils.isEmpty(alarmTime)) {
            alarmTime = "06:00";
        }

        String fileId = BriefingUtil.buildTtsFileId(id, alarmTime);
        String wavName = BriefingUtil.toWavFileName(fileId);
        // Deletion is limited to the briefing cache folder, and the result is only logged, so a
        // file that is already gone is not treated as an error.
        boolean result = BriefingUtil.deleteFile(context, wavName);

        LogModule.BriefingService.debug(TAG,"deleteTts file: " + result);
    }
}
