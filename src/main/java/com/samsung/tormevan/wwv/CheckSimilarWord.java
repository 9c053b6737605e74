/*
 * Decides whether user input matches a wake-up word, using rules chosen by locale. US and Korea
 * locales map to en_US and ko_KR, and every other locale falls back to en_US. For ko_KR the answer
 * comes from a native method reading a config file under contentsPath. For en_US both words are
 * encoded with q_2 and compared in up to three rounds, each running only if the earlier rounds
 * failed.
 */
package com.samsung.tormevan.wwv;

import af0.q_2;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class CheckSimilarWord {
    private final String TAG = "WakeupWordValidator";
    private final String CORRECTOR_CFG_FILE = "/neCorrector.cfg";
    /**
     * contains relies on Locale.equals, so a null locale, or one such as en_GB, is not found and
     * falls back to en_US.
     */
    public final ArrayList supportedLocales = new ArrayList(Arrays.asList(Locale.US, Locale.KOREA));

    private native int nativeIsSimilarWakeupWord(String configPath, String ref, String input, String lang);

    public final boolean isSimilarWordMatched(Locale locale, String contentsPath, String ww, String userInput) {
        String inLocale;
        if (supportedLocales.contains(locale)) {
            // For these locales toString looks like en_US, so characters 0-1 give the language and
            // 3-4 give the country; Locale.KOREA gives ko + _ + KR = ko_KR.
            inLocale = locale.toString().substring(0, 2) + "_" + locale.toString().substring(3, 5);
        } else {
            // An unsupported locale is not rejected: it is checked with the English rules instead.
            Log.e(TAG, "Not support locale: " + locale + ", default locale set: en_US");
            inLocale = "en_US";
        }

        // The file name starts with a slash and is appended as is, so contentsPath /data/c gives
        // /data/c/neCorrector.cfg.
        String neCorrectorCfgFile = contentsPath + CORRECTOR_CFG_FILE;
        Log.i(TAG, "NE ConfigPath: " + neCorrectorCfgFile);
        Log.i(TAG, "isSimilarWordMatched run, configPath: " + neCorrectorCfgFile + ", ref: " + ww
                + ", cmp: " + userInput + ", locale: " + inLocale.toLowerCase());
        if (inLocale.equals("ko_KR")) {
            // Without the config file the method returns false before any native call.
            if (!new File(neCorrectorCfgFile).exists()) {
                Log.e(TAG, "neCorrectorCfgFile is not exists: " + neCorrectorCfgFile);
                return false;
            }
            try {
                // The native side receives the lowercase tag ko_kr. Only a return of 1 counts as a
                // match, and any thrown Exception is logged and treated as no match.
                int ret = nativeIsSimilarWakeupWord(neCorrectorCfgFile, ww, userInput,
                        inLocale.toLowerCase());
                Log.i(TAG,"isSimilarWordMatched, [ret:" + ret + "], locale set : " + inLocale.toLowerCase());
                return ret == 1;
            } catch (Exception e) {
                Log.e(TAG, "exception: " + e);
                return false;
            }
        } else if (inLocale.equals("en_US")) {
            inLocale.toLowerCase();
            q_2 encoder = new q_2();
            Log.i(TAG, "run isDoubleMetaphoneEqual primary check");
            // First round: both words are encoded with the flag false and compared with q_2.n.
            String primaryWw = encoder.f(ww, false);
            String primaryInput = encoder.f(userInput, false);
            boolean matched = q_2.n(primaryWw, primaryInput);
            String alternateWw;
            String alternateInput;
            // The second round runs only if the first failed, and re-encodes both words with the
            // flag true; otherwise the second codes stay null.
            if (!matched) {
                Log.i(TAG, "run isDoubleMetaphoneEqual alternate check");
                alternateWw = encoder.f(ww, true);
                alternateInput = encoder.f(userInput, true);
                matched = matched | q_2.n(alternateWw, alternateInput);
            } else {
                alternateWw = null;
                alternateInput = null;
            }
            if (!matched) {
                // Compare each primary code with the other word's alternate code
                Log.i(TAG, "run isDoubleMetaphoneEqual primary and alternate cross check");
                // Reached only when both earlier rounds failed, so the second codes are never null
                // here. The non-short-circuit | runs both n calls.
                matched = (q_2.n(primaryWw, alternateInput) | matched) | q_2.n(alternateWw, primaryInput);
            }
            Log.i(TAG, "isDoubleMetaphoneEqual result: " + matched);
            Log.i(TAG, "isSimilarWordMatched, [ret:" + matched + "], locale set : " + inLocale.toLowerCase());
            return matched;
        }
        // Reached only for a locale string other than ko_KR and en_US.
        return false;
    }
}
