/*
 * Decides whether a candidate wake word sounds like a reference word, choosing the method by the
 * resolved locale. For US English it compares primary and alternate phonetic encodings in Java.
 * For Korean it passes a config file found directly in wwvPath to a native routine. Chinese and
 * every other supported locale return false without any check. Unsupported locales fall back to US
 * English, so they take the encoding path.
 */
package com.samsung.tormevan.wwv.check;

import common.Callback;
import util.LazyExtensionsKt;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import phonetic.MetaphoneEncoder;

/* NE API wrapper*/
public class SimilarWordChecker {
    public final ArrayList<Locale> supportedLocales = Callback.getSupportedLocales();

    public final boolean isSimilarWordMatched(Locale loc, String wwvPath, String refWord, String candWord) {
        Locale inputLocale = loc;
        String locConv;
        if (supportedLocales.contains(loc)) {
            locConv = inputLocale.toLanguageTag().replace("-", "_");
        } else {
            Log.e("WakeupWordValidator", "Not support locale: " + inputLocale + ", default locale set: " + "en_US");
            locConv = "en_US";
            inputLocale = Locale.US;
        }
        // Computed for every locale but read only on the Korean path.
        String neCfgFile = "neCorrector" + "_" + LazyExtensionsKt.getConfigSuffix(inputLocale) + ".cfg";
        Log.i("WakeupWordValidator", "isSimilarWordMatched run, ref: " + refWord + ", cmp: " + candWord + ", locale: " + locConv.toLowerCase());
        boolean isSimilarWordMatched = false;
        // Compared with the underscore form, so only a tag of exactly en-US, or the fallback,
        // lands here; en-GB does not.
        if (locConv.equals("en_US")) {
            MetaphoneEncoder metaphoneEncoder = new MetaphoneEncoder();
            String primaryWord0;
            String primaryWord1;
            String alternateWord0 = null;
            String alternateWord1 = null;
            boolean isDoubleMetaphoneEqual = false;

            // primary and primary
            Log.i("WakeupWordValidator", "run isDoubleMetaphoneEqual primary check");
            // First step compares primary codes; each later step runs only when the earlier ones
            // found no match.
            primaryWord0 = metaphoneEncoder.encode(refWord, false);
            primaryWord1 = metaphoneEncoder.encode(candWord, false);
            isDoubleMetaphoneEqual |= MetaphoneEncoder.isEqual(primaryWord0, primaryWord1);

            // alternate and alternate
            if (!isDoubleMetaphoneEqual) {
                Log.i("WakeupWordValidator", "run isDoubleMetaphoneEqual alternate check");
                // The true flag asks the encoder for the alternate code instead of the primary
                // one.
                alternateWord0 = metaphoneEncoder.encode(refWord, true);
                alternateWord1 = metaphoneEncoder.encode(candWord, true);
                isDoubleMetaphoneEqual |= MetaphoneEncoder.isEqual(alternateWord0, alternateWord1);
            }

            // cross check between primary and alternate
            if (!isDoubleMetaphoneEqual) {
                Log.i("WakeupWordValidator", "run isDoubleMetaphoneEqual primary and alternate cross check");
                // Crosses the reference primary with the candidate alternate and then the reverse;
                // the alternates are always set by now, because this block runs only when the
                // alternate step ran too.
                isDoubleMetaphoneEqual |= MetaphoneEncoder.isEqual(primaryWord0, alternateWord1);
                isDoubleMetaphoneEqual |= MetaphoneEncoder.isEqual(alternateWord0, primaryWord1);
            }

            Log.i("WakeupWordValidator", "isDoubleMetaphoneEqual result: " + isDoubleMetaphoneEqual);
            isSimilarWordMatched = isDoubleMetaphoneEqual;
            Log.i("WakeupWordValidator", "isSimilarWordMatched, [ret:" + isSimilarWordMatched + "]" + ", locale set : "
                    + locConv.toLowerCase());
        } else if (locConv.equals("ko_KR")) {
            // Unlike the G2P config, this file sits directly in wwvPath, not in a subfolder.
            String neCorrectorCfgPath = String.join(File.separator, new String[]{wwvPath, neCfgFile});
            Log.i("WakeupWordValidator", "NE ConfigPath: " + neCorrectorCfgPath);
            if (new File(neCorrectorCfgPath).exists()) {
                try {
                    int res = nativeIsSimilarWakeupWord(neCorrectorCfgPath, refWord, candWord, locConv.toLowerCase());
                    Log.i("WakeupWordValidator", "isSimilarWordMatched, [ret:" + res + "]" + ", locale set : "
                            + locConv.toLowerCase());
                    // Only 1 counts as similar; a missing file or an exception leaves false.
                    isSimilarWordMatched = res == 1;
                } catch (Exception e) {
                    Log.e("WakeupWordValidator", "exception: " + e);
                }
            } else {
                Log.e("WakeupWordValidator", "neCorrectorCfgFile is not exists: " + neCorrectorCfgPath);
            }
        } else if (locConv.equals("zh_CN")) {
            // No check runs for this locale; the false result is only logged as a warning.
            Log.w("WakeupWordValidator", "isSimilarWordMatched, [ret:" + isSimilarWordMatched + "]" + ", locale set : "
                    + locConv.toLowerCase());
        }

        return isSimilarWordMatched;
    }

    /**
     * Gets the config path, both words and the lower-cased locale such as ko_kr.
     */
    private native int nativeIsSimilarWakeupWord(String configPath, String refWord, String candWord, String locale);
}
