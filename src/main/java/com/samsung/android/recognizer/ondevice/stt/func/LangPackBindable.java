/*
 * Fixes how prepare binds to a language pack: it tries two search actions in a set order and
 * leaves the actual binding to subclasses through bindWithLanguagePack.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import com.samsung.phoebus.utils.AppLog;

import android.content.Context;

public abstract class LangPackBindable implements ILangPackFunc {
    private static final String TAG = "LangPackBindable";

    /**
     * Must return true when binding with the given action succeeded, because prepare tries the
     * next action only on false.
     */
    public abstract boolean bindWithLanguagePack(Context context, String langCode, String action);

    @Override
    public final void prepare(Context context, String langCode) {
        AppLog.info(TAG, "prepare : " + langCode);

        // The newer action is tried first and the older one only if that fails. If both fail, only
        // a warning is logged and prepare returns normally, so its caller cannot tell from the
        // call whether binding happened.
        if (bindWithLanguagePack(context, langCode, "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK")) {
            AppLog.debug(TAG, "bind with new search filter."
                    + "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK");
        } else if (bindWithLanguagePack(context, langCode, "com.samsung.android.bixby.language.action.SEARCH_LANGPACK")) {
            AppLog.debug(TAG, "bind with old search filter.");
        } else {
            AppLog.warn(TAG, "There is no langpack! " + langCode);
        }

        AppLog.info(TAG, "prepare with " + langCode);
    }
}
