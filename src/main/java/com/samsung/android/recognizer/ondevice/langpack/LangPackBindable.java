/*
 * Binds a language-pack service for a locale by trying two search actions in turn, the newer one
 * first and the older one only when the first attempt reports failure. Subclasses supply the
 * actual bind through bindWithSearchAction.
 */
package com.samsung.android.recognizer.ondevice.langpack;

import android.content.Context;

import com.samsung.phoebus.utils.LogHelper;

public abstract class LangPackBindable {
    private static final String TAG = "LangPackBindable";
    private static final String LANG_PACK_ACTION_LATEST = "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK";
    private static final String LANG_PACK_ACTION_DEFAULT = "com.samsung.android.bixby.language.action.SEARCH_LANGPACK";

    public final void prepare(Context context, String locale) {
        LogHelper.debug(TAG, "prepare : " + locale);

        if (bindWithSearchAction(context, locale, LANG_PACK_ACTION_LATEST)) {
            LogHelper.info(TAG, "bind with new search filter." + LANG_PACK_ACTION_LATEST);
        } else if (bindWithSearchAction(context, locale, LANG_PACK_ACTION_DEFAULT)) {
            LogHelper.info(TAG, "bind with old search filter.");
        } else {
            LogHelper.error(TAG, "There is no langpack! " + locale);
        }

        LogHelper.debug(TAG, "prepare with " + locale);
    }

    /**
     * Returns true when a bind was started or already exists; a false return makes prepare fall
     * through to the next action.
     */
    abstract boolean bindWithSearchAction(Context context, String locale, String searchAction);
}
