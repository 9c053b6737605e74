/*
 * Decides whether two words match by pronunciation through a native routine, after resolving the
 * locale and building the path of a per-locale config file under the given directory. A locale
 * missing from the supported list falls back to US English. A missing config file, an exception or
 * any native result other than 1 all give false.
 */
package com.samsung.tormevan.wwv.check;

import common.Callback;
import util.LazyExtensionsKt;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/* G2P API wrapper*/
public class G2pChecker {
    /**
     * Fetched once per instance; membership here decides whether the caller's locale is kept or
     * replaced by US English.
     */
    public final ArrayList<Locale> supportedLocales = Callback.getSupportedLocales();

    public final boolean isG2pMatched(Locale loc, String wwvPath, String refWord, String candWord) {
        Locale inputLocale = loc;
        String localeString;
        if (supportedLocales.contains(loc)) {
            // Turns a tag such as en-US into en_US; it is lower-cased later, so the native call
            // gets en_us.
            localeString = inputLocale.toLanguageTag().replace("-", "_");
        } else {
            Log.e("WakeupWordValidator", "Not support locale: " + inputLocale + ", default locale set: " + "en_US");
            localeString = "en_US";
            inputLocale = Locale.US;
        }
        // Uses the resolved locale, so an unsupported locale reads the US English file.
        String g2pCfgFile = "g2p_" + LazyExtensionsKt.getConfigSuffix(inputLocale) + ".cfg";
        Log.i("WakeupWordValidator", "isG2pMatched run, ref: " + refWord + ", cmp: " + candWord + ", locale: " + localeString.toLowerCase());
        // Gives wwvPath/g2p/g2p_<suffix>.cfg, joined with the platform separator.
        String g2pCfgPath = String.join(File.separator, new String[]{wwvPath, "g2p", g2pCfgFile});
        Log.i("WakeupWordValidator", "G2P ConfigPath: " + g2pCfgPath);
        boolean isG2pMatched = false;
        if (new File(g2pCfgPath).exists()) {
            try {
                int res = nativeIsG2pMatched(g2pCfgPath, refWord, candWord, localeString.toLowerCase());
                // Only exactly 1 counts as a match.
                boolean isTmepMatched = (res == 1);
                Log.i("WakeupWordValidator", "isG2pMatched, [" + isTmepMatched + "]" + ", locale set : "
                        + localeString.toLowerCase());
                isG2pMatched = isTmepMatched;
            } catch (Exception e) {
                Log.e("WakeupWordValidator", "exception: " + e);
            }
        } else {
            Log.e("WakeupWordValidator", "g2p file is not exists: " + g2pCfgPath);
        }

        return isG2pMatched;
    }

    private native int nativeIsG2pMatched(String configPath, String refWord, String candWord, String locale);
}
